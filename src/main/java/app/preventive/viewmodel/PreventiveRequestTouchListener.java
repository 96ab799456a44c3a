/*
 * Opens a selection bottom sheet when a field on the request screen is touched, with kind choosing
 * the sheet. Kind 0 opens the remark list with the current standard remark, kind 1 the workshop
 * picker with the current selectedVehicle, and any other kind the district manager list. Each
 * sheet gets a handler that writes the choice back through the activity. A sheet opens only on
 * ACTION_DOWN and after the keyboard is hidden, and every touch event is reported as consumed.
 */
package app.preventive.viewmodel;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;

import java.util.ArrayList;
import java.util.List;

import app.district.DistrictManagerBottomSheet;
import app.fuel.FuelFillingPickerType;
import app.maintenance.filling.EquipmentListBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;
import app.model.ServerModel;

import kotlin.jvm.internal.Intrinsics;

import app.util.Coroutines;

public final class PreventiveRequestTouchListener implements View.OnTouchListener {
    public final int kind;
    public final PreventiveRequestActivity activity;

    public PreventiveRequestTouchListener(PreventiveRequestActivity preventiveRequestActivity, int i) {
        this.kind = i;
        this.activity = preventiveRequestActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PreventiveRequestActivity preventiveRequestActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Reacting only to ACTION_DOWN opens one sheet per gesture; the move and up events
                // that follow fall through and are still consumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    PreventiveRequestActivity context = preventiveRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(context);
                    PreventiveRequestViewModel viewModel = preventiveRequestActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    List<ServerModel> remarkList = viewModel.remarkList;
                    ServerModel selectedRemark = viewModel.standardRemark;
                    RemarkSelectionHandler handler = new RemarkSelectionHandler(preventiveRequestActivity);
                    // The title strings are passed as given, and the fragment tag identifies the
                    // sheet inside the fragment manager.
                    new RemarkListBottomSheet(remarkList, selectedRemark, "Remark", "Select Remark", handler)
                            .show(preventiveRequestActivity.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                // Returning true for every action keeps the touched view's own touch handling,
                // such as taking focus for typing, from running.
                return true;
            }
            case 1: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    PreventiveRequestActivity context = preventiveRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(context);
                    FuelFillingPickerType pickerType = FuelFillingPickerType.WORK_SHOP_NAME;
                    PreventiveRequestViewModel viewModel = preventiveRequestActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The picker starts from the value stored in selectedVehicle, which
                    // WorkshopSelectedHandler overwrites with each new pick.
                    ServerModel selectedVehicle = viewModel.selectedVehicle;
                    WorkshopSelectedHandler handler = new WorkshopSelectedHandler(preventiveRequestActivity);
                    new EquipmentListBottomSheet(pickerType, selectedVehicle, 0, handler)
                            .show(preventiveRequestActivity.getSupportFragmentManager(), "MaintenanceFillingGeneralBS");
                }
                return true;
            }
            default: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    PreventiveRequestActivity context = preventiveRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(context);
                    PreventiveRequestViewModel viewModel = preventiveRequestActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The districts list is handed over as it stands on the view model, and
                    // DistrictSelectionHandler receives whatever is chosen.
                    ArrayList<ServerModel> districtManagers = viewModel.districts;
                    DistrictSelectionHandler handler = new DistrictSelectionHandler(preventiveRequestActivity);
                    new DistrictManagerBottomSheet(districtManagers, handler)
                            .show(preventiveRequestActivity.getSupportFragmentManager(), "DistrictManagerBS");
                }
                return true;
            }
        }
    }
}
