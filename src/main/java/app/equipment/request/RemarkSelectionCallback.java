/*
 * Applies a remark picked from the remark sheet. It shows the remark's name on the form, stores it
 * as the view model's selectedRemark, publishes it on remarkLive and recomputes the submit state.
 */
package app.equipment.request;

import android.widget.TextView;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity;

import app.model.ServerModel;
import app.res.IdResources;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RemarkSelectionCallback extends Lambda<Unit> implements Function1<ServerModel, Unit> {

    public final EquipmentRequestFormActivity activity;


    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ServerModel serverModel) {
        Intrinsics.checkNotNullParameter(serverModel, "it");

        ((TextView) this.activity.findCachedView((int) IdResources.txtSelectStandardRemark)).setText(serverModel.getName());

        // The label is already updated before this check, so with an unassigned viewModel the text
        // changes but the exception stops the rest.
        EquipmentRequestViewModel equipmentRequestViewModel = this.activity.viewModel;
        if (equipmentRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        equipmentRequestViewModel.selectedRemark = serverModel;
        equipmentRequestViewModel.remarkLive.setValue(serverModel);
        // Must follow the assignment, because the remark rule reads selectedRemark's name.
        equipmentRequestViewModel.updateSubmitEnabled();
        return Unit.INSTANCE;
    }


    public RemarkSelectionCallback(EquipmentRequestFormActivity equipmentRequestFormActivity) {
        super(1);
        this.activity = equipmentRequestFormActivity;
    }
}
