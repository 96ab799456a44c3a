/*
 * Routes UI callbacks from many screens through one object. The constructor stores an integer kind
 * and a target screen, and each callback switches on kind and casts target to the class that kind
 * implies, so a kind paired with the wrong target fails with a ClassCastException. onRefresh, and
 * onClose through it, rebuild the list adapters of selection sheets from their view models.
 * onChanged consumes LiveData values, mostly ApiResult objects read in the order loading, error,
 * data. It turns them into progress and button visibility, error sheets or dialogs, list contents,
 * SharedPreferences writes and activity starts, with kind 28 and every unlisted kind going to the
 * two OTP handlers. onNavigationItemSelected and onCommitContent never read kind and cast target
 * directly.
 */
package app.observers;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import app.assessment.InterventionBottomSheet;
import app.assessment.InterventionCheckAdapter;
import app.attendance.AttendanceFragment;
import app.attendance.CheckInButtonToggle;
import app.attendance.CheckoutTimeBottomSheet;
import app.attendance.CheckoutViewModel;
import app.complaint.callbacks.BririTroSheet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.telririx.SelectedPartsAdapter;
import app.welretec.WelreTecFragment;
import app.dashboard.IncidentListAdapter;
import app.district.DistrictManagerBottomSheet;
import app.district.DistrictSelectionAdapter;
import app.document.DocumentFragment;
import app.document.DocumentFragment2;
import app.domain.JsonNode;
import app.domain.RequestParams;
import app.equipment.request.AddEquipmentBottomSheet;
import app.equipment.request.SelectedConsumableAdapter;
import requestlist.RequestListType;
import app.fleet.stockrequest.ConsumableUnitAdapter;
import app.forgotpassword.ForgotPasswordBottomSheet;
import app.fleet.stockrequest.ItemPickerViewModel;
import app.fleet.stockrequest.StockRequestBottomSheet;
import app.incident.patient.NotComingReasonSheet;
import assessment.CheckboxAdapter;
import assessment.InjuryMatrixBottomSheet;
import app.incident.report.UploadMediaBottomSheet;
import app.incident.patient.OtherReasonAdapter;
import app.inventory.InventoryAdapter;
import app.leave.list.LeaveRequestAdapter;
import app.leave.list.ParamedicLeaveRequestFragment;
import app.leave.list.SimpleLeaveAdapter;
import app.leave2.LeaveRequestFragment;
import app.maintenance.filling.UserSelectAdapter;
import app.maintenance.filling.UserPickAdapter;
import app.maintenance.filling.EquipmentListBottomSheet;
import app.model.AmbulanceStockDetails;
import app.model.AmbulanceStockRequestDetailsModel;
import app.model.AttendanceDetails;
import app.model.BreakdownPartModel;
import app.model.CompIncidentInfo;
import app.model.DocumentModel;
import app.model.DriverParamedicModel;
import app.model.IncidentDetails;
import app.model.Inventory;
import app.model.LeaveModel;
import app.res.IdResources;
import app.ui.ErrorBottomSheet;
import briritro.BririTroBottomSheet;
import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import app.util.Coroutines;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.brisazo.ambulanceapp.business.networking.RetrofitObject;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceAttendees.AmbulanceAttendeesActivity;
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.feedback.FeedbackActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.approveRequest.ApproveEquipmentActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentDetailsActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentRequestOtherRoleListActivity;
import com.brisazo.ambulanceapp.modules.inventory.InventoryListActivity;
import com.brisazo.ambulanceapp.modules.launcher.LauncherActivity;
import com.brisazo.ambulanceapp.modules.login.LoginWithOptionActivity;
import com.brisazo.ambulanceapp.modules.login.driverparamedic.DriverParamedicSelectionActivity;
import com.brisazo.ambulanceapp.modules.login.password.EnterPasswordActivity;
import app.model.RoleModel;
import com.brisazo.ambulanceapp.modules.login.userOtp.BothUserOtpActivity;
import com.brisazo.ambulanceapp.modules.login.userOtp.UserOtpActivity;
import com.brisazo.ambulanceapp.modules.login.vehicleOtp.OtpActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import util.PreferenceUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.Observer;

/**
 * Shared callback whose behaviour is chosen by {@link #kind}; {@link #target} is the screen it acts on.
 */
