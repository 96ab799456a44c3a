/*
 * Sends the user on from the maintenance type screen according to the ambulance's current status,
 * then closes that screen. Fuel and oxygen standby go to the filling intent with the matching
 * StationType. BUSY goes to the dashboard intent as it was built. Every other status, null
 * included, goes to the request list intent with that status as an extra.
 */
package app.maintenance.offroad;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.maintenance.SelectMaintenanceTypeActivity;

import app.model.OffRoadStatusModel;
import app.maintenance.filling.StationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Update" on the off-road sheet of the maintenance type screen: opens the screen that brings the
 * ambulance back on the road for its current status, as the filling screen's route action does.
 * The caller builds the intents; this only adds extras and starts one of them.
 */
public final class UpdateStatusListener extends Lambda<Unit> implements Function0<Unit> {
    /**
     * getStatus is read when invoke runs, so the status at tap time decides the route.
     */
    public final OffRoadStatusModel status;
    public final Intent fillingIntent;
    public final SelectMaintenanceTypeActivity activity;
    public final Intent dashboardIntent;
    public final Intent requestListIntent;

    public UpdateStatusListener(OffRoadStatusModel status, Intent fillingIntent, SelectMaintenanceTypeActivity activity,
                                Intent dashboardIntent, Intent requestListIntent) {
        // Arity 0, matching Function0.
        super(0);
        this.status = status;
        this.fillingIntent = fillingIntent;
        this.activity = activity;
        this.dashboardIntent = dashboardIntent;
        this.requestListIntent = requestListIntent;
    }

    @Override
    public final Unit invoke() {
        OffRoadStatusModel.ServerStatus current = this.status.getStatus();
        if (current == OffRoadStatusModel.ServerStatus.STANDBY_FUEL || current == OffRoadStatusModel.ServerStatus.STANDBY_OXYGEN) {
            // A filling in progress is closed on the update-filling screen.
            this.fillingIntent.putExtra("FillingType",
                    current == OffRoadStatusModel.ServerStatus.STANDBY_FUEL ? StationType.FUEL : StationType.OXYGEN);
            // Only these two statuses set FillingType, so the filling screen never receives
            // another value from here.
            this.activity.startActivity(this.fillingIntent);
        } else if (current == OffRoadStatusModel.ServerStatus.BUSY) {
            this.activity.startActivity(this.dashboardIntent);
        } else {
            // Another maintenance keeps the ambulance off the road: its request list.
            this.requestListIntent.putExtra("maintenanceFor", current);
            this.activity.startActivity(this.requestListIntent);
        }
        // finish runs after whichever screen was started, so going back from it does not return to
        // the type screen.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
