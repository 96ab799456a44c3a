/*
 * Click listener for PatientListActivity that dispatches on mode: mode 0 runs the activity's back
 * handling, and any other mode opens the call dialog.
 */
package app.incident.patient;

import android.view.View;

import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity;

import app.ui.CallDialogHelper;

public final class ActivityClickListener
  implements android.view.View.OnClickListener 
{
  public final PatientListActivity activity;

    public ActivityClickListener(PatientListActivity myActivity, int mode) {
        this.mode = mode;
        activity = myActivity;
  }
  
  @Override
  public final void onClick(View view) {
      switch (mode) {
          case 0:
              PatientListActivity activity = this.activity;
              activity.onBackPressed();
              break;
          default:
              PatientListActivity activity1 = this.activity;
              CallDialogHelper.showCallDialog(activity1);
              break;
      }

  }

    /**
     * Fixed at construction; only 0 is handled separately, so every non-zero value behaves the
     * same.
     */
    public final int mode;
}
