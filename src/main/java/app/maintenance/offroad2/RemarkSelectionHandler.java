package app.maintenance.offroad2;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;

import app.model.ServerModel;

import app.res.IdResources;

// Stores the chosen remark; the free-text remark field is shown only for "Other".
public final class RemarkSelectionHandler extends vc.h_2 implements uc.l_2 {

    public final OffroadRequestActivity activity;

    public RemarkSelectionHandler(OffroadRequestActivity offroadRequestActivity) {
        super(1);
        this.activity = offroadRequestActivity;
    }

    @Override
    public final Object g(Object o) {
        ServerModel serverModel = (ServerModel) o;
        OffroadRequestActivity offroadRequestActivity = this.activity;
        int etxtStandardRemark = IdResources.etxtStandardRemark;
        ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(etxtStandardRemark)).setText(serverModel.getName());
        OffroadRequestViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        viewModel.selectedRemark = serverModel;
        viewModel.updateState();
        OffroadRequestActivity requestActivity = this.activity;
        OffroadRequestViewModel viewModel2 = requestActivity.viewModel;
        if (viewModel2 == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        ServerModel selectedRemark = viewModel2.selectedRemark;
        // Id -1 is treated as no selection: the field shows "Select" and the free-text field keeps
        // its current visibility.
        if (selectedRemark.getId() != -1) {
            ((TextInputEditText) requestActivity._$_findCachedViewById(etxtStandardRemark)).setText(selectedRemark.getName());
            // Only a name matching "Other" shows the free-text remark field. Every other valid
            // remark hides it.
            if (cd.i_2.w(selectedRemark.getName(), "Other", false)) {
                ((TextInputLayout) requestActivity._$_findCachedViewById(IdResources.tilRemark)).setVisibility(View.VISIBLE);
            } else {
                ((TextInputLayout) requestActivity._$_findCachedViewById(IdResources.tilRemark)).setVisibility(View.GONE);
            }
        } else {
            ((TextInputEditText) requestActivity._$_findCachedViewById(etxtStandardRemark)).setText("Select");
        }
        return kc.j_2.a;
    }
}
