/*
 * Touch listener shared by several screens: actionType selects which screen type target has and
 * which branch of onTouch runs. On ACTION_DOWN most branches call Coroutines.hideKeyboard, read
 * the screen's view model and show a selection bottom sheet with values taken from it and a
 * callback bound to the screen that receives the pick. The handover branch instead posts view
 * model flags and pads an empty field. Every branch returns true for every event, so the touched
 * view's own touch handling never runs.
 */
package app.odometer.attendees;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceOdometer.AmbulanceWiseOdometerActivity;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;
import com.brisazo.ambulanceapp.modules.inventory.InventoryListActivity;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;
import com.brisazo.ambulanceapp.modules.maintenance.updateRequest.UpdateMaintenanceRequestActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.AddVisitorsActivity;
import com.brisazo.newmhemsapp.R;

import briritro.BririTroBottomSheet;

import app.telririx.TelriRixViewModel;
import app.telririx.PendingReasonSetter;
import app.melveren.MelveRenViewModel;
import app.district.DistrictManagerBottomSheet;
import app.handover.HandoverViewModel2;
import app.handover.PatientHandoverIssueFragment;
import app.incident.patient.AgeTypeBottomSheet;
import app.incident.patient.PatientFormViewModel;
import app.incident.patient.PatientStringSelectListener;
import app.inventory.AmbulanceSelectListener;
import app.inventory.InventoryViewModel;
import app.maintenance.filling.RemarkListBottomSheet;
import app.maintenance.offroad2.DistrictManagerUpdater;
import app.maintenance.offroad2.OffroadRequestViewModel;
import app.maintenance3.StandardRemarkSelectedHandler;
import app.maintenance3.UpdateMaintenanceRequestViewModel;
import app.model.ServerModel;
import app.oxygen.filling.RemarkSelectedHandler;
import app.oxygen.filling.UpdateFillingStatusViewModel;
import app.res.IdResources;
import app.visitors.AddVisitorsRemarkLambda;
import app.visitors.VisitorsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import app.util.Coroutines;
import androidx.lifecycle.MutableLiveData;

public final class ActionTouchListener implements View.OnTouchListener {
    /**
     * Picks the branch: 0 odometer, 1 TelriRix, 2 handover fragment, 3 patient details, 4
     * inventory, 5 off-road request, 6 maintenance update, 7 filling status, 8 demo and training,
     * and any other value add visitors.
     */
    public final int actionType;
    /**
     * The screen object that the chosen branch casts to; if its type does not match actionType,
     * the cast throws ClassCastException at the first touch rather than at construction.
     */
    public final Object target;

