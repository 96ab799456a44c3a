/*
 * Turns each edit of a numeric field on PatientConditionFragment into a breathing value on its
 * AssessmentViewModel. Text that toIntOrNull cannot read is first replaced by "", and the result
 * is then parsed or mapped to -1.
 */
package app.handover;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BreathingWatcher implements TextWatcher {
    public final PatientConditionFragment host;

    public BreathingWatcher(PatientConditionFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text that parseInt would reject is passed on as -1, the same as empty text.
        if (s != null && StringsKt.toIntOrNull(s.toString()) == null) s = "";
        // Null text also takes the else branch, so null, "" and "abc" all pass -1, while "18"
        // passes 18.
        if(s != null && s.length() > 0) {
            AssessmentViewModel viewModel = this.host.viewModel;
            // If the host's view model is unset, this throws UninitializedPropertyAccessException
            // instead of dropping the edit.
            if(viewModel == null)
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel.setBreathingValue(Integer.parseInt(s.toString()));
        } else {
            AssessmentViewModel viewModel = this.host.viewModel;
            if(viewModel == null)
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel.setBreathingValue(-1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
