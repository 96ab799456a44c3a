/*
 * Stand-in for SMS delivery under Robolectric (not part of the app): there is no phone network
 * here, so a test hands the OTP text that the stand-in backend issued (Backend.smsFor) to the app
 * the way Google's SMS Retriever does: the SMS_RETRIEVED broadcast with a success status and the
 * message. The retriever client itself (a served package) runs and fails for want of Play services.
 */
package stubs.gms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class Sms {
    private Sms() {
    }

    /** Delivers an SMS text to the receivers the app registered for SMS_RETRIEVED_ACTION. */
    public static void deliver(Context context, String text) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text);
        intent.setPackage(context.getPackageName());
        // Play services sends it holding SEND_PERMISSION, which the app's receiver requires.
        shadowOf((android.app.Application) context.getApplicationContext()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        // Sent whether or not the app started the retriever and whatever the text holds; Play
        // services broadcasts only a matching SMS after startSmsRetriever.
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
