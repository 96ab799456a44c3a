/*
 * Routes many screen actions through one shared View.OnClickListener. A ClickRouter is built with
 * an int kind and a target object, and onClick switches on kind, casts target to the matching
 * activity, fragment or bottom sheet type and calls one static handler. Some handlers only dismiss
 * a sheet or go back. Others check a sheet's selection and then either show its txtError view or
 * pass the selection to a callback and dismiss, reveal a calendar, or build RequestParams from a
 * view model and launch a request coroutine in that view model's scope. Kind and target must be
 * paired correctly at construction, because a mismatch only fails, as a ClassCastException, when
 * the view is clicked.
 */
package app.equipment.receive;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.approveStock.ApproveStockFormActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.dispatchStock.DispatchStockFormActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockDetailsActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListDriverParamedicActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListOtherRoleActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListViewOnlyActivity;
import com.brisazo.ambulanceapp.modules.incident.assessment.AssessmentActivity;
import com.brisazo.ambulanceapp.modules.incident.closure.OnSceneIncidentClosureActivity;
import com.brisazo.ambulanceapp.modules.incident.handover.PatientHandOverActivity;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity;
import com.brisazo.ambulanceapp.modules.inventory.InventoryListActivity;
import com.brisazo.ambulanceapp.modules.leave.request.AddLeaveActivity;
import com.brisazo.ambulanceapp.modules.leave.view.ViewLeaveActivity;
import com.brisazo.ambulanceapp.modules.login.LoginWithOptionActivity;
import com.brisazo.newmhemsapp.R;

import ambulance.login.LoginWithOptionViewModel;
import ambulance.stock.approve.StockApproveViewModel;

import app.assessment.InterventionBottomSheet;
import app.assessment.InterventionViewModel;
import app.assessment.MedicalHistoryBottomSheet;
import app.assessment.SymptomsBottomSheet;
import app.domain.RequestParamList;
import app.domain.RequestParams;
import app.fleet.stockrequest.ConsumableUnitAdapter;
import app.fleet.stockrequest.StockRequestBottomSheet;
import app.handover.ProviderImpressionsBottomSheet;
import app.incident.closure.IncidentClosureViewModel;
import app.incident.closure.OnSceneIncidentClosureViewModel;
import app.incident.closure.OnSceneClosureContinuation;
import app.incident.patient.AgeTypeBottomSheet;
import app.incident.patient.BloodGroupSheet;
import app.incident.patient.GenderBottomSheet;
import app.incident.patient.NotComingReasonSheet;
import app.incident.patient.OtherReasonAdapter;
import app.incident.patient.OtherReasonSheet;
import app.incident.patient.PatientAvailabilityViewModel;
import app.incident.patient.SelectedValueCallback;
import app.leave.list.LeaveListViewModel;
import app.leave.list.ParamedicLeaveRequestFragment;
import app.maintenance.selection.ErrorBottomSheet;
import app.model.AmbulanceStockDetails;
import app.model.PatientAvailability;
import app.model.RoleModel;
import app.res.IdResources;
import app.dradetix.HistoryViewModel;
import app.dradetix.SendStockDispatchedRequest;
import app.ui.CallDialogHelper;
import assessment.InjuryMatrixBottomSheet;
import bottomsheet.SearchableListBottomSheet;
import app.util.Coroutines;
import util.PreferenceUtils;
import hospital.DistrictBottomSheet;

import java.util.ArrayList;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ViewInflater;

/**
 * Shared click listener; {@code kind} selects which screen action runs on {@code target}.
 */
public final class ClickRouter implements android.view.View.OnClickListener {

    /**
     * Selects the handler in onClick. The values 0 through 28 each map to one case, and any other
     * value, negative ones included, falls through to confirmSelection.
     */
    public final int kind;

    /**
     * Receiver passed to the chosen handler. Its runtime type must match the cast for kind; for
     * example, kind 24 needs an InventoryListActivity and kind 7 a StockRequestBottomSheet.
     */
    public final java.lang.Object target;

