/*
 * Text watcher that copies the notes field into the view model's notes field on every change,
 * storing null once the field is emptied, and then recomputes the submit flag.
 */
package assessment;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class NotesWatcher implements TextWatcher {

    public final InitialAssessmentFragment fragment;

    public NotesWatcher(InitialAssessmentFragment initialAssessmentFragment) {
        this.fragment = initialAssessmentFragment;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence != null && charSequence.length() > 0) {
            AssessmentViewModel viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                viewModel.notes = charSequence.toString();
                viewModel.refreshSubmitState();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reached for null or empty text. The fragment's viewModel must be assigned before any
        // text changes, or the Kotlin helper below throws.
        AssessmentViewModel viewModel2 = this.fragment.viewModel;
        if (viewModel2 != null) {
            viewModel2.notes = null;
            viewModel2.refreshSubmitState();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
