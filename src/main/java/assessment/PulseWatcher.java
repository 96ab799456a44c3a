/*
 * Text watcher that parses the pulse field and passes it to setPulse, which flags values above 200
 * and recomputes submit state. Empty or unparseable text passes null.
 */
package assessment;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class PulseWatcher implements TextWatcher {

    public final InitialAssessmentFragment fragment;

    public PulseWatcher(InitialAssessmentFragment initialAssessmentFragment) {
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
                try {
                    viewModel.setPulse(Integer.valueOf(Integer.parseInt(charSequence.toString())));
                } catch (NumberFormatException e) {
                    // Example: "250" stores 250 and raises the above-200 flag, while "2.5" fails
                    // parsing and clears the pulse, posting the flag as false.
                    viewModel.setPulse(null);
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AssessmentViewModel viewModel2 = this.fragment.viewModel;
        if (viewModel2 != null) {
            viewModel2.setPulse(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
