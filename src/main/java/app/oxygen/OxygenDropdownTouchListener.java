/*
 * Opens one of four selection sheets when a form field is pressed, picked by the type given at
 * construction. Type 0 opens the card expiry year list, 1 the cylinder types, 2 the payment modes,
 * and any other value the standard remark options. Each sheet is given the view model's current
 * selection and a callback from this package, and that callback writes the choice back. The host
 * activity's context field and viewModel must be set, or an uninitialized-property exception is
 * thrown.
 */
package app.oxygen;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;

import java.util.ArrayList;

import app.calendar.DateConstants;
import app.fuel.FuelFillingPickerType;
import app.maintenance.filling.EquipmentListBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;
import app.util.Coroutines;
import kotlin.jvm.internal.Intrinsics;

public final class OxygenDropdownTouchListener implements View.OnTouchListener {
    /** Selects which picker this instance opens. */
    public final int type;
    /**
     * The host activity supplies the context, the view model and the fragment manager that each
     * sheet is shown in.
     */
    public final OxygenFillingActivity activity;

    public OxygenDropdownTouchListener(OxygenFillingActivity oxygenFillingActivity, int i) {
        this.type = i;
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent it) {
        // This name is reused for every uninitialized-property error raised when viewModel is
        // unset.
        String str = "viewModel";
        int i = this.type;
        OxygenFillingActivity host = this.activity;
        // Each case handles only one touch action and consumes every touch event of its kind.
        switch (i) {
            case 0:
                int i2 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Action 0 is MotionEvent.ACTION_DOWN, so a sheet opens once per press rather than
                // again on move or up events.
                if (it.getAction() == 0) {
                    OxygenFillingActivity context = host.activity;
                    if (context != null) {
                        // The soft keyboard is hidden before the sheet is shown.
                        Coroutines.hideKeyboard(context);
                        ArrayList arrayList = DateConstants.years;
                        OxygenViewModel oxygenViewModel = host.viewModel;
                        if (oxygenViewModel != null) {
                            // chosenRemark is passed in as the current year.
                            // OxygenCardExpiryYearSelectedCallback receives the new one, and it
                            // does not write chosenRemark itself.
                            RemarkListBottomSheet remarkListBottomSheet = new RemarkListBottomSheet(arrayList, oxygenViewModel.chosenRemark, "Select Year", "Select Year", new OxygenCardExpiryYearSelectedCallback(host));
                            // The tag identifies the sheet in the fragment manager. The same tag
                            // is used for the remark sheet below.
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
                // Returning true consumes every touch event, even non-down ones, so the field's
                // own touch handling never runs.
                return true;
            case 1:
                int i3 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (it.getAction() == 0) {
                    OxygenFillingActivity context2 = host.activity;
                    if (context2 != null) {
                        Coroutines.hideKeyboard(context2);
                        FuelFillingPickerType type = FuelFillingPickerType.CYLENDER_TYPE;
                        OxygenViewModel oxygenViewModel2 = host.viewModel;
                        if (oxygenViewModel2 != null) {
                            // remarkValue is passed as the current cylinder.
                            // OxygenCylinderSelectedCallback stores the pick back into
                            // remarkValue.
                            new EquipmentListBottomSheet(type, oxygenViewModel2.remarkValue, 0, new OxygenCylinderSelectedCallback(host)).show(host.getSupportFragmentManager(), "MaintenanceFillingGeneralBS");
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
            case 2:
                int i4 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (it.getAction() == 0) {
                    OxygenFillingActivity context3 = host.activity;
                    if (context3 != null) {
                        Coroutines.hideKeyboard(context3);
                        FuelFillingPickerType type2 = FuelFillingPickerType.PAYMENT_MODE;
                        OxygenViewModel oxygenViewModel3 = host.viewModel;
                        if (oxygenViewModel3 != null) {
                            // otherRemark is the current payment mode.
                            // OxygenPaymentModeSelectedCallback overwrites it and toggles the
                            // "Other" text field.
                            new EquipmentListBottomSheet(type2, oxygenViewModel3.otherRemark, 0, new OxygenPaymentModeSelectedCallback(host)).show(host.getSupportFragmentManager(), "MaintenanceFillingGeneralBS");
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
            // Any type other than 0, 1 or 2 lands here, including negative values.
            default:
                int i5 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (it.getAction() == 0) {
                    OxygenFillingActivity context4 = host.activity;
                    if (context4 != null) {
                        Coroutines.hideKeyboard(context4);
                        OxygenViewModel oxygenViewModel4 = host.viewModel;
                        if (oxygenViewModel4 != null) {
                            // remarkOptions is filled by the default branch of
                            // OxygenFillingResponseObserver. Until that result arrives, the sheet
                            // gets whatever remarkOptions holds then. remarkType is passed as the
                            // current remark.
                            RemarkListBottomSheet remarkListBottomSheet2 = new RemarkListBottomSheet(oxygenViewModel4.remarkOptions, oxygenViewModel4.remarkType, new OxygenRemarkSelectedCallback(host));
                            remarkListBottomSheet2.show(host.getSupportFragmentManager(), "CommonServerModelListBS");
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
        }
    }
}
