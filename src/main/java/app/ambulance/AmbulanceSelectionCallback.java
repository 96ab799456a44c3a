/*
 * Receives a ServerModel, writes its name into the selection field and stores it as the view
 * model's filter, whose getId the click and close listeners pass to applyFilters.
 */
package app.ambulance;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall.AmbulanceCallListActivity;

import app.res.IdResources;

import app.model.ServerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Called with the chosen ServerModel. It stores the model as the view model's filter and always
 * returns Unit.INSTANCE.
 */
public final class AmbulanceSelectionCallback extends Lambda implements Function1 {

    public final AmbulanceCallListActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ServerModel it = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The name is written before the id check below, which may then replace it with empty
        // text.
        int etxtSelectAmbulance = IdResources.etxtSelectAmbulance;
        ((TextInputEditText) this.activity.findCachedView(etxtSelectAmbulance)).setText(it.getName());
        AmbulanceCallListViewModel ambulanceCallListViewModel = this.activity.viewModel;
        if (ambulanceCallListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ambulanceCallListViewModel.filter = it;
        // updateFilterActive runs after the filter is stored, so it sees the new model.
        ambulanceCallListViewModel.updateFilterActive();
        AmbulanceCallListViewModel currentViewModel = this.activity.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Read back from the view model, which was just given it, so this is the model passed in.
        ServerModel selected = currentViewModel.filter;
        // An id of -1 leaves the selection field empty.
        if (selected.getId() != -1) {
            ((TextInputEditText) this.activity.findCachedView(etxtSelectAmbulance)).setText(selected.getName());
        } else {
            ((TextInputEditText) this.activity.findCachedView(etxtSelectAmbulance)).setText("");
            ((TextInputEditText) this.activity.findCachedView(etxtSelectAmbulance)).setHint("");
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares the single parameter of Function1.
     */
    public AmbulanceSelectionCallback(AmbulanceCallListActivity ambulanceCallListActivity) {
        super(1);
        this.activity = ambulanceCallListActivity;
    }
}
