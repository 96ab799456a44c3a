/*
 * A receiver that reads the SMS Retriever status from the broadcast extras. On success it extracts
 * a numeric code for the listener; on timeout it tells the listener instead.
 */
package com.brisazo.ambulanceapp.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import listener.OtpReceiverListener

/**
 * Receives the SMS Retriever broadcast on the OTP screens and hands the code in the message to
 * the screen that registered it.
 */
class SmsReceiverBroadcast : BroadcastReceiver() {

    var listener: OtpReceiverListener? = null

    /** The OTP screen; the same listener under the name the vehicle OTP screen sets. */
    var activity: OtpReceiverListener?
        get() = listener
        set(value) {
            listener = value
        }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        // Missing extras, or a status that is not a Status, end the call without any callback.
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // Status codes other than SUCCESS and TIMEOUT are ignored.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // The code is the first run of 4 to 6 digits in the message.
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                // Word boundaries keep longer numbers out: in "code 482913" the match is 482913,
                // while "1234567" gives no match and no callback.
                Regex("\\b\\d{4,6}\\b").find(message)?.let { listener?.onOtpReceived(it.value) }
            }
            CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
        }
    }
}
