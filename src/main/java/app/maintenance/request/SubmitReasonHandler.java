/*
 * A one-argument Kotlin function that takes a reason string from the maintenance details screen.
 * It marks the view model as loading and launches ApproveRejectRequest with that reason in the
 * view model's coroutine scope, then returns Unit. A null reason throws before anything starts,
 * and the activity's viewModel must already be set.
 */
package app.maintenance.request;

import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownMaintenanceDetailsActivity;





import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitReasonHandler extends Lambda implements Function1 {
    public final BreakdownMaintenanceDetailsActivity activity;

    @Override
    public final Object invoke(Object value) {
        String reason = (String) value;
        Intrinsics.checkNotNullParameter(reason, "reason");
        BaseRequestViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Loading is posted before the launch, so progress appears while the request is being set
        // up.
        ViewInflater.setLoading(true, viewModel.messageLiveData);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApproveRejectRequest(viewModel, reason, 1, null));

        return Unit.INSTANCE;
    }

    public SubmitReasonHandler(BreakdownMaintenanceDetailsActivity activity) {
        // super(1) declares an arity of one, matching Function1.
        super(1);
        this.activity = activity;
    }

}
