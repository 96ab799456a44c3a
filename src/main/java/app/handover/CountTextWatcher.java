/*
 * Keeps the airway score in the fragment's view model in step with a numeric text field. Only
 * onTextChanged acts. It first replaces any text that toIntOrNull cannot read with the empty
 * string, then sends the parsed number, or -1, through setAirwayScore. If viewModel is unset, the
 * first edit throws an uninitialized-property exception.
 */
package app.handover;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CountTextWatcher implements TextWatcher {
    public final PatientConditionFragment this$0;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence != null && StringsKt.toIntOrNull(charSequence.toString()) == null) charSequence = "";
        // Null or empty text maps to -1. Other text goes through Integer.parseInt, so "42" gives
        // 42, while letters or a value beyond int range such as "99999999999" map to -1, not
        // NumberFormatException.
        if (charSequence != null && charSequence.length() > 0) {
            AssessmentViewModel viewModel = this.this$0.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // parseInt receives only text that the toIntOrNull check above already accepted.
            viewModel.setAirwayScore(Integer.parseInt(charSequence.toString()));
        } else {
            AssessmentViewModel viewModel = this.this$0.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // -1 marks an empty field
            viewModel.setAirwayScore(-1);
        }
    }

    public CountTextWatcher(PatientConditionFragment patientConditionFragment) {
        this.this$0 = patientConditionFragment;
    }
}
