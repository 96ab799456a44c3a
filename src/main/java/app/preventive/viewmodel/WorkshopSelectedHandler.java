/*
 * Takes the workshop picked in the workshop bottom sheet, stores it in the view model's
 * selectedVehicle, re-checks the submit state and shows the workshop's name in the workshop name
 * field. The touch listener opens that sheet from the same field, so reopening it starts from the
 * latest choice.
 */
package app.preventive.viewmodel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkshopSelectedHandler extends Lambda implements Function1 {
    public final PreventiveRequestActivity activity;

    public WorkshopSelectedHandler(PreventiveRequestActivity preventiveRequestActivity) {
        super(1);
        this.activity = preventiveRequestActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerModel serverModel = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        PreventiveRequestViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The model is stored before updateSubmitState so the check includes the new choice, and
        // the name shown is read back from the stored value.
        viewModel.selectedVehicle = serverModel;
        viewModel.updateSubmitState();
        ServerModel selectedVehicle = viewModel.selectedVehicle;
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtWorkshopName)).setText(selectedVehicle.getName());
        return Unit.INSTANCE;
    }
}
