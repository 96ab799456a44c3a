/*
 * Records radio choices on the patient condition fragment in its AssessmentViewModel, with the
 * type given at construction choosing the branch. Type 0 stores the checked button's text as the
 * base time and recomputes form validity. Any other type resolves the checked button and checks
 * its text without storing it. Both branches need the view to contain the group's buttons and the
 * fragment's viewModel to be set, or they throw.
 */
package app.handover;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Only 0 is distinguished; every other value runs the default branch.
     */
    public final int type;
    public final View view;
    public final PatientConditionFragment fragment;

    public RadioCheckListener(View view, PatientConditionFragment patientConditionFragment, int i) {
        this.type = i;
        this.view = view;
        this.fragment = patientConditionFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                View view = this.view;
                PatientConditionFragment patientConditionFragment = this.fragment;
                int i2 = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(patientConditionFragment, "this$0");
                // The checked id the group passes is resolved under the stored view rather than
                // through the group. If no view with that id is found, the null check on the next
                // line throws.
                View viewFindViewById = view.findViewById(i);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(checkedId)");
                RadioButton radioButton = (RadioButton) viewFindViewById;
                AssessmentViewModel assessmentViewModel = patientConditionFragment.viewModel;
                if (assessmentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Writes the same field as BreathingRadioListener's type 0, but follows with
                // updateFormValidity so the form's validity reflects the new base time.
                assessmentViewModel.baseTimeText = ViewInflater.getRadioText(radioButton, "value");
                assessmentViewModel.updateFormValidity();
                return;
            default:
                View view2 = this.view;
                PatientConditionFragment patientConditionFragment2 = this.fragment;
                int i3 = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(patientConditionFragment2, "this$0");
                View viewFindViewById2 = view2.findViewById(i);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(checkedId)");
                RadioButton radioButton2 = (RadioButton) viewFindViewById2;
                if (patientConditionFragment2.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The checked value is only checked for null, it is not stored.
                Intrinsics.checkNotNullParameter(radioButton2.getText().toString(), "value");
                return;
        }
    }
}