    public ActionTouchListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (actionType) {
            // The branches share one shape; only the screen type, view model fields, sheet and
            // callback differ.
            case 0: {
                // The cast runs on every touch, including move and up events that are otherwise
                // ignored.
                var this$0 = (AmbulanceWiseOdometerActivity) target;
                int i = AmbulanceWiseOdometerActivity.DEFAULT_FLAG;
                // A null target passes the cast but fails this Kotlin parameter check.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Action 0 is MotionEvent.ACTION_DOWN, so a press opens one sheet; the move and up
                // events of the same gesture are consumed and do nothing.
                if (motionEvent.getAction() == 0) {
                    Coroutines.hideKeyboard(this$0);
                    AmbulanceOdometerViewModel ambulanceOdometerViewModel = this$0.viewModel;
                    if (ambulanceOdometerViewModel == null) {
                        // An unset viewModel throws UninitializedPropertyAccessException. The
                        // throw null after it never runs and only marks the branch as ending, a
                        // pattern repeated in the branches below.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The current selection goes in with the title string and a callback bound to
                    // this activity; AmbulanceSelectionCallback then stores the new pick in this
                    // same view model.
                    ServerModel serverModel = ambulanceOdometerViewModel.selectedAmbulance;
                    String string = this$0.getString(R.string.please_select_ambulance);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_select_ambulance)");
                    AmbulanceSelectionCallback ambulanceSelectionCallback = new AmbulanceSelectionCallback(this$0);
                    // Each press builds a new sheet and shows it under tag BririTroBS; branch 4
                    // uses the same tag for the same sheet type.
                    new BririTroBottomSheet(serverModel, string, ambulanceSelectionCallback).show(this$0.getSupportFragmentManager(), "BririTroBS");
                }
                return true;
            }
            case 1: {
                var this$0 = (TelriRixActivity) target;
                int i = TelriRixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (motionEvent.getAction() == 0) {
                    // This branch reads the activity's context field rather than using this$0, so
                    // that field must be set before the first press.
                    TelriRixActivity telriRixActivity = this$0.context;
                    if (telriRixActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(telriRixActivity);
                    TelriRixViewModel telriRixViewModel = this$0.viewModel;
                    if (telriRixViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The sheet receives pendingReasons as its list and selectedStatus as the
                    // current item, and PendingReasonSetter handles the pick under tag
                    // CommonServerModelListBS.
                    ArrayList<ServerModel> arrayList = telriRixViewModel.pendingReasons;
                    ServerModel serverModel = telriRixViewModel.selectedStatus;
                    PendingReasonSetter pendingReasonSetter = new PendingReasonSetter(this$0);
                    new RemarkListBottomSheet(arrayList, serverModel, pendingReasonSetter).show(this$0.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
            case 2: {
                // target here is a fragment, not an activity, so its host activity is fetched
                // below.
                var this$0 = (PatientHandoverIssueFragment) target;
                int i = PatientHandoverIssueFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (motionEvent.getAction() == 0) {
                    HandoverViewModel2 handoverViewModel2 = this$0.viewModel;
                    // Unlike the other branches, an unset viewModel is skipped here instead of
                    // throwing, and the text-field step still runs.
                    if (handoverViewModel2 != null) {
                        // postValue only queues values for the main thread, so getValue below
                        // still returns the value from before these posts. Of several posts made
                        // before that queue runs, observers get only the last.
                        handoverViewModel2.isInvalidCount.postValue(Boolean.FALSE);
                        // isBusy receives null, so its observers must handle a null value.
                        handoverViewModel2.isBusy.postValue(null);
                        MutableLiveData<Boolean> mutableLiveData2 = handoverViewModel2.isInvalidCount;
                        Boolean valueOf = Boolean.valueOf(false);
                        // getValue() gives null while no value is set, and no value falls back to false.
                        Object obj = mutableLiveData2.getValue();
                        Boolean bool = (Boolean) obj;
                        if (bool != null) {
                            valueOf = bool;
                        }
                        // Worked through: if isInvalidCount held true, false ends up posted; if it
                        // held false or nothing, the later true replaces the queued FALSE. The net
                        // effect is a toggle of the old value.
                        mutableLiveData2.postValue(!valueOf);
                    }
                    // getActivity() is null while the fragment is detached, and then the keyboard
                    // call is skipped.
                    FragmentActivity k = this$0.getActivity();
                    if (k != null) {
                        Coroutines.hideKeyboard(k);
                    }
                    View findCachedViewById =
                            this$0.findCachedView(IdResources.eTxtCorrectiveActionDateTime);
                    CharSequence text = ((TextInputEditText) findCachedViewById).getText();
                    // Only a non-null, zero-length text counts as empty. Null text and any
                    // existing text, even a single space, are left alone, so repeated presses
                    // never add more than one space.
                    boolean z = text != null && text.length() == 0;

                    if (z) {
                        View findCachedViewById2 =
                                this$0.findCachedView(IdResources.eTxtCorrectiveActionDateTime);
                        ((TextInputEditText) findCachedViewById2).setText(" ");
                    }
                }
                return true;
            }
            case 3: {
                var this$0 = (PatientDetailsActivity) target;
                int i = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (motionEvent.getAction() == 0) {
                    // Calls hideKeyboard with this$0 directly, unlike the branches that go through
                    // a separate activity field.
                    Coroutines.hideKeyboard(this$0);
                    View findCachedViewById3 =
                            this$0.findCachedView(IdResources.etxtAgeType);
                    CharSequence text2 = ((TextInputEditText) findCachedViewById3).getText();
                    boolean z2 = text2 != null && text2.length() == 0;

                    // The field is padded before the viewModel check, so if viewModel is unset the
                    // space is already written when the exception is thrown.
                    if (z2) {
                        View findCachedViewById4 =
                                this$0.findCachedView(IdResources.etxtAgeType);
                        ((TextInputEditText) findCachedViewById4).setText(" ");
                    }
                    PatientFormViewModel patientFormViewModel = this$0.viewModel;
                    if (patientFormViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // ageLabel is passed to AgeTypeBottomSheet as the current value, and
                    // PatientStringSelectListener, bound to this activity, receives the choice
                    // under tag PatientAgeTypeBS.
                    String str = patientFormViewModel.ageLabel;
                    PatientStringSelectListener patientStringSelectListener =
                            new PatientStringSelectListener(this$0);
                    new AgeTypeBottomSheet(str, patientStringSelectListener)
                            .show(this$0.getSupportFragmentManager(), "PatientAgeTypeBS");
                }
                return true;
            }
            case 4: {
                var this$0 = (InventoryListActivity) target;
                int i = InventoryListActivity.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (motionEvent.getAction() == 0) {
                    // The keyboard call uses the activity's context field, which must already be
                    // set.
                    InventoryListActivity inventoryListActivity = this$0.context;
                    if (inventoryListActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(inventoryListActivity);
                    InventoryViewModel inventoryViewModel = this$0.viewModel;
                    if (inventoryViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Same ambulance sheet and title string as branch 0, but the current value
                    // comes from InventoryViewModel and AmbulanceSelectListener handles the pick.
                    ServerModel serverModel = inventoryViewModel.selectedAmbulance;
                    String string2 = this$0.getString(R.string.please_select_ambulance);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.please_select_ambulance)");
                    AmbulanceSelectListener ambulanceSelectListener = new AmbulanceSelectListener(this$0);
                    new BririTroBottomSheet(serverModel, string2, ambulanceSelectListener).show(this$0.getSupportFragmentManager(), "BririTroBS");
                }
                return true;
            }
            case 5: {
                var this$0 = (OffroadRequestActivity) target;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (motionEvent.getAction() == 0) {
                    // The field read is thisActivity, while the exception message names it
                    // context.
                    OffroadRequestActivity offroadRequestActivity = this$0.thisActivity;
                    if (offroadRequestActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(offroadRequestActivity);
                    OffroadRequestViewModel offroadRequestViewModel = this$0.viewModel;
                    if (offroadRequestViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Only the district list is passed, with no current item;
                    // DistrictManagerUpdater, bound to this activity, receives the pick.
                    ArrayList<ServerModel> arrayList2 = offroadRequestViewModel.districts;
                    DistrictManagerUpdater districtManagerUpdater = new DistrictManagerUpdater(this$0);
                    new DistrictManagerBottomSheet(arrayList2, districtManagerUpdater).show(this$0.getSupportFragmentManager(), "DistrictManagerBS");
                }
                return true;
            }
            case 6: {
                var this$0 = (UpdateMaintenanceRequestActivity) target;
                int i = UpdateMaintenanceRequestActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (motionEvent.getAction() == 0) {
                    UpdateMaintenanceRequestActivity updateMaintenanceRequestActivity =
                            this$0.activity;
                    if (updateMaintenanceRequestActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(updateMaintenanceRequestActivity);
                    UpdateMaintenanceRequestViewModel updateMaintenanceRequestViewModel =
                            this$0.viewModel;
                    if (updateMaintenanceRequestViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // standardRemarks go in with selectedRemark as the current item through the
                    // three-argument RemarkListBottomSheet constructor, as in branch 1. Branches
                    // 7, 8 and the default add the strings "Remark" and "Select Remark".
                    List<ServerModel> list = updateMaintenanceRequestViewModel.standardRemarks;
                    ServerModel serverModel = updateMaintenanceRequestViewModel.selectedRemark;
                    StandardRemarkSelectedHandler standardRemarkSelectedHandler =
                            new StandardRemarkSelectedHandler(this$0);
                    new RemarkListBottomSheet(list, serverModel, standardRemarkSelectedHandler)
                            .show(this$0.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
            case 7: {
                var this$0 = (UpdateFillingStatusActivity) target;
                int i = UpdateFillingStatusActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This branch and the two after it read the screen through a field named activity,
                // which must be set before the first press.
                if (motionEvent.getAction() == 0) {
                    UpdateFillingStatusActivity updateFillingStatusActivity = this$0.activity;
                    if (updateFillingStatusActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(updateFillingStatusActivity);
                    UpdateFillingStatusViewModel updateFillingStatusViewModel = this$0.viewModel;
                    if (updateFillingStatusViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // remarkOptions and standardRemark come from UpdateFillingStatusViewModel; the
                    // handler is the app.oxygen.filling RemarkSelectedHandler, not the class of
                    // the same name used in branch 8.
                    List<ServerModel> list2 = updateFillingStatusViewModel.remarkOptions;
                    ServerModel serverModel = updateFillingStatusViewModel.standardRemark;
                    RemarkSelectedHandler remarkSelectedHandler =
                            new RemarkSelectedHandler(this$0);
                    new RemarkListBottomSheet(list2, serverModel, "Remark",
                            "Select Remark", remarkSelectedHandler).show(this$0.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
            case 8: {
                var this$0 = (AddDemoAndTrainingActivity) target;
                int i = AddDemoAndTrainingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (motionEvent.getAction() == 0) {
                    AddDemoAndTrainingActivity addDemoAndTrainingActivity = this$0.activity;
                    if (addDemoAndTrainingActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(addDemoAndTrainingActivity);
                    MelveRenViewModel melveRenViewModel = this$0.viewModel;
                    if (melveRenViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // trainingItems and selectedRemark from MelveRenViewModel fill the same remark
                    // sheet, under the same tag, as branch 7.
                    List<ServerModel> list3 = melveRenViewModel.trainingItems;
                    ServerModel serverModel = melveRenViewModel.selectedRemark;
                    // Written fully qualified because the simple name RemarkSelectedHandler is
                    // already imported from app.oxygen.filling.
                    app.melveren.RemarkSelectedHandler remarkSelectedHandler2 =
                            new app.melveren.RemarkSelectedHandler(this$0);
                    new RemarkListBottomSheet(list3, serverModel, "Remark",
                            "Select Remark", remarkSelectedHandler2).show(this$0.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
            default: {
                // Reached for 9 and for any unlisted actionType, so an unexpected value paired
                // with another screen type throws ClassCastException here.
                var this$0 = (AddVisitorsActivity) target;
                int i = AddVisitorsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (motionEvent.getAction() == 0) {
                    AddVisitorsActivity addVisitorsActivity = this$0.activity;
                    if (addVisitorsActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(addVisitorsActivity);
                    VisitorsViewModel visitorsViewModel = this$0.viewModel;
                    if (visitorsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // records go in with selectedRecord as the current item, and
                    // AddVisitorsRemarkLambda, bound to this activity, receives the pick.
                    List<ServerModel> list4 = visitorsViewModel.records;
                    ServerModel serverModel = visitorsViewModel.selectedRecord;
                    AddVisitorsRemarkLambda addVisitorsRemarkLambda =
                            new AddVisitorsRemarkLambda(this$0);
                    new RemarkListBottomSheet(list4, serverModel, "Remark", "Select Remark", addVisitorsRemarkLambda).show(this$0.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
        }
    }
}
