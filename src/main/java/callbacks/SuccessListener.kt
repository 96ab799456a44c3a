/*
 * The success counterpart of FailureListener: when the retriever starts, it logs at debug level
 * with the screen's kind.
 */
package callbacks

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

/** The SMS Retriever started on an OTP screen (kind 1: the user OTP screen); it is only logged. */
class SuccessListener(private val kind: Int) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        Log.d("SmsRetriever", "SMS retriever started ($kind)")
    }
}