    public ClickRouter(int kind, java.lang.Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (this.kind) {
            case 0: {
                ClickRouter.showReceivedDateCalendar((ReceiveEquipmentActivity) this.target, view);
                return;
            }
            case 1: {
                ClickRouter.approveStock((ApproveStockFormActivity) this.target, view);
                return;
            }
            case 2: {
                ClickRouter.dispatchStock((DispatchStockFormActivity) this.target, view);
                return;
            }
            case 3: {
                ClickRouter.approveStockDetails((StockDetailsActivity) this.target, view);
                return;
            }
            case 4: {
                ClickRouter.closeDriverParamedicList((StockRequestListDriverParamedicActivity) this.target, view);
                return;
            }
            case 5: {
                ClickRouter.closeOtherRoleList((StockRequestListOtherRoleActivity) this.target, view);
                return;
            }
            case 6: {
                ClickRouter.closeViewOnlyList((StockRequestListViewOnlyActivity) this.target, view);
                return;
            }
            case 7: {
                ClickRouter.confirmStockRequest((StockRequestBottomSheet) this.target, view);
                return;
            }
            case 8: {
                ClickRouter.closeErrorSheet((ErrorBottomSheet) this.target, view);
                return;
            }
            case 9: {
                ClickRouter.openPatientList((AssessmentActivity) this.target, view);
                return;
            }
            case 10: {
                ClickRouter.dismissInjuryMatrix((InjuryMatrixBottomSheet) this.target, view);
                return;
            }
            case 11: {
                ClickRouter.confirmInterventions((InterventionBottomSheet) this.target, view);
                return;
            }
            case 12: {
                ClickRouter.dismissMedicalHistory((MedicalHistoryBottomSheet) this.target, view);
                return;
            }
            case 13: {
                ClickRouter.dismissSymptoms((SymptomsBottomSheet) this.target, view);
                return;
            }
            case 14: {
                ClickRouter.submitOnSceneClosure((OnSceneIncidentClosureActivity) this.target, view);
                return;
            }
            case 15: {
                ClickRouter.closePatientHandOver((PatientHandOverActivity) this.target, view);
                return;
            }
            case 16: {
                ClickRouter.dismissProviderImpressions((ProviderImpressionsBottomSheet) this.target, view);
                return;
            }
            case 17: {
                ClickRouter.confirmDistrict((DistrictBottomSheet) this.target, view);
                return;
            }
            case 18: {
                ClickRouter.dismissAgeType((AgeTypeBottomSheet) this.target, view);
                return;
            }
            case 19: {
                ClickRouter.showNotAvailableReasons((PatientAvailableActivity) this.target, view);
                return;
            }
            case 20: {
                ClickRouter.dismissBloodGroup((BloodGroupSheet) this.target, view);
                return;
            }
            case 21: {
                ClickRouter.dismissGender((GenderBottomSheet) this.target, view);
                return;
            }
            case 22: {
                ClickRouter.confirmOtherReason((OtherReasonSheet) this.target, view);
                return;
            }
            case 23: {
                ClickRouter.dismissNotComingReason((NotComingReasonSheet) this.target, view);
                return;
            }
            case 24: {
                ClickRouter.showCallDialog((InventoryListActivity) this.target, view);
                return;
            }
            case 25: {
                ClickRouter.openAddLeave((ParamedicLeaveRequestFragment) this.target, view);
                return;
            }
            case 26: {
                ClickRouter.showToDateCalendar((AddLeaveActivity) this.target, view);
                return;
            }
            case 27: {
                ClickRouter.showFromDateCalendar((ViewLeaveActivity) this.target, view);
                return;
            }
            case 28: {
                ClickRouter.requestOtp((LoginWithOptionActivity) this.target, view);
                return;
            }
            // Reached for every kind outside 0 to 28, so any unlisted kind casts target to
            // SearchableListBottomSheet.
            default: {
                ClickRouter.confirmSelection((SearchableListBottomSheet) this.target, view);
                return;
            }
        }
    }


