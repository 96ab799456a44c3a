package app.maintenance.offroad2;

import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadMaintenanceDetailsActivity;

import r5.bg;

import util.ViewInflater;

// Marks the detail result as loading and submits the entered reason.
public final class ReasonSubmitHandler extends vc.h_2 implements uc.l_2 {

    public final OffroadMaintenanceDetailsActivity activity;

    @Override
    public final Object g(Object o) {
        String reason = (String) o;
        OffroadViewModel viewModel = activity.viewModel;
        // Throws when the activity's viewModel has not been assigned yet.
        if (viewModel == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        // The detail result is marked first, so its observers react before the request is
        // launched.
        ViewInflater.setLoading(true, viewModel.detailResult);
        // The entered reason goes into the continuation together with mode 1.
        bg.W(bg.O(viewModel), null, new ApproveRejectRequestContinuation(viewModel, reason, 1, null), 3);
        return kc.j_2.a;
    }

    public ReasonSubmitHandler(OffroadMaintenanceDetailsActivity offroadMaintenanceDetailsActivity) {
        super(1);
        this.activity = offroadMaintenanceDetailsActivity;
    }
}
