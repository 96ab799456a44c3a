/*
 * Copies the choice from a radio group on the patient condition fragment into the fragment's
 * AssessmentViewModel. One class serves three groups, and the type given at construction picks the
 * branch. Type 0 stores the checked button's text as the base time, type 1 stores it as the state,
 * and any other value sends the breathing buttons' labels to the airway status. Each branch finds
 * the checked button under the stored view by the id the group passes, so that view must contain
 * the group's buttons.
 */
package app.handover;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brisazo.newmhemsapp.R;

import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the branch in onCheckedChanged and does not change for the life of the listener; 0 and 1
 * are special and every other value takes the default branch.
 */
public final class BreathingRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    /**
     * Root view searched for the checked button, so the id handed over by the group can be
     * resolved to a RadioButton.
     */
    public final View view;
    public final PatientConditionFragment fragment;

    public BreathingRadioListener(View view, PatientConditionFragment patientConditionFragment, int i) {
        this.type = i;
        this.view = view;
        this.fragment = patientConditionFragment;
    }

    /**
     * Runs on each check change. The fragment's viewModel must already be set, or every branch
     * throws the uninitialized property exception instead of storing anything.
     */
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                View view = this.view;
                PatientConditionFragment patientConditionFragment = this.fragment;
                int i2 = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(patientConditionFragment, "this$0");
                // A null lookup result fails the null check on the next line with an exception, so
                // the checked id must belong to a view inside the stored root.
                View viewFindViewById = view.findViewById(i);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(checkedId)");
                RadioButton radioButton = (RadioButton) viewFindViewById;
                AssessmentViewModel assessmentViewModel = patientConditionFragment.viewModel;
                if (assessmentViewModel != null) {
                    // Stores the text that ViewInflater.getRadioText derives from the button.
                    // Unlike RadioCheckListener's type 0, which writes the same field, no
                    // updateFormValidity call follows here.
                    assessmentViewModel.baseTimeText = ViewInflater.getRadioText(radioButton, "value");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                View view2 = this.view;
                PatientConditionFragment patientConditionFragment2 = this.fragment;
                int i3 = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(patientConditionFragment2, "this$0");
                View viewFindViewById2 = view2.findViewById(i);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(checkedId)");
                RadioButton radioButton2 = (RadioButton) viewFindViewById2;
                AssessmentViewModel assessmentViewModel2 = patientConditionFragment2.viewModel;
                if (assessmentViewModel2 != null) {
                    // Same lookup as branch 0, but the result lands in stateText, again without a
                    // form validity update.
                    assessmentViewModel2.stateText = ViewInflater.getRadioText(radioButton2, "value");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                View view3 = this.view;
                PatientConditionFragment patientConditionFragment3 = this.fragment;
                int i4 = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(view3, "$view");
                Intrinsics.checkNotNullParameter(patientConditionFragment3, "this$0");
                View viewFindViewById3 = view3.findViewById(i);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(checkedId)");
                RadioButton radioButton3 = (RadioButton) viewFindViewById3;
                // Only the present, absent and compromised buttons reach setAirwayStatus, and each
                // one passes its own visible label. A checked id that matches none of them falls
                // through to the final return and leaves the view model untouched.
                if (radioButton3.getId() == R.id.rdBreathingPresent) {
                    AssessmentViewModel assessmentViewModel3 = patientConditionFragment3.viewModel;
                    if (assessmentViewModel3 != null) {
                        assessmentViewModel3.setAirwayStatus(radioButton3.getText().toString());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                if (radioButton3.getId() == R.id.rdBreathingAbsent) {
                    AssessmentViewModel assessmentViewModel4 = patientConditionFragment3.viewModel;
                    if (assessmentViewModel4 != null) {
                        assessmentViewModel4.setAirwayStatus(radioButton3.getText().toString());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                if (radioButton3.getId() == R.id.rdBreathingCompromised) {
                    AssessmentViewModel assessmentViewModel5 = patientConditionFragment3.viewModel;
                    if (assessmentViewModel5 != null) {
                        assessmentViewModel5.setAirwayStatus(radioButton3.getText().toString());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
