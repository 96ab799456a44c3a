/*
 * Text watcher that parses the oxygen-saturation field and passes the number to the view model's
 * setOxygenSaturation, or null when the field is empty or cannot be parsed.
 */
package assessment;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class OxygenSaturationWatcher implements TextWatcher {

    public final InitialAssessmentFragment fragment;

    public OxygenSaturationWatcher(InitialAssessmentFragment initialAssessmentFragment) {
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
                    viewModel.setOxygenSaturation(Integer.valueOf(Integer.parseInt(charSequence.toString())));
                } catch (NumberFormatException e) {
                    // Text such as "9x", or a value beyond int range, ends up here.
                    // setOxygenSaturation then stores null without posting its flag or recomputing
                    // submit state.
                    viewModel.setOxygenSaturation(null);
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AssessmentViewModel viewModel2 = this.fragment.viewModel;
        if (viewModel2 != null) {
            viewModel2.setOxygenSaturation(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
