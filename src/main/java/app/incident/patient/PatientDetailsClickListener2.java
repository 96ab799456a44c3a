/*
 * Click listener for a patient details screen that chooses its behaviour from action. Action 0
 * goes back; action 1 switches the form to index 1 and opens the not-coming reason sheet; any
 * other value opens the call dialog. Each branch throws if the activity reference is null.
 */
package app.incident.patient;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;

import java.util.ArrayList;

import app.calendar.DateConstants;
import kotlin.jvm.internal.Intrinsics;
import app.model.PatientAvailability;
import app.ui.CallDialogHelper;

public final class PatientDetailsClickListener2 implements View.OnClickListener {
    public final int action;
    public final PatientDetailsActivity activity;

    public PatientDetailsClickListener2(PatientDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ComponentActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }
            case 1: {
                PatientDetailsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PatientFormViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                ArrayList months = DateConstants.months;
                // Index 1 is stored, posted to ageLiveData and the submit state recomputed, all
                // before the sheet opens.
                viewModel.selectedIndex = 1;
                // postValue hands the value to the main thread later, so observers see 1 after
                // this click handler returns, not during it.
                viewModel.ageLiveData.postValue(1);
                viewModel.updateSubmitState();
                PatientFormViewModel currentViewModel = activity.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // The form's current availability seeds the sheet so the earlier pick shows as
                // selected.
                PatientAvailability patientInfo = currentViewModel.patientInfo;
                PatientOptionSelectListener listener = new PatientOptionSelectListener(activity);
                // The tag lets the fragment manager find this sheet by name.
                new NotComingReasonSheet(patientInfo, listener).show(activity.getSupportFragmentManager(), "PatientNotComingReasonBS");
                break;
            }
            default: {
                PatientDetailsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every action other than 0 and 1 lands here.
                CallDialogHelper.showCallDialog(activity);
                break;
            }
        }

    }
}
