/*
 * Feeds a numeric field of PatientConditionFragment to AssessmentViewModel.setPulseValidity on
 * each edit, using -1 when the field is empty.
 */
package app.handover;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class PupilIdWatcher implements TextWatcher {
    public final PatientConditionFragment host;

    public PupilIdWatcher(PatientConditionFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty or null text passes -1. Anything else is parsed with Integer.parseInt, so "72"
        // passes 72, and text that is not a plain int, such as "7a", throws NumberFormatException.
        if(s != null && s.length() > 0) {
            AssessmentViewModel viewModel = this.host.viewModel;
            if(viewModel == null)
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel.setPulseValidity(Integer.parseInt(s.toString()));
        } else {
            AssessmentViewModel viewModel = this.host.viewModel;
            if(viewModel == null)
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel.setPulseValidity(-1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
