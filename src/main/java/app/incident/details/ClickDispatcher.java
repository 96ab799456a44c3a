/*
 * Routes one View.OnClickListener to one of thirty click actions used by the incident, leave,
 * login, password, OTP and maintenance screens. Each instance holds an int kind and an untyped
 * target, both fixed at construction. onClick switches on kind, casts target to the screen or
 * sheet that case expects, and runs that one action. Most actions follow a few patterns: start
 * another activity with extras, dismiss or show a sheet or dialog, open a date calendar, or read a
 * ViewModel, build a JsonObject request and launch a coroutine in that ViewModel's scope. An unset
 * viewModel or context field on the target throws UninitializedPropertyAccessException before any
 * of that work happens.
 */
package app.incident.details;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.business.networking.RetrofitObject;
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.incident.details.IncidentCompletedActivity;
import com.brisazo.ambulanceapp.modules.incident.onSceneCall.OnSceneIncidentDetailsActivity;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity;
import com.brisazo.ambulanceapp.modules.inventory.InventoryListActivity;
import com.brisazo.ambulanceapp.modules.leave.SelectLeaveTypeActivity;
import com.brisazo.ambulanceapp.modules.leave.list.LeavesListActivity;
import com.brisazo.ambulanceapp.modules.leave.request.AddLeaveActivity;
import com.brisazo.ambulanceapp.modules.leave.view.ViewLeaveActivity;
import com.brisazo.ambulanceapp.modules.login.LoginWithOptionActivity;
import com.brisazo.ambulanceapp.modules.login.driverparamedic.DriverParamedicSelectionActivity;
import com.brisazo.ambulanceapp.modules.login.login.LoginActivity;
import com.brisazo.ambulanceapp.modules.login.login.OtherRoleLoginActivity;
import com.brisazo.ambulanceapp.modules.login.login.PrivateAmbulanceLoginActivity;
import com.brisazo.ambulanceapp.modules.login.password.EnterPasswordActivity;
import com.brisazo.ambulanceapp.modules.login.userOtp.BothUserOtpActivity;
import com.brisazo.ambulanceapp.modules.login.userOtp.UserOtpActivity;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;
import com.brisazo.ambulanceapp.modules.maintenance.reRequests.RerequestMaintenanceActivity;
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListActivity;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import util.ViewInflater;
import api2.ApiResult;
import app.accidental.request.ReasonSubmitAction;
import app.calendar.DateConstants;
import app.click.OtherRoleLoginViewModel;
import app.click.PrivateLoginCoroutine;
import app.click.PrivateLoginViewModel;
import app.click.VerifyVehicleNumberCoroutine;
import app.forgotpassword.EnterPasswordViewModel;
import app.forgotpassword.ForgetPasswordApiCall;
import app.forgotpassword.ForgotPasswordApiCall;
import app.forgotpassword.ForgotPasswordBottomSheet;
import app.forgotpassword.ForgotPasswordViewModel;
import app.handover.HandoverIssueSheet;
import app.handover.ProviderImpressionsBottomSheet;
import app.incident.patient.PatientAvailabilityViewModel;
import app.leave.list.LeaveListViewModel;
import app.leave2.LeaveRequestFragment;
import app.leave2.LeaveViewModel;
import app.leave2.RejectReasonDialog;
import app.maintenance.offroad2.ReasonSubmitHandler;
import app.maintenance.request.SubmitReasonHandler;
import app.maintenance2.MaintenanceViewModel;
import app.model.OffRoadStatusModel;
import app.model.RoleModel;
import app.otp.BothOtpValidateOtp;
import app.otp.LoginFormViewModel;
import app.otp.RegisterViewModel;
import app.otp.UserOtpResendOtp;
import app.preventive.viewmodel.PreventiveRequestViewModel;
import app.preventive.viewmodel.RejectReasonHandler;
import app.res.IdResources;
import app.ui.DateUtils;
import ambulance.login.LoginWithOptionViewModel;
import ambulance.login.ValidateUserCoroutine;
import bottomsheet.DriverParamedicViewModel;
import bottomsheet.SearchableListBottomSheet;
import hospital.DistrictBottomSheet;
import rerequest.RerequestViewModel;
import rerequest.SendRerequestCoroutine;



