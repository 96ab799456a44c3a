/*
 * Reacts to dashboard data for DashboardActivity, using the activity's context, adapters and
 * cached views. With kind 0 it stores the user's stock, maintenance and complaint permissions in
 * preferences. It then gives each dashboard feature an icon, label and target screen and passes
 * the list to the feature adapter. With any other kind it shows completed-call errors, or merges
 * active and listed calls into the incident adapter. As a swipe-refresh listener it calls the
 * activity's prepareRefresh and asks its view model to reload.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisazo.ambulanceapp.modules.bririTro.SelectAmbulanceDetailsTypeActivity;
import com.brisazo.ambulanceapp.modules.attendance.AttendanceActivity;
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.document.DocumentListActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.SelectFeetManagementTypeActivity;
import com.brisazo.ambulanceapp.modules.inventory.SelectInventoryActivity;
import com.brisazo.ambulanceapp.modules.leave.SelectLeaveTypeActivity;
import com.brisazo.ambulanceapp.modules.qualityCheck.QualityCheckActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.VehicleManagementActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.calendar.DateConstants;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.model.CompIncidentInfo;
import app.model.DashboardFeatureModel;
import app.model.DashboardFeatureModelDetails;
import app.model.IncidentDetails;
import app.model.RoleModel;
import app.model.ServerModel;
import app.res.IdResources;
import app.util.Coroutines;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;

/**
 * Serves two roles for one activity. It observes ApiResult values, taking a branch chosen by kind,
 * and it handles pull-to-refresh, which does not read kind.
 */