public final class CloseListener
    implements SwipeRefreshLayout.OnRefreshListener,
    Observer,
    SearchView.OnCloseListener,
    BottomNavigationView.OnNavigationItemSelectedListener
{
    /**
     * Picks the branch each callback runs and so the concrete class target must be. The numbering
     * is per callback: onRefresh knows 4, 5, 6, 8 and 14, while onChanged knows 1 to 3, 7, 9 to
     * 13, 15, 17, 19 to 28. A kind missing from a switch lands in that switch's default branch,
     * which casts target to the injury matrix sheet in onRefresh or the OTP activity in onChanged.
     */
    public final int kind;
    /**
     * Held as Object and cast at the start of every branch. It is never null-checked, so a null
     * target passes the cast and then fails on the first member access with a
     * NullPointerException.
     */
    public final Object target;

    /**
     * Both values are stored as given, with no check that kind and target agree; a mismatch only
     * shows up when a callback runs.
     */
    public CloseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each sheet branch first calls the sheet's own reset or setup method and only then reads the
     * adapter field, so the items are pushed into whichever adapter that call left in place. The
     * recycler's setAdapter is called last, after the adapter holds the current list, so the view
     * binds the refreshed rows. When the adapter field is null, the item update is skipped and the
     * recycler is given a null adapter.
     */
    @Override
    public final void onRefresh() {
        switch (kind) {
            case 4: {
                EquipmentListBottomSheet sheet = (EquipmentListBottomSheet) target;
                // Must run before sheet.adapter is read on the next line; reading the field first
                // would update the adapter that setupAdapter may have just replaced.
                sheet.setupAdapter();
                UserPickAdapter adapter = sheet.adapter;
                if (adapter != null) {
                    // The view model's list reference is handed to the adapter as is, so both
                    // share one list object. A plain field write runs no adapter code, which is
                    // why notifyDataSetChanged is needed to redraw the rows.
                    adapter.items = sheet.viewModel.items;
                    adapter.notifyDataSetChanged();
                }
                ((RecyclerViewExtended) sheet.fragView.findViewById(IdResources.recDataList)).setAdapter(sheet.adapter);
                return;
            }
            case 5: {
                // Fully qualified because the imported AddEquipmentBottomSheet is the equipment
                // request sheet used by kind 14; this branch handles the sheet from the
                // app.telririx package.
                app.telririx.AddEquipmentBottomSheet sheet = (app.telririx.AddEquipmentBottomSheet) target;
                sheet.resetAdapter();
                // A new adapter is built on selectedParts on every refresh, so the current
                // selection carries over into the reset list. A null parts list is shown as empty.
                SelectedPartsAdapter adapter = sheet.adapter = new SelectedPartsAdapter(sheet.selectedParts);
                ArrayList<BreakdownPartModel> parts = sheet.viewModel.partList;
                adapter.setParts(parts == null ? new ArrayList<>() : parts);
                ((RecyclerViewExtended) sheet.rootView.findViewById(IdResources.recEquipments)).setAdapter(sheet.adapter);
                return;
            }
            case 6: {
                // Same order as kind 4: reset the sheet's adapter, fill it from getDataList() when
                // it exists, then attach it to the cached recBririTro recycler.
                BririTroSheet sheet = (BririTroSheet) target;
                sheet.resetAdapter();
                app.complaint.callbacks.UserSelectAdapter adapter = sheet.adapter;
                if (adapter != null) {
                    adapter.setItems(sheet.getDataList());
                }
                ((RecyclerViewExtended) sheet._$_findCachedViewById(IdResources.recBririTro)).setAdapter(sheet.adapter);
                return;
            }
            case 8: {
                // refreshList runs before the adapter getter so the getter returns the adapter in
                // place after the refresh. That adapter is filled with the view model's
                // selectedManagers list and attached to recDistrictManager.
                DistrictManagerBottomSheet districtManagerBottomSheet = (DistrictManagerBottomSheet) target;
                districtManagerBottomSheet.refreshList();
                DistrictSelectionAdapter adapter = districtManagerBottomSheet.getDistrictAdapter();
                if (adapter != null) {
                    adapter.setItems(districtManagerBottomSheet.viewModel.selectedManagers);
                }
                ((RecyclerViewExtended) districtManagerBottomSheet._$_findCachedViewById(IdResources.recDistrictManager))
                        .setAdapter(districtManagerBottomSheet.getDistrictAdapter());
                return;
            }
            case 14: {
                // The equipment request sheet: its adapter field is replaced by a new
                // SelectedConsumableAdapter built on selectedEquipmentList, so the current
                // selection is kept across the reset.
                AddEquipmentBottomSheet equipmentRequestBottomSheet = (AddEquipmentBottomSheet) target;
                equipmentRequestBottomSheet.resetAdapter();
                SelectedConsumableAdapter adapter = equipmentRequestBottomSheet.equipmentAdapter =
                        new SelectedConsumableAdapter(equipmentRequestBottomSheet.selectedEquipmentList);
                ArrayList<AmbulanceStockDetails> equipments = equipmentRequestBottomSheet.viewModel.selectedList;
                // A null selectedList in the view model becomes a fresh empty list for the adapter
                // only; the view model field itself stays null.
                adapter.updateSelection(equipments == null ? new ArrayList<>() : equipments);
                ((RecyclerViewExtended) equipmentRequestBottomSheet.rootView.findViewById(IdResources.recEquipments))
                        .setAdapter(equipmentRequestBottomSheet.equipmentAdapter);
                return;
            }
            // Any kind not listed above (InjuryMatrixBottomSheet passes 16) is treated as the
            // injury matrix sheet.
            default: {
                // The injury matrix sheet resets its adapter, refills it with the view model's
                // selectedItems and attaches it to the view found under recDistrictManager in the
                // sheet's view cache.
                InjuryMatrixBottomSheet sheet = (InjuryMatrixBottomSheet) target;
                sheet.resetAdapter();
                CheckboxAdapter adapter = sheet.adapter;
                if (adapter != null) {
                    adapter.setItems(sheet.viewModel.selectedItems);
                }
                ((RecyclerViewExtended) sheet.findViewCached(IdResources.recDistrictManager)).setAdapter(sheet.adapter);
                return;
            }
        }
    }

    /**
     * Closing the search view of a list sheet restores its full list; false keeps the search
     * view's own close handling (clearing the query and collapsing).
     */
    @Override
    public final boolean onClose() {
        // Uses the same kind as onRefresh, so a search view listener built with a kind that
        // onRefresh does not list falls into the injury matrix branch and casts its target to that
        // sheet.
        onRefresh();
        return false;
    }

    /**
     * arg is an ApiResult in every branch except kind 26, where it is a Boolean. Only kinds 1, 7
     * and 24 check for a null result; the others read result.loading at once and so need a
     * non-null value. In most list branches an error calls showError only while the recycler has
     * no adapter, so a failed reload leaves rows that were already shown in place.
     */
    @Override
    public final void onChanged(Object arg) {
        // Only kinds 12 and 13 use this value. It keeps its initial 0 while loading and becomes
        // View.GONE once loading ends, and is then passed to the progress bar's setVisibility.
        int visibility = 0;
        switch (kind) {
            // A null result skips both the error and the data blocks and the branch simply
            // returns.
            case 1: {
                BririTroBottomSheet sheet = (BririTroBottomSheet) target;
                ApiResult result = (ApiResult) arg;
                if (result != null) {
                    ApiError apiError = result.error;
                    if (apiError != null) {
                        // The recycler's error state replaces the list only when no adapter has
                        // been attached yet, so a failed refresh after a successful load leaves
                        // the earlier rows on screen.
                        if (((RecyclerViewExtended) sheet.fragView.findViewById(IdResources.recBririTro)).getAdapter() == null) {
                            ((RecyclerViewExtended) sheet.fragView.findViewById(IdResources.recBririTro)).showError();
                        }
                        // Only error code 401 opens a dialog; every other error code is shown
                        // solely through the recycler error state set just above, and only when
                        // the list had no adapter.
                        if (apiError.code == 401) {
                            ApiErrorMessagesKt.showErrorDialog$default(apiError, sheet.getChildFragmentManager(),
                                    sheet.requireActivity(), null, 12);
                        }
                        return;
                    }
                }
                if (result != null) {
                    List data = (List) result.data;
                    if (data != null) {
                        // The received list is stored in the view model and the same reference is
                        // given to the adapter, so both point to one list.
                        List list = sheet.viewModel.itemList = data;
                        UserSelectAdapter adapter = sheet.adapter;
                        if (adapter != null) {
                            adapter.setItems(list);
                        }
                        RecyclerViewExtended extended = (RecyclerViewExtended) sheet.fragView.findViewById(IdResources.recBririTro);
                        // This recycler lookup is null-checked, unlike the one used for the error
                        // state, so a missing view skips only the attach step.
                        if (extended != null) {
                            extended.setAdapter(sheet.adapter);
                        }
                    }
                }
                return;
            }
            // Ambulance attendee status: the progress bar mirrors result.loading. Error code 1
            // hides the driver, paramedic and status sections and shows the not-logged-in text
            // instead. Any other error opens a dialog with the server message, or an empty string
            // when there is none.
            case 2: {
                AmbulanceAttendeesActivity ambulanceAttendeesActivity = (AmbulanceAttendeesActivity) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    ((ProgressBar) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                } else {
                    ((ProgressBar) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.GONE);
                }
                ApiError apiError = result.error;
                if (apiError != null) {
                    if (apiError.code == 1) {
                        ((LinearLayout) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.layoutDriver)).setVisibility(View.GONE);
                        ((LinearLayout) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.layoutParamedic)).setVisibility(View.GONE);
                        ((LinearLayout) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.layoutAmbulanceStatus)).setVisibility(View.GONE);
                        ((TextView) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.txtAmbulanceNotLoggedIn)).setVisibility(View.VISIBLE);
                        ((TextView) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.txtAmbulanceNotLoggedIn))
                                .setText(ambulanceAttendeesActivity.getString(R.string.no_user_logged_in_ambulanace_val));
                    } else {
                        // A null message is turned into an empty string before it is passed on, so
                        // the dialog always receives a non-null text.
                        String message = apiError.message;
                        ApiErrorMessagesKt.showErrorDialog$default(apiError, ambulanceAttendeesActivity.getSupportFragmentManager(),
                                ambulanceAttendeesActivity, message == null ? "" : message, 4);
                    }
                } else {
                    // On success the three text fields are filled from the AttendanceDetails and
                    // the not-logged-in text is hidden; a null data value leaves the screen
                    // unchanged apart from the progress bar.
                    AttendanceDetails attendanceDetails = (AttendanceDetails) result.data;
                    if (attendanceDetails != null) {
                        ((TextView) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.txtDriverName)).setText(attendanceDetails.getDriverName());
                        ((TextView) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.txtParamedicName)).setText(attendanceDetails.getParamedicName());
                        ((TextView) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.txtAmbulanceStatus)).setText(attendanceDetails.getAmbulanceStatus());
                        ((TextView) ambulanceAttendeesActivity._$_findCachedViewById(IdResources.txtAmbulanceNotLoggedIn)).setVisibility(View.GONE);
                    }
                }
                return;
            }
            // While loading, both attendance buttons are hidden and only the progress bar shows;
            // once loading ends both buttons return and the data decides which one is enabled.
            case 3: {
                AttendanceFragment attendanceFragment = (AttendanceFragment) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    ((ProgressBar) attendanceFragment._$_findCachedViewById(IdResources.progressAttendance)).setVisibility(View.VISIBLE);
                    ((Button) attendanceFragment._$_findCachedViewById(IdResources.btnCheckIn)).setVisibility(View.GONE);
                    ((Button) attendanceFragment._$_findCachedViewById(IdResources.btnCheckOut)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) attendanceFragment._$_findCachedViewById(IdResources.progressAttendance)).setVisibility(View.GONE);
                    ((Button) attendanceFragment._$_findCachedViewById(IdResources.btnCheckIn)).setVisibility(View.VISIBLE);
                    ((Button) attendanceFragment._$_findCachedViewById(IdResources.btnCheckOut)).setVisibility(View.VISIBLE);
                }
                ApiError apiError = result.error;
                if (apiError != null) {
                    ApiErrorMessagesKt.showErrorDialog$default(apiError, attendanceFragment.getChildFragmentManager(),
                            attendanceFragment.ctxt, null, 12);
                } else {
                    JsonNode data = (JsonNode) result.data;
                    // Data that is not a JSON object, such as an array or a primitive, is ignored,
                    // and the buttons keep their previous enabled state.
                    if (data != null && data.element.isJsonObject()) {
                        // prevCheckOut becomes editEnabled and checkInid becomes the view model's
                        // query. With editEnabled true and a non-empty id such as "17", only
                        // check-out is enabled; with editEnabled true and an empty id, only
                        // check-in is enabled.
                        attendanceFragment.viewModel.editEnabled = data.asJsonObject().get("prevCheckOut").asBoolean();
                        String checkInId = data.asJsonObject().get("checkInid").asString();
                        attendanceFragment.viewModel.query = checkInId;
                        CheckoutViewModel viewModel = attendanceFragment.viewModel;
                        if (viewModel.editEnabled) {
                            if (viewModel.query.length() > 0) {
                                ((Button) attendanceFragment._$_findCachedViewById(IdResources.btnCheckIn)).setEnabled(false);
                                ((Button) attendanceFragment._$_findCachedViewById(IdResources.btnCheckOut)).setEnabled(true);
                            } else {
                                ((Button) attendanceFragment._$_findCachedViewById(IdResources.btnCheckIn)).setEnabled(true);
                                ((Button) attendanceFragment._$_findCachedViewById(IdResources.btnCheckOut)).setEnabled(false);
                            }
                        } else {
                            // When prevCheckOut is false, no button state is set here; a
                            // CheckoutTimeBottomSheet opens instead with the check-in id, the
                            // selected index and a CheckInButtonToggle bound to this fragment.
                            String query = viewModel.query;
                            int selectedIndex = viewModel.selectedIndex;
                            CheckInButtonToggle toggle = new CheckInButtonToggle(attendanceFragment);
                            new CheckoutTimeBottomSheet(query, selectedIndex, toggle)
                                    .show(attendanceFragment.getChildFragmentManager(), "CheckoutTimeBS");
                        }
                    }
                }
                return;
            }
            // Completed incidents list: it follows the error handling of kind 1, with a dialog
            // only for code 401, but reads the recycler from the fragment's view cache and takes
            // its adapter from getCompletedCallAdapter().
            case 7: {
                WelreTecFragment welreTecFragment = (WelreTecFragment) target;
                ApiResult result = (ApiResult) arg;
                if (result != null) {
                    ApiError apiError = result.error;
                    if (apiError != null) {
                        if (((RecyclerViewExtended) welreTecFragment._$_findCachedViewById(IdResources.recWelreTec)).getAdapter() == null) {
                            ((RecyclerViewExtended) welreTecFragment._$_findCachedViewById(IdResources.recWelreTec)).showError();
                        }
                        if (apiError.code == 401) {
                            ApiErrorMessagesKt.showErrorDialog$default(apiError, welreTecFragment.getChildFragmentManager(),
                                    welreTecFragment.requireActivity(), null, 12);
                            return;
                        }
                        return;
                    }
                }
                if (result != null) {
                    CompIncidentInfo info = (CompIncidentInfo) result.data;
                    if (info != null) {
                        // The adapter from getCompletedCallAdapter() is used without a null check,
                        // so it must exist before this result arrives.
                        IncidentListAdapter adapter = welreTecFragment.getCompletedCallAdapter();
                        List<IncidentDetails> incidents = info.getIncidents();
                        // The incident list from the response replaces the adapter's list by
                        // reference, and notifyDataSetChanged redraws the rows.
                        adapter.incidents = incidents;
                        adapter.notifyDataSetChanged();
                        RecyclerViewExtended extended = (RecyclerViewExtended)
                                welreTecFragment._$_findCachedViewById(IdResources.recWelreTec);
                        extended.setAdapter(welreTecFragment.getCompletedCallAdapter());
                    }
                }
                return;
            }
            // Document upload result. While loading, the adapter only redraws its current rows;
            // when loading ends, the adapter is reset from the view model's documentList.
            case 9: {
                DocumentFragment documentFragment = (DocumentFragment) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    documentFragment.adapter.notifyDataSetChanged();
                } else {
                    documentFragment.adapter.setDocuments(documentFragment.viewModel.documentList);
                }
                if (result.error == null) {
                    JsonNode data = (JsonNode) result.data;
                    if (data != null) {
                        RequestParams json = data.asJsonObject();
                        // Every document whose id equals uploaddocId is marked as uploaded and
                        // given the returned uri. For example, uploaddocId 7 updates each document
                        // with getDocumentId() 7, and a null uri is stored as an empty string.
                        int documentId = json.get("uploaddocId").asInt();
                        for (DocumentModel document : documentFragment.viewModel.documentList) {
                            if (document.getDocumentId() == documentId) {
                                document.setUploadStatus(Boolean.TRUE);
                                String uri = json.get("uri").asString();
                                if (uri == null) {
                                    uri = "";
                                }
                                document.setUri(uri);
                            }
                        }
                        // The changed documents are in the view model's list, so handing that list
                        // to the adapter again and reattaching it makes the new status and uri
                        // show.
                        documentFragment.adapter.setDocuments(documentFragment.viewModel.documentList);
                        RecyclerViewExtended extended = (RecyclerViewExtended) documentFragment._$_findCachedViewById(IdResources.recyclerDocuments);
                        extended.setAdapter(documentFragment.adapter);
                    }
                }
                return;
            }
            // Runs the same loading, matching and refresh steps as kind 9, for DocumentFragment2
            // and its own adapter and view model.
            case 10: {
                DocumentFragment2 documentFragment = (DocumentFragment2) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    documentFragment.adapter.notifyDataSetChanged();
                } else {
                    documentFragment.adapter.setDocuments(documentFragment.viewModel.documentList);
                }
                if (result.error == null) {
                    JsonNode data = (JsonNode) result.data;
                    if (data != null) {
                        RequestParams json = data.asJsonObject();
                        int documentId = json.get("uploaddocId").asInt();
                        for (DocumentModel document : documentFragment.viewModel.documentList) {
                            if (document.getDocumentId() == documentId) {
                                document.setUploadStatus(Boolean.TRUE);
                                String uri = json.get("uri").asString();
                                if (uri == null) {
                                    uri = "";
                                }
                                document.setUri(uri);
                            }
                        }
                        documentFragment.adapter.setDocuments(documentFragment.viewModel.documentList);
                        RecyclerViewExtended extended = (RecyclerViewExtended) documentFragment._$_findCachedViewById(IdResources.recyclerDocuments);
                        extended.setAdapter(documentFragment.adapter);
                    }
                }
                return;
            }
            // Exactly one of the submit button and the progress bar ends up visible. While
            // loading, the button is hidden and the progress bar shown; afterwards the progress
            // bar is hidden and the button shown.
            case 11: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                ApiResult result = (ApiResult) arg;
                View view;
                if (result.loading) {
                    ((MaterialButton) feedbackActivity._$_findCachedViewById(IdResources.btnSubmit)).setVisibility(View.GONE);
                    view = (ProgressBar) feedbackActivity._$_findCachedViewById(IdResources.progressFeedback);
                } else {
                    ((ProgressBar) feedbackActivity._$_findCachedViewById(IdResources.progressFeedback)).setVisibility(View.GONE);
                    view = (MaterialButton) feedbackActivity._$_findCachedViewById(IdResources.btnSubmit);
                }
                view.setVisibility(View.VISIBLE);
                ApiError apiError = result.error;
                if (apiError != null) {
                    ApiErrorMessagesKt.showErrorDialog$default(apiError, feedbackActivity.getSupportFragmentManager(),
                            feedbackActivity.context, null, 12);
                } else if (result.data != null) {
                    Toast.makeText(feedbackActivity.context,
                            feedbackActivity.getString(R.string.error_activity_feedback_submitted), 1).show();
                }
                return;
            }
            // The progress bar is shown while loading and hidden otherwise through the shared
            // visibility variable. A successful non-null JSON result starts the equipment request
            // list with the intent flags set below. This branch does not finish the current
            // activity.
            case 12: {
                ApproveEquipmentActivity approveEquipmentActivity = (ApproveEquipmentActivity) target;
                ApiResult result = (ApiResult) arg;
                View view;
                if (result.loading) {
                    view = (ProgressBar) approveEquipmentActivity._$_findCachedViewById(IdResources.progressStockRequest);
                } else {
                    view = (ProgressBar) approveEquipmentActivity._$_findCachedViewById(IdResources.progressStockRequest);
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                ApiError apiError = result.error;
                if (apiError != null) {
                    ApiErrorMessagesKt.showErrorDialog$default(apiError, approveEquipmentActivity.getSupportFragmentManager(),
                            approveEquipmentActivity, null, 12);
                } else if ((JsonNode) result.data != null) {
                    Intent intent = new Intent(approveEquipmentActivity, EquipmentRequestOtherRoleListActivity.class);
                    intent.setFlags(67108864);
                    approveEquipmentActivity.startActivity(intent);
                }
                return;
            }
            // Applies the same progress, error and navigation steps as kind 12, for the equipment
            // details screen.
            case 13: {
                EquipmentDetailsActivity equipmentDetailsActivity = (EquipmentDetailsActivity) target;
                ApiResult result = (ApiResult) arg;
                View view;
                if (result.loading) {
                    view = (ProgressBar) equipmentDetailsActivity._$_findCachedViewById(IdResources.progressStockRequest);
                } else {
                    view = (ProgressBar) equipmentDetailsActivity._$_findCachedViewById(IdResources.progressStockRequest);
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                ApiError apiError = result.error;
                if (apiError != null) {
                    ApiErrorMessagesKt.showErrorDialog$default(apiError, equipmentDetailsActivity.getSupportFragmentManager(),
                            equipmentDetailsActivity, null, 12);
                } else if ((JsonNode) result.data != null) {
                    Intent intent = new Intent(equipmentDetailsActivity, EquipmentRequestOtherRoleListActivity.class);
                    intent.setFlags(67108864);
                    equipmentDetailsActivity.startActivity(intent);
                }
                return;
            }
            // Stock items for a request. The recycler shows its own loading state, and an error
            // shows its error view only when no adapter is attached yet. On success, the sheet's
            // selected request type decides which of the four lists in the response becomes the
            // view model's items.
            case 15: {
                int mStockRequestTypeIndex = -1;
                StockRequestBottomSheet stockRequestBottomSheet = (StockRequestBottomSheet) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    ((RecyclerViewExtended) stockRequestBottomSheet.rootView.findViewById(IdResources.recStock)).showLoading();
                } else {
                    ((RecyclerViewExtended) stockRequestBottomSheet.rootView.findViewById(IdResources.recStock)).hideLoading();
                }
                if (result.error != null) {
                    if (((RecyclerViewExtended) stockRequestBottomSheet.rootView.findViewById(IdResources.recStock)).getAdapter() == null) {
                        ((RecyclerViewExtended) stockRequestBottomSheet.rootView.findViewById(IdResources.recStock)).showError();
                    }
                } else {
                    AmbulanceStockRequestDetailsModel details = (AmbulanceStockRequestDetailsModel) result.data;
                    if (details != null) {
                        ItemPickerViewModel viewModel = stockRequestBottomSheet.viewModel;
                        RequestListType selectedType = viewModel.selectedType;
                        if (selectedType != null) {
                            // The selected request type is mapped to an index from 1 to 4. The
                            // index stays -1 when no type is selected.
                            switch (selectedType) {
                                case MEDICINE_UNIT_LIST: mStockRequestTypeIndex = 1; break;
                                case MEDICINE_NON_UNIT_LIST: mStockRequestTypeIndex = 2; break;
                                case CONSUMABLE_UNIT_LIST: mStockRequestTypeIndex = 3; break;
                                case CONSUMABLE_NON_UNIT_LIST: mStockRequestTypeIndex = 4; break;
                                default: break;
                            }
                        }
                        ArrayList list;
                        List<AmbulanceStockDetails> stockList;
                        // The chosen list is cast to ArrayList, so the response model must hold
                        // ArrayList instances. For example, CONSUMABLE_UNIT_LIST gives index 3 and
                        // getConsumableUnitList(), with a null list replaced by an empty one.
                        if (mStockRequestTypeIndex == 1) {
                            stockList = details.getMedicineUnitList();
                            if (stockList == null) {
                                stockList = new ArrayList<>();
                            }
                            list = (ArrayList) stockList;
                        } else if (mStockRequestTypeIndex == 2) {
                            stockList = details.getMedicineNonUnitList();
                            if (stockList == null) {
                                stockList = new ArrayList<>();
                            }
                            list = (ArrayList) stockList;
                        } else if (mStockRequestTypeIndex == 3) {
                            stockList = details.getConsumableUnitList();
                            if (stockList == null) {
                                stockList = new ArrayList<>();
                            }
                            list = (ArrayList) stockList;
                        } else if (mStockRequestTypeIndex == 4) {
                            stockList = details.getConsumableNonUnitList();
                            if (stockList == null) {
                                stockList = new ArrayList<>();
                            }
                            list = (ArrayList) stockList;
                        } else {
                            list = null;
                        }
                        // items is null when no request type is selected or the type is not one of
                        // the four handled.
                        viewModel.items = list;
                        ArrayList<AmbulanceStockDetails> items = stockRequestBottomSheet.viewModel.items;
                        // The adapter never gets null: a null items value becomes a new empty list
                        // here, while viewModel.items itself stays null.
                        ArrayList adapterItems = items == null ? new ArrayList<>() : items;
                        // Every successful result builds a new ConsumableUnitAdapter and replaces
                        // the sheet's adapter field before it is attached to recStock.
                        stockRequestBottomSheet.adapter = new ConsumableUnitAdapter(adapterItems);
                        ((RecyclerViewExtended) stockRequestBottomSheet.rootView.findViewById(IdResources.recStock))
                                .setAdapter(stockRequestBottomSheet.adapter);
                    }
                }
                return;
            }
            // Intervention list: the recycler's own loading and error states follow the result.
            // New items go into the existing adapter, and nothing is stored in a view model.
            case 17: {
                InterventionBottomSheet interventionBottomSheet = (InterventionBottomSheet) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    ((RecyclerViewExtended) interventionBottomSheet._$_findCachedViewById(IdResources.recInterventionList)).showLoading();
                } else {
                    ((RecyclerViewExtended) interventionBottomSheet._$_findCachedViewById(IdResources.recInterventionList)).hideLoading();
                }
                if (result.error != null) {
                    if (((RecyclerViewExtended) interventionBottomSheet._$_findCachedViewById(IdResources.recInterventionList)).getAdapter() == null) {
                        ((RecyclerViewExtended) interventionBottomSheet._$_findCachedViewById(IdResources.recInterventionList)).showError();
                    }
                } else {
                    List interventions = (List) result.data;
                    if (interventions != null) {
                        InterventionCheckAdapter adapter = interventionBottomSheet.adapter;
                        if (adapter != null) {
                            // The field write runs no adapter code, so notifyDataSetChanged is
                            // needed. With no adapter, the recycler is still given the null
                            // adapter field.
                            adapter.items = interventions;
                            adapter.notifyDataSetChanged();
                        }
                        ((RecyclerViewExtended) interventionBottomSheet._$_findCachedViewById(IdResources.recInterventionList))
                                .setAdapter(interventionBottomSheet.adapter);
                    }
                }
                return;
            }
            // Reasons a patient is not coming. Unlike the other list branches, the error view gets
            // a dedicated title and description before showError, and only while no adapter is
            // attached.
            case 19: {
                NotComingReasonSheet notComingReasonSheet = (NotComingReasonSheet) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    ((RecyclerViewExtended) notComingReasonSheet._$_findCachedViewById(IdResources.recPatientContentList)).showLoading();
                } else {
                    ((RecyclerViewExtended) notComingReasonSheet._$_findCachedViewById(IdResources.recPatientContentList)).hideLoading();
                }
                if (result.error != null) {
                    if (((RecyclerViewExtended) notComingReasonSheet._$_findCachedViewById(IdResources.recPatientContentList)).getAdapter() == null) {
                        ((RecyclerViewExtended) notComingReasonSheet._$_findCachedViewById(IdResources.recPatientContentList))
                                .setErrorText(notComingReasonSheet.getString(R.string.patient_not_coming_reason_list_error_title),
                                        notComingReasonSheet.getString(R.string.general_list_error_desc));
                        ((RecyclerViewExtended) notComingReasonSheet._$_findCachedViewById(IdResources.recPatientContentList)).showError();
                    }
                } else {
                    List reasons = (List) result.data;
                    if (reasons != null) {
                        OtherReasonAdapter adapter = notComingReasonSheet.adapter;
                        if (adapter != null) {
                            adapter.reasons = reasons;
                            adapter.notifyDataSetChanged();
                        }
                        ((RecyclerViewExtended) notComingReasonSheet._$_findCachedViewById(IdResources.recPatientContentList))
                                .setAdapter(notComingReasonSheet.adapter);
                    }
                }
                return;
            }
            // Inventory list. The received list is stored in the view model before resetAdapter
            // runs, so the reset sees the new data, and then the adapter is filled from the view
            // model.
            case 20: {
                InventoryListActivity inventoryListActivity = (InventoryListActivity) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    ((RecyclerViewExtended) inventoryListActivity._$_findCachedViewById(IdResources.recInventory)).showLoading();
                } else {
                    ((RecyclerViewExtended) inventoryListActivity._$_findCachedViewById(IdResources.recInventory)).hideLoading();
                }
                if (result.error != null) {
                    if (((RecyclerViewExtended) inventoryListActivity._$_findCachedViewById(IdResources.recInventory)).getAdapter() == null) {
                        ((RecyclerViewExtended) inventoryListActivity._$_findCachedViewById(IdResources.recInventory)).showError();
                    }
                } else {
                    List inventoryItems = (List) result.data;
                    if (inventoryItems != null) {
                        inventoryListActivity.viewModel.inventoryList = inventoryItems;
                        inventoryListActivity.resetAdapter();
                        InventoryAdapter adapter = inventoryListActivity.adapter;
                        if (adapter != null) {
                            List<Inventory> inventoryList = inventoryListActivity.viewModel.inventoryList;
                            adapter.items = inventoryList;
                            adapter.notifyDataSetChanged();
                        }
                        ((RecyclerViewExtended) inventoryListActivity._$_findCachedViewById(IdResources.recInventory))
                                .setAdapter(inventoryListActivity.adapter);
                        // The search menu item is shown only when the list has entries: an empty
                        // list such as [] hides it. When searchItem is null, nothing changes.
                        MenuItem menuItem = inventoryListActivity.searchItem;
                        if (menuItem != null) {
                            menuItem.setVisible(!inventoryListActivity.viewModel.inventoryList.isEmpty());
                        }
                    }
                }
                return;
            }
            // Startup settings: there is no progress UI, and an error is shown only as a dialog.
            // The optional latlong flag is read from the response, with a missing key stored as
            // false.
            case 21: {
                LauncherActivity launcherActivity = (LauncherActivity) target;
                ApiResult result = (ApiResult) arg;
                ApiError apiError = result.error;
                if (apiError != null) {
                    ApiErrorMessagesKt.showErrorDialog$default(apiError, launcherActivity.getSupportFragmentManager(),
                            launcherActivity, null, 12);
                } else {
                    JsonNode data = (JsonNode) result.data;
                    if (data != null && data.element.isJsonObject()) {
                        RequestParams requestParams = data.asJsonObject();
                        Context context = launcherActivity.context;
                        JsonNode latLong = requestParams.get("latlong");
                        boolean sendLatLongDynamically = latLong != null ? latLong.asBoolean() : false;
                        SharedPreferences sharedPreferences = context.getSharedPreferences("generalPref", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Written to the generalPref file under sendLatLongDynamically. apply()
                        // stores it asynchronously, so the next read in this process already sees
                        // the value.
                        editor.putBoolean("sendLatLongDynamically", sendLatLongDynamically);
                        editor.apply();
                    }
                }
                return;
            }
            // Leave requests. The received list goes into both the view model and the adapter.
            case 22: {
                LeaveRequestFragment leaveRequestFragment = (LeaveRequestFragment) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    ((RecyclerViewExtended) leaveRequestFragment._$_findCachedViewById(IdResources.recLeaveRequest)).showLoading();
                } else {
                    ((RecyclerViewExtended) leaveRequestFragment._$_findCachedViewById(IdResources.recLeaveRequest)).hideLoading();
                }
                if (result.error != null) {
                    if (((RecyclerViewExtended) leaveRequestFragment._$_findCachedViewById(IdResources.recLeaveRequest)).getAdapter() == null) {
                        ((RecyclerViewExtended) leaveRequestFragment._$_findCachedViewById(IdResources.recLeaveRequest)).showError();
                    }
                } else {
                    List leaveList = (List) result.data;
                    if (leaveList != null) {
                        leaveRequestFragment.viewModel.leaves = leaveList;
                        LeaveRequestAdapter adapter = leaveRequestFragment.adapter;
                        adapter.leaves = leaveList;
                        // The adapter's isUpdating flag is cleared and selectedPosition is reset
                        // to -1 before notifying, so state tied to the old list does not carry
                        // over to the new rows.
                        adapter.isUpdating = false;
                        adapter.selectedPosition = -1;
                        adapter.notifyDataSetChanged();
                        RecyclerViewExtended extended = (RecyclerViewExtended) leaveRequestFragment._$_findCachedViewById(IdResources.recLeaveRequest);
                        extended.setAdapter(leaveRequestFragment.adapter);
                    }
                }
                return;
            }
            // Leave history for the paramedic fragment. It uses the same loading and error
            // handling as kind 22, but fills the SimpleLeaveAdapter through setItems.
            case 23: {
                ParamedicLeaveRequestFragment leaveHistoryFragment = (ParamedicLeaveRequestFragment) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    ((RecyclerViewExtended) leaveHistoryFragment._$_findCachedViewById(IdResources.recLeaveRequest)).showLoading();
                } else {
                    ((RecyclerViewExtended) leaveHistoryFragment._$_findCachedViewById(IdResources.recLeaveRequest)).hideLoading();
                }
                if (result.error != null) {
                    if (((RecyclerViewExtended) leaveHistoryFragment._$_findCachedViewById(IdResources.recLeaveRequest)).getAdapter() == null) {
                        ((RecyclerViewExtended) leaveHistoryFragment._$_findCachedViewById(IdResources.recLeaveRequest)).showError();
                    }
                } else {
                    List leaveList = (List) result.data;
                    if (leaveList != null) {
                        leaveHistoryFragment.viewModel.leaves = leaveList;
                        SimpleLeaveAdapter adapter = leaveHistoryFragment.adapter;
                        adapter.setItems(leaveList);
                        RecyclerViewExtended extended = (RecyclerViewExtended) leaveHistoryFragment._$_findCachedViewById(IdResources.recLeaveRequest);
                        extended.setAdapter(leaveHistoryFragment.adapter);
                    }
                }
                return;
            }
            // Leave cancellation result for the same fragment type as kind 23. A null result does
            // nothing, and an error shows the list error view only when no adapter is attached.
            case 24: {
                ParamedicLeaveRequestFragment paramedicLeaveRequestFragment = (ParamedicLeaveRequestFragment) target;
                ApiResult result = (ApiResult) arg;
                if (result != null && result.error != null) {
                    if (((RecyclerViewExtended) paramedicLeaveRequestFragment._$_findCachedViewById(IdResources.recLeaveRequest)).getAdapter() == null) {
                        ((RecyclerViewExtended) paramedicLeaveRequestFragment._$_findCachedViewById(IdResources.recLeaveRequest)).showError();
                    }
                } else if (result != null) {
                    JsonNode data = (JsonNode) result.data;
                    if (data != null) {
                        // Every leave in the view model whose id equals the returned leaveId gets
                        // the CANCEL status value. For example, leaveId 12 updates each LeaveModel
                        // with getId() 12, and the whole list is then handed to the adapter again.
                        int leaveId = data.asJsonObject().get("leaveId").asInt();
                        for (LeaveModel leave : paramedicLeaveRequestFragment.viewModel.leaves) {
                            if (leave.getId() == leaveId) {
                                leave.setServerStatus(LeaveModel.LeaveStatus.CANCEL.getValue());
                            }
                        }
                        paramedicLeaveRequestFragment.adapter.setItems(paramedicLeaveRequestFragment.viewModel.leaves);
                        RecyclerViewExtended extended = (RecyclerViewExtended)
                                paramedicLeaveRequestFragment._$_findCachedViewById(IdResources.recLeaveRequest);
                        extended.setAdapter(paramedicLeaveRequestFragment.adapter);
                    }
                }
                return;
            }
            // OTP request. The progress bar and the login button swap visibility with loading. An
            // error shows a dialog with the generic error title and the server message, or an
            // empty string when there is none.
            case 25: {
                LoginWithOptionActivity loginWithOptionActivity = (LoginWithOptionActivity) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    ((ProgressBar) loginWithOptionActivity.getCachedView(IdResources.progressOTP)).setVisibility(View.VISIBLE);
                    ((Button) loginWithOptionActivity.getCachedView(IdResources.btnLoginWithOTP)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) loginWithOptionActivity.getCachedView(IdResources.progressOTP)).setVisibility(View.GONE);
                    ((Button) loginWithOptionActivity.getCachedView(IdResources.btnLoginWithOTP)).setVisibility(View.VISIBLE);
                }
                ApiError apiError = result.error;
                if (apiError != null) {
                    String title = loginWithOptionActivity.getString(R.string.error_title);
                    String message = apiError.message;
                    ApiErrorMessagesKt.showErrorDialog(apiError, loginWithOptionActivity.getSupportFragmentManager(),
                            loginWithOptionActivity.ctxt, title, message == null ? "" : message);
                } else {
                    JsonNode otpData = (JsonNode) result.data;
                    if (otpData != null) {
                        otpData.asJsonObject().get("otp").asInt();
                        Toast.makeText(loginWithOptionActivity,
                                loginWithOptionActivity.getString(R.string.otp_sent_successfully_user_mobile), 1).show();
                        // A null vehicle number is stored as "". It is saved in "generalPref"
                        // before the user OTP screen (both crew: BothUserOtpActivity) is opened.
                        String vehicleNumber = loginWithOptionActivity.viewModel.vehicleNumber;
                        if (vehicleNumber == null) {
                            vehicleNumber = "";
                        }
                        SharedPreferences sharedPreferences = loginWithOptionActivity.getSharedPreferences("generalPref", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("vehicleNumber", vehicleNumber);
                        editor.apply();
                        // The double cast through the raw Class type lets either activity class
                        // match the Class<AppCompatActivity> parameter. Only a login type of BOTH
                        // picks BothUserOtpActivity.
                        loginWithOptionActivity.openActivityWithExtras((Class<AppCompatActivity>) (Class) (loginWithOptionActivity.viewModel.getLoginType() == RoleModel.Role.BOTH ? BothUserOtpActivity.class : UserOtpActivity.class));
                    }
                }
                return;
            }
            // Here arg is a Boolean, not an ApiResult. The value returned by
            // PreferenceUtils.setButtonEnabled for it and the submit button picks the background:
            // true gives the normal gradient and false the disabled one.
            case 26: {
                EnterPasswordActivity enterPasswordActivity = (EnterPasswordActivity) target;
                Boolean enabled = (Boolean) arg;
                View button;
                EnterPasswordActivity context;
                int background;
                if (PreferenceUtils.setButtonEnabled(enabled, "it",
                        (Button) enterPasswordActivity.findViewById(IdResources.btnSubmit))) {
                    button = (Button) enterPasswordActivity.findViewById(IdResources.btnSubmit);
                    context = enterPasswordActivity.context;
                    background = R.drawable.app_general_button_gradient;
                } else {
                    button = (Button) enterPasswordActivity.findViewById(IdResources.btnSubmit);
                    context = enterPasswordActivity.context;
                    background = R.drawable.app_general_button_disabled_gradient;
                }
                button.setBackground(ContextCompat.getDrawable(context, background));
                return;
            }
            // Forgot-password request. The progress bar and submit button swap with loading, and
            // errors are shown in an ErrorBottomSheet tagged ErrorBSDialog.
            case 27: {
                ForgotPasswordBottomSheet forgotPasswordBottomSheet = (ForgotPasswordBottomSheet) target;
                ApiResult result = (ApiResult) arg;
                if (result.loading) {
                    ((ProgressBar) forgotPasswordBottomSheet._$_findCachedViewById(IdResources.progressPassword)).setVisibility(View.VISIBLE);
                    ((Button) forgotPasswordBottomSheet._$_findCachedViewById(IdResources.btnSubmit)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) forgotPasswordBottomSheet._$_findCachedViewById(IdResources.progressPassword)).setVisibility(View.GONE);
                    ((Button) forgotPasswordBottomSheet._$_findCachedViewById(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                }
                ApiError apiError = result.error;
                if (apiError != null) {
                    // Error code 2 always shows the fixed not-registered text. Any other code
                    // shows the server message, with null replaced by an empty string.
                    if (apiError.code == 2) {
                        String title = forgotPasswordBottomSheet.getString(R.string.error_title);
                        new ErrorBottomSheet(title, "Mobile number not registered", false, false, null, null, null, null, null, null,
                                2040).show(forgotPasswordBottomSheet.getChildFragmentManager(), "ErrorBSDialog");
                    } else {
                        String title = forgotPasswordBottomSheet.getString(R.string.error_title);
                        String message = result.error.message;
                        if (message == null) {
                            message = "";
                        }
                        new ErrorBottomSheet(title, message, false, false, null, null, null, null, null, null, 2040)
                                .show(forgotPasswordBottomSheet.getChildFragmentManager(), "ErrorBSDialog");
                    }
                } else {
                    JsonNode data = (JsonNode) result.data;
                    if (data != null) {
                        data.asJsonObject();
                        // On success a toast confirms the password was sent and the sheet
                        // dismisses itself, so later results for this sheet have no visible effect
                        // here.
                        Toast.makeText(forgotPasswordBottomSheet.requireContext(),
                                forgotPasswordBottomSheet.getString(R.string.password_sent_successfully), 1).show();
                        forgotPasswordBottomSheet.dismiss();
                    }
                }
                return;
            }
            case 28:
                // Kind 28 is the OTP screen for both crew members, whose error codes differ from
                // the single OTP screen.
                handleBothOtpState(arg);
                return;
            default:
                // Every kind not listed above is treated as the single OTP screen, so its target
                // must be an OtpActivity.
                handleOtpState(arg);
                return;
        }
    }

    /**
     * The verify button and progress bar swap with loading. Error codes 1 to 5 each map to a fixed
     * title and message: driver, paramedic or both not assigned, OTP expired, and invalid OTP. Any
     * other code opens the generic error dialog and returns before the sheet step.
     */
    private final void handleOtpState(Object obj) {
        OtpActivity otpActivity = (OtpActivity) target;
        ApiResult result = (ApiResult) obj;
        BottomSheetDialogFragment baseBottomSheetDialog;
        String string;
        String string2;
        if (result.loading) {
            ((ProgressBar) otpActivity.findViewById(IdResources.progressOTP)).setVisibility(View.VISIBLE);
            ((Button) otpActivity.findViewById(IdResources.btnVerify)).setVisibility(View.GONE);
        } else {
            ((ProgressBar) otpActivity.findViewById(IdResources.progressOTP)).setVisibility(View.GONE);
            ((Button) otpActivity.findViewById(IdResources.btnVerify)).setVisibility(View.VISIBLE);
        }
        ApiError apiError = result.error;
        if (apiError != null) {
            int i = apiError.code;
            if (i == 1) {
                string = otpActivity.getString(R.string.driver_not_assigned_title);
                string2 = otpActivity.getString(R.string.driver_not_assigned_msg);
                baseBottomSheetDialog = new ErrorBottomSheet(string, string2, false, false, null, null, null, null, null, null, 2040);
            } else if (i == 2) {
                string = otpActivity.getString(R.string.paramedic_not_assigned_title);
                string2 = otpActivity.getString(R.string.paramedic_not_assigned_msg);
                baseBottomSheetDialog = new ErrorBottomSheet(string, string2, false, false, null, null, null, null, null, null, 2040);
            } else if (i == 3) {
                string = otpActivity.getString(R.string.both_not_assigned_title);
                string2 = otpActivity.getString(R.string.both_not_assigned_msg);
                baseBottomSheetDialog = new ErrorBottomSheet(string, string2, false, false, null, null, null, null, null, null, 2040);
            } else if (i == 4) {
                string = otpActivity.getString(R.string.otp_expired_title);
                string2 = otpActivity.getString(R.string.otp_expired_msg);
                baseBottomSheetDialog = new ErrorBottomSheet(string, string2, false, false, null, null, null, null, null, null, 2040);
            } else if (i != 5) {
                ApiErrorMessagesKt.showErrorDialog$default(apiError, otpActivity.getSupportFragmentManager(),
                        otpActivity.context, null, 12);
                return;
            } else {
                string = otpActivity.getString(R.string.invalid_otp_title);
                string2 = otpActivity.getString(R.string.invalid_otp_msg);
                baseBottomSheetDialog = new ErrorBottomSheet(string, string2, false, false, null, null, null, null, null, null, 2040);
            }
            // One ErrorBottomSheet show call serves all five known codes; the generic-dialog case
            // returns earlier and never reaches it.
            baseBottomSheetDialog.show(otpActivity.getSupportFragmentManager(), "ErrorBSDialog");
            return;
        }
        DriverParamedicModel driverParamedicModel = (DriverParamedicModel) result.data;
        if (driverParamedicModel != null) {
            // The selection screen receives the OTP type, the vehicle number and the returned
            // DriverParamedicModel as extras named type, vehicleNumber and data.
            Intent intent = new Intent(otpActivity, DriverParamedicSelectionActivity.class);
            intent.putExtra("type", otpActivity.viewModel.otpType);
            intent.putExtra("vehicleNumber", otpActivity.viewModel.vehicleNumber);
            intent.putExtra("data", driverParamedicModel);
            otpActivity.startActivity(intent);
            // finish() runs after startActivity, so the OTP screen closes once the selection
            // screen has been requested.
            otpActivity.finish();
        }
    }

    /**
     * Its error codes mean different things than in handleOtpState: 1 invalid OTP, 2 expired, 3
     * too many attempts and 4 wrong password. Any other code shows the generic title with the
     * server message, or an empty string when there is none. All of them are shown through one
     * ErrorBottomSheet tagged ErrorBSDialog.
     */
    private final void handleBothOtpState(Object obj) {
        BothUserOtpActivity bothUserOtpActivity = (BothUserOtpActivity) target;
        ApiResult result = (ApiResult) obj;
        BottomSheetDialogFragment baseBottomSheetDialog;
        String string;
        String string3;
        if (result.loading) {
            ((ProgressBar) bothUserOtpActivity.findViewById(IdResources.progressOTP)).setVisibility(View.VISIBLE);
            ((Button) bothUserOtpActivity.findViewById(IdResources.btnVerify)).setVisibility(View.GONE);
        } else {
            ((ProgressBar) bothUserOtpActivity.findViewById(IdResources.progressOTP)).setVisibility(View.GONE);
            ((Button) bothUserOtpActivity.findViewById(IdResources.btnVerify)).setVisibility(View.VISIBLE);
        }
        ApiError apiError = result.error;
        if (apiError != null) {
            int i = apiError.code;
            if (i == 1) {
                string = bothUserOtpActivity.getString(R.string.invalid_otp_title);
                string3 = bothUserOtpActivity.getString(R.string.invalid_otp_msg);
                baseBottomSheetDialog = new ErrorBottomSheet(string, string3, false, false, null, null, null, null, null, null, 2040);
            } else if (i == 2) {
                string = bothUserOtpActivity.getString(R.string.otp_expired_title);
                string3 = bothUserOtpActivity.getString(R.string.otp_expired_msg);
                baseBottomSheetDialog = new ErrorBottomSheet(string, string3, false, false, null, null, null, null, null, null, 2040);
            } else if (i == 3) {
                string = bothUserOtpActivity.getString(R.string.too_many_attempts);
                string3 = bothUserOtpActivity.getString(R.string.too_many_attempts);
                baseBottomSheetDialog = new ErrorBottomSheet(string, string3, false, false, null, null, null, null, null, null, 2040);
            } else if (i != 4) {
                String str = "";
                string = bothUserOtpActivity.getString(R.string.error_title);
                string3 = apiError.message;
                if (string3 != null) {
                    str = string3;
                }
                baseBottomSheetDialog = new ErrorBottomSheet(string, str, false, false, null, null, null, null, null, null, 2040);
            } else {
                string = bothUserOtpActivity.getString(R.string.wrong_password_title);
                string3 = bothUserOtpActivity.getString(R.string.wrong_password_message);
                baseBottomSheetDialog = new ErrorBottomSheet(string, string3, false, false, null, null, null, null, null, null, 2040);
            }
            baseBottomSheetDialog.show(bothUserOtpActivity.getSupportFragmentManager(), "ErrorBSDialog");
            return;
        }
        JsonNode jsonNode = (JsonNode) result.data;
        if (jsonNode != null) {
            // The login state is saved before any other value, and the dashboard starts only after
            // every save below has been issued.
            Coroutines.setLoggedIn(bothUserOtpActivity.context, true);
            Context context2 = bothUserOtpActivity.context;
            SharedPreferences sharedPreferences = context2.getSharedPreferences("SERVER", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Map<String, String> extraHeaders = RetrofitObject.extraHeaders;
            // The cookie is copied from the networking headers into the SERVER preferences under
            // COOKIE. A missing cookie entry yields null, which SharedPreferences treats as
            // removing the key. When the header map itself is null, nothing is written.
            if (extraHeaders != null) {
                edit.putString("COOKIE", extraHeaders.get("cookie"));
                edit.apply();
            }
            // The mode is stored as its enum ordinal, so reordering that enum's constants would
            // change what previously saved values mean.
            Coroutines.saveLoginMode(bothUserOtpActivity.context, bothUserOtpActivity.viewModel.mode.ordinal());
            String str2 = bothUserOtpActivity.viewModel.name;
            if (str2 == null) {
                str2 = "";
            }
            Coroutines.saveLoginName(bothUserOtpActivity, str2);
            // userName and ambBaseLoc are optional in the response: a missing key or a null string
            // is saved as an empty string, so the saved values are never null.
            JsonNode jsonNode2 = jsonNode.asJsonObject().get("userName");
            String asString = jsonNode2 != null ? jsonNode2.asString() : null;
            if (asString == null) {
                asString = "";
            }
            Coroutines.saveUserName(bothUserOtpActivity.context, asString);
            JsonNode jsonNode3 = jsonNode.asJsonObject().get("ambBaseLoc");
            String asString2 = jsonNode3 != null ? jsonNode3.asString() : null;
            if (asString2 == null) {
                asString2 = "";
            }
            Coroutines.saveBaseLocation(bothUserOtpActivity.context, asString2);
            Intent intent = new Intent(bothUserOtpActivity.context, DashboardActivity.class);
            // The dashboard is started with the intent flags set here; this method does not call
            // finish on the OTP activity.
            intent.setFlags(268468224);
            bothUserOtpActivity.startActivity(intent);
        }
    }

    /**
     * Bottom navigation of the photo source sheet (kind 18): the first item is the camera (1) and
     * the second the gallery (2), the values the sheet's callers act on.
     */
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The selected item is found by identity among the menu's items, and its index plus one is
        // the choice, so index 1 gives 2. An item not found in the menu leaves the choice at 0.
        // The callback also receives the sheet's dialog, and returning true keeps the tapped item
        // shown as selected.
        UploadMediaBottomSheet sheet = (UploadMediaBottomSheet) target;
        Menu menu = ((BottomNavigationView) sheet.findCachedView(IdResources.bottomNavUploadPhoto)).getMenu();
        int choice = 0;
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                choice = i + 1;
            }
        }
        sheet.onSelected.invoke(choice, sheet.getDialog());
        return true;
    }

    /**
     * Hands content committed by an input method to the target view as received content.
     */
    public final boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opts) {
        // target must be the View that receives the content. On API level 25 and above, when flag
        // bit 1 is set, the content's read permission is requested first. A failure there is
        // logged and the method returns false without delivering anything.
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            // The framework InputContentInfo is put into a copy of opts, or into a new Bundle when
            // opts is null, so the caller's bundle is never changed. The receiver can read it
            // under the androidx extra key.
            InputContentInfo info = (InputContentInfo) content.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The clip holds the content's description and URI as one item, and the link URI and
        // extras are carried alongside it in the ContentInfoCompat.
        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        // Source 2 marks the content as coming from an input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns the part the view did not consume, so only a null result,
        // meaning everything was taken, reports the commit as handled.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }
}
