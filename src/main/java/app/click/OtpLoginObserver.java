/*
 * Reacts to the values of one LiveData stream for the OTP login on the private ambulance login
 * screen, and the constructor's type picks the branch. With type 0 it takes an ApiResult whose
 * data is a JsonNode. It swaps the OTP button with its progress bar and reports errors in a bottom
 * sheet or dialog. On success it saves the vehicle number, shows a toast and opens UserOtpActivity
 * with the role and mobile numbers. With any other type it takes a Boolean and restyles the OTP
 * button, and each branch reads the activity's context and viewModel, which must already be set.
 */
package app.click;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.brisazo.ambulanceapp.modules.login.login.PrivateAmbulanceLoginActivity;
import com.brisazo.ambulanceapp.modules.login.userOtp.UserOtpActivity;
import com.brisazo.newmhemsapp.R;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.model.RoleModel;

import app.res.IdResources;

import app.ui.ErrorBottomSheet;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.domain.JsonNode;
import kotlin.jvm.internal.Intrinsics;
import util.PreferenceUtils;

public final class OtpLoginObserver implements Observer {
    // 0 handles the OTP request result, any other value the button's enabled state
    public final int type;

    /**
     * The screen whose views, context and view model every branch uses.
     */
    public final PrivateAmbulanceLoginActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // 0 casts obj to an ApiResult and any other value casts it to a Boolean, so the type must
        // match the stream this instance observes.
        switch (this.type) {
            case 0:
                PrivateAmbulanceLoginActivity loginActivity = this.activity;
                ApiResult it = (ApiResult) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // This runs on every result: the loading value that sendOtp sets first shows the
                // progress bar, and the final result brings the OTP button back.
                if (it.loading) {
                    ((ProgressBar) loginActivity.findCachedViewById(IdResources.progressOTP)).setVisibility(0);
                    ((Button) loginActivity.findCachedViewById(IdResources.btnLoginWithOTP)).setVisibility(8);
                } else {
                    ((ProgressBar) loginActivity.findCachedViewById(IdResources.progressOTP)).setVisibility(8);
                    ((Button) loginActivity.findCachedViewById(IdResources.btnLoginWithOTP)).setVisibility(0);
                }
                ApiError error = it.error;
                if (error != null) {
                    ErrorBottomSheet errorBottomSheet;
                    // Only codes 1 and 2 get a bottom sheet built here. Code 1 prefers the server
                    // message over the local text, while code 2 always uses the local texts.
                    switch (error.code) {
                        case 1:
                            String string = loginActivity.getString(R.string.already_legged_in_title);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_legged_in_title)");
                            String str = error.message;
                            if (str == null) {
                                str = loginActivity.getString(R.string.already_logged_in_user_msg);
                                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.already_logged_in_user_msg)");
                            }
                            errorBottomSheet = new ErrorBottomSheet(string, str, false, false, null, null, null, null, null, null, 2040);
                            break;
                        case 2:
                            String string2 = loginActivity.getString(R.string.mobile_number_not_registered);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.mobile_number_not_registered)");
                            String string3 = loginActivity.getString(R.string.mobile_number_not_registered_msg);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.mobil\u2026umber_not_registered_msg)");
                            errorBottomSheet = new ErrorBottomSheet(string2, string3, false, false, null, null, null, null, null, null, 2040);
                            break;
                        default:
                            FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                            PrivateAmbulanceLoginActivity context = loginActivity.context;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            // Other codes go to showErrorDialog with both title and message empty,
                            // unlike the password login, which passes the server message. The
                            // return skips the shared show call below.
                            ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, context, "", "");
                            return;
                    }
                    errorBottomSheet.show(loginActivity.getSupportFragmentManager(), "ErrorBSDialog");
                } else {
                    JsonNode response = (JsonNode) it.data;
                    // A success with null data does nothing beyond the visibility toggle.
                    if (response != null) {
                        response.asJsonObject();
                        Toast.makeText(loginActivity, loginActivity.getString(R.string.otp_sent_successfully_user_mobile), 1).show();
                        PrivateLoginViewModel privateLoginViewModel = loginActivity.viewModel;
                        if (privateLoginViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        String str2 = privateLoginViewModel.vehicleNumber;
                        // A null vehicle number is stored as an empty string in generalPref, the
                        // same preferences file that sendOtp reads deviceId from.
                        if (str2 == null) {
                            str2 = "";
                        }
                        SharedPreferences sharedPreferences = loginActivity.getSharedPreferences("generalPref", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("vehicleNumber", str2);
                        edit.apply();
                        // The login screen is not finished here, so the user can come back to it
                        // from the OTP screen.
                        Intent intent = new Intent(loginActivity, UserOtpActivity.class);
                        PrivateLoginViewModel privateLoginViewModel2 = loginActivity.viewModel;
                        if (privateLoginViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        intent.putExtra("type", privateLoginViewModel2.userType);
                        PrivateLoginViewModel privateLoginViewModel3 = loginActivity.viewModel;
                        if (privateLoginViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        intent.putExtra("vehicleNumber", privateLoginViewModel3.vehicleNumber);
                        PrivateLoginViewModel privateLoginViewModel4 = loginActivity.viewModel;
                        if (privateLoginViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Each mobile extra is filled only for its exact role. For BOTH or OTHER,
                        // both driverMobile and paramedicMobile are sent as empty strings, while
                        // vehicleNumber is sent as held, not replaced when null.
                        intent.putExtra("driverMobile", privateLoginViewModel4.userType == RoleModel.Role.DRIVER ? privateLoginViewModel4.driverMobile : "");
                        PrivateLoginViewModel privateLoginViewModel5 = loginActivity.viewModel;
                        if (privateLoginViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        intent.putExtra("paramedicMobile", privateLoginViewModel5.userType == RoleModel.Role.PARAMEDIC ? privateLoginViewModel5.paramedicMobile : "");
                        loginActivity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            default:
                PrivateAmbulanceLoginActivity loginActivity2 = this.activity;
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                // For any other type obj is the enabled flag, and the boolean that
                // setButtonEnabled returns picks the normal or the disabled gradient for the OTP
                // button.
                boolean enabled = PreferenceUtils.setButtonEnabled(it2, "it", (Button) loginActivity2.findCachedViewById(IdResources.btnLoginWithOTP));
                Button button = (Button) loginActivity2.findCachedViewById(IdResources.btnLoginWithOTP);
                PrivateAmbulanceLoginActivity context2 = loginActivity2.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                button.setBackground(ContextCompat.getDrawable(context2, enabled ? R.drawable.app_general_button_gradient : R.drawable.app_general_button_disabled_gradient));
                return;
        }
    }

    /**
     * Pass 0 when observing an OTP result stream and any other value when observing an
     * enabled-state stream.
     */
    public OtpLoginObserver(PrivateAmbulanceLoginActivity privateAmbulanceLoginActivity, int i) {
        this.type = i;
        this.activity = privateAmbulanceLoginActivity;
    }
}
