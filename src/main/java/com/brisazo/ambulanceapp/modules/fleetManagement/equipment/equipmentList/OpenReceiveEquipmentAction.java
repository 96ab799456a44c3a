/*
 * Launches ReceiveEquipmentActivity for a stock entry from the driver/paramedic list, sending
 * requestId with the entry's id and isReceived set to false.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.AmbulanceStock;

public final class OpenReceiveEquipmentAction extends Lambda implements Function0 {
    public final EqRequestListDriverParamedicActivity activity;
    public final AmbulanceStock ambulanceStock;

    public OpenReceiveEquipmentAction(EqRequestListDriverParamedicActivity activity, AmbulanceStock ambulanceStock) {
        super(0);
        this.activity = activity;
        this.ambulanceStock = ambulanceStock;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, ReceiveEquipmentActivity.class);
        // The flag is fixed at false whatever the entry holds, and the entry's id is read only
        // when invoke runs, not at construction.
        intent.putExtra("isReceived", false);
        intent.putExtra("requestId", ambulanceStock.getId());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
