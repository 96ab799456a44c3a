/*
 * One listener class serves three hub buttons, with the branch chosen by the kind set at
 * construction. Only the last branch reads preferences, from the private generalPref file on each
 * click.
 */
package vehicle;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.SelectOxygenFuelFillingActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.VehicleManagementActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.DemoAndTrainingListActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.MelveRenListOtherActivity;

import app.model.RoleModel;

/**
 * Buttons of the vehicle management hub: kind 0 goes back, 1 opens oxygen/fuel filling, and any
 * other kind opens demos and training (the supervisors' review list for OTHER_ROLE).
 */
public final class VehicleNavListener implements View.OnClickListener {
    public final VehicleManagementActivity activity;
    public final int kind;

    public VehicleNavListener(VehicleManagementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Goes through onBackPressed, so the activity's own back handling applies.
                activity.onBackPressed();
                return;
            case 1:
                activity.startActivity(new Intent(activity, SelectOxygenFuelFillingActivity.class));
                return;
            // Reached by any kind other than 0 and 1.
            default:
                // A missing loginType reads as -1, which is no role, so that user gets the crew list.
                boolean otherRole = activity.getSharedPreferences("generalPref", Context.MODE_PRIVATE)
                        .getInt("loginType", -1) == RoleModel.Role.OTHER_ROLE.ordinal();
                activity.startActivity(new Intent(activity,
                        otherRole ? MelveRenListOtherActivity.class : DemoAndTrainingListActivity.class));
        }
    }
}
