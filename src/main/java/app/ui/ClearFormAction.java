/*
 * Zero-argument callback that clears the photo chosen on an OdometerBottomSheet's view model,
 * publishes the cleared path, recomputes the submit state and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearFormAction extends Lambda implements Function0 {
    public final OdometerBottomSheet owner;

    public ClearFormAction(OdometerBottomSheet owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        LogoutBottomSheetViewModel viewModel = this.owner.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.photoPath = null;
        viewModel.photoPathLiveData.postValue(null);
        // Runs after photoPath is set to null, so the recomputed state sees the photo as gone.
        viewModel.updateSubmitState();
        return Unit.INSTANCE;
    }
}
