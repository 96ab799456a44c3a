/*
 * Opens one of three selection sheets when a form field is pressed, picked by the type given at
 * construction. Type 0 opens the card expiry month list, 1 the oxygen stations, and any other
 * value the district manager list. Each sheet is given the view model's current selection and a
 * callback from this package that writes the choice back. The host activity's context field and
 * viewModel must be set, or an uninitialized-property exception is thrown.
 */
package app.oxygen;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;

import java.util.ArrayList;

import app.calendar.DateConstants;
import app.district.DistrictManagerBottomSheet;
import app.fuel.FuelFillingPickerType;
import app.maintenance.filling.EquipmentListBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;
import app.util.Coroutines;
import kotlin.jvm.internal.Intrinsics;

public final class OxygenPickerTouchListener implements View.OnTouchListener {
    /** Selects which picker this instance opens. */
    public final int type;
    public final OxygenFillingActivity activity;

    public OxygenPickerTouchListener(OxygenFillingActivity oxygenFillingActivity, int i) {
        this.type = i;
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent it) {
        int i = this.type;
        String str = "viewModel";
        OxygenFillingActivity host = this.activity;
        // Every case reacts only to ACTION_DOWN (action 0) and returns true, so the field never
        // handles the touch itself.
        switch (i) {
            case 0:
                int i2 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (it.getAction() == 0) {
                    OxygenFillingActivity context = host.activity;
                    if (context != null) {
                        // The keyboard is hidden first, so it is closed when the sheet appears.
                        Coroutines.hideKeyboard(context);
                        ArrayList arrayList = DateConstants.months;
                        OxygenViewModel oxygenViewModel = host.viewModel;
                        if (oxygenViewModel != null) {
                            // baseRemark is the current month.
                            // OxygenCardExpiryMonthSelectedCallback replaces it and then resets
                            // the year through onDateSelected.
                            RemarkListBottomSheet remarkListBottomSheet = new RemarkListBottomSheet(arrayList, oxygenViewModel.baseRemark, "Select Month", "Select Month", new OxygenCardExpiryMonthSelectedCallback(host));
                            remarkListBottomSheet.show(host.getSupportFragmentManager(), "CommonServerModelListBS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return true;
            case 1:
                int i3 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (it.getAction() == 0) {
                    OxygenFillingActivity context2 = host.activity;
                    if (context2 != null) {
                        Coroutines.hideKeyboard(context2);
                        FuelFillingPickerType type = FuelFillingPickerType.OXYGEN_STATION;
                        OxygenViewModel oxygenViewModel2 = host.viewModel;
                        if (oxygenViewModel2 != null) {
                            // placeholderRemark is the current station.
                            // OxygenStationSelectedCallback stores the pick back into it.
                            new EquipmentListBottomSheet(type, oxygenViewModel2.placeholderRemark, 0, new OxygenStationSelectedCallback(host)).show(host.getSupportFragmentManager(), "MaintenanceFillingGeneralBS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return true;
            // Any type other than 0 or 1, negative values included, opens the district manager
            // sheet.
            default:
                int i4 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (it.getAction() == 0) {
                    OxygenFillingActivity context3 = host.activity;
                    if (context3 != null) {
                        Coroutines.hideKeyboard(context3);
                        OxygenViewModel oxygenViewModel3 = host.viewModel;
                        if (oxygenViewModel3 != null) {
                            // The current remarks list goes in as the existing selection.
                            // OxygenDistrictManagerSelectedCallback replaces it with the full list
                            // the sheet returns.
                            new DistrictManagerBottomSheet(oxygenViewModel3.remarks, new OxygenDistrictManagerSelectedCallback(host)).show(host.getSupportFragmentManager(), "DistrictManagerBS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                // true consumes the event, including non-down actions that open nothing.
                return true;
        }
    }
}
