/*
 * Routes from the oxygen/fuel selection screen to the next screen based on an OffRoadStatusModel's
 * server status, then finishes the selection activity. The caller builds the three intents, and
 * each call starts exactly one of them, sometimes after adding an extra. STANDBY_FUEL and
 * STANDBY_OXYGEN start the filling intent tagged with the matching StationType, BUSY starts the
 * busy intent, and every other status starts the maintenance intent.
 */
package app.oxygen.filling;

import android.content.Intent;

import app.maintenance.filling.StationType;
import app.model.OffRoadStatusModel;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.SelectOxygenFuelFillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MaintenanceRouteAction extends Lambda<Unit> implements Function0<Unit> {
    public final SelectOxygenFuelFillingActivity activity;
    public final Intent busyIntent;
    public final Intent fillingIntent;
    public final Intent maintenanceIntent;
    public final OffRoadStatusModel status;

    public MaintenanceRouteAction(OffRoadStatusModel offRoadStatusModel, Intent intent, SelectOxygenFuelFillingActivity selectOxygenFuelFillingActivity, Intent intent2, Intent intent3) {
        super(0);
        this.status = offRoadStatusModel;
        this.fillingIntent = intent;
        this.activity = selectOxygenFuelFillingActivity;
        this.busyIntent = intent2;
        this.maintenanceIntent = intent3;
    }

    @Override
    public final Unit invoke() {
        if (this.status.getStatus() != OffRoadStatusModel.ServerStatus.STANDBY_FUEL && this.status.getStatus() != OffRoadStatusModel.ServerStatus.STANDBY_OXYGEN) {
            if (this.status.getStatus() == OffRoadStatusModel.ServerStatus.BUSY) {
                SelectOxygenFuelFillingActivity selectOxygenFuelFillingActivity = this.activity;
                Intent intent2 = this.busyIntent;
                selectOxygenFuelFillingActivity.startActivity(intent2);
            } else {
                // The raw status is passed along as maintenanceFor, so any status outside the
                // standby and BUSY cases reaches the maintenance screen unchanged; putExtra
                // accepts it because enums are Serializable.
                this.maintenanceIntent.putExtra("maintenanceFor", this.status.getStatus());
                SelectOxygenFuelFillingActivity selectOxygenFuelFillingActivity2 = this.activity;
                Intent intent3 = this.maintenanceIntent;
                selectOxygenFuelFillingActivity2.startActivity(intent3);
            }
        } else {
            // Standby statuses open the filling screen for the matching station type
            if (this.status.getStatus() == OffRoadStatusModel.ServerStatus.STANDBY_FUEL) {
                this.fillingIntent.putExtra("FillingType", StationType.FUEL);
            } else {
                this.fillingIntent.putExtra("FillingType", StationType.OXYGEN);
            }
            SelectOxygenFuelFillingActivity selectOxygenFuelFillingActivity3 = this.activity;
            Intent intent4 = this.fillingIntent;
            selectOxygenFuelFillingActivity3.startActivity(intent4);
        }
        // Runs after whichever intent was started, so the selection screen leaves the back stack
        // on every branch.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
