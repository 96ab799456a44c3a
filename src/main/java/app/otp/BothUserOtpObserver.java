/*
 * Serves as a LiveData observer for an OTP screen in one of two roles, chosen by the kind given at
 * construction. With kind 0, each Boolean it receives sets whether the verify button is enabled.
 * With any other kind, each ApiResult swaps the progress spinner and the verify button by its
 * loading flag. It then shows an error bottom sheet when error is set, or a success toast when
 * data is present. The activity is held for the observer's lifetime, and its views are looked up
 * again on every change.
 */
package app.otp;

import app.ui.ErrorBottomSheet;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.brisazo.ambulanceapp.modules.login.userOtp.BothUserOtpActivity;
import com.brisazo.newmhemsapp.R;

import util.PreferenceUtils;

import api2.ApiResult;

import app.domain.JsonNode;

import app.res.IdResources;

// 인증 버튼 활성화 상태(kind 0)와 OTP 재전송 결과(그 외)를 처리하는 Observer
public final class BothUserOtpObserver implements Observer {
    /**
     * Selects the branch in handle, so the observed LiveData must emit a Boolean for 0 and an
     * ApiResult otherwise, or the cast throws ClassCastException.
     */
    public final int kind;
    public final BothUserOtpActivity activity;

    private void handle(Object value) {
        switch (this.kind) {
            case 0:
                BothUserOtpActivity otpActivity = this.activity;
                Boolean it = (Boolean) value;
                Button verifyButton = (Button) otpActivity.findCachedViewById(IdResources.btnVerify);
                PreferenceUtils.setButtonEnabled(it, "it", verifyButton);
                break;
            default:
                otpActivity = this.activity;
                ApiResult result = (ApiResult) value;

                // Loading and error are checked separately, so a result with loading true and an
                // error set shows the spinner and the error sheet together.
                if (result.loading) {
                    ((ProgressBar) otpActivity.findCachedViewById(IdResources.progressOTP)).setVisibility(View.VISIBLE);
                    ((Button) otpActivity.findCachedViewById(IdResources.btnVerify)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) otpActivity.findCachedViewById(IdResources.progressOTP)).setVisibility(View.GONE);
                    ((Button) otpActivity.findCachedViewById(IdResources.btnVerify)).setVisibility(View.VISIBLE);
                }

                if (result.error != null) {
                    String title = otpActivity.getString(R.string.error_title);
                    String message = otpActivity.getString(R.string.error_in_resending_otp);
                    (new ErrorBottomSheet(title, message, false, false, null, null, null, null, null, null, 2040)).show(otpActivity.getSupportFragmentManager(), "ErrorBSDialog");
                } else {
                    JsonNode data = (JsonNode) result.data;
                    // A result with neither an error nor data, such as a pure loading state, only
                    // changes visibility.
                    if (data != null) {
                        data.asJsonObject();
                        Context context = otpActivity.activity;
                        Toast.makeText(context, context.getString(R.string.otp_resent_successfully), Toast.LENGTH_LONG).show();
                        // This break leaves the switch just as the one below does, so reaching the
                        // toast ends handling.
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onChanged(Object value) {
        handle(value);
    }

    public BothUserOtpObserver(BothUserOtpActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
