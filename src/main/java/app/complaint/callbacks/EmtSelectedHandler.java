package app.complaint.callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;

/**
 * Callback for a picked EMT. The name is shown, the value is stored and passed to
 * stateSelection.j, and the submit state is recomputed only after both are set.
 */
public final class EmtSelectedHandler extends vc.h_2 implements uc.l_2 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object g(Object o) {
        ServerModel selected = (ServerModel) o;
        vc.g_2.f(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtEmt)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        viewModel.emtSelectedValue = selected;
        viewModel.stateSelection.j(selected);
        viewModel.updateSubmitState();
        return kc.j_2.a;
    }

    public EmtSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
