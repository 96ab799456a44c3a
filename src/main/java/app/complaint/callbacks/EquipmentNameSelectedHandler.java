/*
 * Runs when an equipment name is picked. It fills the equipment name field and passes the choice
 * to selectEquipmentName, which resets the shift placeholder, clears pilotItems and launches the
 * lookup for the new id.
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

public final class EquipmentNameSelectedHandler extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object o) {
        // The cast and the null check reject anything other than a non-null ServerModel before the
        // view is touched.
        ServerModel selected = (ServerModel) o;
        Intrinsics.checkNotNullParameter(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtEquipmentName)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.selectEquipmentName(selected);
        return Unit.INSTANCE;
    }

    public EquipmentNameSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
