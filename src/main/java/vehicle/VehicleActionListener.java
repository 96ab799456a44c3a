/*
 * One listener class serves three buttons of the vehicle management hub, and the kind given at
 * construction chooses the branch. The visitors branch reads loginType from the private
 * generalPref preferences on every click, so it follows the value stored at that moment.
 */
package vehicle;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.maintenance.SelectMaintenanceTypeActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.VehicleManagementActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.VisitorsListActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.VisitorsListOtherActivity;

import app.model.RoleModel;
import app.ui.CallDialogHelper;

/**
 * Buttons of the vehicle management hub: kind 0 calls the control desk, 1 opens visitors (the
 * supervisors' review list for OTHER_ROLE), and any other kind opens ambulance maintenance.
 */
public final class VehicleActionListener implements View.OnClickListener {
    public final VehicleManagementActivity activity;
    public final int kind;

    public VehicleActionListener(VehicleManagementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CallDialogHelper.showCallDialog(activity);
                return;
            case 1:
                boolean otherRole = activity.getSharedPreferences("generalPref", Context.MODE_PRIVATE)
                        .getInt("loginType", -1) == RoleModel.Role.OTHER_ROLE.ordinal();
                activity.startActivity(new Intent(activity,
                        otherRole ? VisitorsListOtherActivity.class : VisitorsListActivity.class));
                return;
            // Reached by any kind other than 0 and 1.
            default:
                activity.startActivity(new Intent(activity, SelectMaintenanceTypeActivity.class));
        }
    }
}
