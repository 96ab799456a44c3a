/*
 * A second touch listener for the fuel filling screen. On ACTION_DOWN it hides the keyboard and
 * opens a list sheet, and it consumes every event. Mode 0 picks the card expiry month from
 * DateConstants.months, mode 1 opens the PAYMENT_MODE equipment sheet, and any other mode lists
 * the view model's remarkTypes with DistrictSelectedHandler as the callback. The chosen item comes
 * back through that handler, which updates the view model and the text field.
 */
package app.fuel;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import java.util.List;

import app.calendar.DateConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.maintenance.filling.EquipmentListBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;
import app.model.ServerModel;
import app.util.Coroutines;

public final class FuelFillingPickerTouchListener implements View.OnTouchListener {
    public final FuelFillingActivity activity;
    public final int mode;

    public FuelFillingPickerTouchListener(FuelFillingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                FuelFillingActivity host = activity;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context);
                    List<ServerModel> remarkTypes = DateConstants.months;
                    // selectedExpiryMonth is the value SelectedMonthHandler stores, so reopening
                    // the sheet hands it the month chosen before.
                    ServerModel selectedVehicle = host.viewModel.selectedExpiryMonth;
                    Function1<ServerModel, Unit> selectedMonthHandler = new SelectedMonthHandler(host);
                    (new RemarkListBottomSheet(remarkTypes, selectedVehicle, "Select Month", "Select Month", selectedMonthHandler)).show(host.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
            case 1: {
                FuelFillingActivity host = activity;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context);
                    FuelFillingPickerType type = FuelFillingPickerType.PAYMENT_MODE;
                    ServerModel equipment = host.viewModel.selectedSubType;
                    // 0 is passed where mode 0 of FuelFillingDropdownTouchListener passes the id
                    // of selectedVehicle.
                    int Type = 0;
                    Function1<ServerModel, Unit> paymentModeSelectedHandler = new PaymentModeSelectedHandler(host);
                    (new EquipmentListBottomSheet(type, equipment, Type, paymentModeSelectedHandler)).show(host.getSupportFragmentManager(), "MaintenanceFillingGeneralBS");
                }
                return true;
            }
            default: {
                FuelFillingActivity host = activity;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context);
                    List<ServerModel> remarkTypes = host.viewModel.remarkTypes;
                    // Passes the item DistrictSelectedHandler last stored in selectedVehicle as
                    // the current choice.
                    ServerModel selectedVehicle = host.viewModel.selectedVehicle;
                    Function1<ServerModel, Unit> districtSelectedHandler = new DistrictSelectedHandler(host);
                    (new RemarkListBottomSheet(remarkTypes, selectedVehicle, districtSelectedHandler)).show(host.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
        }
    }
}
