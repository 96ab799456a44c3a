/*
 * Failure callback for the task that starts the SMS Retriever. The kind in the log message tells
 * which screen started it.
 */
package callbacks

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * The SMS Retriever could not start on an OTP screen (kind 2: the user OTP screen); the code can
 * still be typed, so it is only logged.
 */
class FailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("SmsRetriever", "SMS retriever not started ($kind)", e)
    }
}
