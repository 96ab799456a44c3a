/*
 * A receiver that, when the location providers change, reads whether the GPS provider is enabled
 * and passes the result to a single listener.
 */
package com.brisazo.ambulanceapp.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import callbacks.ActivityCallbacks

/**
 * Registered by the location screens for PROVIDERS_CHANGED; tells the screen whether GPS is on.
 */
class GpsEnabledBroadcast : BroadcastReceiver() {

    var listener: ActivityCallbacks? = null

    /** The same screen under the name the location base screen sets. */
    var callbacks: ActivityCallbacks?
        get() = listener
        set(value) {
            listener = value
        }

    override fun onReceive(context: Context, intent: Intent?) {
        // Any other action is ignored, and with no listener set the change is dropped.
        if (intent?.action != LocationManager.PROVIDERS_CHANGED_ACTION) return
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so switching network location on or off reports an
        // unchanged GPS state.
        listener?.onGpsStateChanged(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
    }
}
