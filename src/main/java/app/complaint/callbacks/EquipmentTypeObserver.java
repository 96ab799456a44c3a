/*
 * Shows the chosen ServerModel's name in the equipment type field and passes the model to the
 * complaint view model's selectEquipmentType, which does the storing.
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

public final class EquipmentTypeObserver extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ServerModel it = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtEquipmentType)).setText(it.getName());
        ComplaintRequestViewModel complaintRequestViewModel = this.activity.viewModel;
        // Unlike the sibling observers, this one makes no direct updateSubmitState call here.
        // Anything further is left to selectEquipmentType.
        if (complaintRequestViewModel != null) {
            complaintRequestViewModel.selectEquipmentType(it);
            return Unit.INSTANCE;
        }
        // A null viewModel ends in this exception, and the text set above stays in the field.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public EquipmentTypeObserver(ComplaintRequestActivity complaintRequestActivity) {
        super(1);
        this.activity = complaintRequestActivity;
    }
}
