/*
 * Handles two buttons on the patient handover activity, with the type given at construction
 * choosing the action. Type 0 opens the call dialog through CallDialogHelper, and any other value
 * goes back to the patient list.
 */
package app.handover;

import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.incident.handover.PatientHandOverActivity;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity;

import app.ui.CallDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HandoverClickListener2 implements View.OnClickListener {
    /**
     * Selects the onClick branch; 0 is the only special value, and every other value takes the
     * default branch.
     */
    public final int type;
    public final PatientHandOverActivity activity;

    public HandoverClickListener2(PatientHandOverActivity patientHandOverActivity, int i) {
        this.type = i;
        this.activity = patientHandOverActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PatientHandOverActivity patientHandOverActivity = this.activity;
                int i = PatientHandOverActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(patientHandOverActivity, "this$0");
                CallDialogHelper.showCallDialog(patientHandOverActivity);
                return;
            default:
                PatientHandOverActivity patientHandOverActivity2 = this.activity;
                int i2 = PatientHandOverActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(patientHandOverActivity2, "this$0");
                // Starts PatientListActivity with the FLAG_ACTIVITY_CLEAR_TOP value. Activities
                // above an existing instance of it in the task are cleared instead of a new list
                // being stacked on top.
                Intent intent = new Intent(patientHandOverActivity2, (Class<?>) PatientListActivity.class);
                intent.setFlags(67108864);
                patientHandOverActivity2.startActivity(intent);
                return;
        }
    }
}
