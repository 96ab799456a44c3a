/*
 * Text watcher for the blood-glucose field. It passes each edit to the fragment's view model as an
 * Integer, or as null when the field is empty or not a valid int. Only onTextChanged does work;
 * the other two callbacks are empty.
 */
package assessment;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GlucoseWatcher implements TextWatcher {

    public final InitialAssessmentFragment fragment;

    public GlucoseWatcher(InitialAssessmentFragment initialAssessmentFragment) {
        this.fragment = initialAssessmentFragment;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Text that parseInt would reject is stored as no value, the same as empty text.
        if (charSequence != null && StringsKt.toIntOrNull(charSequence.toString()) == null) charSequence = "";
        // Example: "350" stores 350. "12a", or a number beyond int range, was turned into empty
        // text above and stores null, which the submit check accepts.
        if (charSequence != null && charSequence.length() > 0) {
            AssessmentViewModel viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                viewModel.setBloodGlucose(Integer.valueOf(Integer.parseInt(charSequence.toString())));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AssessmentViewModel viewModel2 = this.fragment.viewModel;
        if (viewModel2 != null) {
            viewModel2.setBloodGlucose(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
