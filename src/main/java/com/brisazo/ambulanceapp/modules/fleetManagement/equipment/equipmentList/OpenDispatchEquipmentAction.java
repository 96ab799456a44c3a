/*
 * Opens the dispatch screen for one equipment request when invoked. It builds an explicit intent
 * from the stored list activity to DispatchEquipmentActivity, tags it with the stock entry's id
 * and a false isReceived flag, and starts it.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.dispatchRequest.DispatchEquipmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.AmbulanceStock;

public final class OpenDispatchEquipmentAction extends Lambda implements Function0 {
    public final EquipmentRequestOtherRoleListActivity activity;
    /**
     * Only its id is read, and only when invoke runs, so the id sent is whatever the entry holds
     * at that moment.
     */
    public final AmbulanceStock ambulanceStock;

    public OpenDispatchEquipmentAction(EquipmentRequestOtherRoleListActivity equipmentRequestOtherRoleListActivity, AmbulanceStock ambulanceStock) {
        super(0);
        this.activity = equipmentRequestOtherRoleListActivity;
        this.ambulanceStock = ambulanceStock;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, DispatchEquipmentActivity.class);
        intent.putExtra("isReceived", false);
        intent.putExtra("requestId", ambulanceStock.getId());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
