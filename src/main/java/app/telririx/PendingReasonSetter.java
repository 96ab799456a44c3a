/*
 * Callback for a chosen pending reason. It writes the reason name into the pending-reason field,
 * stores the reason as the view model's selectedPendingReason, and posts it to pendingReasonLive
 * for its observers.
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

public final class PendingReasonSetter extends Lambda implements Function1 {
    public final TelriRixActivity telriRixActivity;


    public PendingReasonSetter(TelriRixActivity telriRixActivity) {
        super(1);
        this.telriRixActivity = telriRixActivity;
    }


    @Override
    public final Object invoke(Object object) {
        ServerModel serverModel = (ServerModel) object;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        ((TextInputEditText) this.telriRixActivity.findCachedView(IdResources.etxtPendingReason)).setText(serverModel.getName());
        TelriRixViewModel telriRixViewModel = this.telriRixActivity.viewModel;
        if (telriRixViewModel != null) {
            // This setter does not call updateSubmitEnabled. ClosureClickListener reads
            // selectedPendingReason later to decide whether to pass the complaint's equipment id
            // to the part sheet.
            telriRixViewModel.selectedPendingReason = serverModel;
            telriRixViewModel.pendingReasonLive.postValue(serverModel);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
