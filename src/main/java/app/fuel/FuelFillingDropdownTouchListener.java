/*
 * A touch listener shared by five dropdown-style fields of the fuel filling screen; the mode given
 * at construction picks which selection sheet opens. On ACTION_DOWN it hides the keyboard and
 * reads the current list and selection from the activity's view model. It then shows a bottom
 * sheet whose callback is one of the handler classes in this package, and that handler later
 * writes the choice back into the view model and the field. Every mode returns true, which
 * consumes the whole gesture, so the field's own touch handling never runs.
 */
package app.fuel;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import java.util.ArrayList;
import java.util.List;

import app.calendar.DateConstants;
import app.district.DistrictManagerBottomSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.maintenance.filling.EquipmentListBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;
import app.model.ServerModel;
import app.util.Coroutines;

public final class FuelFillingDropdownTouchListener implements View.OnTouchListener {
    public final FuelFillingActivity activity;
    /**
     * 0 opens the fuel station sheet, 1 the shift type sheet, 2 the district manager sheet, 3 the
     * standard remark sheet, and any other value the expiry year sheet.
     */
    public final int mode;

    public FuelFillingDropdownTouchListener(FuelFillingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                FuelFillingActivity host = activity;
                // Only ACTION_DOWN opens a sheet. The later MOVE and UP events of the same touch
                // are still consumed, so one tap opens one sheet.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context);
                    FuelFillingPickerType type = FuelFillingPickerType.FUEL_STATION;
                    FuelFillingViewModel viewModel = host.viewModel;
                    ServerModel equipment = viewModel.selectedFuelType;
                    // selectedVehicle must already be set, because getId is called on it here; a
                    // null value throws before the sheet opens.
                    int Type = viewModel.selectedVehicle.getId();
                    Function1<ServerModel, Unit> fuelStationSelectedHandler = new FuelStationSelectedHandler(host);
                    (new EquipmentListBottomSheet(type, equipment, Type, fuelStationSelectedHandler)).show(host.getSupportFragmentManager(), "MaintenanceFillingGeneralBS");
                }
                return true;
            }
            case 1: {
                FuelFillingActivity host = activity;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context);
                    FuelFillingViewModel viewModel = host.viewModel;
                    // Mode 1 lists paymentTypes, but the chosen item is kept in selectedCategory
                    // through ShiftTypeSelectedHandler.
                    List<ServerModel> remarkTypes = viewModel.paymentTypes;
                    ServerModel selectedVehicle = viewModel.selectedCategory;
                    Function1<ServerModel, Unit> shiftTypeSelectedHandler = new ShiftTypeSelectedHandler(host);
                    (new RemarkListBottomSheet(remarkTypes, selectedVehicle, shiftTypeSelectedHandler)).show(host.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
            case 2: {
                FuelFillingActivity host = activity;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context);
                    // Passes the current stations list. DistrictManagerSelectedHandler then
                    // replaces stations as a whole with the list the sheet returns.
                    ArrayList<ServerModel> selectedList = host.viewModel.stations;
                    Function1<ArrayList<ServerModel>, Unit> districtManagerSelectedHandler = new DistrictManagerSelectedHandler(host);
                    (new DistrictManagerBottomSheet(selectedList, districtManagerSelectedHandler)).show(host.getSupportFragmentManager(), "DistrictManagerBS");
                }
                return true;
            }
            case 3: {
                FuelFillingActivity host = activity;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context);
                    FuelFillingViewModel viewModel = host.viewModel;
                    // Mode 3 offers fuelTypes, while the current choice is read from
                    // selectedRemarkType, the field that StandardRemarkSelectedHandler writes.
                    List<ServerModel> remarkTypes = viewModel.fuelTypes;
                    ServerModel selectedVehicle = viewModel.selectedRemarkType;
                    Function1<ServerModel, Unit> standardRemarkSelectedHandler = new StandardRemarkSelectedHandler(host);
                    (new RemarkListBottomSheet(remarkTypes, selectedVehicle, standardRemarkSelectedHandler)).show(host.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
            default: {
                FuelFillingActivity host = activity;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context);
                    // The year list comes from the static DateConstants.years rather than from the
                    // view model, and the sheet is also given two "Select Year" strings.
                    List<ServerModel> remarkTypes = DateConstants.years;
                    ServerModel selectedVehicle = host.viewModel.selectedExpiryYear;
                    Function1<ServerModel, Unit> remarkSelectedListener = new RemarkSelectedListener(host);
                    (new RemarkListBottomSheet(remarkTypes, selectedVehicle, "Select Year", "Select Year", remarkSelectedListener)).show(host.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
        }
    }
}
