/*
 * Acts as a one-argument function that takes a reason string for a request on
 * ObdeMexMaintenanceDetailsActivity. It flags the view model's errorResult as loading, then
 * launches ApproveRejectRequestCoroutine with that reason in the view model's scope and returns
 * Unit.
 */
package app.obdemex;

import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexMaintenanceDetailsActivity;


import util.ViewInflater;



import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TyreReasonSubmitHandler extends Lambda implements Function1 {

    public final ObdeMexMaintenanceDetailsActivity activity;

    public TyreReasonSubmitHandler(ObdeMexMaintenanceDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        String reason = (String) value;
        // A null reason throws NullPointerException before any loading state is set.
        Intrinsics.checkNotNullParameter(reason, "reason");
        BaseRequestViewModel baseRequestViewModel = activity.viewModel;
        // An unassigned view model throws here, so nothing is flagged as loading and no request
        // starts.
        if (baseRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Loading goes on errorResult before the launch, so the progress state appears before the
        // coroutine posts its result.
        ViewInflater.setLoading(true, baseRequestViewModel.errorResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(baseRequestViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApproveRejectRequestCoroutine(baseRequestViewModel, reason, 1, null));
        return Unit.INSTANCE;
    }
}
