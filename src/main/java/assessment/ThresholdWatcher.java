/*
 * Watches a text field of the initial assessment and, on every change, updates the view model's
 * diastolicBp and its onsetLive flag. Empty text stores -1 and raises the flag; otherwise the text
 * is parsed, and unparsable text also becomes -1. The flag is true when the value is -1 or above
 * 300, and the submit state is refreshed after each update. Only onTextChanged does any work.
 */
package assessment;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class ThresholdWatcher implements TextWatcher {
    public final InitialAssessmentFragment fragment;

    public ThresholdWatcher(InitialAssessmentFragment initialAssessmentFragment) {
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
        boolean z;
        // Null and empty text take the same path, with the same result as a failed parse.
        if (charSequence == null || charSequence.length() <= 0) {
            AssessmentViewModel assessmentViewModel = this.fragment.viewModel;
            if (assessmentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            assessmentViewModel.diastolicBp = -1;
            // postValue hands the flag to the main thread later, so its observers may run after
            // refreshSubmitState has already used the new diastolicBp.
            assessmentViewModel.onsetLive.postValue(true);
            assessmentViewModel.refreshSubmitState();
            return;
        }
        AssessmentViewModel assessmentViewModel2 = this.fragment.viewModel;
        if (assessmentViewModel2 != null) {
            // Non-digit text or out-of-range numbers are treated as -1; e.g. 300 clears
            // the flag, while 301 or -1 raise it.
            int parseInt;
            try {
                parseInt = Integer.parseInt(charSequence.toString());
            } catch (NumberFormatException e) {
                parseInt = -1;
            }
            assessmentViewModel2.diastolicBp = parseInt;
            // Flags the value as invalid when it is above 300 or unset
            if (parseInt <= 300 && parseInt != -1) {
                // Every value up to 300 other than -1 clears the flag, so 0 and -5 both count as
                // valid.
                z = false;
            } else {
                z = true;
            }
            assessmentViewModel2.onsetLive.postValue(z);
            assessmentViewModel2.refreshSubmitState();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
