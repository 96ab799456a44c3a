/*
 * Copies the text of the checked radio button into a note on the fragment's view model, with $case
 * 0 writing injuryNote and any other value writing cgNote.
 */
package assessment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import util.ViewInflater;

public final class AssessmentRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Chosen at construction; fixes which view model note this listener fills.
     */
    public final int $case;

    public final InitialAssessmentFragment fragment;

    /**
     * Root view searched for the checked button, so the group's buttons must live inside it.
     */
    public final View view;

    public AssessmentRadioListener(View view, InitialAssessmentFragment initialAssessmentFragment, int caseIndex) {
        this.$case = caseIndex;
        this.view = view;
        this.fragment = initialAssessmentFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.$case) {
            case 0:
                View view = this.view;
                InitialAssessmentFragment initialAssessmentFragment = this.fragment;
                // The checked id is resolved against the stored root view rather than the group,
                // and the match is cast to RadioButton before ViewInflater reads its text.
                View findViewById = view.findViewById(checkedId);
                RadioButton radioButton = (RadioButton) findViewById;
                AssessmentViewModel assessmentViewModel = initialAssessmentFragment.viewModel;
                assessmentViewModel.injuryNote = ViewInflater.getRadioText(radioButton, "value");
                return;
            default:
                View view2 = this.view;
                InitialAssessmentFragment initialAssessmentFragment2 = this.fragment;
                View findViewById2 = view2.findViewById(checkedId);
                RadioButton radioButton2 = (RadioButton) findViewById2;
                AssessmentViewModel assessmentViewModel2 = initialAssessmentFragment2.viewModel;
                assessmentViewModel2.cgNote = ViewInflater.getRadioText(radioButton2, "value");
                return;
        }
    }
}
