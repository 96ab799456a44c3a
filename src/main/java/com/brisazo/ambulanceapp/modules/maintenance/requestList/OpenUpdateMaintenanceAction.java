/*
 * Starts UpdateMaintenanceRequestActivity from the maintenance request list, forwarding the
 * activity's maintenanceFor and the selected request's id. It sends the same two extras as the
 * re-request action and differs only in the target screen.
 */
package com.brisazo.ambulanceapp.modules.maintenance.requestList;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.maintenance.updateRequest.UpdateMaintenanceRequestActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.MaintenanceRequest;

public final class OpenUpdateMaintenanceAction extends Lambda implements Function0 {
    public final MaintenanceRequestListActivity activity;
    public final MaintenanceRequest maintenanceRequest;

    public OpenUpdateMaintenanceAction(MaintenanceRequestListActivity maintenanceRequestListActivity, MaintenanceRequest maintenanceRequest) {
        super(0);
        this.activity = maintenanceRequestListActivity;
        this.maintenanceRequest = maintenanceRequest;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, UpdateMaintenanceRequestActivity.class);
        // Both values are read when invoke runs, not captured when the callback is constructed.
        intent.putExtra("maintenanceFor", activity.maintenanceFor);
        intent.putExtra("requestId", maintenanceRequest.getId());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
