/*
 * Opens the pickers for the workshop and district manager fields. Kind 0 shows the workshop list
 * in an EquipmentListBottomSheet, and any other kind shows the DistrictManagerBottomSheet. Each
 * branch hides the keyboard first and passes an observer that reports the pick back to the
 * activity.
 */
package app.accidental.request;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import java.util.ArrayList;

import app.district.DistrictManagerBottomSheet;
import app.fuel.FuelFillingPickerType;
import app.maintenance.filling.EquipmentListBottomSheet;
import app.model.ServerModel;
import app.util.Coroutines;

public final class SelectionTouchListener implements View.OnTouchListener {
    public final int kind;
    public final AccidentalRequestActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                {
                    // workshop picker
                    AccidentalRequestActivity activity = this.activity;
                    // Only ACTION_DOWN (0) opens the sheet. Every event returns true, so moves and
                    // the release are consumed without opening a second sheet.
                    if (event.getAction() == 0) {
                        AccidentalRequestActivity context = activity.activity;
                        Coroutines.hideKeyboard(context);
                        FuelFillingPickerType pickerType = FuelFillingPickerType.WORK_SHOP_NAME;
                        AccidentalRequestViewModel viewModel = activity.viewModel;
                        ServerModel selected = viewModel.selectedWorkshop;
                        WorkshopNameObserver observer = new WorkshopNameObserver(activity);
                        // Shares the MaintenanceFillingGeneralBS tag with the accidental type
                        // picker; the WORK_SHOP_NAME picker type is what sets this list apart.
                        new EquipmentListBottomSheet(pickerType, selected, 0, observer).show(activity.getSupportFragmentManager(), "MaintenanceFillingGeneralBS");
                    }
                    return true;
                }
            default:
                {
                    // district manager picker
                    AccidentalRequestActivity activity = this.activity;
                    if (event.getAction() == 0) {
                        AccidentalRequestActivity context = activity.activity;
                        Coroutines.hideKeyboard(context);
                        AccidentalRequestViewModel viewModel = activity.viewModel;
                        ArrayList<ServerModel> list = viewModel.selectedDistrictManagers;
                        DistrictManagerObserver observer = new DistrictManagerObserver(activity);
                        // The view model's selectedDistrictManagers list is handed over by
                        // reference, together with the observer for the result.
                        new DistrictManagerBottomSheet(list, observer).show(activity.getSupportFragmentManager(), "DistrictManagerBS");
                    }
                    return true;
                }
        }
    }

    public SelectionTouchListener(AccidentalRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
