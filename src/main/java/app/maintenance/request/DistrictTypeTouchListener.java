/*
 * Touch handler for two read-only fields of the breakdown-request screen, with kind picking the
 * field. Kind 0 opens the district-manager sheet with the current selection, and any other kind
 * opens the breakdown-type sheet. Both hide the keyboard first and react only to the press event.
 * Choices come back through callbacks bound to the activity.
 */
package app.maintenance.request;

import android.view.MotionEvent;
import android.view.View;

import app.district.DistrictManagerBottomSheet;

import app.fuel.FuelFillingPickerType;

import app.maintenance.filling.EquipmentListBottomSheet;

import app.model.ServerModel;

import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;

import java.util.ArrayList;


import app.util.Coroutines;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;


public final class DistrictTypeTouchListener implements View.OnTouchListener {
    public final BreakdownRequestActivity activity;
    public final int kind;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 0 is MotionEvent.ACTION_DOWN, so one gesture opens one sheet; the move
                // and up events of the same touch are ignored.
                if (event.getAction() == 0) {
                    BreakdownRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(context);
                    BreakdownRequestViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // The view model's current selection list and a callback bound to the activity
                    // go into the sheet, which reports choices through that callback.
                    ArrayList<ServerModel> managers = viewModel.selectedDistrictManagers;
                    DistrictManagerCallback callback = new DistrictManagerCallback(activity);
                    DistrictManagerBottomSheet sheet = new DistrictManagerBottomSheet(managers, callback);
                    FragmentManager fManager = activity.getSupportFragmentManager();
                    sheet.show(fManager, "DistrictManagerBS");
                }

                // True consumes every event, including the ignored ones, so the field's own touch
                // handling (focus, cursor, keyboard) never runs.
                return true;
            }
            default -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (event.getAction() == 0) {
                    BreakdownRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(context);
                    FuelFillingPickerType breakdownType = FuelFillingPickerType.BREAKDOWN_TYPE;
                    BreakdownRequestViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // The view model's current breakdown type is passed in so the sheet starts
                    // from the existing choice.
                    EquipmentListBottomSheet sheet = new EquipmentListBottomSheet(breakdownType, viewModel.breakdownType, 0, new BreakdownTypeCallback(activity));
                    FragmentManager fManager = activity.getSupportFragmentManager();
                    // This tag is the same one the workshop-name sheet uses in
                    // SelectionSheetTouchListener.
                    sheet.show(fManager, "MaintenanceFillingGeneralBS");
                }

                return true;
            }
        }
    }

    public DistrictTypeTouchListener(BreakdownRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
