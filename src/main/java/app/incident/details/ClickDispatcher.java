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
import app.leave.list.LeaveListFragment;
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

import app.coroutines.e0_2;

import r5.bg;

import java.util.ArrayList;
import java.util.Date;
import util.PreferenceUtils;

// Click listener shared by many screens: kind selects the action, target is the screen or sheet it acts on.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. 0 to 28 each have their own case, and any other value falls
     * to the default branch. The default branch casts target to MaintenanceRequestListActivity, so
     * an unknown kind with any other target throws ClassCastException on the first click.
     */
    public final int kind;
    public final Object target;

    /**
     * The target must be of the exact type that the case for kind casts to. Nothing is checked
     * here, so a mismatched pair only fails when the view is clicked, with a ClassCastException.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the action for kind against target. Every branch returns, and only the default branch
     * can finish without starting anything.
     */
    @Override
    public final void onClick(View view) {
        // Request key for the user's identifier; some roles send it under another key
        String key = "userName";
        switch (this.kind) {
            case 0: {
                IncidentCompletedActivity incidentCompletedActivity = (IncidentCompletedActivity) this.target;
                int i = IncidentCompletedActivity.defaultValue;
                vc.g_2.f(incidentCompletedActivity, "this$0");
                Intent intent = new Intent(incidentCompletedActivity, DashboardActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If a DashboardActivity is already in
                // the task, the activities above it are finished instead of a second dashboard
                // being stacked on top.
                intent.setFlags(67108864);
                incidentCompletedActivity.startActivity(intent);
                return;
            }
            case 1: {
                HandoverIssueSheet handoverIssueSheet = (HandoverIssueSheet) this.target;
                int i2 = HandoverIssueSheet.NO_VALUE;
                vc.g_2.f(handoverIssueSheet, "this$0");
                handoverIssueSheet.p0();
                return;
            }
            case 2: {
                ProviderImpressionsBottomSheet providerImpressionsBottomSheet = (ProviderImpressionsBottomSheet) this.target;
                int i3 = ProviderImpressionsBottomSheet.DEFAULT_VALUE;
                vc.g_2.f(providerImpressionsBottomSheet, "this$0");
                // Ids -1 and 0 both count as no selection. In that case the error text is shown
                // and the sheet stays open. Otherwise the error is hidden before the selection is
                // delivered and the sheet is closed.
                if (providerImpressionsBottomSheet.selectedItem.getId() != -1 && providerImpressionsBottomSheet.selectedItem.getId() != 0) {
                    View viewBS = providerImpressionsBottomSheet.viewBS;
                    if (viewBS == null) {
                        // If the call returns, throw null raises a NullPointerException, so the
                        // code below never runs with a null viewBS. Every later viewModel and
                        // context check ends the same way.
                        vc.g_2.l("viewBS");
                        throw null;
                    }
                    ((TextView) viewBS.findViewById(IdResources.txtError)).setVisibility(8);
                    providerImpressionsBottomSheet.onItemSelect.g(providerImpressionsBottomSheet.selectedItem);
                    providerImpressionsBottomSheet.p0();
                } else {
                    View viewBS = providerImpressionsBottomSheet.viewBS;
                    if (viewBS == null) {
                        vc.g_2.l("viewBS");
                        throw null;
                    }
                    ((TextView) viewBS.findViewById(IdResources.txtError)).setVisibility(0);
                }
                return;
            }
            case 3: {
                DistrictBottomSheet districtBottomSheet = (DistrictBottomSheet) this.target;
                int i4 = DistrictBottomSheet.DEFAULT_STATE;
                vc.g_2.f(districtBottomSheet, "this$0");
                districtBottomSheet.p0();
                return;
            }
            case 4: {
                OnSceneIncidentDetailsActivity onSceneIncidentDetailsActivity = (OnSceneIncidentDetailsActivity) this.target;
                int i5 = OnSceneIncidentDetailsActivity.defaultCount;
                vc.g_2.f(onSceneIncidentDetailsActivity, "this$0");
                onSceneIncidentDetailsActivity.startActivity(new Intent(onSceneIncidentDetailsActivity, PatientListActivity.class));
                return;
            }
            case 5: {
                PatientAvailableActivity patientAvailableActivity = (PatientAvailableActivity) this.target;
                int i6 = PatientAvailableActivity.defaultCount;
                vc.g_2.f(patientAvailableActivity, "this$0");
                PatientAvailabilityViewModel patientAvailabilityViewModel = patientAvailableActivity.viewModel;
                if (patientAvailabilityViewModel != null) {
                    ArrayList months = DateConstants.months;
                    // The answer is stored on the view model before the send, and the send reads
                    // it from there. A "yes" click always reports "yes".
                    patientAvailabilityViewModel.patientAvailability = "yes";
                    patientAvailabilityViewModel.sendPatientAvailability();
                    return;
                }
                vc.g_2.l("viewModel");
                throw null;
            }
            case 6: {
                InventoryListActivity inventoryListActivity = (InventoryListActivity) this.target;
                int i7 = InventoryListActivity.DEFAULT_VALUE;
                vc.g_2.f(inventoryListActivity, "this$0");
                inventoryListActivity.onBackPressed();
                return;
            }
            case 7: {
                SelectLeaveTypeActivity selectLeaveTypeActivity = (SelectLeaveTypeActivity) this.target;
                int i8 = SelectLeaveTypeActivity.defaultFlag;
                vc.g_2.f(selectLeaveTypeActivity, "this$0");
                Intent intent2 = new Intent(selectLeaveTypeActivity, LeavesListActivity.class);
                // This path always passes leave type 1. Cases 8 and 9 pass the view model's
                // leaveType under the same "LeaveType" key instead.
                intent2.putExtra("LeaveType", 1);
                selectLeaveTypeActivity.startActivity(intent2);
                return;
            }
            case 8: {
                LeaveRequestFragment leaveRequestFragment = (LeaveRequestFragment) this.target;
                int i9 = LeaveRequestFragment.DEFAULT_INDEX;
                vc.g_2.f(leaveRequestFragment, "this$0");
                Context p10 = leaveRequestFragment.p();
                Intent intent3 = new Intent(p10, AddLeaveActivity.class);
                LeaveViewModel leaveViewModel = leaveRequestFragment.viewModel;
                if (leaveViewModel != null) {
                    intent3.putExtra("LeaveType", leaveViewModel.leaveType);
                    leaveRequestFragment.h0(intent3);
                    return;
                }
                vc.g_2.l("viewModel");
                throw null;
            }
            case 9: {
                LeaveListFragment leaveListFragment = (LeaveListFragment) this.target;
                int i10 = LeaveListFragment.DEFAULT_VALUE;
                vc.g_2.f(leaveListFragment, "this$0");
                Context p11 = leaveListFragment.p();
                Intent intent4 = new Intent(p11, AddLeaveActivity.class);
                LeaveListViewModel leaveListViewModel = leaveListFragment.viewModel;
                if (leaveListViewModel != null) {
                    intent4.putExtra("LeaveType", leaveListViewModel.leaveType);
                    leaveListFragment.h0(intent4);
                    return;
                }
                vc.g_2.l("viewModel");
                throw null;
            }
            case 10: {
                ViewLeaveActivity viewLeaveActivity = (ViewLeaveActivity) this.target;
                int i11 = ViewLeaveActivity.NO_RESULT;
                vc.g_2.f(viewLeaveActivity, "this$0");
                ((MaterialCalendarView) viewLeaveActivity.findCachedView(IdResources.calendarToDate)).setVisibility(0);
                int eTxtToDate = IdResources.eTxtToDate;
                CharSequence toDateText = ((TextInputEditText) viewLeaveActivity.findCachedView(eTxtToDate)).getText();
                // The calendar opens on every click. An empty field gets a single space so it is
                // no longer empty. A field that already has text, or whose getText() returns null,
                // is left unchanged. Cases 23 and 25 do the same for the expected on-road date.
                if (toDateText != null && toDateText.length() == 0) {
                    ((TextInputEditText) viewLeaveActivity.findCachedView(eTxtToDate)).setText(" ");
                }
                return;
            }
            case 11: {
                LoginWithOptionActivity loginWithOptionActivity = (LoginWithOptionActivity) this.target;
                int i12 = LoginWithOptionActivity.NO_RESULT;
                vc.g_2.f(loginWithOptionActivity, "this$0");
                // The raw Class cast is needed because Class<EnterPasswordActivity> cannot be
                // assigned to Class<AppCompatActivity> directly. The cast is unchecked.
                loginWithOptionActivity.openActivityWithExtras((Class<AppCompatActivity>) (Class) EnterPasswordActivity.class);
                return;
            }
            case 12: {
                SearchableListBottomSheet searchableListBottomSheet = (SearchableListBottomSheet) this.target;
                int i13 = SearchableListBottomSheet.DEFAULT_STATE;
                vc.g_2.f(searchableListBottomSheet, "this$0");
                searchableListBottomSheet.p0();
                return;
            }
            case 13: {
                DriverParamedicSelectionActivity driverParamedicSelectionActivity = (DriverParamedicSelectionActivity) this.target;
                int i14 = DriverParamedicSelectionActivity.DEFAULT_CODE;
                vc.g_2.f(driverParamedicSelectionActivity, "this$0");
                // All four extras are copied from the same viewModel. Each field is read after its
                // own null check, so a missing viewModel stops the case before startActivity.
                Intent intent5 = new Intent(driverParamedicSelectionActivity, LoginWithOptionActivity.class);
                DriverParamedicViewModel driverParamedicViewModel = driverParamedicSelectionActivity.viewModel;
                if (driverParamedicViewModel == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                intent5.putExtra("type", driverParamedicViewModel.type);
                DriverParamedicViewModel driverParamedicViewModel2 = driverParamedicSelectionActivity.viewModel;
                if (driverParamedicViewModel2 == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                intent5.putExtra("vehicleNumber", driverParamedicViewModel2.vehicleNumber);
                DriverParamedicViewModel driverParamedicViewModel3 = driverParamedicSelectionActivity.viewModel;
                if (driverParamedicViewModel3 == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                intent5.putExtra("driverId", driverParamedicViewModel3.driverId);
                DriverParamedicViewModel driverParamedicViewModel4 = driverParamedicSelectionActivity.viewModel;
                if (driverParamedicViewModel4 == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                intent5.putExtra("paramedicId", driverParamedicViewModel4.paramedicId);
                driverParamedicSelectionActivity.startActivity(intent5);
                return;
            }
            case 14: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                int i15 = LoginActivity.DEFAULT_CODE;
                vc.g_2.f(loginActivity, "this$0");
                OtherRoleLoginViewModel otherRoleLoginViewModel = loginActivity.viewModel;
                if (otherRoleLoginViewModel == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                // The result is posted before the request coroutine is launched, so observers of
                // response see it before any result from the call. It uses the same arguments that
                // case 17 passes when it builds its ApiResult directly.
                ViewInflater.setLoading(true, otherRoleLoginViewModel.response);
                bg.W(bg.O(otherRoleLoginViewModel), e0_2.b, new VerifyVehicleNumberCoroutine(otherRoleLoginViewModel, null), 2);
                return;
            }
            case 15: {
                OtherRoleLoginActivity otherRoleLoginActivity = (OtherRoleLoginActivity) this.target;
                int i16 = OtherRoleLoginActivity.DEFAULT_CODE;
                vc.g_2.f(otherRoleLoginActivity, "this$0");
                LoginWithOptionViewModel loginWithOptionViewModel = otherRoleLoginActivity.viewModel;
                if (loginWithOptionViewModel == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                x7.r_2 requestParams2 = new x7.r_2();
                requestParams2.k("userName", loginWithOptionViewModel.userName);
                // The request carries only "userName". No role, type or device id is added on this
                // path.
                ViewInflater.setLoading(true, loginWithOptionViewModel.response);
                bg.W(bg.O(loginWithOptionViewModel), null, new ValidateUserCoroutine(loginWithOptionViewModel, requestParams2, null), 3);
                return;
            }
            case 16: {
                PrivateAmbulanceLoginActivity privateAmbulanceLoginActivity = (PrivateAmbulanceLoginActivity) this.target;
                int i17 = PrivateAmbulanceLoginActivity.DEFAULT_CODE;
                vc.g_2.f(privateAmbulanceLoginActivity, "this$0");
                Context context = privateAmbulanceLoginActivity.context;
                if (context == null) {
                    vc.g_2.l("context");
                    throw null;
                }
                // The stored cookie and the shared extra headers are cleared before the login
                // request is launched, so this attempt starts with neither value set. apply()
                // changes the in-memory preferences at once and writes to disk later. Case 19
                // repeats the same steps.
                SharedPreferences sharedPreferences = context.getSharedPreferences("SERVER", 0);
                vc.g_2.e(sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Writing null for "COOKIE" stores no value, so a later read falls back to its
                // default.
                edit.putString("COOKIE", null);
                edit.apply();
                RetrofitObject.extraHeaders = null;
                PrivateLoginViewModel privateLoginViewModel = privateAmbulanceLoginActivity.viewModel;
                if (privateLoginViewModel == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                ViewInflater.setLoading(true, privateLoginViewModel.response);
                bg.W(bg.O(privateLoginViewModel), e0_2.b, new PrivateLoginCoroutine(privateLoginViewModel, null), 2);
                return;
            }
            case 17: {
                EnterPasswordActivity enterPasswordActivity = (EnterPasswordActivity) this.target;
                int i18 = EnterPasswordActivity.DEFAULT_CODE;
                vc.g_2.f(enterPasswordActivity, "this$0");
                EnterPasswordViewModel enterPasswordViewModel = enterPasswordActivity.viewModel;
                if (enterPasswordViewModel == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                // Only BOTH opens the forgot-password sheet. Every other role sends the request
                // straight from here.
                if (enterPasswordViewModel.role != RoleModel.Role.BOTH) {
                    enterPasswordViewModel.response.j(new ApiResult<>(null, true, null, 5));
                    x7.r_2 requestParams3 = new x7.r_2();
                    // OTHER_ROLE is identified by userName alone. Every other role sends pilotId
                    // and emtId instead and never sends userName.
                    if (enterPasswordViewModel.role.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                        requestParams3.k("userName", enterPasswordViewModel.userName);
                    } else {
                        requestParams3.j("pilotId", enterPasswordViewModel.pilotId);
                        requestParams3.j("emtId", enterPasswordViewModel.emtId);
                    }
                    // "type" is the ordinal of RoleModel.Role, not a fixed code. Reordering or
                    // inserting enum constants changes the number sent to the server for every
                    // role. Cases 18, 19 and 20 depend on the same rule.
                    requestParams3.j("type", enterPasswordViewModel.role.ordinal());
                    bg.W(bg.O(enterPasswordViewModel), null, new ForgetPasswordApiCall(enterPasswordViewModel, requestParams3, null), 3);
                    return;
                }
                EnterPasswordViewModel enterPasswordViewModel2 = enterPasswordActivity.viewModel;
                if (enterPasswordViewModel2 == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                // The sheet receives the role, both ids and userName, so it can build the request
                // that this screen skips for BOTH.
                new ForgotPasswordBottomSheet(enterPasswordViewModel2.role, enterPasswordViewModel2.pilotId, enterPasswordViewModel2.emtId, enterPasswordViewModel2.userName).o0(enterPasswordActivity.H(), "ForgotPasswordBS");
                return;
            }
            case 18: {
                ForgotPasswordBottomSheet forgotPasswordBottomSheet = (ForgotPasswordBottomSheet) this.target;
                int i19 = ForgotPasswordBottomSheet.DEFAULT_VALUE;
                vc.g_2.f(forgotPasswordBottomSheet, "this$0");
                ForgotPasswordViewModel forgotPasswordViewModel = forgotPasswordBottomSheet.viewModel;
                if (forgotPasswordViewModel == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                x7.r_2 requestParams4 = new x7.r_2();
                String identifier;
                // OTHER_ROLE sends userName under "userName". Any other role sends mobile under
                // "mobile", plus pilotId and emtId. For example, a DRIVER request carries pilotId,
                // emtId, mobile and type.
                if (forgotPasswordViewModel.role.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    identifier = forgotPasswordViewModel.userName;
                } else {
                    requestParams4.j("pilotId", forgotPasswordViewModel.pilotId);
                    requestParams4.j("emtId", forgotPasswordViewModel.emtId);
                    identifier = forgotPasswordViewModel.mobile;
                    key = "mobile";
                }
                requestParams4.k(key, identifier);
                requestParams4.j("type", forgotPasswordViewModel.role.ordinal());
                ViewInflater.setLoading(true, forgotPasswordViewModel.response);
                bg.W(bg.O(forgotPasswordViewModel), null, new ForgotPasswordApiCall(forgotPasswordViewModel, requestParams4, null), 3);
                return;
            }
            case 19: {
                BothUserOtpActivity bothUserOtpActivity = (BothUserOtpActivity) this.target;
                int i20 = BothUserOtpActivity.DEFAULT_CODE;
                vc.g_2.f(bothUserOtpActivity, "this$0");
                Context context2 = bothUserOtpActivity.context;
                if (context2 == null) {
                    vc.g_2.l("context");
                    throw null;
                }
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences("SERVER", 0);
                vc.g_2.e(sharedPreferences2, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putString("COOKIE", null);
                edit2.apply();
                RetrofitObject.extraHeaders = null;
                LoginFormViewModel loginFormViewModel = bothUserOtpActivity.viewModel;
                if (loginFormViewModel == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                x7.r_2 requestParams5 = new x7.r_2();
                // OTHER_ROLE sends only userName. DRIVER adds the pilot mobile and OTP, PARAMEDIC
                // adds the EMT mobile and OTP, and BOTH adds both pairs. Any role that is not
                // OTHER_ROLE also gets vehicleNumber and the fixed login types "P" and "D".
                if (loginFormViewModel.role.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    requestParams5.k("userName", loginFormViewModel.userName);
                } else {
                    RoleModel.Role role = loginFormViewModel.role;
                    if (role == RoleModel.Role.DRIVER || role == RoleModel.Role.BOTH) {
                        requestParams5.k("pilotMobNo", loginFormViewModel.pilotMobile);
                        requestParams5.k("otp", loginFormViewModel.pilotOtp);
                    }
                    RoleModel.Role role2 = loginFormViewModel.role;
                    if (role2 == RoleModel.Role.PARAMEDIC || role2 == RoleModel.Role.BOTH) {
                        requestParams5.k("emtMobNo", loginFormViewModel.emtMobile);
                        requestParams5.k("emtotp", loginFormViewModel.emtOtp);
                    }
                    requestParams5.k("vehicleNumber", loginFormViewModel.vehicleNumber);
                    requestParams5.k("emtLoginType", "P");
                    requestParams5.k("pilotLoginType", "D");
                }
                // deviceId is read as an int from the "generalPref" preferences and falls back to
                // 0 when it has never been stored.
                requestParams5.j("deviceId",
                        PreferenceUtils.getIntPreference(loginFormViewModel.d, "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "deviceId", 0));
                requestParams5.j("type", loginFormViewModel.role.ordinal());
                // An empty password and skipotp false are sent on every OTP validation, whatever
                // the role.
                requestParams5.k("password", "");
                requestParams5.h("skipotp", Boolean.FALSE);
                ViewInflater.setLoading(true, loginFormViewModel.response);
                bg.W(bg.O(loginFormViewModel), null, new BothOtpValidateOtp(loginFormViewModel, requestParams5, null), 3);
                return;
            }
            case 20: {
                UserOtpActivity userOtpActivity = (UserOtpActivity) this.target;
                int i21 = UserOtpActivity.DEFAULT_CODE;
                vc.g_2.f(userOtpActivity, "this$0");
                RegisterViewModel registerViewModel = userOtpActivity.viewModel;
                if (registerViewModel == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                x7.r_2 requestParams6 = new x7.r_2();
                String mobileOrUserName;
                // OTHER_ROLE resends by userName. Any other role sends pilotMobile under
                // "pilotMobile", together with vehicleNumber and emtMobile.
                if (registerViewModel.role.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    mobileOrUserName = registerViewModel.userName;
                } else {
                    requestParams6.k("vehicleNumber", registerViewModel.vehicleNumber);
                    requestParams6.k("emtMobile", registerViewModel.emtMobile);
                    mobileOrUserName = registerViewModel.pilotMobile;
                    key = "pilotMobile";
                }
                requestParams6.k(key, mobileOrUserName);
                requestParams6.j("type", registerViewModel.role.ordinal());
                ViewInflater.setLoading(true, registerViewModel.response);
                bg.W(bg.O(registerViewModel), null, new UserOtpResendOtp(registerViewModel, requestParams6, null), 3);
                return;
            }
            case 21: {
                AccidentalMaintenanceDetailsActivity accidentalMaintenanceDetailsActivity = (AccidentalMaintenanceDetailsActivity) this.target;
                int i22 = AccidentalMaintenanceDetailsActivity.DEFAULT_VALUE;
                vc.g_2.f(accidentalMaintenanceDetailsActivity, "this$0");
                ReasonSubmitAction reasonSubmitAction = new ReasonSubmitAction(accidentalMaintenanceDetailsActivity);
                // Each maintenance detail screen passes its own handler bound to that activity.
                // All four share the dialog title and the "RejectLeaveBSDialog" tag.
                new RejectReasonDialog("Reject Maintenance Request", reasonSubmitAction).o0(accidentalMaintenanceDetailsActivity.H(), "RejectLeaveBSDialog");
                return;
            }
            case 22: {
                BreakdownMaintenanceDetailsActivity breakdownMaintenanceDetailsActivity = (BreakdownMaintenanceDetailsActivity) this.target;
                int i23 = BreakdownMaintenanceDetailsActivity.DEFAULT_VALUE;
                vc.g_2.f(breakdownMaintenanceDetailsActivity, "this$0");
                SubmitReasonHandler submitReasonHandler = new SubmitReasonHandler(breakdownMaintenanceDetailsActivity);
                new RejectReasonDialog("Reject Maintenance Request", submitReasonHandler).o0(breakdownMaintenanceDetailsActivity.H(), "RejectLeaveBSDialog");
                return;
            }
            case 23: {
                BreakdownRequestActivity breakdownRequestActivity = (BreakdownRequestActivity) this.target;
                int i24 = BreakdownRequestActivity.DEFAULT_VALUE;
                vc.g_2.f(breakdownRequestActivity, "this$0");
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
                vc.g_2.f(offroadMaintenanceDetailsActivity, "this$0");
                ReasonSubmitHandler reasonSubmitHandler = new ReasonSubmitHandler(offroadMaintenanceDetailsActivity);
                new RejectReasonDialog("Reject Maintenance Request", reasonSubmitHandler).o0(offroadMaintenanceDetailsActivity.H(), "RejectLeaveBSDialog");
                return;
            }
            case 25: {
                OffroadRequestActivity offroadRequestActivity = (OffroadRequestActivity) this.target;
                int i26 = OffroadRequestActivity.DEFAULT_VALUE;
                vc.g_2.f(offroadRequestActivity, "this$0");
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
                vc.g_2.f(preventiveMaintenanceDetailsActivity, "this$0");
                RejectReasonHandler rejectReasonHandler = new RejectReasonHandler(preventiveMaintenanceDetailsActivity);
                new RejectReasonDialog("Reject Maintenance Request", rejectReasonHandler).o0(preventiveMaintenanceDetailsActivity.H(), "RejectLeaveBSDialog");
                return;
            }
            case 27: {
                PreventiveRequestActivity preventiveRequestActivity = (PreventiveRequestActivity) this.target;
                int i28 = PreventiveRequestActivity.NONE;
                vc.g_2.f(preventiveRequestActivity, "this$0");
                PreventiveRequestViewModel preventiveRequestViewModel = preventiveRequestActivity.viewModel;
                if (preventiveRequestViewModel == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                Date selectedTime = ((TimePickerExtended) preventiveRequestActivity.findCachedView(IdResources.pickerExpectedOnRoadTime)).getSelectedTime();
                preventiveRequestViewModel.toDate = selectedTime;
                // The combined value is cleared and the state published before anything is
                // combined. A null time therefore leaves expectedOnRoadDateTime null while toDate
                // is also null.
                preventiveRequestViewModel.expectedOnRoadDateTime = null;
                preventiveRequestViewModel.updateState();
                if (selectedTime != null) {
                    // Combines the chosen date with the picked time
                    Date date = preventiveRequestViewModel.expectedOnRoadDate;
                    // With a time picked but no date chosen yet, the combined value stays null,
                    // but fromMinute is still set to true below.
                    preventiveRequestViewModel.expectedOnRoadDateTime = date != null ? DateUtils.copyTime(date, selectedTime) : null;
                    preventiveRequestViewModel.updateState();
                    preventiveRequestViewModel.fromMinute.j(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 28: {
                RerequestMaintenanceActivity rerequestMaintenanceActivity = (RerequestMaintenanceActivity) this.target;
                int i29 = RerequestMaintenanceActivity.NONE;
                vc.g_2.f(rerequestMaintenanceActivity, "this$0");
                RerequestViewModel rerequestViewModel = rerequestMaintenanceActivity.viewModel;
                if (rerequestViewModel != null) {
                    ViewInflater.setLoading(true, rerequestViewModel.response);
                    bg.W(bg.O(rerequestViewModel), null, new SendRerequestCoroutine(rerequestViewModel, null), 3);
                    return;
                }
                vc.g_2.l("viewModel");
                throw null;
            }
            default: {
                MaintenanceRequestListActivity maintenanceRequestListActivity = (MaintenanceRequestListActivity) this.target;
                int i30 = MaintenanceRequestListActivity.INITIAL_STATE;
                vc.g_2.f(maintenanceRequestListActivity, "this$0");
                MaintenanceViewModel maintenanceViewModel = maintenanceRequestListActivity.viewModel;
                if (maintenanceViewModel == null) {
                    vc.g_2.l("viewModel");
                    throw null;
                }
                OffRoadStatusModel.ServerStatus serverStatus = maintenanceViewModel.requestStatus;
                // A null requestStatus maps to -1. Otherwise the status ordinal indexes the
                // switch-map array, and only the values 1 to 5 pick a request screen. Any other
                // value, including the 0 an int array holds for an unset entry, returns without
                // opening anything.
                int i31 = serverStatus == null ? -1 : MaintenanceRequestListActivity.MaintenanceRequestListStatusMap.$EnumSwitchMapping$0[serverStatus.ordinal()];
                Intent intent6;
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
                    return;
                }
                maintenanceRequestListActivity.startActivity(intent6);
                return;
            }
        }
    }
}
