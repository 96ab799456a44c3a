/*
 * Feeds a numeric field of PatientConditionFragment to AssessmentViewModel.setRespiratoryRate on
 * every edit, with null standing for an empty field.
 */
package app.handover;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class PupilCountWatcher implements TextWatcher {
    public final PatientConditionFragment host;

    public PupilCountWatcher(PatientConditionFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text passes null. Other text goes through Integer.parseInt, so "16" passes
        // 16, while "-" or a number past Integer.MAX_VALUE makes parseInt throw
        // NumberFormatException.
        if(s != null && s.length() > 0) {
            AssessmentViewModel viewModel = this.host.viewModel;
            if(viewModel == null)
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel.setRespiratoryRate(Integer.parseInt(s.toString()));
        } else {
            AssessmentViewModel viewModel = this.host.viewModel;
            if(viewModel == null)
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel.setRespiratoryRate(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
