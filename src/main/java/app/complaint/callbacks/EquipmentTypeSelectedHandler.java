/*
 * Runs when an equipment type is picked. It shows the type name, then calls selectEquipmentType,
 * which resets the equipment name (and through it the shift) before requesting the list for the
 * new type id.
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

public final class EquipmentTypeSelectedHandler extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object o) {
        ServerModel selected = (ServerModel) o;
        Intrinsics.checkNotNullParameter(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtEquipmentType)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The text field is updated before the view model, so the shown name changes even if
        // viewModel is unassigned and the call throws.
        viewModel.selectEquipmentType(selected);
        return Unit.INSTANCE;
    }

    public EquipmentTypeSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
