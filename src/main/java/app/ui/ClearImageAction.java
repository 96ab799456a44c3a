/*
 * Clears the vehicle number held by the host's LoginViewModel and recomputes the submit state,
 * which then posts false because the number is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearImageAction extends Lambda implements Function0 {
    public final LoginOdometerBottomSheet host;

    @Override
    public final Object invoke() {
        LoginViewModel viewModel = this.host.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Both the field and its LiveData are cleared. updateSubmitEnabled reads the field, so the
        // field must be nulled before that call.
        viewModel.vehicleNumber = null;
        viewModel.vehicleNumberLive.postValue(null);
        viewModel.updateSubmitEnabled();
        return Unit.INSTANCE;
    }

    public ClearImageAction(LoginOdometerBottomSheet host) {
        super(0);
        this.host = host;
    }
}
