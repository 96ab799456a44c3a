package app.obdemex;

import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexMaintenanceDetailsActivity;

import extensions.Coroutines;

import helpers.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;




/**
 * Takes the reason string passed in and sends it through ApproveRejectRequestCoroutine in the view
 * model's scope.
 */
public final class TyreReasonSubmitHandler extends Lambda implements Function1 {

    public final ObdeMexMaintenanceDetailsActivity activity;

    public TyreReasonSubmitHandler(ObdeMexMaintenanceDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        String reason = (String) value;
        Intrinsics.checkNotNullParameter(reason, "reason");
        BaseRequestViewModel baseRequestViewModel = activity.detailsViewModel;
        if (baseRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // errorResult gets the loading state before the request is launched.
        ViewInflater.setLoadingState(null, true, null, 5, baseRequestViewModel.errorResult);
        Coroutines.launch(Coroutines.viewModelScope(baseRequestViewModel), null, new ApproveRejectRequestCoroutine(baseRequestViewModel, reason, 1, null), 3);
        return Unit.INSTANCE;
    }
}