import java.util.ArrayList;
import java.util.Date;
import util.PreferenceUtils;
import androidx.lifecycle.ViewModelKt;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Click listener shared by many screens: kind selects the action, target is the screen or sheet it acts on.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case, and any other value,
     * negatives included, falls through to the default maintenance-list branch.
     */
    public final int kind;
    /**
     * The screen, fragment or sheet the action works on. Its runtime type must match the class the
     * chosen case casts to, or the cast throws ClassCastException when the view is clicked.
     */
    public final Object target;

    /**
     * Both values are stored as given and never change, so one listener always performs the same
     * action on the same target.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the action chosen by kind on target. Each case returns on its own, so exactly one
     * action runs per click, and the clicked view itself is never read.
     */
    @Override
    public final void onClick(View view) {
        // Request key for the user's identifier; some roles send it under another key
        String key = "userName";
        switch (this.kind) {
            case 0: {
                IncidentCompletedActivity incidentCompletedActivity = (IncidentCompletedActivity) this.target;
                // Throws NullPointerException if target is null, before anything is started. Every
                // case begins with the same check on its cast target.
                Intrinsics.checkNotNullParameter(incidentCompletedActivity, "this$0");
                Intent intent = new Intent(incidentCompletedActivity, DashboardActivity.class);
                // setFlags replaces any flags already on the intent with this value instead of
                // adding to them.
                intent.setFlags(67108864);
                // The dashboard is started on top of the completed-incident screen, and this
                // screen does not finish itself here.
                incidentCompletedActivity.startActivity(intent);
                return;
            }
            case 1: {
                HandoverIssueSheet handoverIssueSheet = (HandoverIssueSheet) this.target;
                int i2 = HandoverIssueSheet.NO_VALUE;
                Intrinsics.checkNotNullParameter(handoverIssueSheet, "this$0");
                // A close action that only dismisses the sheet and passes no value back.
                handoverIssueSheet.dismiss();
                return;
            }
            case 2: {
                ProviderImpressionsBottomSheet providerImpressionsBottomSheet = (ProviderImpressionsBottomSheet) this.target;
                int i3 = ProviderImpressionsBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(providerImpressionsBottomSheet, "this$0");
                // Ids -1 and 0 both count as no selection. For example, a selection with id 0
                // keeps the sheet open and sets the error's visibility to 0, while id 5 passes to
                // the callback.
                if (providerImpressionsBottomSheet.getSelectedValue().getId() != -1 && providerImpressionsBottomSheet.getSelectedValue().getId() != 0) {
                    View viewBS = providerImpressionsBottomSheet.bottomSheetView;
                    if (viewBS == null) {
                        // Throws UninitializedPropertyAccessException when the sheet's view was
                        // never assigned, so txtError is never looked up on a missing view.
                        Intrinsics.throwUninitializedPropertyAccessException("viewBS");
                        throw null;
                    }
                    ((TextView) viewBS.findViewById(IdResources.txtError)).setVisibility(8);
                    // The callback receives the selection before dismiss runs, so the caller gets
                    // the value while the sheet is still attached.
                    providerImpressionsBottomSheet.getOnSelectedCallback().invoke(providerImpressionsBottomSheet.getSelectedValue());
                    providerImpressionsBottomSheet.dismiss();
                } else {
                    View viewBS = providerImpressionsBottomSheet.bottomSheetView;
                    if (viewBS == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBS");
                        throw null;
                    }
                    ((TextView) viewBS.findViewById(IdResources.txtError)).setVisibility(0);
                }
                return;
            }
            case 3: {
                DistrictBottomSheet districtBottomSheet = (DistrictBottomSheet) this.target;
                int i4 = DistrictBottomSheet.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(districtBottomSheet, "this$0");
                // As with the other sheets, this only dismisses and reports nothing.
                districtBottomSheet.dismiss();
                return;
            }
            case 4: {
                OnSceneIncidentDetailsActivity onSceneIncidentDetailsActivity = (OnSceneIncidentDetailsActivity) this.target;
                int i5 = OnSceneIncidentDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(onSceneIncidentDetailsActivity, "this$0");
                // Opens the patient list over the on-scene screen with no extras.
                onSceneIncidentDetailsActivity.startActivity(new Intent(onSceneIncidentDetailsActivity, PatientListActivity.class));
                return;
            }
            case 5: {
                PatientAvailableActivity patientAvailableActivity = (PatientAvailableActivity) this.target;
                int i6 = PatientAvailableActivity.defaultCount;
                Intrinsics.checkNotNullParameter(patientAvailableActivity, "this$0");
                PatientAvailabilityViewModel patientAvailabilityViewModel = patientAvailableActivity.viewModel;
                if (patientAvailabilityViewModel != null) {
                    ArrayList months = DateConstants.months;
                    // The answer is stored in the ViewModel before sendPatientAvailability runs,
                    // so the send sees "yes" rather than any earlier value.
                    patientAvailabilityViewModel.patientAvailability = "yes";
                    patientAvailabilityViewModel.sendPatientAvailability();
                    return;
                }
                // Reached only when viewModel is unset. The helper throws, so the throw after it
                // never runs.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 6: {
                InventoryListActivity inventoryListActivity = (InventoryListActivity) this.target;
                int i7 = InventoryListActivity.NONE;
                Intrinsics.checkNotNullParameter(inventoryListActivity, "this$0");
                // Passes the click on to the activity's own back handling.
                inventoryListActivity.onBackPressed();
                return;
            }
            case 7: {
                SelectLeaveTypeActivity selectLeaveTypeActivity = (SelectLeaveTypeActivity) this.target;
                int i8 = SelectLeaveTypeActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(selectLeaveTypeActivity, "this$0");
                Intent intent2 = new Intent(selectLeaveTypeActivity, LeavesListActivity.class);
                // LeaveType is fixed at 1 for this button, whereas cases 8 and 9 take it from
                // their ViewModels.
                intent2.putExtra("LeaveType", 1);
                selectLeaveTypeActivity.startActivity(intent2);
                return;
            }
            case 8: {
                LeaveRequestFragment leaveRequestFragment = (LeaveRequestFragment) this.target;
                int i9 = LeaveRequestFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(leaveRequestFragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this action works only while the fragment is attached.
                Context p10 = leaveRequestFragment.requireContext();
                Intent intent3 = new Intent(p10, AddLeaveActivity.class);
                LeaveViewModel leaveViewModel = leaveRequestFragment.viewModel;
                if (leaveViewModel != null) {
                    // The ViewModel's pendingPosition is sent to AddLeaveActivity under the
                    // LeaveType key.
                    intent3.putExtra("LeaveType", leaveViewModel.pendingPosition);
                    leaveRequestFragment.startActivity(intent3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 9: {
                // This is a second class named LeaveRequestFragment, from app.leave.list. It is
                // written in full to keep it apart from the app.leave2 class used in case 8.
                app.leave.list.LeaveRequestFragment leaveListFragment = (app.leave.list.LeaveRequestFragment) this.target;
                int i10 = app.leave.list.LeaveRequestFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(leaveListFragment, "this$0");
                Context p11 = leaveListFragment.requireContext();
                Intent intent4 = new Intent(p11, AddLeaveActivity.class);
                LeaveListViewModel leaveListViewModel = leaveListFragment.viewModel;
                if (leaveListViewModel != null) {
                    // Same flow as case 8, but here the extra comes from the list ViewModel's
                    // leaveType field.
                    intent4.putExtra("LeaveType", leaveListViewModel.leaveType);
                    leaveListFragment.startActivity(intent4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 10: {
                ViewLeaveActivity viewLeaveActivity = (ViewLeaveActivity) this.target;
                int i11 = ViewLeaveActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(viewLeaveActivity, "this$0");
                ((MaterialCalendarView) viewLeaveActivity.findCachedView(IdResources.calendarToDate)).setVisibility(0);
                int eTxtToDate = IdResources.eTxtToDate;
                CharSequence toDateText = ((TextInputEditText) viewLeaveActivity.findCachedView(eTxtToDate)).getText();
                // An empty field is given a single space, so its text is no longer empty. Null
                // text and text already present are left as they are.
                if (toDateText != null && toDateText.length() == 0) {
                    ((TextInputEditText) viewLeaveActivity.findCachedView(eTxtToDate)).setText(" ");
                }
                return;
            }
            case 11: {
                LoginWithOptionActivity loginWithOptionActivity = (LoginWithOptionActivity) this.target;
                int i12 = LoginWithOptionActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(loginWithOptionActivity, "this$0");
                // The double cast through a raw Class only satisfies the method's generic
                // parameter. The class passed is still EnterPasswordActivity.
                loginWithOptionActivity.openActivityWithExtras((Class<AppCompatActivity>) (Class) EnterPasswordActivity.class);
                return;
            }
            case 12: {
                SearchableListBottomSheet searchableListBottomSheet = (SearchableListBottomSheet) this.target;
                int i13 = SearchableListBottomSheet.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(searchableListBottomSheet, "this$0");
                // Dismisses the searchable list sheet without passing any selection.
                searchableListBottomSheet.dismiss();
                return;
            }
            case 13: {
                DriverParamedicSelectionActivity driverParamedicSelectionActivity = (DriverParamedicSelectionActivity) this.target;
                int i14 = DriverParamedicSelectionActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(driverParamedicSelectionActivity, "this$0");
                // All the extras are copied from the same viewModel. Each field is read after its
                // own null check, so a missing viewModel stops the case before startActivity.
                Intent intent5 = new Intent(driverParamedicSelectionActivity, LoginWithOptionActivity.class);
                DriverParamedicViewModel driverParamedicViewModel = driverParamedicSelectionActivity.viewModel;
                if (driverParamedicViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The login screen receives type, vehicleNumber, driverId, paramedicId and both
                // mobile numbers only under these exact key strings.
                intent5.putExtra("type", driverParamedicViewModel.type);
                DriverParamedicViewModel driverParamedicViewModel2 = driverParamedicSelectionActivity.viewModel;
                if (driverParamedicViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                intent5.putExtra("vehicleNumber", driverParamedicViewModel2.vehicleNumber);
                DriverParamedicViewModel driverParamedicViewModel3 = driverParamedicSelectionActivity.viewModel;
                if (driverParamedicViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                intent5.putExtra("driverId", driverParamedicViewModel3.driverId);
                DriverParamedicViewModel driverParamedicViewModel4 = driverParamedicSelectionActivity.viewModel;
                if (driverParamedicViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                intent5.putExtra("paramedicId", driverParamedicViewModel4.paramedicId);
                // These two reads reuse the instance checked just above instead of reading the
                // field again.
                intent5.putExtra("driverMobile", driverParamedicViewModel4.driverMobile);
                intent5.putExtra("paramedicMobile", driverParamedicViewModel4.paramedicMobile);
                driverParamedicSelectionActivity.startActivity(intent5);
                return;
            }
            case 14: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                int i15 = LoginActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                OtherRoleLoginViewModel otherRoleLoginViewModel = loginActivity.viewModel;
                if (otherRoleLoginViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // setLoading is called with true on response before the launch, so it runs ahead
                // of any work done by the coroutine.
                ViewInflater.setLoading(true, otherRoleLoginViewModel.response);
                // VerifyVehicleNumberCoroutine runs on Dispatchers.IO inside viewModelScope, so it
                // is cancelled when that ViewModel is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(otherRoleLoginViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VerifyVehicleNumberCoroutine(otherRoleLoginViewModel, null));
                return;
            }
            case 15: {
                OtherRoleLoginActivity otherRoleLoginActivity = (OtherRoleLoginActivity) this.target;
                int i16 = OtherRoleLoginActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(otherRoleLoginActivity, "this$0");
                LoginWithOptionViewModel loginWithOptionViewModel = otherRoleLoginActivity.viewModel;
                if (loginWithOptionViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                JsonObject requestParams2 = new JsonObject();
                // The request body holds only userName, copied from the ViewModel when the click
                // happens.
                requestParams2.addProperty("userName", loginWithOptionViewModel.userName);
                ViewInflater.setLoading(true, loginWithOptionViewModel.validateUserLiveData);
                // EmptyCoroutineContext adds nothing, so this coroutine runs on viewModelScope's
                // own dispatcher rather than on IO as in case 14.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginWithOptionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValidateUserCoroutine(loginWithOptionViewModel, requestParams2, null));
                return;
            }
            case 16: {
                PrivateAmbulanceLoginActivity privateAmbulanceLoginActivity = (PrivateAmbulanceLoginActivity) this.target;
                int i17 = PrivateAmbulanceLoginActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(privateAmbulanceLoginActivity, "this$0");
                Context context = privateAmbulanceLoginActivity.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Stores null under COOKIE in the SERVER preferences and sets
                // RetrofitObject.extraHeaders to null before the login coroutine starts, so any
                // earlier values are gone first. Case 19 repeats these same steps.
                SharedPreferences sharedPreferences = context.getSharedPreferences("SERVER", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("COOKIE", null);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process already see null.
                edit.apply();
                RetrofitObject.extraHeaders = null;
                PrivateLoginViewModel privateLoginViewModel = privateAmbulanceLoginActivity.viewModel;
                if (privateLoginViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ViewInflater.setLoading(true, privateLoginViewModel.loginResult);
                // No request body is built here. PrivateLoginCoroutine receives only the ViewModel
                // and runs on Dispatchers.IO.
                BuildersKt.launch(ViewModelKt.getViewModelScope(privateLoginViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PrivateLoginCoroutine(privateLoginViewModel, null));
                return;
            }
            case 17: {
                EnterPasswordActivity enterPasswordActivity = (EnterPasswordActivity) this.target;
                int i18 = EnterPasswordActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(enterPasswordActivity, "this$0");
                EnterPasswordViewModel enterPasswordViewModel = enterPasswordActivity.viewModel;
                if (enterPasswordViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // For every role except BOTH, the reset request is built and sent directly from
                // this screen. BOTH instead opens ForgotPasswordBottomSheet with the ViewModel's
                // values, and case 18 builds a request from that kind of sheet's ViewModel.
                if (enterPasswordViewModel.authMode != RoleModel.Role.BOTH) {
                    // The result LiveData is set synchronously to an ApiResult whose second
                    // argument is true, before the request is built or launched.
                    enterPasswordViewModel.otpResult.setValue(new ApiResult<>(null, true, null));
                    JsonObject requestParams3 = new JsonObject();
                    // Roles are compared by ordinal. For example, OTHER_ROLE sends userName from
                    // sessionToken, while any other role except BOTH sends pilotId from
                    // lastErrorCode and emtId from retryCount.
                    if (enterPasswordViewModel.authMode.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                        requestParams3.addProperty("userName", enterPasswordViewModel.sessionToken);
                    } else {
                        requestParams3.addProperty("pilotId", enterPasswordViewModel.lastErrorCode);
                        requestParams3.addProperty("emtId", enterPasswordViewModel.retryCount);
                    }
                    // type is the role's ordinal, so reordering the RoleModel.Role constants would
                    // change the number placed in every request that uses it.
                    requestParams3.addProperty("type", enterPasswordViewModel.authMode.ordinal());
                    BuildersKt.launch(ViewModelKt.getViewModelScope(enterPasswordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForgetPasswordApiCall(enterPasswordViewModel, requestParams3, null));
                    return;
                }
                EnterPasswordViewModel enterPasswordViewModel2 = enterPasswordActivity.viewModel;
                if (enterPasswordViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Passes authMode, lastErrorCode, retryCount and sessionToken to the sheet in that
                // order and shows it under the tag ForgotPasswordBS.
                new ForgotPasswordBottomSheet(enterPasswordViewModel2.authMode, enterPasswordViewModel2.lastErrorCode, enterPasswordViewModel2.retryCount, enterPasswordViewModel2.sessionToken).show(enterPasswordActivity.getSupportFragmentManager(), "ForgotPasswordBS");
                return;
            }
            case 18: {
                ForgotPasswordBottomSheet forgotPasswordBottomSheet = (ForgotPasswordBottomSheet) this.target;
                int i19 = ForgotPasswordBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(forgotPasswordBottomSheet, "this$0");
                ForgotPasswordViewModel forgotPasswordViewModel = forgotPasswordBottomSheet.viewModel;
                if (forgotPasswordViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                JsonObject requestParams4 = new JsonObject();
                String identifier;
                key = "userName";
                // Chooses the identifier key. OTHER_ROLE sends userName. Any other role sends
                // mobile from mobileNumber, plus pilotId from flowId and emtId from sourceId, so a
                // DRIVER request holds pilotId, emtId, mobile and type.
                if (forgotPasswordViewModel.type.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    identifier = forgotPasswordViewModel.userName;
                } else {
                    requestParams4.addProperty("pilotId", forgotPasswordViewModel.flowId);
                    requestParams4.addProperty("emtId", forgotPasswordViewModel.sourceId);
                    identifier = forgotPasswordViewModel.mobileNumber;
                    key = "mobile";
                }
                requestParams4.addProperty(key, identifier);
                requestParams4.addProperty("type", forgotPasswordViewModel.type.ordinal());
                // setLoading is called on submitResult before ForgotPasswordApiCall is launched
                // with the finished request.
                ViewInflater.setLoading(true, forgotPasswordViewModel.submitResult);
                BuildersKt.launch(ViewModelKt.getViewModelScope(forgotPasswordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForgotPasswordApiCall(forgotPasswordViewModel, requestParams4, null));
                return;
            }
            case 19: {
                BothUserOtpActivity bothUserOtpActivity = (BothUserOtpActivity) this.target;
                int i20 = BothUserOtpActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(bothUserOtpActivity, "this$0");
                Context context2 = bothUserOtpActivity.activity;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences("SERVER", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putString("COOKIE", null);
                edit2.apply();
                RetrofitObject.extraHeaders = null;
                LoginFormViewModel loginFormViewModel = bothUserOtpActivity.viewModel;
                if (loginFormViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                JsonObject requestParams5 = new JsonObject();
                // Only OTHER_ROLE sends userName. Other roles add fields by role: DRIVER adds
                // pilotMobNo and otp, PARAMEDIC adds emtMobNo and emtotp, and BOTH passes both
                // checks and adds all four.
                if (loginFormViewModel.mode.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    requestParams5.addProperty("userName", loginFormViewModel.firstField);
                } else {
                    RoleModel.Role role = loginFormViewModel.mode;
                    // DRIVER and BOTH are compared by identity here, unlike the ordinal check
                    // above. The values are taken from the ViewModel fields exactly as named.
                    if (role == RoleModel.Role.DRIVER || role == RoleModel.Role.BOTH) {
                        requestParams5.addProperty("pilotMobNo", loginFormViewModel.email);
                        requestParams5.addProperty("otp", loginFormViewModel.mobile);
                    }
                    RoleModel.Role role2 = loginFormViewModel.mode;
                    if (role2 == RoleModel.Role.PARAMEDIC || role2 == RoleModel.Role.BOTH) {
                        requestParams5.addProperty("emtMobNo", loginFormViewModel.address);
                        requestParams5.addProperty("emtotp", loginFormViewModel.code);
                    }
                    // Every request that is not OTHER_ROLE also carries vehicleNumber from name
                    // and the fixed login types P and D.
                    requestParams5.addProperty("vehicleNumber", loginFormViewModel.name);
                    requestParams5.addProperty("emtLoginType", "P");
                    requestParams5.addProperty("pilotLoginType", "D");
                }
                // deviceId comes from PreferenceUtils.getIntPreference, called with the
                // application, the generalPref and deviceId names, and zero arguments.
                requestParams5.addProperty("deviceId",
                        PreferenceUtils.getIntPreference(loginFormViewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "deviceId", 0));
                // These fields are added for every role: type as the role ordinal, an empty
                // password string, and skipotp set to false.
                requestParams5.addProperty("type", loginFormViewModel.mode.ordinal());
                requestParams5.addProperty("password", "");
                requestParams5.addProperty("skipotp", Boolean.FALSE);
                // setLoading is called on otpState before BothOtpValidateOtp is launched with the
                // complete request.
                ViewInflater.setLoading(true, loginFormViewModel.otpState);
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginFormViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BothOtpValidateOtp(loginFormViewModel, requestParams5, null));
                return;
            }
            case 20: {
                UserOtpActivity userOtpActivity = (UserOtpActivity) this.target;
                int i21 = UserOtpActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(userOtpActivity, "this$0");
                RegisterViewModel registerViewModel = userOtpActivity.viewModel;
                if (registerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                JsonObject requestParams6 = new JsonObject();
                String mobileOrUserName;
                key = "userName";
                // For a resend, OTHER_ROLE sends userName from firstField. Any other role sends
                // pilotMobile from email, together with vehicleNumber from name and emtMobile from
                // address.
                if (registerViewModel.mode.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    mobileOrUserName = registerViewModel.firstField;
                } else {
                    requestParams6.addProperty("vehicleNumber", registerViewModel.name);
                    requestParams6.addProperty("emtMobile", registerViewModel.address);
                    mobileOrUserName = registerViewModel.email;
                    key = "pilotMobile";
                }
                requestParams6.addProperty(key, mobileOrUserName);
                requestParams6.addProperty("type", registerViewModel.mode.ordinal());
                // setLoading is called on resendState before UserOtpResendOtp is launched with the
                // built request.
                ViewInflater.setLoading(true, registerViewModel.resendState);
                BuildersKt.launch(ViewModelKt.getViewModelScope(registerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserOtpResendOtp(registerViewModel, requestParams6, null));
                return;
            }
            case 21: {
                AccidentalMaintenanceDetailsActivity accidentalMaintenanceDetailsActivity = (AccidentalMaintenanceDetailsActivity) this.target;
                int i22 = AccidentalMaintenanceDetailsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(accidentalMaintenanceDetailsActivity, "this$0");
                // The dialog receives the title and a handler built around this activity. Cases
                // 22, 24 and 26 use the same title and tag, each with its own handler class.
                ReasonSubmitAction reasonSubmitAction = new ReasonSubmitAction(accidentalMaintenanceDetailsActivity);
                // The tag RejectLeaveBSDialog is shared by all four reject dialogs in this switch.
                new RejectReasonDialog("Reject Maintenance Request", reasonSubmitAction).show(accidentalMaintenanceDetailsActivity.getSupportFragmentManager(), "RejectLeaveBSDialog");
                return;
            }
            case 22: {
                BreakdownMaintenanceDetailsActivity breakdownMaintenanceDetailsActivity = (BreakdownMaintenanceDetailsActivity) this.target;
                int i23 = BreakdownMaintenanceDetailsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(breakdownMaintenanceDetailsActivity, "this$0");
                SubmitReasonHandler submitReasonHandler = new SubmitReasonHandler(breakdownMaintenanceDetailsActivity);
                new RejectReasonDialog("Reject Maintenance Request", submitReasonHandler).show(breakdownMaintenanceDetailsActivity.getSupportFragmentManager(), "RejectLeaveBSDialog");
                return;
            }
            case 23: {
                BreakdownRequestActivity breakdownRequestActivity = (BreakdownRequestActivity) this.target;
                int i24 = BreakdownRequestActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(breakdownRequestActivity, "this$0");
                ((MaterialCalendarView) breakdownRequestActivity.findCachedView(IdResources.calendarExpectedOnRoadDate)).setVisibility(0);
                int eTxtExpectedOnRoadDateTime = IdResources.eTxtExpectedOnRoadDateTime;
                CharSequence breakdownText = ((TextInputEditText) breakdownRequestActivity.findCachedView(eTxtExpectedOnRoadDateTime)).getText();
                if (breakdownText != null && breakdownText.length() == 0) {
                    ((TextInputEditText) breakdownRequestActivity.findCachedView(eTxtExpectedOnRoadDateTime)).setText(" ");
                }
                return;
            }
            case 24: {
                OffroadMaintenanceDetailsActivity offroadMaintenanceDetailsActivity = (OffroadMaintenanceDetailsActivity) this.target;
                int i25 = OffroadMaintenanceDetailsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(offroadMaintenanceDetailsActivity, "this$0");
                ReasonSubmitHandler reasonSubmitHandler = new ReasonSubmitHandler(offroadMaintenanceDetailsActivity);
                new RejectReasonDialog("Reject Maintenance Request", reasonSubmitHandler).show(offroadMaintenanceDetailsActivity.getSupportFragmentManager(), "RejectLeaveBSDialog");
                return;
            }
            case 25: {
                OffroadRequestActivity offroadRequestActivity = (OffroadRequestActivity) this.target;
                int i26 = OffroadRequestActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(offroadRequestActivity, "this$0");
                ((MaterialCalendarView) offroadRequestActivity.findCachedView(IdResources.calendarExpectedOnRoadDate)).setVisibility(0);
                int eTxtOffroadDateTime = IdResources.eTxtExpectedOnRoadDateTime;
                CharSequence offroadText = ((TextInputEditText) offroadRequestActivity.findCachedView(eTxtOffroadDateTime)).getText();
                if (offroadText != null && offroadText.length() == 0) {
                    ((TextInputEditText) offroadRequestActivity.findCachedView(eTxtOffroadDateTime)).setText(" ");
                }
                return;
            }
            case 26: {
                PreventiveMaintenanceDetailsActivity preventiveMaintenanceDetailsActivity = (PreventiveMaintenanceDetailsActivity) this.target;
                int i27 = PreventiveMaintenanceDetailsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(preventiveMaintenanceDetailsActivity, "this$0");
                RejectReasonHandler rejectReasonHandler = new RejectReasonHandler(preventiveMaintenanceDetailsActivity);
                new RejectReasonDialog("Reject Maintenance Request", rejectReasonHandler).show(preventiveMaintenanceDetailsActivity.getSupportFragmentManager(), "RejectLeaveBSDialog");
                return;
            }
            case 27: {
                PreventiveRequestActivity preventiveRequestActivity = (PreventiveRequestActivity) this.target;
                int i28 = PreventiveRequestActivity.NONE;
                Intrinsics.checkNotNullParameter(preventiveRequestActivity, "this$0");
                PreventiveRequestViewModel preventiveRequestViewModel = preventiveRequestActivity.viewModel;
                if (preventiveRequestViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Reads the picked time from the picker. A null result leaves dueDate cleared.
                Date selectedTime = ((TimePickerExtended) preventiveRequestActivity.findCachedView(IdResources.pickerExpectedOnRoadTime)).getSelectedTime();
                preventiveRequestViewModel.toDate = selectedTime;
                // dueDate is cleared and updateSubmitState runs before the time is checked, so a
                // null time still refreshes the submit state with no due date.
                preventiveRequestViewModel.dueDate = null;
                preventiveRequestViewModel.updateSubmitState();
                if (selectedTime != null) {
                    // Combines the chosen date with the picked time
                    Date date = preventiveRequestViewModel.fromDate;
                    // If fromDate is unset, dueDate stays null even though a time was picked.
                    // updateSubmitState then runs a second time with the new value.
                    preventiveRequestViewModel.dueDate = date != null ? DateUtils.copyTime(date, selectedTime) : null;
                    preventiveRequestViewModel.updateSubmitState();
                    // postValue delivers true to observers on the main thread later, not during
                    // this click.
                    preventiveRequestViewModel.editable.postValue(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 28: {
                RerequestMaintenanceActivity rerequestMaintenanceActivity = (RerequestMaintenanceActivity) this.target;
                int i29 = RerequestMaintenanceActivity.NONE;
                Intrinsics.checkNotNullParameter(rerequestMaintenanceActivity, "this$0");
                RerequestViewModel rerequestViewModel = rerequestMaintenanceActivity.viewModel;
                if (rerequestViewModel != null) {
                    // setLoading is called on detailEvent before SendRerequestCoroutine is
                    // launched with only the ViewModel.
                    ViewInflater.setLoading(true, rerequestViewModel.detailEvent);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(rerequestViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendRerequestCoroutine(rerequestViewModel, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            default: {
                MaintenanceRequestListActivity maintenanceRequestListActivity = (MaintenanceRequestListActivity) this.target;
                int i30 = MaintenanceRequestListActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(maintenanceRequestListActivity, "this$0");
                MaintenanceViewModel maintenanceViewModel = maintenanceRequestListActivity.viewModel;
                if (maintenanceViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                OffRoadStatusModel.ServerStatus serverStatus = maintenanceViewModel.filter;
                // Maps the filter to its 1-based position in this list, giving 0 if the status is
                // not listed and -1 if it is null. For example, PREVENTIVE sits at index 3, which
                // gives 4 and PreventiveRequestActivity.
                int i31 = serverStatus == null ? -1 : java.util.Arrays.asList(OffRoadStatusModel.ServerStatus.TYRE_LIFE, OffRoadStatusModel.ServerStatus.ACCIDENTAL, OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD, OffRoadStatusModel.ServerStatus.PREVENTIVE, OffRoadStatusModel.ServerStatus.BREAKDOWN).indexOf(serverStatus) + 1;
                Intent intent6;
                // Position 1 (TYRE_LIFE) opens ObdeMexRequestActivity. Positions 2 to 5 open the
                // accidental, off-road, preventive and breakdown request screens in list order.
                if (i31 == 1) {
                    intent6 = new Intent(maintenanceRequestListActivity, ObdeMexRequestActivity.class);
                } else if (i31 == 2) {
                    intent6 = new Intent(maintenanceRequestListActivity, AccidentalRequestActivity.class);
                } else if (i31 == 3) {
                    intent6 = new Intent(maintenanceRequestListActivity, OffroadRequestActivity.class);
                } else if (i31 == 4) {
                    intent6 = new Intent(maintenanceRequestListActivity, PreventiveRequestActivity.class);
                } else if (i31 == 5) {
                    intent6 = new Intent(maintenanceRequestListActivity, BreakdownRequestActivity.class);
                } else {
                    // A null filter, or a status not in the list, starts nothing.
                    return;
                }
                maintenanceRequestListActivity.startActivity(intent6);
                return;
            }
        }
    }
}
