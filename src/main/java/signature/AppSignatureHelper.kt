/*
 * Computes the short app hash from a package name and a signature string through one static
 * function. The ContextWrapper base only ties an instance to a context.
 */
package signature

import android.content.Context
import android.content.ContextWrapper
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/**
 * Works out the 11-character app hash that the SMS Retriever expects at the end of an OTP message.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    companion object {
        const val TAG = "AppSignatureHelper"
        private const val HASH_TYPE = "SHA-256"
        private const val NUM_HASHED_BYTES = 9
        private const val NUM_BASE64_CHAR = 11

        /** The hash of "packageName signature", or null when the digest is not available. */
        @JvmStatic
        fun hash(packageName: String, signature: String): String? {
            val appInfo = "$packageName $signature"
            return try {
                val messageDigest = MessageDigest.getInstance(HASH_TYPE)
                messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
                // Only the first 9 of the 32 SHA-256 bytes are kept.
                val hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES)
                // Worked size: 9 bytes are 72 bits, which Base64 writes as exactly 12 characters
                // with no padding, and substring keeps the first 11.
                Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
                    .substring(0, NUM_BASE64_CHAR)
            } catch (e: NoSuchAlgorithmException) {
                Log.e(TAG, "hash:NoSuchAlgorithm", e)
                null
            }
        }
    }
}
