/*
 * Callback for a chosen current status. It writes the status name into the current-status field,
 * then stores the status on the activity's view model, posts it to currentStatus and re-runs the
 * submit check, because the required fields depend on the status.
 */
package app.telririx;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CurrentStatusSetter extends Lambda implements Function1 {
    public final TelriRixActivity telriRixActivity;


    public CurrentStatusSetter(TelriRixActivity telriRixActivity) {
        super(1);
        this.telriRixActivity = telriRixActivity;
    }


    @Override
    public final Object invoke(Object object) {
        ServerModel serverModel = (ServerModel) object;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        ((TextInputEditText) this.telriRixActivity.findCachedView(IdResources.etxtCurrentStatus)).setText(serverModel.getName());
        TelriRixViewModel telriRixViewModel = this.telriRixActivity.viewModel;
        if (telriRixViewModel != null) {
            // updateSubmitEnabled reads selectedStatus directly, so the field is set before that
            // call; the posted live value reaches observers only later.
            telriRixViewModel.selectedStatus = serverModel;
            telriRixViewModel.currentStatus.postValue(serverModel);
            telriRixViewModel.updateSubmitEnabled();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
