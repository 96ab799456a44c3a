/*
 * Keeps the assessment view model's respiratory rate in step with a text field. Empty or
 * non-integer text is passed to setRespiratoryRate as -1, and any other text as its integer value.
 * Only onTextChanged acts, and no range is checked here.
 */
package assessment;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IntInputWatcher implements TextWatcher {
    public final InitialAssessmentFragment fragment;

    public IntInputWatcher(InitialAssessmentFragment initialAssessmentFragment) {
        this.fragment = initialAssessmentFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Text that parseInt would reject is stored as -1, the same as empty text.
        if (charSequence != null && StringsKt.toIntOrNull(charSequence.toString()) == null) charSequence = "";
        // After the rewrite above, any text that reaches the parse below has already been accepted
        // by toIntOrNull; "18" stores 18, while "1a" or "" store -1.
        if (charSequence == null || charSequence.length() <= 0) {
            AssessmentViewModel assessmentViewModel = this.fragment.viewModel;
            if (assessmentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            assessmentViewModel.setRespiratoryRate(-1);
            return;
        }
        AssessmentViewModel assessmentViewModel2 = this.fragment.viewModel;
        if (assessmentViewModel2 != null) {
            // Every keystroke calls setRespiratoryRate, so a partly typed number such as 1 on the
            // way to 18 is passed along too.
            assessmentViewModel2.setRespiratoryRate(Integer.parseInt(charSequence.toString()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