    // Shows the calendar and puts a placeholder space into an empty (non-null) date field.
    static void showReceivedDateCalendar(ReceiveEquipmentActivity target, android.view.View view) {
        // Stays false when getText() returns null, so a null field is left untouched and only an
        // existing, empty text is replaced.
        boolean empty = false;
        ((MaterialCalendarView) target.findCachedView(IdResources.calendarStockReceivedDate)).setVisibility(0);
        final int receivedDateId = IdResources.eTxtReceivedDateTime;
        CharSequence selection = ((TextInputEditText) target.findCachedView(receivedDateId)).getText();
        if (selection != null) {
            int zeroLength = 0;
            // zeroLength is a 0/1 flag that only a length of exactly 0 sets. Text "" gives length
            // 0, so zeroLength is 1, empty becomes true and the field becomes a single space; text
            // "abc" has length 3 and stays as it is.
            if (selection.length() == 0) {
                zeroLength = 1;
            }
            if (zeroLength == 1) {
                empty = true;
            }
        }
        if (empty) {
            ((TextInputEditText) target.findCachedView(receivedDateId)).setText(" ");
        }
    }

    static void openPatientList(AssessmentActivity target, android.view.View view) {
        Intent localIntent = new Intent((Context) target, PatientListActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If PatientListActivity is already in the
        // task, the activities above it are closed and that instance is brought forward instead of
        // a second copy being stacked. setFlags replaces any flags set earlier on this Intent.
        localIntent.setFlags(67108864);
        target.startActivity(localIntent);
    }

    static void showCallDialog(InventoryListActivity target, android.view.View view) {
        // Uses the activity's own context field, typed as InventoryListActivity, as the host for
        // the call dialog.
        InventoryListActivity activity = target.context;
        CallDialogHelper.showCallDialog(activity);
    }

    static void openAddLeave(ParamedicLeaveRequestFragment target, android.view.View view) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // click must arrive while the fragment is attached.
        Context context = target.requireContext();
        Intent localIntent = new Intent(context, AddLeaveActivity.class);
        LeaveListViewModel viewModel = target.viewModel;
        // The leave list's user type reaches AddLeaveActivity under the extra key LeaveType.
        localIntent.putExtra("LeaveType", viewModel.userType);
        target.startActivity(localIntent);
    }

