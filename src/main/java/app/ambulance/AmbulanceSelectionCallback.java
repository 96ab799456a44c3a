package app.ambulance;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall.AmbulanceCallListActivity;

import app.res.IdResources;

import app.model.ServerModel;

import uc.l_2;

/**
 * Called with the chosen ServerModel. It stores the model as the view model's filter and always
 * returns kc.j_2.a.
 */
public final class AmbulanceSelectionCallback extends vc.h_2 implements l_2 {

    public final AmbulanceCallListActivity activity;

    @Override
    public final Object g(Object obj) {
        ServerModel it = (ServerModel) obj;
        vc.g_2.f(it, "it");
        // The field is set from the argument first, then set again from the stored filter after
        // validate. The second write is the one that remains.
        int etxtSelectAmbulance = IdResources.etxtSelectAmbulance;
        ((TextInputEditText) this.activity.findCachedView(etxtSelectAmbulance)).setText(it.getName());
        AmbulanceCallListViewModel ambulanceCallListViewModel = this.activity.viewModel;
        if (ambulanceCallListViewModel == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        // The filter is stored before validate runs, so validation sees the new selection.
        ambulanceCallListViewModel.filter = it;
        ambulanceCallListViewModel.validate();
        AmbulanceCallListViewModel currentViewModel = this.activity.viewModel;
        if (currentViewModel == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        // An id of -1 clears both the text and the hint. Any other id shows the stored filter's
        // name.
        ServerModel selected = currentViewModel.filter;
        // An id of -1 leaves the selection field empty.
        if (selected.getId() != -1) {
            ((TextInputEditText) this.activity.findCachedView(etxtSelectAmbulance)).setText(selected.getName());
        } else {
            ((TextInputEditText) this.activity.findCachedView(etxtSelectAmbulance)).setText("");
            ((TextInputEditText) this.activity.findCachedView(etxtSelectAmbulance)).setHint("");
        }
        return kc.j_2.a;
    }

    public AmbulanceSelectionCallback(AmbulanceCallListActivity ambulanceCallListActivity) {
        super(1);
        this.activity = ambulanceCallListActivity;
    }
}
