/*
 * Reacts to the values of one LiveData stream for the private ambulance login screen, and the
 * constructor's type picks the branch. With type 0 it takes an ApiResult whose data is a
 * PrivateAmbLoginResponse. It swaps the login button and its progress bar, then shows an error
 * sheet or dialog on failure, or on success saves the session details and moves to the dashboard.
 * With any other type it takes a Boolean and restyles the login button to match. Every branch
 * reads the activity's context and viewModel, which must be set before a value arrives, or the
 * access throws UninitializedPropertyAccessException.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.brisazo.ambulanceapp.business.networking.RetrofitObject;
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.login.login.PrivateAmbulanceLoginActivity;
import com.brisazo.newmhemsapp.R;

import java.util.Map;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.model.PrivateAmbLoginResponse;


import app.res.IdResources;

import app.ui.ErrorBottomSheet;
import app.util.Coroutines;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import util.PreferenceUtils;

public final class LoginResultObserver implements Observer {
    // 0 handles the login request result, any other value the button's enabled state
    public final int type;

    /**
     * The screen whose views, context and view model every branch reads; it is kept for as long as
     * the observer lives.
     */
    public final PrivateAmbulanceLoginActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // type decides how obj is cast: to an ApiResult for 0 and to a Boolean otherwise. An
        // instance built with the wrong type for its stream fails with ClassCastException.
        switch (this.type) {
            case 0:
                PrivateAmbulanceLoginActivity loginActivity = this.activity;
                ApiResult it = (ApiResult) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // This runs on every result, not only the final one. The value login() sets first,
                // (null, true, null), shows the progress bar and hides the button. Any later
                // result with loading false puts the button back.
                if (it.loading) {
                    ((ProgressBar) loginActivity.findCachedViewById(IdResources.progressLogin)).setVisibility(0);
                    ((Button) loginActivity.findCachedViewById(IdResources.btnLogin)).setVisibility(8);
                } else {
                    ((Button) loginActivity.findCachedViewById(IdResources.btnLogin)).setVisibility(0);
                    ((ProgressBar) loginActivity.findCachedViewById(IdResources.progressLogin)).setVisibility(8);
                }
                ApiError error = it.error;
                // An error is handled before data. With neither, as in that first loading result,
                // nothing happens after the visibility toggle.
                if (error != null) {
                    ErrorBottomSheet errorBottomSheet;
                    // Codes 1, 4 and 5 get a bottom sheet built here under the shared error title.
                    // Every other code is passed to showErrorDialog.
                    switch (error.code) {
                        case 1:
                            String string = loginActivity.getString(R.string.error_title);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                            String str = error.message;
                            // Only code 1 uses the server's message, and it falls back to the
                            // local already-logged-in text when that message is null.
                            if (str == null) {
                                str = loginActivity.getString(R.string.private_login_error_already_logged_in);
                                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.priva\u2026_error_already_logged_in)");
                            }
                            errorBottomSheet = new ErrorBottomSheet(string, str, false, false, null, null, null, null, null, null, 2040);
                            break;
                        case 4:
                            String string2 = loginActivity.getString(R.string.error_title);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_title)");
                            String string3 = loginActivity.getString(R.string.private_login_error_incorrect_password);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.priva\u2026error_incorrect_password)");
                            errorBottomSheet = new ErrorBottomSheet(string2, string3, false, false, null, null, null, null, null, null, 2040);
                            break;
                        case 5:
                            String string4 = loginActivity.getString(R.string.error_title);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.error_title)");
                            String string5 = loginActivity.getString(R.string.private_login_error_not_registered);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.priva\u2026gin_error_not_registered)");
                            errorBottomSheet = new ErrorBottomSheet(string4, string5, false, false, null, null, null, null, null, null, 2040);
                            break;
                        default:
                            FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                            PrivateAmbulanceLoginActivity context = loginActivity.context;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            // The default branch passes an empty title and the server message, or
                            // an empty string when the message is null. It then returns, so the
                            // shared show call below is skipped.
                            String message = it.error.message;
                            ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, context, "", message != null ? message : "");
                            return;
                    }
                    // Only codes 1, 4 and 5 reach this line, and each of them has set
                    // errorBottomSheet.
                    errorBottomSheet.show(loginActivity.getSupportFragmentManager(), "ErrorBSDialog");
                } else {
                    PrivateAmbLoginResponse privateAmbulanceLoginResponse = (PrivateAmbLoginResponse) it.data;
                    // A success without data does nothing, so the user stays on this screen with
                    // the button visible again.
                    if (privateAmbulanceLoginResponse != null) {
                        PrivateAmbulanceLoginActivity context = loginActivity.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        PrivateLoginViewModel privateLoginViewModel = loginActivity.viewModel;
                        if (privateLoginViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Session details are stored before the logged-in flag and before the
                        // dashboard starts, so the next screen finds them in place. vehicleNumber
                        // comes from the form in the view model, not from the response.
                        Coroutines.saveVehicleNumber(context, privateLoginViewModel.vehicleNumber);
                        PrivateAmbulanceLoginActivity context2 = loginActivity.context;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        String userName = privateAmbulanceLoginResponse.getUserName();
                        // A null user name is saved as an empty string, and the same goes for a
                        // null base location below.
                        Coroutines.saveUserName(context2, userName == null ? "" : userName);
                        PrivateAmbulanceLoginActivity context3 = loginActivity.context;
                        if (context3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        String baseLocation = privateAmbulanceLoginResponse.getBaseLocation();
                        Coroutines.saveBaseLocation(context3, baseLocation != null ? baseLocation : "");
                        PrivateAmbulanceLoginActivity context4 = loginActivity.context;
                        if (context4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        Coroutines.setLoggedIn(context4, true);
                        Context context5 = loginActivity.context;
                        if (context5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // The cookie from RetrofitObject.extraHeaders is copied into the SERVER
                        // preferences under COOKIE. When extraHeaders is null the editor is
                        // dropped without apply, so nothing is written. A map without a "cookie"
                        // key stores null.
                        SharedPreferences sharedPreferences = context5.getSharedPreferences("SERVER", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        Map<String, String> cookies = RetrofitObject.extraHeaders;
                        if (cookies != null) {
                            edit.putString("COOKIE", cookies.get("cookie"));
                            edit.apply();
                        }
                        PrivateAmbulanceLoginActivity context6 = loginActivity.context;
                        if (context6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        PrivateLoginViewModel privateLoginViewModel2 = loginActivity.viewModel;
                        if (privateLoginViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The role is stored as its ordinal, so reordering RoleModel.Role would
                        // change what values saved earlier mean.
                        Coroutines.saveRole(context6, privateLoginViewModel2.userType.ordinal());
                        PrivateAmbulanceLoginActivity context7 = loginActivity.context;
                        if (context7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        Intent intent = new Intent(context7, DashboardActivity.class);
                        // After the flags are set, finish() removes the login screen, so pressing
                        // back from the dashboard does not return to it.
                        intent.setFlags(268468224);
                        loginActivity.startActivity(intent);
                        loginActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            default:
                PrivateAmbulanceLoginActivity loginActivity2 = this.activity;
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                // For any other type obj is the enabled flag. The boolean that setButtonEnabled
                // returns picks either the normal or the disabled gradient for the same login
                // button.
                boolean enabled = PreferenceUtils.setButtonEnabled(it2, "it", (Button) loginActivity2.findCachedViewById(IdResources.btnLogin));
                Button button = (Button) loginActivity2.findCachedViewById(IdResources.btnLogin);
                PrivateAmbulanceLoginActivity context8 = loginActivity2.context;
                if (context8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                button.setBackground(ContextCompat.getDrawable(context8, enabled ? R.drawable.app_general_button_gradient : R.drawable.app_general_button_disabled_gradient));
                return;
        }
    }

    /**
     * Pass 0 when observing a login result stream and any other value when observing an
     * enabled-state stream.
     */
    public LoginResultObserver(PrivateAmbulanceLoginActivity privateAmbulanceLoginActivity, int i) {
        this.type = i;
        this.activity = privateAmbulanceLoginActivity;
    }
}
