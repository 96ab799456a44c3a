/*
 * Launches ReceiveStockFormActivity from the driver/paramedic stock list for one stock entry,
 * putting isReceived as false and the entry's id as requestId.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.receiveStock.ReceiveStockFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.AmbulanceStock;

public final class OpenReceiveStockFormAction extends Lambda implements Function0 {
    /**
     * Both fields are final and captured at construction; the entry's id is read only later,
     * inside invoke.
     */
    public final StockRequestListDriverParamedicActivity activity;
    public final AmbulanceStock ambulanceStock;

    public OpenReceiveStockFormAction(StockRequestListDriverParamedicActivity activity, AmbulanceStock ambulanceStock) {
        super(0);
        this.activity = activity;
        this.ambulanceStock = ambulanceStock;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, ReceiveStockFormActivity.class);
        // The flag is a constant false, independent of the entry's own state.
        intent.putExtra("isReceived", false);
        intent.putExtra("requestId", ambulanceStock.getId());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
