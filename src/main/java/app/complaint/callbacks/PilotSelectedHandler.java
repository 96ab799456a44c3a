package app.complaint.callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;

/**
 * Callback for a picked pilot. It sets pilotSelectedItem and passes it to destinationSelection.j,
 * then recomputes the submit state once both are in place.
 */
public final class PilotSelectedHandler extends vc.h_2 implements uc.l_2 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object g(Object o) {
        ServerModel selected = (ServerModel) o;
        vc.g_2.f(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtPilot)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        viewModel.pilotSelectedItem = selected;
        viewModel.destinationSelection.j(selected);
        viewModel.updateSubmitState();
        return kc.j_2.a;
    }

    public PilotSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
