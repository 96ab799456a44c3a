package app.maintenance.request;

import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownMaintenanceDetailsActivity;

import app.tuple.Unit;

import r5.Coroutines;

import uc.Function1;

import vc.Intrinsics;
import vc.Lambda;

import a.ViewInflater;

/**
 * Called with the entered reason. It reads the activity's viewModel at call time and throws if
 * that is still unset.
 */
public final class SubmitReasonHandler extends Lambda implements Function1 {
    public final BreakdownMaintenanceDetailsActivity activity;

    @Override
    public final Object invoke(Object value) {
        String reason = (String) value;
        Intrinsics.f(reason, "reason");
        BaseRequestViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }

        // requestActionLiveData is updated before the request coroutine is launched.
        ViewInflater.o(null, true, null, 5, viewModel.requestActionLiveData);
        Coroutines.W(Coroutines.O(viewModel), null, new ApproveRejectRequest(viewModel, reason, 1, null), 3);

        return Unit.a;
    }

    public SubmitReasonHandler(BreakdownMaintenanceDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

}
