/*
 * Reacts to the both-roles login screen's LiveData, with the action code choosing the handler:
 * case 0 takes a Boolean and restyles the OTP button, case 1 takes the OTP request result, and
 * every other value takes the password login result. The two result handlers swap their button for
 * a progress bar while loading, show an error sheet or dialog on failure, and persist data to
 * SharedPreferences before navigating on success. A sent OTP saves the vehicle number and opens
 * the OTP screen with the role and that role's mobile numbers. A completed login saves the
 * profile, logged-in flag, session cookie and role, then opens the dashboard as a fresh task and
 * finishes this activity.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.brisazo.ambulanceapp.business.networking.RetrofitObject;
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.login.login.BothLoginWIthMobileNumberActivity;
import com.brisazo.ambulanceapp.modules.login.userOtp.BothUserOtpActivity;
import com.brisazo.newmhemsapp.R;

import java.util.Map;


import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.model.PrivateAmbLoginResponse;
import app.model.RoleModel;
import app.res.IdResources;
import app.ui.ErrorBottomSheet;

import app.util.Coroutines;
import util.PreferenceUtils;
import app.domain.JsonNode;

public final class BothLoginObserver implements Observer<Object> {
    // Selects which of the handlers below this instance runs.
    public final int action;
    public final BothLoginWIthMobileNumberActivity activity;

    public BothLoginObserver(BothLoginWIthMobileNumberActivity bothLoginWIthMobileNumberActivity, int action) {
        this.action = action;
        this.activity = bothLoginWIthMobileNumberActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Used by the default branch: each loading state assigns whichever view must be hidden,
        // and a single setVisibility(8) after the if hides it.
        View view;
        switch (this.action) {
            case 0:
                BothLoginWIthMobileNumberActivity bothLoginWIthMobileNumberActivity = this.activity;
                // The boolean that setButtonEnabled returns picks the background: true gives the
                // normal gradient, false the disabled one.
                if (PreferenceUtils.setButtonEnabled((Boolean) obj, "it", (Button) bothLoginWIthMobileNumberActivity.findCachedView(IdResources.btnLoginWithOTP))) {
                    ((Button) bothLoginWIthMobileNumberActivity.findCachedView(IdResources.btnLoginWithOTP)).setBackground(ContextCompat.getDrawable(bothLoginWIthMobileNumberActivity.getActivityContext(), R.drawable.app_general_button_gradient));
                    return;
                } else {
                    ((Button) bothLoginWIthMobileNumberActivity.findCachedView(IdResources.btnLoginWithOTP)).setBackground(ContextCompat.getDrawable(bothLoginWIthMobileNumberActivity.getActivityContext(), R.drawable.app_general_button_disabled_gradient));
                    return;
                }
            case 1:
                BothLoginWIthMobileNumberActivity bothLoginWIthMobileNumberActivity2 = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                // Visibility 0 is VISIBLE and 8 is GONE: while loading, the progress bar replaces
                // the OTP button, and afterwards the button comes back.
                if (apiResult.loading) {
                    ((ProgressBar) bothLoginWIthMobileNumberActivity2.findCachedView(IdResources.progressOTP)).setVisibility(0);
                    ((Button) bothLoginWIthMobileNumberActivity2.findCachedView(IdResources.btnLoginWithOTP)).setVisibility(8);
                } else {
                    ((ProgressBar) bothLoginWIthMobileNumberActivity2.findCachedView(IdResources.progressOTP)).setVisibility(8);
                    ((Button) bothLoginWIthMobileNumberActivity2.findCachedView(IdResources.btnLoginWithOTP)).setVisibility(0);
                }
                // An error ends the handler before the data check, so a failed request never
                // navigates; a null message is shown as an empty string.
                if (apiResult.error != null) {
                    String errorMessage = apiResult.error.message;
                    ApiErrorMessagesKt.showErrorDialog(apiResult.error, bothLoginWIthMobileNumberActivity2.getSupportFragmentManager(), bothLoginWIthMobileNumberActivity2.getActivityContext(), bothLoginWIthMobileNumberActivity2.getString(R.string.error_title), errorMessage != null ? errorMessage : "");
                    return;
                }
                JsonNode otpResponse = (JsonNode) apiResult.data;
                // Null data with no error does nothing beyond the visibility change above.
                if (otpResponse != null) {
                    otpResponse.asJsonObject();
                    // Toast duration 1 is LENGTH_LONG.
                    Toast.makeText(bothLoginWIthMobileNumberActivity2, bothLoginWIthMobileNumberActivity2.getString(R.string.otp_sent_successfully_user_mobile), 1).show();
                    String str = bothLoginWIthMobileNumberActivity2.getViewModel().vehicleNumber;
                    // A null vehicle number is stored as an empty string, while the intent below
                    // passes the raw value.
                    if (str == null) {
                        str = "";
                    }
                    SharedPreferences.Editor edit = bothLoginWIthMobileNumberActivity2.getSharedPreferences("generalPref", 0).edit();
                    edit.putString("vehicleNumber", str);
                    edit.apply();
                    Intent intent = new Intent(bothLoginWIthMobileNumberActivity2, BothUserOtpActivity.class);
                    intent.putExtra("type", bothLoginWIthMobileNumberActivity2.getViewModel().role);
                    intent.putExtra("vehicleNumber", bothLoginWIthMobileNumberActivity2.getViewModel().vehicleNumber);
                    BothLoginViewModel viewModel = bothLoginWIthMobileNumberActivity2.getViewModel();
                    // Only the chosen role's numbers are forwarded. For example, with PARAMEDIC
                    // the driverMobile extra is an empty string and paramedicMobile carries the
                    // entered number, while BOTH passes both numbers.
                    intent.putExtra("driverMobile", (viewModel.role == RoleModel.Role.DRIVER || viewModel.role == RoleModel.Role.BOTH) ? viewModel.driverMobile : "");
                    BothLoginViewModel viewModel2 = bothLoginWIthMobileNumberActivity2.getViewModel();
                    intent.putExtra("paramedicMobile", (viewModel2.role == RoleModel.Role.PARAMEDIC || viewModel2.role == RoleModel.Role.BOTH) ? viewModel2.paramedicMobile : "");
                    bothLoginWIthMobileNumberActivity2.startActivity(intent);
                    return;
                }
                return;
            default:
                BothLoginWIthMobileNumberActivity bothLoginWIthMobileNumberActivity3 = this.activity;
                ApiResult apiResult2 = (ApiResult) obj;
                if (apiResult2.loading) {
                    ProgressBar progressBar2 = (ProgressBar) bothLoginWIthMobileNumberActivity3.findCachedView(IdResources.progressLogin);
                    progressBar2.setVisibility(0);
                    view = (Button) bothLoginWIthMobileNumberActivity3.findCachedView(IdResources.btnLogin);
                } else {
                    ((Button) bothLoginWIthMobileNumberActivity3.findCachedView(IdResources.btnLogin)).setVisibility(0);
                    view = (ProgressBar) bothLoginWIthMobileNumberActivity3.findCachedView(IdResources.progressLogin);
                }
                view.setVisibility(8);
                if (apiResult2.error != null) {
                    // Codes 1, 4 and 5 get their own bottom sheets; every other code goes to the
                    // generic error dialog with the server message, or an empty string when there
                    // is none.
                    int code = apiResult2.error.code;
                    if (code != 1) {
                        if (code != 4) {
                            if (code != 5) {
                                String errorMessage = apiResult2.error.message;
                                ApiErrorMessagesKt.showErrorDialog$default(apiResult2.error, bothLoginWIthMobileNumberActivity3.getSupportFragmentManager(), bothLoginWIthMobileNumberActivity3.getActivityContext(), errorMessage != null ? errorMessage : "", 4);
                                return;
                            }
                            // Code 5 shows the private_login_error_not_registered text and ignores
                            // the server message.
                            String string = bothLoginWIthMobileNumberActivity3.getString(R.string.error_title);
                            String string2 = bothLoginWIthMobileNumberActivity3.getString(R.string.private_login_error_not_registered);
                            new ErrorBottomSheet(string, string2, false, false, null, null, null, null, null, null, 2040).show(bothLoginWIthMobileNumberActivity3.getSupportFragmentManager(), "ErrorBSDialog");
                            return;
                        }
                        // Code 4 shows the private_login_error_incorrect_password text, again
                        // ignoring the server message.
                        String string3 = bothLoginWIthMobileNumberActivity3.getString(R.string.error_title);
                        String string4 = bothLoginWIthMobileNumberActivity3.getString(R.string.private_login_error_incorrect_password);
                        new ErrorBottomSheet(string3, string4, false, false, null, null, null, null, null, null, 2040).show(bothLoginWIthMobileNumberActivity3.getSupportFragmentManager(), "ErrorBSDialog");
                        return;
                    }
                    // Code 1 prefers the server message and falls back to the
                    // private_login_error_already_logged_in text only when that message is null.
                    String string5 = bothLoginWIthMobileNumberActivity3.getString(R.string.error_title);
                    String message = apiResult2.error.message;
                    if (message == null) {
                        message = bothLoginWIthMobileNumberActivity3.getString(R.string.private_login_error_already_logged_in);
                    }
                    new ErrorBottomSheet(string5, message, false, false, null, null, null, null, null, null, 2040).show(bothLoginWIthMobileNumberActivity3.getSupportFragmentManager(), "ErrorBSDialog");
                    return;
                }
                // Null data leaves the screen as it is; otherwise every value below is saved
                // before the dashboard is opened.
                PrivateAmbLoginResponse privateAmbLoginResponse = (PrivateAmbLoginResponse) apiResult2.data;
                if (privateAmbLoginResponse != null) {
                    Coroutines.saveVehicleNumber(bothLoginWIthMobileNumberActivity3.getActivityContext(), bothLoginWIthMobileNumberActivity3.getViewModel().vehicleNumber);
                    Context activityContext = bothLoginWIthMobileNumberActivity3.getActivityContext();
                    // A missing user name or base location is saved as an empty string rather than
                    // null.
                    String userName = privateAmbLoginResponse.getUserName();
                    if (userName == null) {
                        userName = "";
                    }
                    Coroutines.saveUserName(activityContext, userName);
                    Context activityContext2 = bothLoginWIthMobileNumberActivity3.getActivityContext();
                    String baseLocation = privateAmbLoginResponse.getBaseLocation();
                    if (baseLocation == null) {
                        baseLocation = "";
                    }
                    Coroutines.saveBaseLocation(activityContext2, baseLocation);
                    Context activityContext3 = bothLoginWIthMobileNumberActivity3.getActivityContext();
                    Coroutines.setLoggedIn(activityContext3, true);
                    // The cookie is copied from the in-memory extra headers under the key cookie.
                    // When extraHeaders is null nothing is written, and the COOKIE entry the click
                    // listener cleared stays unset.
                    SharedPreferences.Editor edit2 = activityContext3.getSharedPreferences("SERVER", 0).edit();
                    Map<String, String> map = RetrofitObject.extraHeaders;
                    if (map != null) {
                        edit2.putString("COOKIE", map.get("cookie"));
                        edit2.apply();
                    }
                    Context activityContext4 = bothLoginWIthMobileNumberActivity3.getActivityContext();
                    // Saves the role as its ordinal, the same encoding the OTP request sends as
                    // type.
                    Coroutines.saveRole(activityContext4, bothLoginWIthMobileNumberActivity3.getViewModel().role.ordinal());
                    Intent intent2 = new Intent(bothLoginWIthMobileNumberActivity3.getActivityContext(), DashboardActivity.class);
                    // 268468224 is 0x10000000 | 0x8000, FLAG_ACTIVITY_NEW_TASK with
                    // FLAG_ACTIVITY_CLEAR_TASK, so the dashboard starts a fresh task and Back
                    // cannot return to login; finish() then closes this activity.
                    intent2.setFlags(268468224);
                    bothLoginWIthMobileNumberActivity3.startActivity(intent2);
                    bothLoginWIthMobileNumberActivity3.finish();
                    return;
                }
                return;
        }
    }
}
