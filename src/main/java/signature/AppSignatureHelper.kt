package signature

import android.content.Context
import android.content.ContextWrapper
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The app hash that an SMS for the SMS Retriever must end with: the first 11 Base64 characters of
 * the SHA-256 of "<package> <signature>", cut to 9 bytes.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    companion object {
        val TAG: String = AppSignatureHelper::class.java.simpleName
        private const val HASH_TYPE = "SHA-256"
        private const val NUM_HASHED_BYTES = 9
        private const val NUM_BASE64_CHAR = 11

        fun hash(packageName: String, signature: String): String? {
            return try {
                val digest = MessageDigest.getInstance(HASH_TYPE)
                digest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
                val hashed = digest.digest().copyOfRange(0, NUM_HASHED_BYTES)
                Base64.encodeToString(hashed, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, NUM_BASE64_CHAR)
            } catch (e: NoSuchAlgorithmException) {
                Log.e(TAG, "hash:NoSuchAlgorithm", e)
                null
            }
        }
    }
}
