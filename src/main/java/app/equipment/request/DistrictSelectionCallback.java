/*
 * Receives the district managers picked in a selection sheet and makes them the request's current
 * managers. The list is stored, published through remarkListLive, and then the submit state is
 * recomputed, because an empty manager list on its own keeps submit disabled.
 */
package app.equipment.request;

import java.util.ArrayList;

import app.model.ServerModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DistrictSelectionCallback extends Lambda<Unit> implements Function1<ArrayList<ServerModel>, Unit> {

    public final EquipmentRequestViewModel viewModel;

    @Override
    public Unit invoke(ArrayList<ServerModel> districtManagerList) {
        Intrinsics.checkNotNullParameter(districtManagerList, "selectedList");
        EquipmentRequestViewModel equipmentRequestViewModel = viewModel;
        equipmentRequestViewModel.districtManagers = districtManagerList;
        equipmentRequestViewModel.remarkListLive.setValue(districtManagerList);
        // Runs after the assignment, because updateSubmitEnabled reads districtManagers.
        equipmentRequestViewModel.updateSubmitEnabled();

        return Unit.INSTANCE;
    }

    public DistrictSelectionCallback(EquipmentRequestViewModel view) {
        super(1);
        this.viewModel = view;
    }

}
