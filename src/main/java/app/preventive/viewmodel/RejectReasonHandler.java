/*
 * Receives the reason typed for rejecting a preventive maintenance request and starts the reject
 * call. It marks the details view model's responseData as loading, then launches
 * ApproveRejectRequestCoroutine in the view model scope with the reason and the value 1. The
 * activity's viewModel must be initialized before invoke runs.
 */
package app.preventive.viewmodel;

import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveMaintenanceDetailsActivity;

import util.ViewInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class RejectReasonHandler extends Lambda implements Function1 {
    public final PreventiveMaintenanceDetailsActivity activity;

    public RejectReasonHandler(PreventiveMaintenanceDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null reason throws here, before any loading flag is set.
        Intrinsics.checkNotNullParameter(str, "reason");
        MaintenanceViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ViewInflater.setLoading(true, viewModel.responseData);
        // Loading is flagged first so observers of responseData show progress before the coroutine
        // delivers a result.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApproveRejectRequestCoroutine(viewModel, str, 1, null));
        return Unit.INSTANCE;
    }
}
