/*
 * Fills in and starts an intent the caller prepared: invoke adds requestId from the stock entry
 * and sets stockAction to 1, then launches the intent from the other-role stock list activity.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.AmbulanceStock;

public final class SendStockIntentAction extends Lambda implements Function0 {
    public final Intent intent;
    public final AmbulanceStock ambulanceStock;
    public final StockRequestListOtherRoleActivity activity;

    public SendStockIntentAction(Intent intent, AmbulanceStock ambulanceStock, StockRequestListOtherRoleActivity stockRequestListOtherRoleActivity) {
        super(0);
        this.intent = intent;
        this.ambulanceStock = ambulanceStock;
        this.activity = stockRequestListOtherRoleActivity;
    }

    @Override
    public final Object invoke() {
        // The intent passed in is changed in place, so the caller's own reference to it sees these
        // extras too.
        this.intent.putExtra("requestId", this.ambulanceStock.getId());
        this.intent.putExtra("stockAction", 1);
        this.activity.startActivity(this.intent);
        return Unit.INSTANCE;
    }
}
