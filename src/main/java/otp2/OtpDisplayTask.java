/*
 * Shows a detected OTP in the controller's fragment. It sets the localized otp_detected text on b1
 * and marks the controller's otpDetected flag. It copies otpText into h1 and reports to
 * gaEventManager, then hands detectedOtp to the fragment's A0. Any exception is printed and
 * logged, not thrown.
 */
package otp2;

import android.text.TextUtils;

import easypay.appinvoke.actions.EasypayBrowserFragment;

import res.StringIds;
import util.Coroutines;

public final class OtpDisplayTask implements Runnable {
    public final OtpController controller;

    public OtpDisplayTask(OtpController controller) {
        super();
        this.controller = controller;

    }

    @Override
    public final void run() {
        try {
            OtpController controler = this.controller;
            EasypayBrowserFragment easypayBrowserFragment = controler.fragment;
            String string = controler.activity.getString(StringIds.otp_detected);
            // An empty resource string leaves b1's current text unchanged.
            if(!(TextUtils.isEmpty(string))) {
                easypayBrowserFragment.b1.setText(string);
            }
            // This is set before the h1 check, so the flag is true even when h1 is null.
            controler.otpDetected = true;
            if(this.controller.fragment.h1 != null) {
                this.controller.fragment.h1.setText(this.controller.otpText);
                if(this.controller.gaEventManager != null) {
                    this.controller.gaEventManager.e(true);
                }
            }
            this.controller.fragment.A0(this.controller.detectedOtp);
            return;
        } catch(Exception e) {
            e.printStackTrace();
            Coroutines.log(e, "EXCEPTION");
        }
    }
}
