/*
 * Opens StockRequestFormActivity from the driver/paramedic stock list, carrying only the selected
 * entry's id as requestId; it adds no stockAction or isReceived extras.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.AmbulanceStock;

public final class OpenStockRequestFormAction extends Lambda implements Function0 {
    public final StockRequestListDriverParamedicActivity activity;
    public final AmbulanceStock ambulanceStock;

    public OpenStockRequestFormAction(StockRequestListDriverParamedicActivity stockRequestListActivity, AmbulanceStock ambulanceStock) {
        super(0);
        this.activity = stockRequestListActivity;
        this.ambulanceStock = ambulanceStock;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, StockRequestFormActivity.class);
        // getId is called when invoke runs, so the id reflects the entry at that moment, not at
        // the time the callback was built.
        intent.putExtra("requestId", ambulanceStock.getId());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
