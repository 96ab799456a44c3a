/*
 * Drives the password screen from two ApiResult streams, chosen by the int given at construction.
 * Both kinds swap the progress bar and the submit button while a request runs. Kind 0 handles a
 * password being sent to the user: success shows a toast, code 2 shows a not-registered sheet and
 * any other error shows a generic error dialog. Any other kind handles the login itself. On
 * success it stores the logged-in flag, cookie, role, user id, session token and base location,
 * then opens the dashboard as a fresh task. On failure it maps the error code to a bottom sheet.
 */
package app.forgotpassword;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.util.Coroutines;
import app.res.IdResources;
import app.ui.ErrorBottomSheet;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import com.brisazo.ambulanceapp.business.networking.RetrofitObject;
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.login.password.EnterPasswordActivity;
import com.brisazo.newmhemsapp.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.domain.JsonNode;


public final class EnterPasswordObserver implements Observer {
    /**
     * 0 picks the password-sent handling; every other value picks the login handling.
     */
    public final int kind;
    public final EnterPasswordActivity activity;

    public EnterPasswordObserver(EnterPasswordActivity enterPasswordActivity, int i) {
        this.kind = i;
        this.activity = enterPasswordActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EnterPasswordActivity enterPasswordActivity;
        DialogFragment dialog;
        int i;
        switch (this.kind) {
            case 0:
                enterPasswordActivity = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                i = EnterPasswordActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(enterPasswordActivity, "this$0");
                // While loading, the progress bar shows (VISIBLE, 0) and the submit button is
                // removed (GONE, 8), so it cannot be pressed again until the result settles.
                // Afterwards the two swap back.
                if (apiResult.loading) {
                    ((ProgressBar) enterPasswordActivity.findViewById(IdResources.progress)).setVisibility(0);
                    ((Button) enterPasswordActivity.findViewById(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) enterPasswordActivity.findViewById(IdResources.progress)).setVisibility(8);
                    ((Button) enterPasswordActivity.findViewById(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError apiError = apiResult.error;
                // A result with neither error nor data, such as a plain loading state, only
                // updates the progress views and returns.
                if (apiError == null) {
                    JsonNode data = (JsonNode) apiResult.data;
                    if (data != null) {
                        JsonNode password = data.get("password");
                        // Toast length 1 is LENGTH_LONG.
                        Toast.makeText(enterPasswordActivity, enterPasswordActivity.getString(R.string.password_sent_successfully), 1).show();
                        return;
                    }
                    return;
                }
                // Code 2 gets its own sheet with a fixed not-registered message. Every other code
                // goes to the shared error dialog with the server's message, or an empty string
                // when there is none.
                if (apiError.code == 2) {
                    String errorTitle = enterPasswordActivity.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.error_title)");
                    new ErrorBottomSheet(errorTitle, "Mobile number not registered.", false, false, null, null, null, null, null, null, 2040).show(enterPasswordActivity.getSupportFragmentManager(), "ErrorBSDialog");
                    return;
                }
                FragmentManager fragmentManager = enterPasswordActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                // The dialog is given the activity's context field rather than the activity
                // reference. If that field is unset, this throws before anything is shown.
                EnterPasswordActivity errorContext = enterPasswordActivity.context;
                if (errorContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String errorMessage = apiResult.error.message;
                ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, errorContext, "", errorMessage != null ? errorMessage : "");
                return;
            default:
                enterPasswordActivity = this.activity;
                ApiResult loginResult = (ApiResult) obj;
                i = EnterPasswordActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(enterPasswordActivity, "this$0");
                DialogFragment errorBottomSheet;
                if (loginResult.loading) {
                    ((ProgressBar) enterPasswordActivity.findViewById(IdResources.progress)).setVisibility(0);
                    ((Button) enterPasswordActivity.findViewById(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) enterPasswordActivity.findViewById(IdResources.progress)).setVisibility(8);
                    ((Button) enterPasswordActivity.findViewById(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError loginError = loginResult.error;
                // As in kind 0, a result without error or data, such as the loading state, reaches
                // the return with only the progress views changed.
                if (loginError == null) {
                    JsonNode loginData = (JsonNode) loginResult.data;
                    if (loginData != null) {
                        EnterPasswordActivity loginContext = enterPasswordActivity.context;
                        if (loginContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // All session state is written before the dashboard starts. Each read of
                        // the context or viewModel field throws if that field is unset, and that
                        // can happen part-way through, leaving the values written earlier already
                        // saved.
                        Coroutines.setLoggedIn(loginContext, true);
                        Context context = enterPasswordActivity.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // Private "SERVER" preferences hold the cookie, under the key "COOKIE".
                        SharedPreferences sharedPreferences = context.getSharedPreferences("SERVER", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        Map<String, String> map = RetrofitObject.extraHeaders;
                        // The cookie is written only when the extraHeaders map exists; otherwise
                        // these preferences are left untouched.
                        if (map != null) {
                            edit.putString("COOKIE", map.get("cookie"));
                            edit.apply();
                        }
                        EnterPasswordActivity roleContext = enterPasswordActivity.context;
                        if (roleContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        EnterPasswordViewModel enterPasswordViewModel = enterPasswordActivity.viewModel;
                        if (enterPasswordViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The role is stored as the ordinal of the view model's authMode, so
                        // reordering RoleModel.Role's constants changes what stored values mean.
                        Coroutines.saveRole(roleContext, enterPasswordViewModel.authMode.ordinal());
                        enterPasswordViewModel = enterPasswordActivity.viewModel;
                        if (enterPasswordViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The user id and the session token come from the view model's fields, not
                        // from the response body.
                        Coroutines.saveUserId(enterPasswordActivity, enterPasswordViewModel.userId);
                        EnterPasswordActivity tokenContext = enterPasswordActivity.context;
                        if (tokenContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        enterPasswordViewModel = enterPasswordActivity.viewModel;
                        if (enterPasswordViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Coroutines.saveSessionToken(tokenContext, enterPasswordViewModel.sessionToken);
                        EnterPasswordActivity locationContext = enterPasswordActivity.context;
                        if (locationContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        JsonNode baseLocation = loginData.get("ambBaseLoc");
                        String baseLocationName;
                        // A missing "ambBaseLoc" node becomes null and then an empty string, so
                        // saveBaseLocation never receives null.
                        if (baseLocation != null) {
                            baseLocationName = baseLocation.asString();
                        } else {
                            baseLocationName = null;
                        }
                        Coroutines.saveBaseLocation(locationContext, baseLocationName != null ? baseLocationName : "");
                        EnterPasswordActivity dashboardContext = enterPasswordActivity.context;
                        if (dashboardContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        Intent intent = new Intent(dashboardContext, DashboardActivity.class);
                        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK. The
                        // current task, this screen included, is cleared and the dashboard becomes
                        // its root, so back does not return here.
                        intent.setFlags(268468224);
                        enterPasswordActivity.startActivity(intent);
                    }
                    return;
                }
                // Code 1 shows the already-logged-in sheet, 3 the too-many-attempts sheet, 4 the
                // wrong-password sheet and 5 the invalid-user sheet. Anything else gets a generic
                // sheet with the server's message.
                int code = loginError.code;
                if (code != 1) {
                    if (code != 3) {
                        if (code == 4) {
                            String title = enterPasswordActivity.getString(R.string.wrong_password_title);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.wrong_password_title)");
                            String message = enterPasswordActivity.getString(R.string.wrong_password_message);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.wrong_password_message)");
                            errorBottomSheet = new ErrorBottomSheet(title, message, false, false, null, null, null, null, null, null, 2040);
                        } else if (code == 5) {
                            String title = enterPasswordActivity.getString(R.string.invalid_user_title);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.invalid_user_title)");
                            String message = enterPasswordActivity.getString(R.string.invalid_user_message);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.invalid_user_message)");
                            errorBottomSheet = new ErrorBottomSheet(title, message, false, false, null, null, null, null, null, null, 2040);
                        } else {
                            // The generic title is paired with the server's message, or an empty
                            // message when the server sent none.
                            String title = enterPasswordActivity.getString(R.string.error_title);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error_title)");
                            String message = loginError.message;
                            if (message == null) {
                                message = "";
                            }
                            errorBottomSheet = new ErrorBottomSheet(title, message, false, false, null, null, null, null, null, null, 2040);
                        }
                        dialog = errorBottomSheet;
                    } else {
                        // The same string serves as both the title and the message.
                        String title = enterPasswordActivity.getString(R.string.too_many_attempts);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.too_many_attempts)");
                        String message = enterPasswordActivity.getString(R.string.too_many_attempts);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.too_many_attempts)");
                        dialog = new ErrorBottomSheet(title, message, false, false, null, null, null, null, null, null, 2040);
                    }
                } else {
                    String title = enterPasswordActivity.getString(R.string.already_legged_in_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.already_legged_in_title)");
                    // The server's message is preferred; the built-in already-logged-in text is
                    // used only when it is null.
                    String message = loginError.message;
                    if (message == null) {
                        message = enterPasswordActivity.getString(R.string.already_logged_in_user_msg);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.already_logged_in_user_msg)");
                    }
                    dialog = new ErrorBottomSheet(title, message, false, false, null, null, null, null, null, null, 2040);
                }
                // Every failure path ends here, showing one sheet under the tag "ErrorBSDialog",
                // the same tag kind 0 uses.
                dialog.show(enterPasswordActivity.getSupportFragmentManager(), "ErrorBSDialog");
                return;
        }
    }
}
