/*
 * Click handler tied to one ConsumableDetailsActivity, whose reaction is fixed at construction by
 * an int action code: code 0 passes the activity to CallDialogHelper.showCallDialog, and any other
 * code starts PatientListActivity from that same activity.
 */
package app.consumable;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.consumable.ConsumableDetailsActivity;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity;

import app.ui.CallDialogHelper;

public final class ConsumableDetailsClickListener implements View.OnClickListener {

    // 0 runs the helper on the activity, any other value opens the patient list
    public final int action;

    /**
     * Used both as the argument to the dialog helper and as the Context that starts the patient
     * list.
     */
    public final ConsumableDetailsActivity host;

    public ConsumableDetailsClickListener(ConsumableDetailsActivity activity, int action) {
        this.action = action;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ConsumableDetailsActivity activity = this.host;

                CallDialogHelper.showCallDialog(activity);
                return;
            }
            default: {
                Context context = this.host;
                Intent intent = new Intent(context, PatientListActivity.class);
                // With CLEAR_TOP, if a PatientListActivity is already in the task, the activities
                // above it are finished and that instance gets the intent instead of a second copy
                // being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            }
        }
    }
}
