package app.complaint.callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;

/**
 * Callback for a picked equipment type. It fills the field, then selectEquipmentType stores the
 * value, blanks the equipment name and requests the list keyed by the type's id.
 */
public final class EquipmentTypeSelectedHandler extends vc.h_2 implements uc.l_2 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object g(Object o) {
        ServerModel selected = (ServerModel) o;
        vc.g_2.f(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtEquipmentType)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        viewModel.selectEquipmentType(selected);
        return kc.j_2.a;
    }

    public EquipmentTypeSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
