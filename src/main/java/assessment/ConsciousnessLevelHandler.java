/*
 * Receives an integer choice, stores it as the assessment view model's injuryIndex, logs it and
 * re-runs the submit-state check. The fragment's viewModel must be initialized before invoke is
 * called.
 */
package assessment;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsciousnessLevelHandler extends Lambda implements Function1 {
    public final InitialAssessmentFragment fragment;

    public ConsciousnessLevelHandler(InitialAssessmentFragment initialAssessmentFragment) {
        super(1);
        this.fragment = initialAssessmentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and truncated by intValue, so 2.7 becomes 2.
        int intValue = ((Number) obj).intValue();
        AssessmentViewModel assessmentViewModel = this.fragment.viewModel;
        if (assessmentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        assessmentViewModel.injuryIndex = intValue;
        Log.d("consciousnessLevel", String.valueOf(intValue));
        // refreshSubmitState runs only after injuryIndex is updated, so the check sees the new
        // value.
        assessmentViewModel.refreshSubmitState();
        Log.d("qqqqqqq", String.valueOf(intValue));
        return Unit.INSTANCE;
    }
}
