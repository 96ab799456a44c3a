package app.telririx;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;

import app.model.ServerModel;
import app.res.IdResources;

/**
 * Callback for the pending-reason picker. The reason is stored before it is published, so
 * observers of the published value find selectedPendingReason already matching it.
 */
public final class PendingReasonSetter extends vc.h_2 implements uc.l_2 {
    public final TelriRixActivity telriRixActivity;


    public PendingReasonSetter(TelriRixActivity telriRixActivity) {
        super(1);
        this.telriRixActivity = telriRixActivity;
    }


    @Override
    public final Object g(Object object) {
        ServerModel serverModel = (ServerModel) object;
        vc.g_2.f(serverModel, "it");
        ((TextInputEditText) this.telriRixActivity.findCachedViewById(IdResources.etxtPendingReason)).setText(serverModel.getName());
        TelriRixViewModel telriRixViewModel = this.telriRixActivity.viewModel;
        if (telriRixViewModel != null) {
            telriRixViewModel.selectedPendingReason = serverModel;
            telriRixViewModel.pendingReasonLive.j(serverModel);
            return kc.j_2.a;
        }
        vc.g_2.l("viewModel");
        throw null;
    }
}
