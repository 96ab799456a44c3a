/*
 * Runs when a service center is picked. It fills the service center field and stores the choice in
 * serviceCenterValue, with no LiveData published for it.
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

public final class ServiceCenterSelectedHandler extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object o) {
        ServerModel selected = (ServerModel) o;
        Intrinsics.checkNotNullParameter(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtServiceCenter)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        // Throws UninitializedPropertyAccessException if the activity has not yet assigned
        // viewModel.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Only the plain field changes, so updateSubmitState is called by hand to refresh the
        // submit flag. No cascade or lookup follows.
        viewModel.serviceCenterValue = selected;
        viewModel.updateSubmitState();
        return Unit.INSTANCE;
    }

    public ServiceCenterSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