public final class DashboardCallback implements Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fixed at construction, so each instance handles one stream for its whole lifetime.
     */
    public final int kind;
    /**
     * Every branch reads the activity's context, adapters, view model and cached views through
     * this reference, so each call sees their current values.
     */
    public final DashboardActivity activity;

    public DashboardCallback(DashboardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Runs each time the observed value changes. obj is cast to ApiResult without a type check, so
     * any other type fails with ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        // kind 0 observes the dashboard features, any other kind the completed calls
        switch (kind) {
            case 0 -> {
                DashboardActivity this$0 = activity;
                // This branch never null-checks it, so a null value fails at it.loading or at
                // it.data.
                ApiResult it = (ApiResult) obj;
                int i = DashboardActivity.DEFAULT_FLAG;
                // Throws if the callback was built without an activity, before any view or
                // preference is touched.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.context;
                // context is checked before every use. If the activity has not assigned it, the
                // call throws UninitializedPropertyAccessException instead of skipping the work.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                } else if (Coroutines.getUserType(context) == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    if (it.loading) {
                        ((RecyclerViewExtended) this$0.findCachedViewById(IdResources.recDashFeatures)).showLoading();
                    } else {
                        ((RecyclerViewExtended) this$0.findCachedViewById(IdResources.recDashFeatures)).hideLoading();
                    }
                }
                // When data is null, nothing below runs, so the stored permissions and the feature
                // list keep their previous values.
                DashboardFeatureModel t = (DashboardFeatureModel) it.data;
                if (t != null) {
                    Context context2 = this$0.context;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Each permission flag goes to its own preference key. A null Boolean from the
                    // model is saved as false, so a missing permission overwrites an older true
                    // value.
                    Boolean sendStockRequest = t.getSendStockEquipmentRequest();
                    boolean booleanValue = sendStockRequest != null ? sendStockRequest.booleanValue() : false;
                    // Each flag opens its own editor and applies on its own, so eight separate
                    // writes are queued against the store from Coroutines.getPreferences.
                    SharedPreferences.Editor edit = Coroutines.getPreferences(context2).edit();
                    edit.putBoolean("isUserCanSendStockRequest", booleanValue);
                    // apply updates the in-memory preferences at once, so later reads in this
                    // process see the new value, while the disk write finishes in the background.
                    edit.apply();
                    Context context3 = this$0.context;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Boolean dispatchRequest = t.getDispatchStockEquipmentRequest();
                    boolean booleanValue2 = dispatchRequest != null ? dispatchRequest.booleanValue() : false;
                    SharedPreferences.Editor edit2 = Coroutines.getPreferences(context3).edit();
                    edit2.putBoolean("isUserCanDispatch", booleanValue2);
                    edit2.apply();
                    Context context4 = this$0.context;
                    if (context4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Boolean approveRequest = t.getApproveStockEquipmentRequest();
                    boolean booleanValue3 = approveRequest != null ? approveRequest.booleanValue() : false;
                    SharedPreferences.Editor edit3 = Coroutines.getPreferences(context4).edit();
                    edit3.putBoolean("isUserCanApprove", booleanValue3);
                    edit3.apply();
                    Context context5 = this$0.context;
                    if (context5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // This getter returns a primitive boolean, so unlike the other flags it needs
                    // no null default.
                    boolean b = t.getAcceptRejectMaintenanceRequest();
                    SharedPreferences.Editor edit4 = Coroutines.getPreferences(context5).edit();
                    edit4.putBoolean("isUserCanAcceptRequest", b);
                    edit4.apply();
                    Context context6 = this$0.context;
                    if (context6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Boolean sendMaintenanceRequest = t.getSendMaintenanceRequest();
                    boolean booleanValue4 = sendMaintenanceRequest != null ? sendMaintenanceRequest.booleanValue() : false;
                    SharedPreferences.Editor edit5 = Coroutines.getPreferences(context6).edit();
                    edit5.putBoolean("isUserCanSendMaintenanceRequest", booleanValue4);
                    edit5.apply();
                    Context context7 = this$0.context;
                    if (context7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Boolean sendComplaintRequest = t.getSendComplaintRequest();
                    boolean booleanValue5 = sendComplaintRequest != null ? sendComplaintRequest.booleanValue() : false;
                    SharedPreferences.Editor edit6 = Coroutines.getPreferences(context7).edit();
                    edit6.putBoolean("isUserCanSendComplaintRequest", booleanValue5);
                    edit6.apply();
                    Context context8 = this$0.context;
                    if (context8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Boolean resolvedComplaintRequest = t.getResolvedComplaintRequest();
                    boolean booleanValue6 = resolvedComplaintRequest != null ? resolvedComplaintRequest.booleanValue() : false;
                    SharedPreferences.Editor edit7 = Coroutines.getPreferences(context8).edit();
                    edit7.putBoolean("isUserCanResolveComplaintRequest", booleanValue6);
                    edit7.apply();
                    Context context9 = this$0.context;
                    if (context9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Boolean editComplaintRequest = t.getEditComplaintRequest();
                    boolean booleanValue7 = editComplaintRequest != null ? editComplaintRequest.booleanValue() : false;
                    SharedPreferences.Editor edit8 = Coroutines.getPreferences(context9).edit();
                    edit8.putBoolean("isUserCanEditComplaintRequest", booleanValue7);
                    edit8.apply();
                    // The loop changes each DashboardFeatureModelDetails in place, and this same
                    // list object becomes the adapter's data below.
                    ArrayList<DashboardFeatureModelDetails> arrayList = t.getListOfDashFeatures();
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    for (DashboardFeatureModelDetails dashboardFeatureModelDetails : arrayList) {
                        Integer code2 = dashboardFeatureModelDetails.getCode2();
                        // Each code2 is checked in turn against FLEET_MANAGEMENT,
                        // VEHICLE_MANAGEMENT, DOCUMENT, INVENTORY, AMBULANCE_REGION_WISE,
                        // APPROVE_LEAVE, MARK_ATTENDANCE and QUALITY_CHECK, and the first match
                        // sets the icon, label and target activity. For example, a code2 equal to
                        // DOCUMENT.getCode() fails the first two tests and takes the icon_document
                        // branch. A null code2 fails every test.
                        if (code2 == null || code2.intValue() != DashboardFeatureModelDetails.FeatureType.FLEET_MANAGEMENT.getCode()) {
                            if (code2 == null || code2.intValue() != DashboardFeatureModelDetails.FeatureType.VEHICLE_MANAGEMENT.getCode()) {
                                if (code2 == null || code2.intValue() != DashboardFeatureModelDetails.FeatureType.DOCUMENT.getCode()) {
                                    if (code2 == null || code2.intValue() != DashboardFeatureModelDetails.FeatureType.INVENTORY.getCode()) {
                                        if (code2 == null || code2.intValue() != DashboardFeatureModelDetails.FeatureType.AMBULANCE_REGION_WISE.getCode()) {
                                            if (code2 == null || code2.intValue() != DashboardFeatureModelDetails.FeatureType.APPROVE_LEAVE.getCode()) {
                                                if (code2 == null || code2.intValue() != DashboardFeatureModelDetails.FeatureType.MARK_ATTENDANCE.getCode()) {
                                                    if (code2 == null || code2.intValue() != DashboardFeatureModelDetails.FeatureType.QUALITY_CHECK.getCode()) {
                                                        // A null or unmatched code2 only gets the default
                                                        // icon. Its stringResource and onClickIntent stay as
                                                        // the model already had them.
                                                        dashboardFeatureModelDetails.drawableResource = R.drawable.img_ambulance;
                                                    } else {
                                                        dashboardFeatureModelDetails.drawableResource = R.drawable.img_ambulance;
                                                        dashboardFeatureModelDetails.stringResource = R.string.dash_quality_check;
                                                        Context context10 = this$0.context;
                                                        if (context10 != null) {
                                                            // The Intent is only stored on the model here;
                                                            // nothing in this method starts it.
                                                            dashboardFeatureModelDetails.onClickIntent = new Intent(context10, QualityCheckActivity.class);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("context");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    dashboardFeatureModelDetails.drawableResource = R.drawable.img_ambulance;
                                                    dashboardFeatureModelDetails.stringResource = R.string.dash_mark_attendance;
                                                    Context context11 = this$0.context;
                                                    if (context11 != null) {
                                                        dashboardFeatureModelDetails.onClickIntent = new Intent(context11, AttendanceActivity.class);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("context");
                                                        throw null;
                                                    }
                                                }
                                            } else {
                                                dashboardFeatureModelDetails.drawableResource = R.drawable.img_ambulance;
                                                dashboardFeatureModelDetails.stringResource = R.string.dash_approve_leave;
                                                Context context12 = this$0.context;
                                                if (context12 != null) {
                                                    dashboardFeatureModelDetails.onClickIntent = new Intent(context12, SelectLeaveTypeActivity.class);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            dashboardFeatureModelDetails.drawableResource = R.drawable.img_ambulance;
                                            dashboardFeatureModelDetails.stringResource = R.string.dash_ambulance_list;
                                            Context context13 = this$0.context;
                                            if (context13 != null) {
                                                dashboardFeatureModelDetails.onClickIntent = new Intent(context13, SelectAmbulanceDetailsTypeActivity.class);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        // Inventory shares img_equipments with fleet management.
                                        // Documents use icon_document, and every other feature
                                        // uses img_ambulance.
                                        dashboardFeatureModelDetails.drawableResource = R.drawable.img_equipments;
                                        dashboardFeatureModelDetails.stringResource = R.string.dashboard_inventory;
                                        Context context14 = this$0.context;
                                        if (context14 != null) {
                                            dashboardFeatureModelDetails.onClickIntent = new Intent(context14, SelectInventoryActivity.class);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("context");
                                            throw null;
                                        }
                                    }
                                } else {
                                    dashboardFeatureModelDetails.drawableResource = R.drawable.icon_document;
                                    dashboardFeatureModelDetails.stringResource = R.string.dash_documentation;
                                    Context context15 = this$0.context;
                                    if (context15 != null) {
                                        dashboardFeatureModelDetails.onClickIntent = new Intent(context15, DocumentListActivity.class);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("context");
                                        throw null;
                                    }
                                }
                            } else {
                                dashboardFeatureModelDetails.drawableResource = R.drawable.img_ambulance;
                                dashboardFeatureModelDetails.stringResource = R.string.dash_vehicle_management;
                                Context context16 = this$0.context;
                                if (context16 != null) {
                                    dashboardFeatureModelDetails.onClickIntent = new Intent(context16, VehicleManagementActivity.class);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                            }
                        } else {
                            dashboardFeatureModelDetails.drawableResource = R.drawable.img_equipments;
                            dashboardFeatureModelDetails.stringResource = R.string.dash_fleet_management;
                            Context context17 = this$0.context;
                            if (context17 != null) {
                                dashboardFeatureModelDetails.onClickIntent = new Intent(context17, SelectFeetManagementTypeActivity.class);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        }
                        arrayList2.add(Unit.INSTANCE);
                    }
                    // featureAdapter must exist before the first data arrives, or this throws
                    // UninitializedPropertyAccessException.
                    DashboardFeatureAdapter dashboardFeatureAdapter = this$0.featureAdapter;
                    if (dashboardFeatureAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("featureAdapter");
                        throw null;
                    }
                    // Replacing the list and calling notifyDataSetChanged rebinds every tile,
                    // because no per-item change is computed.
                    dashboardFeatureAdapter.features = arrayList;
                    dashboardFeatureAdapter.notifyDataSetChanged();
                    RecyclerViewExtended recyclerViewExtended = (RecyclerViewExtended) this$0.findCachedViewById(IdResources.recDashFeatures);
                    DashboardFeatureAdapter dashboardFeatureAdapter2 = this$0.featureAdapter;
                    if (dashboardFeatureAdapter2 != null) {
                        // The adapter is attached again on every update, so this branch does not
                        // depend on it having been set earlier.
                        recyclerViewExtended.setAdapter(dashboardFeatureAdapter2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("featureAdapter");
                    throw null;
                }
            }
            default -> {
                DashboardActivity this$02 = activity;
                // Unlike the feature branch, a null result is tolerated here: it fails both checks
                // below and changes nothing.
                ApiResult completedCallResponse = (ApiResult) obj;
                int i = DashboardActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Any error hides the txtWelreTec header first, whatever its code.
                if (completedCallResponse != null && completedCallResponse.error != null) {
                    ApiError error = completedCallResponse.error;
                    ((TextView) this$02.findCachedViewById(IdResources.txtWelreTec)).setVisibility(8);
                    RecyclerViewExtended recyclerViewExtended = (RecyclerViewExtended) this$02.findCachedViewById(IdResources.recDashCompletedCall);
                    // The error placeholder appears only while no adapter is attached. After one
                    // successful load, a later error keeps the old call list on screen.
                    if ((recyclerViewExtended.getAdapter() != null ? Unit.INSTANCE : null) == null) {
                        recyclerViewExtended.showError();
                    }
                    // Only error code 401 produces a dialog, shown with empty title and message
                    // arguments. Any other code stops after the header and placeholder updates.
                    if (error.code == 401) {
                        FragmentManager supportFragmentManager2 = this$02.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                        Context context18 = this$02.context;
                        if (context18 != null) {
                            ApiErrorMessagesKt.showErrorDialog(error, supportFragmentManager2, context18, "", "");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    return;
                }
                if (completedCallResponse != null) {
                    // A result with null data changes nothing, so the previous header state and
                    // list remain.
                    CompIncidentInfo data = (CompIncidentInfo) completedCallResponse.data;
                    if (data != null) {
                        // The header shows when either list has entries. When both are empty it is
                        // hidden, but the adapter below still receives the empty list.
                        if (!data.getWelreTec().isEmpty() || !data.getActiveCalls().isEmpty()) {
                            ((TextView) this$02.findCachedViewById(IdResources.txtWelreTec)).setVisibility(0);
                        } else {
                            ((TextView) this$02.findCachedViewById(IdResources.txtWelreTec)).setVisibility(8);
                        }
                        List<IncidentDetails> combinedList = data.getWelreTec();
                        // plus returns a new list with the active calls first and the welreTec
                        // entries appended. For example, active [A, B] and welreTec [C] give [A,
                        // B, C].
                        List incidentList = CollectionsKt.plus(data.getActiveCalls(), combinedList);
                        IncidentListAdapter incidentListAdapter = this$02.completedCallAdapter;
                        if (incidentListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("completedCallAdapter");
                            throw null;
                        }
                        Context context19 = this$02.context;
                        if (context19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // Mode 0 is Context.MODE_PRIVATE. The generalPref file holds loginType
                        // here and callInProgress below.
                        SharedPreferences sharedPreferences = context19.getSharedPreferences("generalPref", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                        // A missing loginType reads as -1, which skips the duplicate filter below.
                        int i2 = sharedPreferences.getInt("loginType", -1);
                        ArrayList<ServerModel> months = DateConstants.months;
                        // login type 3 lists every incident id only once
                        if (i2 == 3) {
                            // HashSet.add returns false for an id already seen, so only the first
                            // occurrence of each id is kept and order is preserved. For example,
                            // ids [X, Y, X] become [X, Y]. A null id is kept once like any other
                            // value.
                            HashSet seen2 = new HashSet();
                            ArrayList list = new ArrayList();
                            for (Object t2 : incidentList) {
                                if (seen2.add(((IncidentDetails) t2).getIncidentId())) {
                                    list.add(t2);
                                }
                            }
                            incidentList = list;
                        }
                        // The adapter gets the filtered list when loginType is 3 and the merged
                        // list otherwise.
                        incidentListAdapter.incidents = incidentList;
                        incidentListAdapter.notifyDataSetChanged();
                        Context context20 = this$02.context;
                        if (context20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        ArrayList arrayList3 = new ArrayList();
                        // Collects incidents whose status equals "In-progress" exactly. The
                        // comparison is case-sensitive, and a null status never matches.
                        for (Object t3 : incidentList) {
                            String status = ((IncidentDetails) t3).getIncidentStatus();
                            ArrayList<ServerModel> months2 = DateConstants.months;
                            if (Intrinsics.areEqual(status, "In-progress")) {
                                arrayList3.add(t3);
                            }
                        }
                        arrayList3.size();
                        SharedPreferences sharedPreferences2 = context20.getSharedPreferences("generalPref", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                        SharedPreferences.Editor edit9 = sharedPreferences2.edit();
                        // callInProgress is written as 0 on every load that returns data.
                        edit9.putInt("callInProgress", 0);
                        edit9.apply();
                        RecyclerViewExtended recyclerViewExtended2 = (RecyclerViewExtended) this$02.findCachedViewById(IdResources.recDashCompletedCall);
                        IncidentListAdapter incidentListAdapter2 = this$02.completedCallAdapter;
                        if (incidentListAdapter2 != null) {
                            // As in the feature branch, the adapter is reattached after its data
                            // is replaced.
                            recyclerViewExtended2.setAdapter(incidentListAdapter2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("completedCallAdapter");
                            throw null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onRefresh() {
        int i = DashboardActivity.DEFAULT_FLAG;
        DashboardActivity activity2 = activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // The activity's prepareRefresh runs before the view model reload is requested.
        activity2.prepareRefresh();
        DashboardViewModel dashboardViewModel = activity2.viewModel;
        if (dashboardViewModel != null) {
            // The swipe spinner is turned off as soon as refreshData returns, without waiting for
            // onChanged to receive new values.
            dashboardViewModel.refreshData();
            ((SwipeRefreshLayout) activity2.findCachedViewById(IdResources.refreshDashboard)).setRefreshing(false);
        } else {
            // viewModel must be assigned before the first pull, or this throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
