package app.complaint.callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;

/**
 * Callback for a picked district. It shows the name, then calls selectDestination, which blanks
 * the EMT, pilot and vehicle and requests the lists for that district.
 */
public final class DistrictSelectedHandler extends vc.h_2 implements uc.l_2 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object g(Object o) {
        ServerModel selected = (ServerModel) o;
        vc.g_2.f(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtDistrict)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        viewModel.selectDestination(selected);
        return kc.j_2.a;
    }

    public DistrictSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
