/*
 * Takes the reason text entered on the off-road maintenance details screen and starts its
 * submission. It first marks detailResult as loading, so observers of that LiveData see the
 * loading state before the request begins. It then launches ApproveRejectRequestContinuation in
 * the view model's scope with that reason.
 */
package app.maintenance.offroad2;

import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadMaintenanceDetailsActivity;


import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Marks the detail result as loading and submits the entered reason.
public final class ReasonSubmitHandler extends Lambda implements Function1 {

    public final OffroadMaintenanceDetailsActivity activity;

    @Override
    public final Object invoke(Object o) {
        String reason = (String) o;
        OffroadViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ViewInflater.setLoading(true, viewModel.detailResult);
        // Runs in viewModelScope, so the coroutine is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApproveRejectRequestContinuation(viewModel, reason, 1, null));
        return Unit.INSTANCE;
    }

    public ReasonSubmitHandler(OffroadMaintenanceDetailsActivity offroadMaintenanceDetailsActivity) {
        super(1);
        this.activity = offroadMaintenanceDetailsActivity;
    }
}
