/*
 * Opens the complaint form's selection sheets when their fields are touched. Each mode takes a
 * list and a current selection from the activity's ComplaintRequestViewModel, pairs them with a
 * handler bound to the activity, and shows one of three sheet types. Modes 0 to 2 and 5 to 7 use
 * RemarkListBottomSheet under "CommonServerModelListBS", modes 3 and 4 use SelectUserBottomSheet
 * under "PilotEmtListBS", and every other mode falls to the default branch. Unlike
 * ComplaintSheetTouchListener, every branch here opens a sheet. All branches act only on
 * touch-down, need both the activity's activity field and its viewModel to be set, and consume
 * every event by returning true.
 */
package app.complaint.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.model.BreakdownAmbulanceModel;
import app.model.ServerModel;
import app.maintenance.filling.RemarkListBottomSheet;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.Coroutines;

public final class SheetTouchListener implements View.OnTouchListener {
    // Selects which form field this listener opens a picker for.
    public final int mode;
    /**
     * Provides the target for hiding the keyboard, the view model and the fragment manager, and
     * each branch throws at its first check if this is null.
     */
    public final ComplaintRequestActivity activity;

    /**
     * Action 0 is MotionEvent.ACTION_DOWN, so a sheet opens once per press rather than on every
     * move or up event. Returning true for every action consumes the gesture, so the view's own
     * onTouchEvent never runs.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                ComplaintRequestActivity activity = this.activity;
                int i = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (event.getAction() == 0) {
                    // The keyboard is hidden through the activity's activity field. If that field
                    // is unset, the touch throws UninitializedPropertyAccessException naming
                    // "context" and no sheet opens.
                    ComplaintRequestActivity complaintRequestActivity = activity.activity;
                    if (complaintRequestActivity != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity);
                        // The view model is checked only after the keyboard is hidden, so a
                        // missing view model still dismisses the keyboard before the throw.
                        ComplaintRequestViewModel viewModel = activity.viewModel;
                        if (viewModel != null) {
                            // Lists districtItems with stateSelectedItem as the current choice,
                            // and the pick goes to StateSelectedHandler.
                            List<ServerModel> list = viewModel.districtItems;
                            ServerModel serverModel = viewModel.stateSelectedItem;
                            app.complaint.callbacks.StateSelectedHandler stateSelectedHandler = new app.complaint.callbacks.StateSelectedHandler(activity);
                            // Every sheet takes the list first, the current selection second and
                            // the handler third. A new sheet and handler are built on each press
                            // from what the view model holds at that moment, so later changes to
                            // the view model appear the next time the sheet opens.
                            new RemarkListBottomSheet(list, serverModel, stateSelectedHandler).show(activity.getSupportFragmentManager(), "CommonServerModelListBS");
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
            case 1:
                ComplaintRequestActivity activity2 = this.activity;
                int i2 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (event.getAction() == 0) {
                    ComplaintRequestActivity complaintRequestActivity2 = activity2.activity;
                    if (complaintRequestActivity2 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity2);
                        ComplaintRequestViewModel viewModel2 = activity2.viewModel;
                        if (viewModel2 != null) {
                            // Pairs equipmentTypeFiltered with equipmentNameValue as the current
                            // choice and sends the pick to EquipmentNameSelectedHandler.
                            List<ServerModel> list2 = viewModel2.equipmentTypeFiltered;
                            ServerModel serverModel2 = viewModel2.equipmentNameValue;
                            // Like every handler in this listener, it takes the activity as its
                            // only argument.
                            app.complaint.callbacks.EquipmentNameSelectedHandler equipmentNameSelectedHandler = new app.complaint.callbacks.EquipmentNameSelectedHandler(activity2);
                            new RemarkListBottomSheet(list2, serverModel2, equipmentNameSelectedHandler).show(activity2.getSupportFragmentManager(), "CommonServerModelListBS");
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
                    ComplaintRequestActivity complaintRequestActivity3 = activity3.activity;
                    if (complaintRequestActivity3 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity3);
                        ComplaintRequestViewModel viewModel3 = activity3.viewModel;
                        if (viewModel3 != null) {
                            // Uses the same list and selection as ComplaintSheetTouchListener mode
                            // 6, but the result goes to ShiftSelectedHandler instead of
                            // ShiftObserver.
                            List<ServerModel> list3 = viewModel3.districtFiltered;
                            ServerModel serverModel3 = viewModel3.equipmentNameSelectedItem;
                            app.complaint.callbacks.ShiftSelectedHandler shiftSelectedHandler = new app.complaint.callbacks.ShiftSelectedHandler(activity3);
                            new RemarkListBottomSheet(list3, serverModel3, shiftSelectedHandler).show(activity3.getSupportFragmentManager(), "CommonServerModelListBS");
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
                    ComplaintRequestActivity complaintRequestActivity4 = activity4.activity;
                    if (complaintRequestActivity4 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity4);
                        ComplaintRequestViewModel viewModel4 = activity4.viewModel;
                        if (viewModel4 != null) {
                            // The first of the two SelectUserBottomSheet branches: it lists
                            // vehicleItems with emtSelectedValue as the current choice and sends
                            // the result to EmtSelectedHandler.
                            List<ServerModel> list4 = viewModel4.vehicleItems;
                            ServerModel serverModel4 = viewModel4.emtSelectedValue;
                            app.complaint.callbacks.EmtSelectedHandler emtSelectedHandler = new app.complaint.callbacks.EmtSelectedHandler(activity4);
                            // The tag "PilotEmtListBS" is shared with mode 4 only, so a fragment
                            // lookup by tag cannot tell these two sheets apart.
                            new SelectUserBottomSheet(list4, serverModel4, emtSelectedHandler).show(activity4.getSupportFragmentManager(), "PilotEmtListBS");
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
                    ComplaintRequestActivity complaintRequestActivity5 = activity5.activity;
                    if (complaintRequestActivity5 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity5);
                        ComplaintRequestViewModel viewModel5 = activity5.viewModel;
                        if (viewModel5 != null) {
                            // Pairs shiftItems with pilotSelectedItem as the current choice and
                            // sends the pick to PilotSelectedHandler, again through
                            // SelectUserBottomSheet under "PilotEmtListBS".
                            List<ServerModel> list5 = viewModel5.shiftItems;
                            ServerModel serverModel5 = viewModel5.pilotSelectedItem;
                            app.complaint.callbacks.PilotSelectedHandler pilotSelectedHandler = new app.complaint.callbacks.PilotSelectedHandler(activity5);
                            new SelectUserBottomSheet(list5, serverModel5, pilotSelectedHandler).show(activity5.getSupportFragmentManager(), "PilotEmtListBS");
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
                    ComplaintRequestActivity complaintRequestActivity6 = activity6.activity;
                    if (complaintRequestActivity6 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity6);
                        ComplaintRequestViewModel viewModel6 = activity6.viewModel;
                        if (viewModel6 != null) {
                            // Returns to RemarkListBottomSheet: it lists pilotItems with
                            // shiftSelectedItem as the current choice and sends the result to
                            // ProblemObservedObserver.
                            List<ServerModel> list6 = viewModel6.pilotItems;
                            ServerModel serverModel6 = viewModel6.shiftSelectedItem;
                            app.complaint.callbacks.ProblemObservedObserver problemObservedObserver = new app.complaint.callbacks.ProblemObservedObserver(activity6);
                            new RemarkListBottomSheet(list6, serverModel6, problemObservedObserver).show(activity6.getSupportFragmentManager(), "CommonServerModelListBS");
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
                    ComplaintRequestActivity complaintRequestActivity7 = activity7.activity;
                    if (complaintRequestActivity7 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity7);
                        ComplaintRequestViewModel viewModel7 = activity7.viewModel;
                        if (viewModel7 != null) {
                            // Uses the same list and selection as ComplaintSheetTouchListener mode
                            // 2, but the result goes to EquipmentTypeObserver instead of
                            // EquipmentTypeSelectedHandler.
                            List<ServerModel> list7 = viewModel7.equipmentNameFiltered;
                            ServerModel serverModel7 = viewModel7.equipmentTypeValue;
                            app.complaint.callbacks.EquipmentTypeObserver equipmentTypeObserver = new app.complaint.callbacks.EquipmentTypeObserver(activity7);
                            new RemarkListBottomSheet(list7, serverModel7, equipmentTypeObserver).show(activity7.getSupportFragmentManager(), "CommonServerModelListBS");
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
                    ComplaintRequestActivity complaintRequestActivity8 = activity8.activity;
                    if (complaintRequestActivity8 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity8);
                        ComplaintRequestViewModel viewModel8 = activity8.viewModel;
                        if (viewModel8 != null) {
                            // Uses the same list and selection as ComplaintSheetTouchListener mode
                            // 3, but the result goes to ServiceCenterObserver instead of
                            // ServiceCenterSelectedHandler.
                            List<ServerModel> list8 = viewModel8.equipmentNameItems;
                            ServerModel serverModel8 = viewModel8.serviceCenterValue;
                            app.complaint.callbacks.ServiceCenterObserver serviceCenterObserver = new app.complaint.callbacks.ServiceCenterObserver(activity8);
                            new RemarkListBottomSheet(list8, serverModel8, serviceCenterObserver).show(activity8.getSupportFragmentManager(), "CommonServerModelListBS");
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
                // Any mode outside 0 to 7, negatives included, lands here, so an unmatched mode
                // opens this sheet rather than doing nothing.
                ComplaintRequestActivity activity9 = this.activity;
                int i9 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity9, "this$0");
                if (event.getAction() == 0) {
                    ComplaintRequestActivity complaintRequestActivity9 = activity9.activity;
                    if (complaintRequestActivity9 != null) {
                        Coroutines.hideKeyboard(complaintRequestActivity9);
                        ComplaintRequestViewModel viewModel9 = activity9.viewModel;
                        if (viewModel9 != null) {
                            // The default branch is the only one typed on BreakdownAmbulanceModel
                            // rather than ServerModel. It uses BririTroSheet under the tag
                            // "BririTroBS", and its result goes to AmbulanceNumberObserver.
                            List<BreakdownAmbulanceModel> list9 = viewModel9.serviceCenterItems;
                            BreakdownAmbulanceModel breakdownAmbulanceModel = viewModel9.vehicleSelectedItem;
                            app.complaint.callbacks.AmbulanceNumberObserver ambulanceNumberObserver = new app.complaint.callbacks.AmbulanceNumberObserver(activity9);
                            // No other branch uses the tag "BririTroBS".
                            new BririTroSheet(list9, breakdownAmbulanceModel, ambulanceNumberObserver).show(activity9.getSupportFragmentManager(), "BririTroBS");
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
        }
    }

    /**
     * Both mode and activity are final, so the branch is fixed for the listener's lifetime. No
     * range check is made on mode, so a wrong value silently selects the default sheet.
     */
    public SheetTouchListener(ComplaintRequestActivity complaintRequestActivity, int i) {
        this.mode = i;
        this.activity = complaintRequestActivity;
    }
}
