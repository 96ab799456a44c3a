/*
 * Drives the OTP flow for one event. It posts a SuccessUiTask to the activity's UI thread. If
 * READ_SMS is granted, it then either runs the registered READ_OTP action or reads existing SMS.
 * Last, it performs SUBMIT_BTN, FILLER_FROM_CODE and RESEND_BUTTON in that order. eventValue is
 * only logged.
 */
package otp2;

import android.Manifest;
import android.app.Activity;

import androidx.core.content.ContextCompat;

import util.Coroutines;

public final class OtpFlowTask implements Runnable {
    public final OtpController controller;
    public final int eventValue;

    public OtpFlowTask(OtpController controller, int eventValue) {
        super();
        this.controller = controller;
        this.eventValue = eventValue;
    }

    @Override
    public final void run() {
        try {
            Coroutines.log(this, "insideSuccessEvent : Event value passed = " + eventValue);
            // The inner catch keeps a failure in posting the UI task from skipping the SMS and
            // action steps below.
            try {
                Activity activity = this.controller.activity;
                if(activity != null) {
                    activity.runOnUiThread(new SuccessUiTask(this.controller));
                }
            } catch(Exception e) {
                e.printStackTrace();
                Coroutines.log(e, "EXCEPTION");
            }
            // 0 is PERMISSION_GRANTED; without the permission no SMS is read, but the three
            // actions still run.
            if(ContextCompat.checkSelfPermission(this.controller.activity, Manifest.permission.READ_SMS)
                    == 0) {
                // With no READ_OTP entry in actionMap, it falls back to readExistingSms, which is
                // skipped once existingSmsRead is true.
                if(this.controller.actionMap.get("READ_OTP") == null) {
                    Coroutines.log(this, "Reading existing messages.");
                    if(!this.controller.existingSmsRead) {
                        this.controller.readExistingSms(this.controller.activity);
                    }
                } else {
                    Coroutines.log(this, "Reading current message.");
                    this.controller.performAction("READ_OTP");
                }
            }
            this.controller.performAction("SUBMIT_BTN");
            this.controller.performAction("FILLER_FROM_CODE");
            this.controller.performAction("RESEND_BUTTON");
        } catch(Exception e) {
            Coroutines.log(this, "Any Exception in OTP Flow" + e.getMessage());
            e.printStackTrace();
            Coroutines.log(e, "EXCEPTION");
        }
    }
}
