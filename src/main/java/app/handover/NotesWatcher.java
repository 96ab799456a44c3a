/*
 * Mirrors a free-text field of PatientConditionFragment into AssessmentViewModel.otherBaseNote on
 * each change, then runs the form validity check again.
 */
package app.handover;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class NotesWatcher implements TextWatcher {
    public final PatientConditionFragment host;

    public NotesWatcher(PatientConditionFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null and empty text both store "", so the note never becomes null from here; in both
        // branches updateFormValidity runs only after the note is stored.
        if(s != null && s.length() > 0) {
            AssessmentViewModel viewModel = this.host.viewModel;
            // If the host's view model is unset, this throws UninitializedPropertyAccessException
            // instead of ignoring the edit.
            if(viewModel == null)
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel.otherBaseNote = s.toString();
            viewModel.updateFormValidity();
        } else {
            AssessmentViewModel viewModel = this.host.viewModel;
            if(viewModel == null)
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel.otherBaseNote = "";
            viewModel.updateFormValidity();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
