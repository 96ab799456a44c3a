/*
 * Touch handler for three read-only pickers on the breakdown-request screen, with kind picking the
 * field. Kind 0 opens the informed-to sheet, kind 1 the standard-remark list, and other kinds the
 * workshop-name list. Each branch hides the keyboard, reads the current values from the activity's
 * view model and shows a bottom sheet whose callback writes the choice back. Only the press event
 * opens a sheet, and every touch is consumed.
 */
package app.maintenance.request;

import android.view.MotionEvent;
import android.view.View;

import app.fuel.FuelFillingPickerType;

import app.informed.InformedToBottomSheet;

import app.maintenance.filling.EquipmentListBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;

import app.model.ServerModel;

import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;

import java.util.ArrayList;


import app.util.Coroutines;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;


public final class SelectionSheetTouchListener implements View.OnTouchListener {
    public final BreakdownRequestActivity activity;
    public final int kind;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 0 is ACTION_DOWN; later events of the same gesture do nothing, so only
                // one sheet opens per touch.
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

                    // The current informed-to list goes to the sheet with a callback bound to the
                    // activity, so choices are reported back through that callback.
                    ArrayList<ServerModel> informedTo = viewModel.informedTo;
                    InformedToCallback callback = new InformedToCallback(activity);
                    InformedToBottomSheet sheet = new InformedToBottomSheet(informedTo, callback);
                    FragmentManager sManager = activity.getSupportFragmentManager();
                    sheet.show(sManager, "InformedToBS");
                }

                // Returning true for every event keeps the field from taking focus or showing a
                // cursor.
                return true;
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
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

                    // standardRemarks is filled when the remarks stream delivers data
                    // (BreakdownRequestObserver kind 1). Before that, the sheet gets whatever list
                    // the view model starts with.
                    RemarkListBottomSheet sheet = new RemarkListBottomSheet(viewModel.standardRemarks, viewModel.selectedRemark, "Remark", "Select Remark", new StandardRemarkCallback(activity));
                    FragmentManager fManager = activity.getSupportFragmentManager();
                    sheet.show(fManager, "CommonServerModelListBS");
                }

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
                    FuelFillingPickerType workshopName = FuelFillingPickerType.WORK_SHOP_NAME;
                    BreakdownRequestViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // The current workshop is passed as the existing choice, and
                    // WorkshopNameCallback receives the new one.
                    EquipmentListBottomSheet sheet = new EquipmentListBottomSheet(workshopName, viewModel.workshop, 0, new WorkshopNameCallback(activity));
                    FragmentManager supportFragment = activity.getSupportFragmentManager();
                    sheet.show(supportFragment, "MaintenanceFillingGeneralBS");
                }

                // Consuming the touch here matches the other branches.
                return true;
            }
        }
    }

    public SelectionSheetTouchListener(BreakdownRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
