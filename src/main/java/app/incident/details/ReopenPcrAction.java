/*
 * Reopens the PCR upload screen for the same incident so that one more form can be uploaded. It
 * reads ctxt and the view model from the current activity and passes the incident id as the
 * "incidentId" extra. Unlike OpenClosureAction, it leaves the current screen running.
 */
package app.incident.details;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.incident.details.UploadPCRActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReopenPcrAction extends Lambda implements Function0 {
    public final /* synthetic */ UploadPCRActivity activity;

    public ReopenPcrAction(UploadPCRActivity uploadPCRActivity) {
        super(0);
        this.activity = uploadPCRActivity;
    }

    @Override
    public final Object invoke() {
        UploadPCRActivity uploadPCRActivity = this.activity.ctxt;
        UploadPcrViewModel uploadPcrViewModel = null;
        if (uploadPCRActivity != null) {
            Intent intent = new Intent(uploadPCRActivity, UploadPCRActivity.class);
            UploadPcrViewModel currentViewModel = this.activity.viewModel;
            // An unset viewModel throws here, so incidentId is read only from an initialised
            // model; the constructor's empty default is forwarded as is if it was never assigned.
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
                uploadPcrViewModel = currentViewModel;
            }
            intent.putExtra("incidentId", uploadPcrViewModel.incidentId);
            this.activity.startActivity(intent);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
        throw null;
    }
}
