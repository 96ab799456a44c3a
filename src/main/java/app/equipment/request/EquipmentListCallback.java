/*
 * Takes the equipment list returned by the add-equipment sheet and installs it on the form's view
 * model. The list is stored in equipmentList, published on equipmentListLive, and then the submit
 * state is recomputed.
 */
package app.equipment.request;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity;

import java.util.ArrayList;

import app.model.AmbulanceStockDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EquipmentListCallback extends Lambda<Unit> implements Function1<ArrayList<AmbulanceStockDetails>, Unit> {

    public final EquipmentRequestFormActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ArrayList<AmbulanceStockDetails> equipmentList) {
        Intrinsics.checkNotNullParameter(equipmentList, "equipmentList");
        EquipmentRequestViewModel equipmentRequestViewModel = this.activity.viewModel;
        // The activity's viewModel must be assigned before the sheet reports back; otherwise an
        // UninitializedPropertyAccessException is thrown and nothing is stored.
        if (equipmentRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        equipmentRequestViewModel.equipmentList = equipmentList;
        equipmentRequestViewModel.equipmentListLive.setValue(equipmentList);
        // Comes last so the check sees the new list; one item with a count above 0 is enough for
        // the equipment part.
        equipmentRequestViewModel.updateSubmitEnabled();
        return Unit.INSTANCE;
    }

    public EquipmentListCallback(EquipmentRequestFormActivity equipmentRequestFormActivity) {
        super(1);
        this.activity = equipmentRequestFormActivity;
    }
}
