/*
 * Turns radio-group selections on the initial assessment screen into view model values, with kind
 * picking the group. Kind 0 stores the airway answer in notesText and kind 1 stores pupilNote. Any
 * other value updates heartStatus, but only for the three breathing buttons. The checked button is
 * found in the stored root view by the id that the group reports.
 */
package assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import util.ViewInflater;

import com.brisazo.newmhemsapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    /**
     * Root view searched for the checked button, so it must contain every button of the group this
     * listener is attached to.
     */
    public final View view;
    public final InitialAssessmentFragment owner;

    public RadioCheckListener(View view, InitialAssessmentFragment initialAssessmentFragment, int kind) {
        this.kind = kind;
        this.view = view;
        this.owner = initialAssessmentFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int kind = this.kind;
        if (kind == 0) {
            View view2 = this.view;
            InitialAssessmentFragment initialAssessmentFragment = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(view2, "$view");
            Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
            View findViewById = view2.findViewById(checkedId);
            // If the lookup returns null, for example when the group is cleared and reports -1,
            // this not-null check throws before the cast.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(checkedId)");
            RadioButton radioButton2 = (RadioButton) findViewById;
            AssessmentViewModel assessmentViewModel = initialAssessmentFragment.viewModel;
            if (assessmentViewModel != null) {
                // The stored answer is the button's "value" text as read by
                // ViewInflater.getRadioText. refreshSubmitState then recomputes the submit state,
                // and the result is logged under the airway tag.
                assessmentViewModel.notesText = ViewInflater.getRadioText(radioButton2, "value");
                assessmentViewModel.refreshSubmitState();
                Log.d("airway", assessmentViewModel.notesText);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (kind == 1) {
            View view3 = this.view;
            InitialAssessmentFragment initialAssessmentFragment2 = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(view3, "$view");
            Intrinsics.checkNotNullParameter(initialAssessmentFragment2, "this$0");
            View findViewById2 = view3.findViewById(checkedId);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(checkedId)");
            RadioButton radioButton3 = (RadioButton) findViewById2;
            AssessmentViewModel assessmentViewModel2 = initialAssessmentFragment2.viewModel;
            if (assessmentViewModel2 != null) {
                // Only pupilNote changes here; unlike the airway branch, the submit state is not
                // refreshed.
                assessmentViewModel2.pupilNote = ViewInflater.getRadioText(radioButton3, "value");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            View view4 = this.view;
            InitialAssessmentFragment initialAssessmentFragment3 = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(view4, "$view");
            Intrinsics.checkNotNullParameter(initialAssessmentFragment3, "this$0");
            View findViewById3 = view4.findViewById(checkedId);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(checkedId)");
            RadioButton radioButton4 = (RadioButton) findViewById3;
            AssessmentViewModel assessmentViewModel3;
            // Only the Present, Absent and Compromised buttons update state, and any other id
            // returns early. Each path checks viewModel before the shared setter call below.
            if (radioButton4.getId() == R.id.rdBreathingPresent) {
                assessmentViewModel3 = initialAssessmentFragment3.viewModel;
                if (assessmentViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else if (radioButton4.getId() == R.id.rdBreathingAbsent) {
                assessmentViewModel3 = initialAssessmentFragment3.viewModel;
                if (assessmentViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else if (radioButton4.getId() == R.id.rdBreathingCompromised) {
                assessmentViewModel3 = initialAssessmentFragment3.viewModel;
                if (assessmentViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                return;
            }
            // heartStatus takes the button's visible text, and the submit payload compares it with
            // "Present" and "Compromised", so those labels must match exactly.
            assessmentViewModel3.setHeartStatus(radioButton4.getText().toString());
        }
    }
}
