/*
 * Completes and starts an intent handed in by the caller. On invoke it adds the stock entry's id
 * as requestId and sets stockAction to 1, then launches the intent from the other-role equipment
 * list activity.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.AmbulanceStock;

public final class SendEquipmentIntentAction extends Lambda implements Function0 {
    public final Intent intent;
    public final AmbulanceStock ambulanceStock;
    public final EquipmentRequestOtherRoleListActivity activity;

    public SendEquipmentIntentAction(Intent intent, AmbulanceStock ambulanceStock, EquipmentRequestOtherRoleListActivity equipmentRequestOtherRoleListActivity) {
        super(0);
        this.intent = intent;
        this.ambulanceStock = ambulanceStock;
        this.activity = equipmentRequestOtherRoleListActivity;
    }

    @Override
    public final Object invoke() {
        // The caller's intent is changed in place, so invoking this twice puts the same keys
        // again, overwriting the earlier values.
        this.intent.putExtra("requestId", this.ambulanceStock.getId());
        this.intent.putExtra("stockAction", 1);
        this.activity.startActivity(this.intent);
        return Unit.INSTANCE;
    }
}
