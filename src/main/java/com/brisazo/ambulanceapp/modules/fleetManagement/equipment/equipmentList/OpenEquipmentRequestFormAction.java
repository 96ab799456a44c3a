/*
 * Navigates from the driver/paramedic equipment request list to EquipmentRequestFormActivity,
 * passing the chosen stock entry's id as requestId. Unlike the dispatch and receive actions, it
 * sends no isReceived flag.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.AmbulanceStock;

public final class OpenEquipmentRequestFormAction extends Lambda implements Function0 {
    public final EqRequestListDriverParamedicActivity activity;
    public final AmbulanceStock ambulanceStock;

    /**
     * Holds the activity and the entry until invoke, which uses the activity both as the intent's
     * context and as the launcher.
     */
    public OpenEquipmentRequestFormAction(EqRequestListDriverParamedicActivity equipmentRequestListActivity, AmbulanceStock ambulanceStock) {
        super(0);
        this.activity = equipmentRequestListActivity;
        this.ambulanceStock = ambulanceStock;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, EquipmentRequestFormActivity.class);
        intent.putExtra("requestId", ambulanceStock.getId());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
