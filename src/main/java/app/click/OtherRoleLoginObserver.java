/*
 * Reacts to the other-role login screen's LiveData, with the action code choosing the handler:
 * case 0 takes a Boolean, and every other value takes a request result. The Boolean enables or
 * disables both the OTP and the password buttons and gives each the matching gradient. The result
 * handler hides both buttons behind a progress bar while loading. On failure it shows an
 * invalid-user sheet or a generic error dialog, and when data arrives it opens
 * EnterPasswordActivity.
 */
package app.click;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.brisazo.ambulanceapp.modules.login.login.OtherRoleLoginActivity;
import com.brisazo.ambulanceapp.modules.login.password.EnterPasswordActivity;
import com.brisazo.newmhemsapp.R;


import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.res.IdResources;
import app.ui.ErrorBottomSheet;
import util.PreferenceUtils;
import app.domain.JsonNode;

public final class OtherRoleLoginObserver implements Observer<Object> {
    // Selects which of the handlers below this instance runs.
    public final int action;
    public final OtherRoleLoginActivity activity;

    public OtherRoleLoginObserver(OtherRoleLoginActivity otherRoleLoginActivity, int action) {
        this.action = action;
        this.activity = otherRoleLoginActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Button button;
        OtherRoleLoginActivity otherRoleLoginActivity;
        View view;
        switch (this.action) {
            case 0:
                // Expects a non-null Boolean, since it is unboxed below.
                Boolean bool = (Boolean) obj;
                OtherRoleLoginActivity otherRoleLoginActivity2 = this.activity;
                // The OTP button goes through setButtonEnabled, while the password button is
                // enabled directly from the same value.
                PreferenceUtils.setButtonEnabled(bool, "it", (Button) otherRoleLoginActivity2.findCachedView(IdResources.btnLoginWithOtp));
                ((Button) otherRoleLoginActivity2.findCachedView(IdResources.btnLoginWithPassword)).setEnabled(bool.booleanValue());
                boolean booleanValue = bool.booleanValue();
                if (booleanValue) {
                    ((Button) otherRoleLoginActivity2.findCachedView(IdResources.btnLoginWithOtp)).setBackground(ContextCompat.getDrawable(otherRoleLoginActivity2.ctxt, R.drawable.app_general_button_gradient));
                    button = (Button) otherRoleLoginActivity2.findCachedView(IdResources.btnLoginWithPassword);
                    otherRoleLoginActivity = otherRoleLoginActivity2.ctxt;
                } else {
                    ((Button) otherRoleLoginActivity2.findCachedView(IdResources.btnLoginWithOtp)).setBackground(ContextCompat.getDrawable(otherRoleLoginActivity2.ctxt, R.drawable.app_general_button_disabled_gradient));
                    button = (Button) otherRoleLoginActivity2.findCachedView(IdResources.btnLoginWithPassword);
                    otherRoleLoginActivity = otherRoleLoginActivity2.ctxt;
                }
                // Both branches pick the password button and the context, so this single call
                // gives it the gradient that matches the flag.
                button.setBackground(ContextCompat.getDrawable(otherRoleLoginActivity, booleanValue ? R.drawable.app_general_button_gradient : R.drawable.app_general_button_disabled_gradient));
                return;
            default:
                OtherRoleLoginActivity otherRoleLoginActivity3 = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                // While loading, the progress bar shows and both buttons are hidden; afterwards
                // both buttons show and the progress bar is the view hidden by the shared
                // setVisibility(8) below.
                if (apiResult.loading) {
                    ((ProgressBar) otherRoleLoginActivity3.findCachedView(IdResources.progressOTP)).setVisibility(0);
                    ((Button) otherRoleLoginActivity3.findCachedView(IdResources.btnLoginWithOtp)).setVisibility(8);
                    view = (Button) otherRoleLoginActivity3.findCachedView(IdResources.btnLoginWithPassword);
                } else {
                    ((Button) otherRoleLoginActivity3.findCachedView(IdResources.btnLoginWithOtp)).setVisibility(0);
                    ((Button) otherRoleLoginActivity3.findCachedView(IdResources.btnLoginWithPassword)).setVisibility(0);
                    view = (ProgressBar) otherRoleLoginActivity3.findCachedView(IdResources.progressOTP);
                }
                view.setVisibility(8);
                if (apiResult.error != null) {
                    // Code 1 shows the invalid_user title and message and ignores the server text;
                    // other codes show the server message, or an empty string.
                    if (apiResult.error.code == 1) {
                        String string = otherRoleLoginActivity3.getString(R.string.invalid_user_title);
                        String string2 = otherRoleLoginActivity3.getString(R.string.invalid_user_message);
                        new ErrorBottomSheet(string, string2, false, false, null, null, null, null, null, null, 2040).show(otherRoleLoginActivity3.getSupportFragmentManager(), "ErrorBSDialog");
                        return;
                    }
                    String errorMessage = apiResult.error.message;
                    ApiErrorMessagesKt.showErrorDialog$default(apiResult.error, otherRoleLoginActivity3.getSupportFragmentManager(), otherRoleLoginActivity3.ctxt, errorMessage == null ? "" : errorMessage, 4);
                    return;
                }
                // Any non-null data opens the password screen without its content being read; null
                // data with no error changes nothing more.
                if (((JsonNode) apiResult.data) != null) {
                    otherRoleLoginActivity3.openActivity((Class<AppCompatActivity>) (Class) EnterPasswordActivity.class);
                    return;
                }
                return;
        }
    }
}
