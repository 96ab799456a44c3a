/*
 * Handles a ServerModel selection for ReceiveEquipmentActivity. invoke casts the chosen object,
 * lets the activity show it through bindRemark, then stores the same item in the activity's view
 * model with setRemark and returns Unit. An argument that is not a ServerModel throws
 * ClassCastException.
 */
package app.equipment.receive;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity;

import app.model.ServerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReceiveEquipmentSelectionHandler extends Lambda implements Function1 {

    public final ReceiveEquipmentActivity activity;

    public ReceiveEquipmentSelectionHandler(ReceiveEquipmentActivity activity) {
        // super(1) declares that this lambda takes one argument, as Function1 requires.
        super(1);
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object selection) {
        ServerModel item = (ServerModel) selection;
        ReceiveEquipmentActivity equipmentActivity = this.activity;
        equipmentActivity.bindRemark(item);
        ReceiveEquipmentViewModel equipmentViewModel = this.activity.viewModel;
        equipmentViewModel.setRemark(item);
        return Unit.INSTANCE;
    }
}
