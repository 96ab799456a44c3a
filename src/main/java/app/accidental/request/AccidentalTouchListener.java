/*
 * Opens picker bottom sheets for three fields of the accidental request screen: accidental type,
 * informed-to recipients and standard remark. Each branch hides the keyboard first. It then hands
 * the sheet the current selection from AccidentalRequestViewModel and an observer that reports the
 * choice back to the activity.
 */
package app.accidental.request;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import java.util.ArrayList;
import java.util.List;

import app.fuel.FuelFillingPickerType;
import app.maintenance.filling.EquipmentListBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;
import app.informed.InformedToBottomSheet;
import app.model.ServerModel;
import app.util.Coroutines;

public final class AccidentalTouchListener implements View.OnTouchListener {
    /**
     * 0 opens the accidental type sheet, 1 the informed-to sheet, and any other value the remark
     * sheet.
     */
    public final int kind;
    public final AccidentalRequestActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                {
                    // accidental type picker
                    AccidentalRequestActivity activity = this.activity;
                    // Only ACTION_DOWN (0) opens a sheet, so one touch gesture shows it once.
                    // Returning true for every event consumes the gesture, so the field's own
                    // touch handling does not run.
                    if (event.getAction() == 0) {
                        AccidentalRequestActivity context = activity.activity;
                        Coroutines.hideKeyboard(context);
                        FuelFillingPickerType pickerType = FuelFillingPickerType.ACCIDENTAL_TYPE;
                        AccidentalRequestViewModel viewModel = activity.viewModel;
                        ServerModel selected = viewModel.selectedAccidentalType;
                        AccidentalTypeObserver observer = new AccidentalTypeObserver(activity);
                        // EquipmentListBottomSheet and its tag are shared with the workshop
                        // picker; the ACCIDENTAL_TYPE picker type selects this list.
                        new EquipmentListBottomSheet(pickerType, selected, 0, observer).show(activity.getSupportFragmentManager(), "MaintenanceFillingGeneralBS");
                    }
                    return true;
                }
            case 1:
                {
                    // informed-to picker
                    AccidentalRequestActivity activity = this.activity;
                    if (event.getAction() == 0) {
                        AccidentalRequestActivity context = activity.activity;
                        Coroutines.hideKeyboard(context);
                        AccidentalRequestViewModel viewModel = activity.viewModel;
                        ArrayList<ServerModel> list = viewModel.selectedInformedTo;
                        InformedToObserver observer = new InformedToObserver(activity);
                        // The sheet receives the view model's selectedInformedTo list by
                        // reference, as the current selection.
                        new InformedToBottomSheet(list, observer).show(activity.getSupportFragmentManager(), "InformedToBS");
                    }
                    return true;
                }
            default:
                {
                    // remark picker
                    AccidentalRequestActivity activity = this.activity;
                    if (event.getAction() == 0) {
                        AccidentalRequestActivity context = activity.activity;
                        Coroutines.hideKeyboard(context);
                        AccidentalRequestViewModel viewModel = activity.viewModel;
                        // remarkOptions holds whatever kind 3 of AccidentalRequestCallback last
                        // stored; before that load arrives, the sheet gets the field's initial
                        // value.
                        List<ServerModel> list = viewModel.remarkOptions;
                        ServerModel selected = viewModel.selectedStandardRemark;
                        StandardRemarkObserver observer = new StandardRemarkObserver(activity);
                        new RemarkListBottomSheet(list, selected, "Remark", "Select Remark", observer).show(activity.getSupportFragmentManager(), "CommonServerModelListBS");
                    }
                    return true;
                }
        }
    }

    public AccidentalTouchListener(AccidentalRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
