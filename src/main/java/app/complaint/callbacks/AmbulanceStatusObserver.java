/*
 * Shows the chosen ServerModel's name in the ambulance status field, stores the model as
 * emtSelectedItem on the complaint view model, then has that view model recompute its submit
 * state.
 */
package app.complaint.callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AmbulanceStatusObserver extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ServerModel it = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtAmbStatus)).setText(it.getName());
        ComplaintRequestViewModel complaintRequestViewModel = this.activity.viewModel;
        // The selection is assigned before updateSubmitState runs, so that call already sees the
        // new value. With a null viewModel, the method throws instead and the field text stays
        // changed.
        if (complaintRequestViewModel != null) {
            complaintRequestViewModel.emtSelectedItem = it;
            complaintRequestViewModel.updateSubmitState();
            return Unit.INSTANCE;
        }
        // throwUninitializedPropertyAccessException always throws, so the following throw null is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public AmbulanceStatusObserver(ComplaintRequestActivity complaintRequestActivity) {
        super(1);
        this.activity = complaintRequestActivity;
    }
}
