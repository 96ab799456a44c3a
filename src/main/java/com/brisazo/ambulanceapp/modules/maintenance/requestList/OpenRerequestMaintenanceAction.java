/*
 * Opens RerequestMaintenanceActivity for one maintenance request, passing the list activity's
 * maintenanceFor value and the request's id as requestId.
 */
package com.brisazo.ambulanceapp.modules.maintenance.requestList;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.maintenance.reRequests.RerequestMaintenanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.MaintenanceRequest;

public final class OpenRerequestMaintenanceAction extends Lambda implements Function0 {
    /**
     * The list activity serves as the intent's context, the source of the maintenanceFor extra and
     * the launcher.
     */
    public final MaintenanceRequestListActivity activity;
    public final MaintenanceRequest maintenanceRequest;

    public OpenRerequestMaintenanceAction(MaintenanceRequestListActivity maintenanceRequestListActivity, MaintenanceRequest maintenanceRequest) {
        super(0);
        this.activity = maintenanceRequestListActivity;
        this.maintenanceRequest = maintenanceRequest;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, RerequestMaintenanceActivity.class);
        // maintenanceFor is read from the activity when invoke runs, so any change made to that
        // field after construction is what gets sent.
        intent.putExtra("maintenanceFor", activity.maintenanceFor);
        intent.putExtra("requestId", maintenanceRequest.getId());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
