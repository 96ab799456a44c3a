/*
 * Click listener that opens one of two bottom sheets for the form, chosen by mode: 0 opens the
 * add-equipment sheet and any other value opens the remark list sheet. Each sheet is built with
 * the view model's current values and a callback, EquipmentListCallback or
 * RemarkSelectionCallback. The callback writes the choice back into that view model and recomputes
 * the submit state.
 */
package app.equipment.request;

import android.view.View;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity;

import java.util.ArrayList;

import app.maintenance.filling.RemarkListBottomSheet;
import app.model.AmbulanceStockDetails;
import app.model.ServerModel;

import kotlin.jvm.internal.Intrinsics;

public final class RequestFormOpenListener implements View.OnClickListener {

    public final int mode;
    public final EquipmentRequestFormActivity activity;

    public RequestFormOpenListener(EquipmentRequestFormActivity view, int i) {
        this.mode = i;
        this.activity = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0 :
                {
                    EquipmentRequestFormActivity formActivity = this.activity;
                    int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(formActivity, "this$0");
                    EquipmentRequestViewModel equipmentRequestViewModel = formActivity.viewModel;
                    // The view model must be assigned before either sheet can open; otherwise
                    // UninitializedPropertyAccessException is thrown.
                    if (equipmentRequestViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ArrayList<AmbulanceStockDetails> equipmentList = equipmentRequestViewModel.equipmentList;
                    int requestId = equipmentRequestViewModel.requestId;
                    EquipmentListCallback listCallback = new EquipmentListCallback(formActivity);
                    // Gets the current equipment list and requestId; the new list comes back
                    // through EquipmentListCallback, which replaces equipmentList.
                    AddEquipmentBottomSheet addEquipmentBottomSheet = new AddEquipmentBottomSheet(equipmentList, requestId, listCallback);
                    addEquipmentBottomSheet.show(formActivity.getSupportFragmentManager(), "EquipmentBottomSheetDialog");

                    // Ends case 0 so it does not fall into the remark branch below.
                    break;
                }
            default: {
                EquipmentRequestFormActivity formActivity = this.activity;
                int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                EquipmentRequestViewModel equipmentRequestViewModel = formActivity.viewModel;
                if (equipmentRequestViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // remarkOptions starts as an empty list in the view model and is replaced when
                // RequestFormObserver's mode 2 stores API data.
                ArrayList<ServerModel> list = equipmentRequestViewModel.remarkOptions;
                ServerModel serverModel = equipmentRequestViewModel.selectedRemark;
                RemarkSelectionCallback remarkCallback = new RemarkSelectionCallback(formActivity);
                // Along with the options, the sheet gets the current selectedRemark; the pick
                // comes back through RemarkSelectionCallback.
                RemarkListBottomSheet remarkListBottomSheet = new RemarkListBottomSheet(list, serverModel, "Remark", "Select Remark", remarkCallback);
                remarkListBottomSheet.show(formActivity.getSupportFragmentManager(), "CommonServerModelListBS");

            }
            break;
        }
    }
}
