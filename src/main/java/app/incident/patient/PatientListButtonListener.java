/*
 * Handles two buttons on the patient list screen, chosen by mode: 0 goes back through
 * onBackPressed, and any other value opens PatientDetailsActivity with isEdit set to false.
 */
package app.incident.patient;

import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity;

public final class PatientListButtonListener implements View.OnClickListener {
    public final int mode;
    public final PatientListActivity activity;

    public PatientListButtonListener(PatientListActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int listCode = this.mode;
        PatientListActivity activity = this.activity;
        switch (listCode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Intent intent = new Intent(activity, PatientDetailsActivity.class);
                intent.putExtra("isEdit", false);
                PatientListViewModel viewModel = activity.viewModel;
                // Both extras carry the number after the view model's patientCount; with 3
                // patients counted, count and patientSize are both 4.
                intent.putExtra("count", viewModel.patientCount + 1);
                PatientListViewModel viewModel2 = activity.viewModel;
                intent.putExtra("patientSize", viewModel2.patientCount + 1);
                activity.startActivity(intent);
                return;
        }
    }
}
