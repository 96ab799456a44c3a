package app.telririx;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;

import app.model.ServerModel;
import app.res.IdResources;

/**
 * Callback for the status picker. The chosen status is stored before it is published, and submit
 * is recomputed after, because each status has its own required fields.
 */
public final class CurrentStatusSetter extends vc.h_2 implements uc.l_2 {
    public final TelriRixActivity telriRixActivity;


    public CurrentStatusSetter(TelriRixActivity telriRixActivity) {
        super(1);
        this.telriRixActivity = telriRixActivity;
    }


    @Override
    public final Object g(Object object) {
        ServerModel serverModel = (ServerModel) object;
        vc.g_2.f(serverModel, "it");
        ((TextInputEditText) this.telriRixActivity.findCachedViewById(IdResources.etxtCurrentStatus)).setText(serverModel.getName());
        TelriRixViewModel telriRixViewModel = this.telriRixActivity.viewModel;
        if (telriRixViewModel != null) {
            telriRixViewModel.selectedStatus = serverModel;
            telriRixViewModel.currentStatus.j(serverModel);
            telriRixViewModel.updateSubmitEnabled();
            return kc.j_2.a;
        }
        vc.g_2.l("viewModel");
        throw null;
    }
}
