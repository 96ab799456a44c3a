/*
 * Responds to a touch on one of the complaint form's fields by opening a list picker, or, for
 * fields that need no picker, only by dismissing the soft keyboard. The mode passed to the
 * constructor chooses the branch. Mode 0 and any value outside 1 to 7 only hide the keyboard.
 * Modes 1 to 7 each take a list and a current selection from the activity's
 * ComplaintRequestViewModel, pair them with a handler bound to the activity, and show a
 * RemarkListBottomSheet under the shared tag "CommonServerModelListBS". Every branch returns true,
 * so the touched view never gets the event itself. The activity's activity field and its viewModel
 * must both be set before a picker field is touched.
 */
package app.complaint.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.model.ServerModel;
import app.maintenance.filling.RemarkListBottomSheet;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.Coroutines;

public final class ComplaintSheetTouchListener implements View.OnTouchListener {
    // Selects which form field this listener opens a picker for.
    public final int mode;
    /**
     * Provides the fields, view model and fragment manager for every branch, and the first check
     * in each branch throws if it is null.
     */
    public final ComplaintRequestActivity activity;

    /**
     * Branches act only on action 0, which is MotionEvent.ACTION_DOWN, so the move and up events
     * of the same gesture do not open a second sheet. Because every action returns true, the whole
     * gesture is consumed and the view's own onTouchEvent never runs.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                ComplaintRequestActivity activity = this.activity;
                int i = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This field opens no picker, so only the keyboard is affected here.
                if (event.getAction() == 0) {
                    Coroutines.hideKeyboard(activity);
                }
                return true;
            case 1:
                ComplaintRequestActivity activity2 = this.activity;
                int i2 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (event.getAction() == 0) {
                    // The keyboard is hidden through the activity's own activity field, not
                    // through the listener's reference. If that field is unset, the touch throws
                    // UninitializedPropertyAccessException naming "context" before any sheet
                    // appears.
                    ComplaintRequestActivity complaintRequestActivity = activity2.activity;
                    if (complaintRequestActivity != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity);
                        // The view model is checked only after the keyboard is hidden, so a
                        // missing view model still dismisses the keyboard before the throw.
                        ComplaintRequestViewModel viewModel = activity2.viewModel;
                        if (viewModel != null) {
                            // Lists equipmentTypeItems with districtSelectedItem as the current
                            // choice, and the sheet reports the pick to DistrictSelectedHandler.
                            List<ServerModel> list = viewModel.equipmentTypeItems;
                            ServerModel serverModel = viewModel.districtSelectedItem;
                            // Each touch-down builds a new handler that takes the activity as its
                            // only argument.
                            app.complaint.callbacks.DistrictSelectedHandler districtSelectedHandler = new app.complaint.callbacks.DistrictSelectedHandler(activity2);
                            // Every touch-down builds a new sheet from the list and selection the
                            // view model holds at that moment, so changes made since the last open
                            // are picked up.
                            new RemarkListBottomSheet(list, serverModel, districtSelectedHandler).show(activity2.getSupportFragmentManager(), "CommonServerModelListBS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return true;
            case 2:
                ComplaintRequestActivity activity3 = this.activity;
                int i3 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                if (event.getAction() == 0) {
                    ComplaintRequestActivity complaintRequestActivity2 = activity3.activity;
                    if (complaintRequestActivity2 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity2);
                        ComplaintRequestViewModel viewModel2 = activity3.viewModel;
                        if (viewModel2 != null) {
                            // Uses the same list and selection as SheetTouchListener mode 6
                            // (equipmentNameFiltered with equipmentTypeValue), but the result goes
                            // to EquipmentTypeSelectedHandler.
                            List<ServerModel> list2 = viewModel2.equipmentNameFiltered;
                            ServerModel serverModel2 = viewModel2.equipmentTypeValue;
                            app.complaint.callbacks.EquipmentTypeSelectedHandler equipmentTypeSelectedHandler = new app.complaint.callbacks.EquipmentTypeSelectedHandler(activity3);
                            new RemarkListBottomSheet(list2, serverModel2, equipmentTypeSelectedHandler).show(activity3.getSupportFragmentManager(), "CommonServerModelListBS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return true;
            case 3:
                ComplaintRequestActivity activity4 = this.activity;
                int i4 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                if (event.getAction() == 0) {
                    ComplaintRequestActivity complaintRequestActivity3 = activity4.activity;
                    if (complaintRequestActivity3 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity3);
                        ComplaintRequestViewModel viewModel3 = activity4.viewModel;
                        if (viewModel3 != null) {
                            // Uses the same list and selection as SheetTouchListener mode 7
                            // (equipmentNameItems with serviceCenterValue), but here the pick
                            // reaches ServiceCenterSelectedHandler.
                            List<ServerModel> list3 = viewModel3.equipmentNameItems;
                            ServerModel serverModel3 = viewModel3.serviceCenterValue;
                            app.complaint.callbacks.ServiceCenterSelectedHandler serviceCenterSelectedHandler = new app.complaint.callbacks.ServiceCenterSelectedHandler(activity4);
                            new RemarkListBottomSheet(list3, serverModel3, serviceCenterSelectedHandler).show(activity4.getSupportFragmentManager(), "CommonServerModelListBS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return true;
            case 4:
                ComplaintRequestActivity activity5 = this.activity;
                int i5 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                if (event.getAction() == 0) {
                    ComplaintRequestActivity complaintRequestActivity4 = activity5.activity;
                    if (complaintRequestActivity4 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity4);
                        ComplaintRequestViewModel viewModel4 = activity5.viewModel;
                        if (viewModel4 != null) {
                            // Pairs emtItems with emtSelectedItem as the current choice and sends
                            // the pick to AmbulanceStatusObserver.
                            List<ServerModel> list4 = viewModel4.emtItems;
                            ServerModel serverModel4 = viewModel4.emtSelectedItem;
                            app.complaint.callbacks.AmbulanceStatusObserver ambulanceStatusObserver = new app.complaint.callbacks.AmbulanceStatusObserver(activity5);
                            new RemarkListBottomSheet(list4, serverModel4, ambulanceStatusObserver).show(activity5.getSupportFragmentManager(), "CommonServerModelListBS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return true;
            case 5:
                ComplaintRequestActivity activity6 = this.activity;
                int i6 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                if (event.getAction() == 0) {
                    ComplaintRequestActivity complaintRequestActivity5 = activity6.activity;
                    if (complaintRequestActivity5 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity5);
                        ComplaintRequestViewModel viewModel5 = activity6.viewModel;
                        if (viewModel5 != null) {
                            // Pairs stateFiltered with pilotSelectedValue as the current choice,
                            // and the pick goes to BreakdownSeverityObserver.
                            List<ServerModel> list5 = viewModel5.stateFiltered;
                            ServerModel serverModel5 = viewModel5.pilotSelectedValue;
                            app.complaint.callbacks.BreakdownSeverityObserver breakdownSeverityObserver = new app.complaint.callbacks.BreakdownSeverityObserver(activity6);
                            new RemarkListBottomSheet(list5, serverModel5, breakdownSeverityObserver).show(activity6.getSupportFragmentManager(), "CommonServerModelListBS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return true;
            case 6:
                ComplaintRequestActivity activity7 = this.activity;
                int i7 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                if (event.getAction() == 0) {
                    ComplaintRequestActivity complaintRequestActivity6 = activity7.activity;
                    if (complaintRequestActivity6 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity6);
                        ComplaintRequestViewModel viewModel6 = activity7.viewModel;
                        if (viewModel6 != null) {
                            // Uses the same list and selection as SheetTouchListener mode 2
                            // (districtFiltered with equipmentNameSelectedItem), but here the pick
                            // reaches ShiftObserver rather than ShiftSelectedHandler.
                            List<ServerModel> list6 = viewModel6.districtFiltered;
                            ServerModel serverModel6 = viewModel6.equipmentNameSelectedItem;
                            app.complaint.callbacks.ShiftObserver shiftObserver = new app.complaint.callbacks.ShiftObserver(activity7);
                            new RemarkListBottomSheet(list6, serverModel6, shiftObserver).show(activity7.getSupportFragmentManager(), "CommonServerModelListBS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return true;
            case 7:
                ComplaintRequestActivity activity8 = this.activity;
                int i8 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                if (event.getAction() == 0) {
                    ComplaintRequestActivity complaintRequestActivity7 = activity8.activity;
                    if (complaintRequestActivity7 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity7);
                        ComplaintRequestViewModel viewModel7 = activity8.viewModel;
                        if (viewModel7 != null) {
                            // Pairs stateItems with remarkSelectedItem as the current choice and
                            // sends the pick to StandardRemarkObserver.
                            List<ServerModel> list7 = viewModel7.stateItems;
                            ServerModel serverModel7 = viewModel7.remarkSelectedItem;
                            app.complaint.callbacks.StandardRemarkObserver standardRemarkObserver = new app.complaint.callbacks.StandardRemarkObserver(activity8);
                            new RemarkListBottomSheet(list7, serverModel7, standardRemarkObserver).show(activity8.getSupportFragmentManager(), "CommonServerModelListBS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return true;
            default:
                // Any mode other than 0 to 7, negatives included, lands here. Like mode 0, it
                // hides the keyboard through the listener's own reference, so the activity's
                // activity field and viewModel are not needed.
                ComplaintRequestActivity activity9 = this.activity;
                int i9 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity9, "this$0");
                // Only touch-down hides the keyboard; every other action is consumed with no
                // effect.
                if (event.getAction() == 0) {
                    Coroutines.hideKeyboard(activity9);
                }
                return true;
        }
    }

    /**
     * Both mode and activity are final, so a listener keeps one behaviour for its lifetime. No
     * range check is made on mode, so values outside 0 to 7 are accepted and fall to the default
     * branch.
     */
    public ComplaintSheetTouchListener(ComplaintRequestActivity complaintRequestActivity, int i) {
        this.mode = i;
        this.activity = complaintRequestActivity;
    }
}
