package app.oxygen;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;

import app.model.ServerModel;
import app.res.IdResources;

/**
 * Takes the year picked in the sheet. The field shows its name, and onDateSelected receives the
 * whole model.
 */
public final class OxygenCardExpiryYearSelectedCallback extends vc.h_2 implements uc.l_2 {
    public final OxygenFillingActivity activity;

    public OxygenCardExpiryYearSelectedCallback(OxygenFillingActivity oxygenFillingActivity) {
        super(1);
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final Object g(Object obj) {
        ServerModel node = (ServerModel) obj;
        vc.g_2.f(node, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.eTxtCardExpiryYear)).setText(node.getName());
        OxygenViewModel oxygenViewModel = this.activity.viewModel;
        if (oxygenViewModel != null) {
            oxygenViewModel.onDateSelected(node);
            return kc.j_2.a;
        }
        vc.g_2.l("viewModel");
        throw null;
    }
}
