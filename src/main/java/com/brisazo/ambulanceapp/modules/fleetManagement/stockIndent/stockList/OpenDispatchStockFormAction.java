/*
 * From the other-role stock list, opens DispatchStockFormActivity for one stock entry, sending
 * stockAction 2 and the entry's id as requestId.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.dispatchStock.DispatchStockFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.AmbulanceStock;

public final class OpenDispatchStockFormAction extends Lambda implements Function0 {
    public final StockRequestListOtherRoleActivity activity;
    public final AmbulanceStock ambulanceStock;

    public OpenDispatchStockFormAction(StockRequestListOtherRoleActivity stockRequestListOtherRoleActivity, AmbulanceStock ambulanceStock) {
        super(0);
        this.activity = stockRequestListOtherRoleActivity;
        this.ambulanceStock = ambulanceStock;
    }

    @Override
    public final Object invoke() {
        // This is an explicit component intent, so only DispatchStockFormActivity can receive it.
        Intent intent = new Intent(activity, DispatchStockFormActivity.class);
        // stockAction is 2 here, whereas SendStockIntentAction sends 1, so the two launches carry
        // distinct values for the same key.
        intent.putExtra("stockAction", 2);
        intent.putExtra("requestId", ambulanceStock.getId());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
