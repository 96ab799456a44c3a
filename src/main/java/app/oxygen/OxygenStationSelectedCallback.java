package app.oxygen;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;

import app.model.ServerModel;
import app.res.IdResources;

/**
 * Takes the station picked in the sheet, stores it as placeholderRemark and shows its name in the
 * station field.
 */
public final class OxygenStationSelectedCallback extends vc.h_2 implements uc.l_2 {
    public final OxygenFillingActivity activity;

    public OxygenStationSelectedCallback(OxygenFillingActivity oxygenFillingActivity) {
        super(1);
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final Object g(Object obj) {
        ServerModel node = (ServerModel) obj;
        vc.g_2.f(node, "it");
        OxygenViewModel oxygenViewModel = this.activity.viewModel;
        if (oxygenViewModel != null) {
            oxygenViewModel.placeholderRemark = node;
            // The submit state is recomputed as soon as the new station is stored, before the
            // field text changes.
            oxygenViewModel.updateSubmitState();
            OxygenFillingActivity oxygenFillingActivity = this.activity;
            OxygenViewModel oxygenViewModel2 = oxygenFillingActivity.viewModel;
            if (oxygenViewModel2 != null) {
                ServerModel serverModel = oxygenViewModel2.placeholderRemark;
                ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.eTxtOxygenStation)).setText(serverModel.getName());
                return kc.j_2.a;
            }
            vc.g_2.l("viewModel");
            throw null;
        }
        vc.g_2.l("viewModel");
        throw null;
    }
}