    static void dispatchStock(DispatchStockFormActivity target, android.view.View view) {
        HistoryViewModel viewModel = target.viewModel;
        RequestParams params = new RequestParams();
        // vehicleNumber is read from the generalPref preferences and is an empty string when
        // nothing is stored.
        params.put("vehicleNumber",
                PreferenceUtils.getString(viewModel.getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        // type is the stored loginType, or -1 when none is stored.
        params.put("type",
                PreferenceUtils.getIntPreference(viewModel.getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        // list gets four arrays, one per view-model collection. Each entry holds id, name, the
        // dispatched quantity as reccount and a req tag: pendingItems gives MCA, selectedItems
        // MNCA, filteredItems CA and sortedItems NCA.
        RequestParams list = new RequestParams();
        RequestParamList medicineUnit = new RequestParamList();
        // An empty collection still puts its key with an empty RequestParamList. For example, two
        // pending items and nothing else give medicineUnit two MCA entries and the other three
        // keys empty lists.
        for (AmbulanceStockDetails item : viewModel.pendingItems) {
            RequestParams entry = new RequestParams();
            entry.put("id", item.getId());
            entry.put("name", item.getName());
            entry.put("reccount", item.getDispatchedQuantity());
            entry.put("req", "MCA");
            medicineUnit.add(entry);
        }
        list.put("medicineUnit", medicineUnit);
        RequestParamList medicineNonUnit = new RequestParamList();
        for (AmbulanceStockDetails item : viewModel.selectedItems) {
            RequestParams entry = new RequestParams();
            entry.put("id", item.getId());
            entry.put("name", item.getName());
            entry.put("reccount", item.getDispatchedQuantity());
            entry.put("req", "MNCA");
            medicineNonUnit.add(entry);
        }
        list.put("medicineNonUnit", medicineNonUnit);
        RequestParamList consumableUnit = new RequestParamList();
        for (AmbulanceStockDetails item : viewModel.filteredItems) {
            RequestParams entry = new RequestParams();
            entry.put("id", item.getId());
            entry.put("name", item.getName());
            entry.put("reccount", item.getDispatchedQuantity());
            entry.put("req", "CA");
            consumableUnit.add(entry);
        }
        // The key strings are part of the request payload, so changing their spelling changes what
        // the server receives.
        list.put("comsumableUnit", consumableUnit);
        RequestParamList consumableNonUnit = new RequestParamList();
        for (AmbulanceStockDetails item : viewModel.sortedItems) {
            RequestParams entry = new RequestParams();
            entry.put("id", item.getId());
            entry.put("name", item.getName());
            entry.put("reccount", item.getDispatchedQuantity());
            entry.put("req", "NCA");
            consumableNonUnit.add(entry);
        }
        list.put("comsumableNonUnit", consumableNonUnit);
        params.put("list", list);
        // requestId is taken from the view model's selectedIndex.
        params.put("requestId", viewModel.selectedIndex);
        // Loading is set on resultState before the launch, so the screen shows progress before the
        // coroutine can post a result.
        ViewInflater.setLoading(true, viewModel.resultState);
        // Runs in the view model's scope with default start, so the request is cancelled together
        // with that scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendStockDispatchedRequest(viewModel, params, null));
    }

    static void dismissInjuryMatrix(InjuryMatrixBottomSheet target, android.view.View view) {
        target.dismiss();
    }

    static void confirmInterventions(InterventionBottomSheet target, android.view.View view) {
        // Confirm is blocked only when no intervention is checked and the other text is also
        // empty; either one alone is enough to pass.
        if (target.selectedInterventions.isEmpty()) {
            InterventionViewModel viewModel = target.viewModel;
            if (viewModel.otherText.length() == 0) {
                ((TextView) target.findViewCached(IdResources.txtError)).setVisibility(0);
                return;
            }
        }
        ((TextView) target.findViewCached(IdResources.txtError)).setVisibility(8);
        InterventionViewModel viewModel = target.viewModel;
        // The callback receives the other text first and the selected interventions second, and it
        // is called before the sheet is dismissed.
        target.selectionCallback.invoke(viewModel.otherText, target.selectedInterventions);
        target.dismiss();
    }

    static void dismissAgeType(AgeTypeBottomSheet target, android.view.View view) {
        target.dismiss();
    }

    static void dismissBloodGroup(BloodGroupSheet target, android.view.View view) {
        target.dismiss();
    }

    static void dismissProviderImpressions(ProviderImpressionsBottomSheet target, android.view.View view) {
        target.dismiss();
    }

    static void dismissMedicalHistory(MedicalHistoryBottomSheet target, android.view.View view) {
        target.dismiss();
    }

    static void dismissSymptoms(SymptomsBottomSheet target, android.view.View view) {
        target.dismiss();
    }

    static void dismissGender(GenderBottomSheet target, android.view.View view) {
        target.dismiss();
    }


    static void requestOtp(LoginWithOptionActivity target, android.view.View view) {
        LoginWithOptionViewModel viewModel = target.viewModel;
        viewModel.requestOtp();
    }

    static void submitOnSceneClosure(OnSceneIncidentClosureActivity target, android.view.View view) {
        OnSceneIncidentClosureViewModel viewModel = target.viewModel;
        // A null view model makes the click do nothing, without showing any error.
        if (viewModel != null) {
            RequestParams params = new RequestParams();
            params.put("type", Coroutines.getUserType(viewModel.getApplication()));
            params.put("incidentId", Coroutines.getIncidentId(viewModel.getApplication()));
            // baseIndex and selectedIndex are sent as the start and end odometer readings.
            params.put("startOdometer", viewModel.baseIndex);
            params.put("endOdometer", viewModel.selectedIndex);
            params.put("fuelVolume", viewModel.fuelVolume);
            params.put("remark", viewModel.remark);
            // onsceneCallType is sent as the string yes or no, not as a boolean.
            params.put("onsceneCallType", Coroutines.isOnSceneCall(viewModel.getApplication()) ? "yes" : "no");
            params.put("type", Coroutines.getUserType(viewModel.getApplication()));
            // Same order as in dispatchStock: loading is set on closureResult first, then the
            // request coroutine starts in the view model's scope.
            ViewInflater.setLoading(true, viewModel.closureResult);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnSceneClosureContinuation(viewModel, params, null));
        }
    }

    static void showNotAvailableReasons(PatientAvailableActivity target, android.view.View view) {
        PatientAvailabilityViewModel viewModel = target.viewModel;
        // The patient is marked not available before the sheet opens, so the flag is already no
        // even if the sheet is closed without a choice.
        viewModel.patientAvailability = "no";
        PatientAvailabilityViewModel currentViewModel = target.viewModel;
        PatientAvailability reason = currentViewModel.availabilityInput;
        // With no earlier input, the sheet gets a fresh PatientAvailability; otherwise it receives
        // the earlier availabilityInput.
        PatientAvailability selected = reason == null ? new PatientAvailability(0, null, null, null, 31) : reason;
        SelectedValueCallback callback = new SelectedValueCallback(target);
        // PatientNotAvailableReasonBS is the tag under which the sheet is added to the activity's
        // fragment manager.
        new OtherReasonSheet(selected, callback).show(target.getSupportFragmentManager(), "PatientNotAvailableReasonBS");
    }

    // Shows the calendar and puts a placeholder space into an empty (non-null) date field.
    static void showToDateCalendar(AddLeaveActivity target, android.view.View view) {
        ((MaterialCalendarView) target.findCachedView(IdResources.calendarToDate)).setVisibility(0);
        final int toDateId = IdResources.eTxtToDate;
        CharSequence selection = ((TextInputEditText) target.findCachedView(toDateId)).getText();
        // Same rule as showReceivedDateCalendar: a null text leaves the to-date field as it is,
        // and only a zero-length text becomes a single space.
        boolean empty = false;
        if (selection != null) {
            int zeroLength = 0;
            if (selection.length() == 0) {
                zeroLength = 1;
            }
            if (zeroLength == 1) {
                empty = true;
            }
        }
        if (empty) {
            ((TextInputEditText) target.findCachedView(toDateId)).setText(" ");
        }
    }


    static void closeErrorSheet(ErrorBottomSheet target, android.view.View view) {
        // When reserved is false, the patient list is opened first; in both cases the sheet is
        // then dismissed.
        if (!target.reserved) {
            FragmentActivity activity = target.getActivity();
            target.startActivity(new Intent(activity, PatientListActivity.class));
        }
        target.dismiss();
    }

    static void confirmDistrict(DistrictBottomSheet target, android.view.View view) {
        // Ids -1 and 0 both count as no selection. An id of 5 clears the error, passes the item to
        // the callback and dismisses; an id of 0 only shows txtError and keeps the sheet open.
        if (target.selectedItem.getId() != -1 && target.selectedItem.getId() != 0) {
            ((TextView) target.bottomSheetView.findViewById(IdResources.txtError)).setVisibility(8);
            target.getCallback().invoke(target.selectedItem);
            target.dismiss();
        } else {
            ((TextView) target.bottomSheetView.findViewById(IdResources.txtError)).setVisibility(0);
        }
    }

    static void confirmOtherReason(OtherReasonSheet target, android.view.View view) {
        OtherReasonAdapter adapter = target.adapter;
        PatientAvailability selected;
        // Falls back to a fresh PatientAvailability when the adapter is unset or nothing is
        // picked, so the checks below never work on null.
        if (adapter == null || (selected = adapter.selectedValue) == null) {
            selected = new PatientAvailability(0, null, null, null, 31);
        }
        // previousSelected is overwritten even when the check below fails, so the sheet keeps the
        // latest attempt together with its remark.
        target.previousSelected = selected;
        selected.setRemark(target.remark);
        // An error is shown unless "other" is unselected, or selected with a non-empty text.
        if (!Boolean.FALSE.equals(target.previousSelected.getOtherSelected())
                && (!Boolean.TRUE.equals(target.previousSelected.getOtherSelected())
                || "".equals(target.previousSelected.getOther()))) {
            ((TextView) target.sheetView.findViewById(IdResources.txtError)).setVisibility(0);
        } else {
            ((TextView) target.sheetView.findViewById(IdResources.txtError)).setVisibility(8);
            // Reached when otherSelected is false, or true with a non-empty other text. An
            // otherSelected of null counts as neither false nor true, so it shows the error just
            // like true with "".
            target.onSelected.invoke(target.previousSelected);
            target.dismiss();
        }
    }

    static void approveStockDetails(StockDetailsActivity target, android.view.View view) {
        StockApproveViewModel viewModel = target.viewModel;
        viewModel.sendStockApprovalRequest();
    }


    static void confirmStockRequest(StockRequestBottomSheet target, android.view.View view) {
        ConsumableUnitAdapter adapter = target.adapter;
        // Proceeds when the adapter is null or has at least one checked item. Only a non-null
        // adapter with zero checked items shows the error; with a null adapter, stockList is
        // cleared and refilled with nothing.
        if (adapter == null || adapter.getCheckedItems().size() != 0) {
            // Cleared before refilling so that confirming twice does not duplicate the checked
            // items. args.stockList is the form's list of this type, so the form sees the new
            // selection.
            target.args.stockList.clear();
            ArrayList items = target.args.stockList;
            ConsumableUnitAdapter currentAdapter = target.adapter;
            items.addAll(currentAdapter != null ? currentAdapter.getCheckedItems() : new ArrayList());
            ((TextView) target.rootView.findViewById(IdResources.txtError)).setVisibility(8);
            // onDismiss runs after stockList has been refilled and before the sheet closes, so the
            // form reads the new selection.
            target.onDismiss.invoke();
            target.dismiss();
        } else {
            ((TextView) target.rootView.findViewById(IdResources.txtError)).setVisibility(0);
        }
    }

    /**
     * The close button acts exactly like the system back action for this screen, as in the other
     * list and hand-over handlers that call onBackPressed.
     */
    static void closeOtherRoleList(StockRequestListOtherRoleActivity target, android.view.View view) {
        target.onBackPressed();
    }


    // Shows the calendar and puts a placeholder space into an empty (non-null) date field.
    static void showFromDateCalendar(ViewLeaveActivity target, android.view.View view) {
        ((MaterialCalendarView) target.findCachedView(IdResources.calendarFromDate)).setVisibility(0);
        // Unlike the other two calendar handlers, this one also hides the soft keyboard before it
        // checks the from-date field.
        Coroutines.hideKeyboard(target);
        final int fromDateId = IdResources.eTxtFromDate;
        CharSequence selection = ((TextInputEditText) target.findCachedView(fromDateId)).getText();
        boolean empty = false;
        if (selection != null) {
            int zeroLength = 0;
            if (selection.length() == 0) {
                zeroLength = 1;
            }
            if (zeroLength == 1) {
                empty = true;
            }
        }
        if (empty) {
            ((TextInputEditText) target.findCachedView(fromDateId)).setText(" ");
        }
    }


    static void closeViewOnlyList(StockRequestListViewOnlyActivity target, android.view.View view) {
        target.onBackPressed();
    }

    /**
     * Does the same as approveStockDetails, forwarding to the view model's approval request from
     * the form screen.
     */
    static void approveStock(ApproveStockFormActivity target, android.view.View view) {
        StockApproveViewModel viewModel = target.viewModel;
        viewModel.sendStockApprovalRequest();
    }

    static void closeDriverParamedicList(StockRequestListDriverParamedicActivity target, android.view.View view) {
        target.onBackPressed();
    }

    static void closePatientHandOver(PatientHandOverActivity target, android.view.View view) {
        target.onBackPressed();
    }

    static void dismissNotComingReason(NotComingReasonSheet target, android.view.View view) {
        target.dismiss();
    }

    static void confirmSelection(SearchableListBottomSheet target, android.view.View view) {
        // An id of -1 means nothing has been chosen. The error text depends on options: PARAMEDIC
        // gives the paramedic prompt, and any other value gives the driver prompt.
        if (target.selected.getId() == -1) {
            int txtError = IdResources.txtError;
            ((TextView) target.findCachedView(txtError)).setVisibility(0);
            ((TextView) target.findCachedView(txtError))
                    .setText(target.getString(target.options == RoleModel.Role.PARAMEDIC ? R.string.please_select_paramedic
                    : R.string.please_select_driver));
        } else {
            // Only a real selection reaches the callback and closes the sheet.
            target.onSelected.invoke(target.selected);
            target.dismiss();
        }
    }
}
