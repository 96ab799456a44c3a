package app.handover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives a list position from PatientConditionFragment, stores it as
 * AssessmentViewModel.selectedOtherIndex and checks form validity again.
 */
public final class SortOrderHandler extends Lambda implements Function1 {
    public final PatientConditionFragment host;

    public SortOrderHandler(PatientConditionFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Number; its intValue is stored as given, without a range check.
        int position = ((Number) o).intValue();
        AssessmentViewModel viewModel = this.host.viewModel;
        if(viewModel == null)
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        viewModel.selectedOtherIndex = position;
        viewModel.updateFormValidity();
        return Unit.INSTANCE;
    }
}
