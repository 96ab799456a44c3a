package app.handover;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes the airway score into the view model on every text change.
 */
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
        // Null or empty text maps to -1. Other text goes through Integer.parseInt, so "42" gives
        // 42, while letters or a value beyond int range such as "99999999999" throw
        // NumberFormatException.
        if (charSequence != null && charSequence.length() > 0) {
            AssessmentViewModel viewModel = this.this$0.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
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
