/*
 * Stores the current wall-clock time in EasypayWebViewClient.smsTrackingTime, then calls the
 * fragment's k0 and F0 with ViewIds.otpHelper and false.
 */
package otp2;

import easypay.appinvoke.manager.EasypayWebViewClient;

import res.ViewIds;

public final class SmsTimeTask implements Runnable {
    public final OtpController controller;

    public SmsTimeTask(OtpController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void run() {
        EasypayWebViewClient.smsTrackingTime = System.currentTimeMillis();
        this.controller.fragment.k0();
        this.controller.fragment.F0(ViewIds.otpHelper, Boolean.FALSE);
    }
}
