/*
 * Shows the chosen ServerModel's name in the breakdown severity field, stores the model as
 * pilotSelectedValue on the complaint view model and refreshes the submit state. It is bound to
 * one ComplaintRequestActivity.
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

public final class BreakdownSeverityObserver extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ServerModel it = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtBreakdownSeverity)).setText(it.getName());
        ComplaintRequestViewModel complaintRequestViewModel = this.activity.viewModel;
        // The order is text first, then the view-model field, then updateSubmitState. If viewModel
        // is still null, only the first step has happened when the exception is thrown.
        if (complaintRequestViewModel != null) {
            complaintRequestViewModel.pilotSelectedValue = it;
            complaintRequestViewModel.updateSubmitState();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * The activity is fixed at construction, and every later invoke reads its current viewModel
     * rather than a copy.
     */
    public BreakdownSeverityObserver(ComplaintRequestActivity complaintRequestActivity) {
        super(1);
        this.activity = complaintRequestActivity;
    }
}
