/*
 * Click listener for the assessment screen; the mode set at construction picks the action. Mode 0
 * runs the activity's back handling through onBackPressed. Any other mode opens the call dialog
 * through CallDialogHelper, so one class serves two buttons.
 */
package app.ui.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.brisazo.ambulanceapp.modules.incident.assessment.AssessmentActivity;

import app.ui.CallDialogHelper;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final AssessmentActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ComponentActivity activity = this.activity;
                int code = AssessmentActivity.DEFAULT_CODE;
                activity.onBackPressed();
                return;
            }
            default: {
                AssessmentActivity activity = this.activity;
                int code = AssessmentActivity.DEFAULT_CODE;
                CallDialogHelper.showCallDialog(activity);
                return;
            }
        }
    }

    public ActivityClickListener(AssessmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
