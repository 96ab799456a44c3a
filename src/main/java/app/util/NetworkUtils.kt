/*
 * Reports whether the device currently has an active network that says it is connected.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * JvmStatic lets Java callers call NetworkUtils.isNetworkAvailable directly, without going
     * through INSTANCE.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network.
        return activeNetworkInfo?.isConnected ?: false
    }
}
