/*
 * Shows the chosen ServerModel's name in the service center field, stores the model as
 * serviceCenterValue on the complaint view model, and then refreshes the submit state.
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

public final class ServiceCenterObserver extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ServerModel it = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtServiceCenter)).setText(it.getName());
        ComplaintRequestViewModel complaintRequestViewModel = this.activity.viewModel;
        if (complaintRequestViewModel != null) {
            // The value is stored before updateSubmitState, so that call sees the new service
            // center.
            complaintRequestViewModel.serviceCenterValue = it;
            complaintRequestViewModel.updateSubmitState();
            return Unit.INSTANCE;
        }
        // throwUninitializedPropertyAccessException always throws, so throw null is never reached.
        // The earlier setText is not undone.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public ServiceCenterObserver(ComplaintRequestActivity complaintRequestActivity) {
        super(1);
        this.activity = complaintRequestActivity;
    }
}
