/*
 * One click listener class serves two header buttons of the fleet management screen, told apart by
 * the kind passed at construction.
 */
package fleet;

import android.view.View;

import com.brisazo.ambulanceapp.modules.fleetManagement.SelectFeetManagementTypeActivity;

import app.ui.CallDialogHelper;

/**
 * Header of the fleet management screen: kind 0 goes back, any other kind calls the control desk.
 */
public final class FleetClickListener implements View.OnClickListener {
    public final SelectFeetManagementTypeActivity activity;
    public final int kind;

    public FleetClickListener(SelectFeetManagementTypeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 goes back; every other value, not just 1, opens the call dialog.
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            CallDialogHelper.showCallDialog(activity);
        }
    }
}
