/*
 * Shows the chosen ServerModel's name in the shift field, stores the model as
 * equipmentNameSelectedItem on the complaint view model, and refreshes the submit state.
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

public final class ShiftObserver extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ServerModel it = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtShift)).setText(it.getName());
        ComplaintRequestViewModel complaintRequestViewModel = this.activity.viewModel;
        if (complaintRequestViewModel != null) {
            // The chosen item lands in equipmentNameSelectedItem, not in a shift-named field. Code
            // that reads the shift selection elsewhere must use this field.
            complaintRequestViewModel.equipmentNameSelectedItem = it;
            complaintRequestViewModel.updateSubmitState();
            return Unit.INSTANCE;
        }
        // A null viewModel throws here after the shift text has already been set.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public ShiftObserver(ComplaintRequestActivity complaintRequestActivity) {
        super(1);
        this.activity = complaintRequestActivity;
    }
}
