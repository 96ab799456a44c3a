package app.oxygen;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;

import app.model.ServerModel;
import app.res.IdResources;

/**
 * Takes the payment mode picked in the sheet, stores it as otherRemark, and updates the field and
 * the visibility of the Other field.
 */
public final class OxygenPaymentModeSelectedCallback extends vc.h_2 implements uc.l_2 {
    public final OxygenFillingActivity activity;

    public OxygenPaymentModeSelectedCallback(OxygenFillingActivity oxygenFillingActivity) {
        super(1);
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final Object g(Object obj) {
        ServerModel node = (ServerModel) obj;
        vc.g_2.f(node, "it");
        OxygenViewModel oxygenViewModel = this.activity.viewModel;
        if (oxygenViewModel != null) {
            oxygenViewModel.otherRemark = node;
            // The submit state is recomputed from the stored value before the view is touched.
            oxygenViewModel.updateSubmitState();
            OxygenFillingActivity oxygenFillingActivity = this.activity;
            OxygenViewModel oxygenViewModel2 = oxygenFillingActivity.viewModel;
            if (oxygenViewModel2 != null) {
                ServerModel serverModel = oxygenViewModel2.otherRemark;
                // An id of -1 means nothing is chosen. In that case the field reads Select and the
                // Other field keeps its current visibility.
                if (serverModel.getId() != -1) {
                    ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.eTxtPaymentMode)).setText(serverModel.getName());
                    // Free-text field only for an "Other" payment mode
                    if (cd.i_2.w(serverModel.getName(), "Other", false)) {
                        ((TextInputLayout) oxygenFillingActivity.findCachedView(IdResources.tilPaymentModeOther)).setVisibility(0);
                    } else {
                        ((TextInputLayout) oxygenFillingActivity.findCachedView(IdResources.tilPaymentModeOther)).setVisibility(8);
                    }
                } else {
                    ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.eTxtPaymentMode)).setText("Select");
                }
                return kc.j_2.a;
            }
            vc.g_2.l("viewModel");
            throw null;
        }
        vc.g_2.l("viewModel");
        throw null;
    }
}
