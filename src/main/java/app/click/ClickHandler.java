/*
 * Routes a single tap to one of twenty-two actions, chosen by an integer code fixed when the
 * listener is built, each working on the object stored alongside that code. Login and OTP codes
 * read form values from the screen's view model, build a Gson JSON request body, flag the view
 * model's result LiveData as loading and launch a request coroutine in the view model's scope.
 * Maintenance and list-item codes open detail screens through Intents with extras. Other codes
 * only toggle views, show dialogs or close bottom sheets. The handler keeps no state of its own
 * beyond its two final fields, so one instance can be reused for repeated taps.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.business.networking.RetrofitObject;
import com.brisazo.ambulanceapp.modules.login.login.OtherRoleLoginActivity;
import com.brisazo.ambulanceapp.modules.login.login.PrivateAmbulanceLoginActivity;
import com.brisazo.ambulanceapp.modules.login.password.EnterPasswordActivity;
import com.brisazo.ambulanceapp.modules.login.userOtp.BothUserOtpActivity;
import com.brisazo.ambulanceapp.modules.login.userOtp.UserOtpActivity;
import com.brisazo.ambulanceapp.modules.login.vehicleOtp.OtpActivity;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.requestDetails.RequestDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestDetailsActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenRequestDetailsActivity;
import com.brisazo.ambulanceapp.modules.policy.PolicyActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.requestDetails.TrainingRequestDetailsAtivity;
import com.calbetra.timepicker.TimePickerExtended;

import ambulance.login.LoginWithOptionViewModel;

import util.PreferenceUtils;
import util.ViewInflater;

import app.accidental.request.RequestSetupViewModel;
import app.forgotpassword.EnterPasswordCoroutine;
import app.forgotpassword.EnterPasswordViewModel;
import app.leave2.RejectReasonDialog;
import app.maintenance.offroad2.OffroadViewModel;
import app.maintenance.request.BaseRequestViewModel;
import app.model.FuelRequest;
import app.model.OxygenRequestModel;
import app.model.RoleModel;
import app.model.TrainingDemoDetails;
import app.oxygen.OxygenViewModel;
import app.oxygen.SendFillingRequestLambda;
import app.otp.BothOtpResendOtp;
import app.otp.LoginFormViewModel;
import app.otp.RegisterViewModel;
import app.otp.UserOtpValidateOtp;
import app.preventive.viewmodel.MaintenanceViewModel;
import app.res.IdResources;
import app.obdemex.ObdeMexRequestViewModel;
import app.obdemex.TyreReasonSubmitHandler;
import app.ui.CallDialogHelper;
import app.ui.DateUtils;
import app.ui.EquipmentChecklistBottomSheet;
import app.ui.ErrorBottomSheet;
import app.ui.FormViewModel;
import app.ui.IncidentStatusUpdateBottomSheet;
import app.ui.LoginOdometerBottomSheet;
import app.ui.LoginViewModel;
import app.ui.SendEquipmentsChecked;
import app.ui.SendOdometerReadingCoroutine;

import otp.OtpViewModel;


import app.domain.RequestParams;




import java.util.Date;
import app.model.ServerModel;
import androidx.lifecycle.ViewModelKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared click listener for several screens; {@code kind} selects the action
 * and {@code target} is the screen or item the action works on.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Action selector read by the switch in onClick. Values 0 to 21 have their own cases, and any
     * other value falls to the odometer-submission default.
     */
    public final int kind;
    /**
     * Screen, bottom sheet or data item the action needs. Each case casts it to the one type it
     * expects, so pairing a kind with the wrong kind of target throws ClassCastException only when
     * the view is clicked, not at construction.
     */
    public final Object target;

    /**
     * Stores the pair unchecked. Nothing here validates that target matches kind, and a null
     * target fails at the first field access inside the chosen case.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view is used only by the list-item cases (14, 16, 18), which take its Context to
     * start an activity because their target is a model object, not an activity.
     */
    @Override public final void onClick(View view) {
        switch (kind) {
            // Delegates OTP request entirely to the role-login view model; no request body is
            // built here.
            case 0: {
                OtherRoleLoginActivity activity = (OtherRoleLoginActivity) target;
                LoginWithOptionViewModel loginWithOptionViewModel = activity.viewModel;
                loginWithOptionViewModel.requestOtp();
                return;
            }
            case 1: {
                PrivateAmbulanceLoginActivity activity = (PrivateAmbulanceLoginActivity) target;
                PrivateLoginViewModel privateLoginViewModel = activity.viewModel;
                JsonObject requestParams = new JsonObject();
                // The user type is sent as its enum ordinal, so reordering that enum changes the
                // number the server receives.
                requestParams.addProperty("type", privateLoginViewModel.userType.ordinal());
                requestParams.addProperty("vehicleNumber", privateLoginViewModel.vehicleNumber);
                Integer deviceId = PreferenceUtils.getIntPreference(privateLoginViewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "deviceId", 0);
                // A null from the preference helper is mapped to 0, so the body always carries a
                // numeric deviceId.
                requestParams.addProperty("deviceId", deviceId != null ? deviceId.intValue() : 0);
                requestParams.addProperty("pilotMobile", privateLoginViewModel.driverMobile);
                requestParams.addProperty("emtMobile", privateLoginViewModel.paramedicMobile);
                // Loading is flagged on otpResult before the launch, and the coroutine runs in
                // viewModelScope, so it is cancelled if the view model is cleared.
                ViewInflater.setLoading(true, privateLoginViewModel.otpResult);
                BuildersKt.launch(ViewModelKt.getViewModelScope(privateLoginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivateCallOtpCoroutine(privateLoginViewModel, requestParams, null));
                return;
            }
            // Password login. The request explicitly sets an empty otp and skipotp true, which is
            // what separates it from the OTP validation in case 4.
            case 2: {
                EnterPasswordActivity activity = (EnterPasswordActivity) target;
                EnterPasswordViewModel enterPasswordViewModel = activity.viewModel;
                JsonObject requestParams = new JsonObject();
                String key;
                String value;
                // Role is compared by ordinal. The OTHER_ROLE branch sends a single userName
                // entry, while every other role sends pilot and EMT ids plus fixed login-type
                // letters.
                if (enterPasswordViewModel.authMode.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    key = "userName";
                    value = enterPasswordViewModel.sessionToken;
                } else {
                    int num = enterPasswordViewModel.lastErrorCode;
                    // A stored value of -1 is sent as JSON null, since Gson writes a null Number
                    // as JsonNull. For example, lastErrorCode -1 gives "pilotId": null, while 7
                    // gives "pilotId": 7.
                    requestParams.addProperty("pilotId", num != -1 ? Integer.valueOf(num) : null);
                    int num2 = enterPasswordViewModel.retryCount;
                    requestParams.addProperty("emtId", num2 != -1 ? Integer.valueOf(num2) : null);
                    requestParams.addProperty("emtLoginType", "P");
                    key = "pilotLoginType";
                    value = "D";
                }
                // Writes whichever pair the branch chose: userName with the session token, or
                // pilotLoginType with "D".
                requestParams.addProperty(key, value);
                requestParams.addProperty("deviceId", PreferenceUtils.getIntPreference(enterPasswordViewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "deviceId", 0));
                requestParams.addProperty("type", enterPasswordViewModel.authMode.ordinal());
                requestParams.addProperty("vehicleNumber", enterPasswordViewModel.userId);
                requestParams.addProperty("otp", "");
                // The password is trimmed before sending, so leading or trailing spaces typed by
                // the user are dropped.
                requestParams.addProperty("password", enterPasswordViewModel.mobileNumber.trim());
                requestParams.addProperty("skipotp", Boolean.TRUE);
                ViewInflater.setLoading(true, enterPasswordViewModel.loginResult);
                BuildersKt.launch(ViewModelKt.getViewModelScope(enterPasswordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnterPasswordCoroutine(enterPasswordViewModel, requestParams, null));
                return;
            }
            // Resends the OTP for the combined driver and paramedic login, using the same role
            // split as case 2 but with mobile numbers instead of ids.
            case 3: {
                BothUserOtpActivity activity = (BothUserOtpActivity) target;
                LoginFormViewModel loginFormViewModel = activity.viewModel;
                JsonObject requestParams = new JsonObject();
                String key;
                String value;
                if (loginFormViewModel.mode.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    key = "userName";
                    value = loginFormViewModel.firstField;
                } else {
                    // Non-OTHER roles send vehicle number and both mobile numbers, with
                    // pilotMobile written after the branch through key and value.
                    requestParams.addProperty("vehicleNumber", loginFormViewModel.name);
                    requestParams.addProperty("emtMobile", loginFormViewModel.address);
                    key = "pilotMobile";
                    value = loginFormViewModel.email;
                }
                requestParams.addProperty(key, value);
                requestParams.addProperty("type", loginFormViewModel.mode.ordinal());
                ViewInflater.setLoading(true, loginFormViewModel.resendState);
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginFormViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BothOtpResendOtp(loginFormViewModel, requestParams, null));
                return;
            }
            // Validates an entered OTP. Before building the body it clears the stored session
            // cookie and the Retrofit extra headers, so the validation call goes out without
            // headers left from an earlier session.
            case 4: {
                UserOtpActivity activity = (UserOtpActivity) target;
                Context context = activity.activity;
                // Drop the stored session cookie before validating the OTP.
                SharedPreferences sharedPreferences = context.getSharedPreferences("SERVER", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Writing null through the editor removes the COOKIE key; apply() persists
                // asynchronously, while the in-memory header reset on the next line takes effect
                // at once.
                editor.putString("COOKIE", null);
                editor.apply();
                RetrofitObject.extraHeaders = null;
                RegisterViewModel registerViewModel = activity.viewModel;
                JsonObject requestParams = new JsonObject();
                // For OTHER_ROLE the entered code travels under "otp" with the username. The
                // mobile field of the view model holds the code in every branch.
                if (registerViewModel.mode.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    requestParams.addProperty("userName", registerViewModel.firstField);
                    requestParams.addProperty("otp", registerViewModel.mobile);
                } else {
                    // DRIVER and PARAMEDIC are checked separately, so a role that is neither adds
                    // no mobile or OTP key but still gets vehicleNumber and both login types.
                    if (registerViewModel.mode == RoleModel.Role.DRIVER) {
                        requestParams.addProperty("pilotMobNo", registerViewModel.email);
                        requestParams.addProperty("otp", registerViewModel.mobile);
                    }
                    if (registerViewModel.mode == RoleModel.Role.PARAMEDIC) {
                        // The paramedic code goes under the key "emtotp" rather than "otp", paired
                        // with emtMobNo.
                        requestParams.addProperty("emtMobNo", registerViewModel.address);
                        requestParams.addProperty("emtotp", registerViewModel.mobile);
                    }
                    requestParams.addProperty("vehicleNumber", registerViewModel.name);
                    requestParams.addProperty("emtLoginType", "P");
                    requestParams.addProperty("pilotLoginType", "D");
                }
                requestParams.addProperty("deviceId", PreferenceUtils.getIntPreference(registerViewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "deviceId", 0));
                requestParams.addProperty("type", registerViewModel.mode.ordinal());
                requestParams.addProperty("password", "");
                // skipotp false with an empty password is the mirror of case 2, marking this
                // request as OTP-based.
                requestParams.addProperty("skipotp", Boolean.FALSE);
                ViewInflater.setLoading(true, registerViewModel.otpState);
                BuildersKt.launch(ViewModelKt.getViewModelScope(registerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserOtpValidateOtp(registerViewModel, requestParams, null));
                return;
            }
            // Asks the vehicle OTP view model for a new code, passing true; what that flag changes
            // is decided inside requestOtp.
            case 5: {
                OtpActivity activity = (OtpActivity) target;
                OtpViewModel otpViewModel = activity.viewModel;
                otpViewModel.requestOtp(true);
                return;
            }
            // Cases 6 to 9 share one pattern: open RequestDetailsActivity from a maintenance
            // details screen, passing that screen's data and its target under the same two extra
            // keys.
            case 6: {
                AccidentalMaintenanceDetailsActivity activity = (AccidentalMaintenanceDetailsActivity) target;
                Intent intent = new Intent(activity, RequestDetailsActivity.class);
                RequestSetupViewModel requestSetupViewModel = activity.viewModel;
                // The extra names are the contract with RequestDetailsActivity, so the four cases
                // must keep "maintenanceData" and "maintenanceFor" spelled identically.
                intent.putExtra("maintenanceData", requestSetupViewModel.repository);
                requestSetupViewModel = activity.viewModel;
                intent.putExtra("maintenanceFor", requestSetupViewModel.builder);
                activity.startActivity(intent);
                return;
            }
            case 7: {
                BreakdownMaintenanceDetailsActivity activity = (BreakdownMaintenanceDetailsActivity) target;
                Intent intent = new Intent(activity, RequestDetailsActivity.class);
                BaseRequestViewModel baseRequestViewModel = activity.viewModel;
                intent.putExtra("maintenanceData", baseRequestViewModel.repository);
                baseRequestViewModel = activity.viewModel;
                intent.putExtra("maintenanceFor", baseRequestViewModel.repositoryFactory);
                activity.startActivity(intent);
                return;
            }
            case 8: {
                OffroadMaintenanceDetailsActivity activity = (OffroadMaintenanceDetailsActivity) target;
                Intent intent = new Intent(activity, RequestDetailsActivity.class);
                OffroadViewModel offroadViewModel = activity.viewModel;
                intent.putExtra("maintenanceData", offroadViewModel.repository);
                offroadViewModel = activity.viewModel;
                intent.putExtra("maintenanceFor", offroadViewModel.repositoryFactory);
                activity.startActivity(intent);
                return;
            }
            case 9: {
                PreventiveMaintenanceDetailsActivity activity = (PreventiveMaintenanceDetailsActivity) target;
                Intent intent = new Intent(activity, RequestDetailsActivity.class);
                MaintenanceViewModel maintenanceViewModel = activity.viewModel;
                intent.putExtra("maintenanceData", maintenanceViewModel.repository);
                maintenanceViewModel = activity.viewModel;
                intent.putExtra("maintenanceFor", maintenanceViewModel.repositoryFactory);
                activity.startActivity(intent);
                return;
            }
            // Reveals the expected-on-road calendar and makes sure the matching date field is not
            // left empty.
            case 10: {
                RequestDetailsActivity activity = (RequestDetailsActivity) target;
                ((MaterialCalendarView) activity._$_findCachedViewById(IdResources.calendarExpectedOnRoadDate)).setVisibility(View.VISIBLE);
                CharSequence text = ((TextInputEditText) activity._$_findCachedViewById(IdResources.eTxtExpectedOnRoadDateTime)).getText();
                // An empty field gets a single space. A null text skips this, and any existing
                // text is left untouched.
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) activity._$_findCachedViewById(IdResources.eTxtExpectedOnRoadDateTime)).setText(" ");
                }
                return;
            }
            // Shows a reject-reason dialog whose submit is handled by a TyreReasonSubmitHandler
            // bound to this activity, tagged so the fragment manager can find it.
            case 11: {
                ObdeMexMaintenanceDetailsActivity activity = (ObdeMexMaintenanceDetailsActivity) target;
                (new RejectReasonDialog("Reject Maintenance Request", new TyreReasonSubmitHandler(activity))).show(activity.getSupportFragmentManager(), "RejectLeaveBSDialog");
                return;
            }
            // Applies the time chosen in the picker to the on-road request.
            case 12: {
                ObdeMexRequestActivity activity = (ObdeMexRequestActivity) target;
                ObdeMexRequestViewModel obdeMexRequestViewModel = activity.viewModel;
                Date date = ((TimePickerExtended) activity._$_findCachedViewById(IdResources.pickerExpectedOnRoadTime)).getSelectedTime();
                // The end time is stored and selectedDate cleared, and the submit state is
                // refreshed before anything else. A null picker time therefore leaves the form
                // with no selected date.
                obdeMexRequestViewModel.endDate = date;
                obdeMexRequestViewModel.selectedDate = null;
                obdeMexRequestViewModel.updateSubmitEnabled();
                if (date != null) {
                    Date startDate = obdeMexRequestViewModel.startDate;
                    // With a time present, selectedDate is rebuilt from startDate and the picked
                    // time by DateUtils.copyTime. It stays null when no start date was chosen,
                    // even though a time was.
                    obdeMexRequestViewModel.selectedDate = startDate != null ? DateUtils.copyTime(startDate, date) : null;
                    obdeMexRequestViewModel.updateSubmitEnabled();
                    // validLive is posted TRUE only on this non-null branch; postValue is safe to
                    // call off the main thread and delivers on it.
                    obdeMexRequestViewModel.validLive.postValue(Boolean.TRUE);
                }
                return;
            }
            // Back arrow on the fuel details screen uses the normal back behaviour instead of
            // finishing directly.
            case 13: {
                FuelRequestDetailsActivity activity = (FuelRequestDetailsActivity) target;
                activity.onBackPressed();
                return;
            }
            // Row tap on a fuel request opens its details, identified only by the requestId extra.
            case 14: {
                FuelRequest fuelRequest = (FuelRequest) target;
                Intent intent = new Intent(view.getContext(), FuelRequestDetailsActivity.class);
                intent.putExtra("requestId", fuelRequest.getRequestId());
                view.getContext().startActivity(intent);
                return;
            }
            // Builds and sends an oxygen filling request. Vehicle number and login type come from
            // the generalPref preferences, the rest from the form state in the view model.
            case 15: {
                OxygenFillingActivity activity = (OxygenFillingActivity) target;
                OxygenViewModel oxygenViewModel = activity.viewModel;
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("vehicleNumber", PreferenceUtils.getString(oxygenViewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
                // A missing loginType is sent as -1 and a missing vehicleNumber as an empty
                // string, so the request is built even when login data is absent.
                requestParams.addProperty("type", PreferenceUtils.getIntPreference(oxygenViewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
                requestParams.addProperty("cylinderType", oxygenViewModel.remarkValue.getName());
                requestParams.addProperty("oxyStation", oxygenViewModel.placeholderRemark.getId());
                requestParams.addProperty("oxyAmt", oxygenViewModel.quantity);
                requestParams.addProperty("oxyQuan", oxygenViewModel.pendingCount);
                // The expiry entry is filled only when dateOk is true. Two names "12" and "2025"
                // would give "12 2025"; otherwise an empty string is sent.
                String str = oxygenViewModel.dateOk ? oxygenViewModel.baseRemark.getName() + " " + oxygenViewModel.chosenRemark.getName() : "";
                requestParams.addProperty("cardExpdate", str);
                requestParams.addProperty("paymentMode", oxygenViewModel.otherRemark.getId());
                requestParams.addProperty("otherPaymentMode", oxygenViewModel.otherRemarkDetail);
                requestParams.addProperty("endOdometer", oxygenViewModel.limitText);
                requestParams.addProperty("startOdometer", oxygenViewModel.limit);
                requestParams.addProperty("stndRemark", oxygenViewModel.remarkType.getValue());
                requestParams.addProperty("otherRemark", oxygenViewModel.otherRemarkText);
                JsonArray jsonList = new JsonArray();

                // Each selected entry contributes one object holding only its id. Two entries with
                // ids 3 and 8 give [{"id":3},{"id":8}], and an empty list sends an empty array.
                for (ServerModel paymentMode : oxygenViewModel.remarks) {
                    JsonObject params = new JsonObject();
                    params.addProperty("id", paymentMode.getId());
                    jsonList.add(params);
                }

                requestParams.add("distManager", jsonList);
                ViewInflater.setLoading(true, oxygenViewModel.vehicleFetchState);
                // The body is wrapped in RequestParams before launch, unlike the other request
                // cases that pass the JsonObject directly.
                BuildersKt.launch(ViewModelKt.getViewModelScope(oxygenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendFillingRequestLambda(oxygenViewModel, new RequestParams(requestParams), null));
                return;
            }
            // Row tap on an oxygen request opens its details through the requestId extra.
            case 16: {
                OxygenRequestModel oxygenRequestModel = (OxygenRequestModel) target;
                Intent intent = new Intent(view.getContext(), OxygenRequestDetailsActivity.class);
                intent.putExtra("requestId", oxygenRequestModel.getRequestId());
                view.getContext().startActivity(intent);
                return;
            }
            // Shows the call dialog over the policy screen.
            case 17: {
                PolicyActivity activity = (PolicyActivity) target;
                CallDialogHelper.showCallDialog(activity);
                return;
            }
            // Row tap on a training or demo item opens its details, sending the item's id under
            // the requestId key.
            case 18: {
                TrainingDemoDetails trainingDemoDetails = (TrainingDemoDetails) target;
                Intent intent = new Intent(view.getContext(), TrainingRequestDetailsAtivity.class);
                intent.putExtra("requestId", trainingDemoDetails.getId());
                view.getContext().startActivity(intent);
                return;
            }
            // Submits the three checklist values together with the stored login type and vehicle
            // number, using the same preference defaults (-1 and empty string) as case 15.
            case 19: {
                EquipmentChecklistBottomSheet activity = (EquipmentChecklistBottomSheet) target;
                FormViewModel formViewModel = activity.viewModel;
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("equipmentChecked", formViewModel.firstValue);
                requestParams.addProperty("consumableChecked", formViewModel.secondValue);
                requestParams.addProperty("oxygenCylinderChecked", formViewModel.thirdValue);
                requestParams.addProperty("type", PreferenceUtils.getIntPreference(formViewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
                requestParams.addProperty("vehicleNumber", PreferenceUtils.getString(formViewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
                // Loading is flagged on the events LiveData, the same object the send coroutine is
                // given through its view model.
                ViewInflater.setLoading(true, formViewModel.events);
                BuildersKt.launch(ViewModelKt.getViewModelScope(formViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEquipmentsChecked(formViewModel, requestParams, null));
                return;
            }
            // The "No" action of the error sheet: the optional callback runs first, then the sheet
            // either closes its host activity or just dismisses itself.
            case 20: {
                ErrorBottomSheet activity = (ErrorBottomSheet) target;
                // The callback may be null, in which case only the closing step runs.
                Function0<Unit> actionCallback = activity.onNoClick;
                if (actionCallback != null) {
                    actionCallback.invoke();
                }

                // When cancelable is true the host activity is finished and dismiss is not called
                // here. If the sheet is already detached, getActivity() returns null and nothing
                // closes.
                if (activity.cancelable) {
                    Activity hostActivity = activity.getActivity();
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                } else {
                    activity.dismiss();
                }
                return;
            }
            // Closes the incident status sheet without sending anything.
            case 21: {
                IncidentStatusUpdateBottomSheet activity = (IncidentStatusUpdateBottomSheet) target;
                activity.dismiss();
                return;
            }
            // Every kind not listed above lands here, including negative values. The target must
            // then be a LoginOdometerBottomSheet or the cast fails.
            default: {
                LoginOdometerBottomSheet activity = (LoginOdometerBottomSheet) target;
                LoginViewModel loginViewModel = activity.viewModel;
                ViewInflater.setLoading(true, loginViewModel.loginResult);
                // The coroutine gets no request body; it reads what it sends from the view model
                // itself.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendOdometerReadingCoroutine(loginViewModel, null));
                return;
            }
        }
    }
}
