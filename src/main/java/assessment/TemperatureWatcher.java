/*
 * Text watcher that parses the temperature field into an int and passes it to setTemperature.
 * Empty or unparseable text passes -1, the same "not entered" value the view model starts with.
 */
package assessment;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class TemperatureWatcher implements TextWatcher {

    public final InitialAssessmentFragment fragment;

    public TemperatureWatcher(InitialAssessmentFragment initialAssessmentFragment) {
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
                    viewModel.setTemperature(Integer.parseInt(charSequence.toString()));
                } catch (NumberFormatException e) {
                    // Example: "98" stores 98, while "98.6" fails Integer.parseInt and stores -1.
                    // The range flag accepts -1, but the submit check rejects it.
                    viewModel.setTemperature(-1);
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AssessmentViewModel viewModel2 = this.fragment.viewModel;
        if (viewModel2 != null) {
            viewModel2.setTemperature(-1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
