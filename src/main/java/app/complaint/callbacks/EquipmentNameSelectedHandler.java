package app.complaint.callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;

/**
 * Callback for a picked equipment name. It fills the field first, then selectEquipmentName stores
 * the value, blanks the shift and requests the list keyed by this equipment's id.
 */
public final class EquipmentNameSelectedHandler extends vc.h_2 implements uc.l_2 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object g(Object o) {
        ServerModel selected = (ServerModel) o;
        vc.g_2.f(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtEquipmentName)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        viewModel.selectEquipmentName(selected);
        return kc.j_2.a;
    }

    public EquipmentNameSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
