/*
 * Applies a chosen workshop: the ServerModel is stored as the view model's workshop, form validity
 * is recomputed, and the workshop name field shows its name.
 */
package app.maintenance.request;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkshopNameCallback extends Lambda implements Function1 {
    public final BreakdownRequestActivity activity;

    public WorkshopNameCallback(BreakdownRequestActivity breakdownRequestActivity) {
        super(1);
        this.activity = breakdownRequestActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to ServerModel; a null fails the check below.
        ServerModel serverModel = (ServerModel) o;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        BreakdownRequestActivity breakdownRequestActivity = this.activity;
        // Throws UninitializedPropertyAccessException if the activity has not yet set viewModel.
        BreakdownRequestViewModel breakdownRequestViewModel = breakdownRequestActivity.viewModel;
        if (breakdownRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Only workshop is set here; workshopName, which updateFormValidity also requires to be
        // non-empty, is left untouched. A workshop id of -1 keeps the form invalid.
        breakdownRequestViewModel.workshop = serverModel;
        breakdownRequestViewModel.updateFormValidity();
        BreakdownRequestActivity currentActivity = this.activity;
        BreakdownRequestViewModel currentViewModel = currentActivity.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The name is read back from the view model rather than from the argument; both refer to
        // the same object here.
        ServerModel selectedWorkshop = currentViewModel.workshop;
        TextInputEditText etxtWorkshopName = (TextInputEditText) currentActivity.findCachedView(IdResources.etxtWorkshopName);
        etxtWorkshopName.setText(selectedWorkshop.getName());
        return Unit.INSTANCE;
    }
}
