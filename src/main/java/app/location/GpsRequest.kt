/*
 * Checks the location settings for one high-accuracy request and passes the outcome to
 * UiUpdateListener with mode 0, the callback and this activity.
 */
package app.location

import android.app.Activity
import app.location.tasks.UiUpdateListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * Asks Play services to turn GPS on. If the settings already allow it, onEnabled runs; if the user
 * must agree, the system dialog answers through onActivityResult with request code 10001.
 */
fun Activity.requestGpsEnable(onEnabled: () -> Unit) {
    val request = LocationSettingsRequest.Builder()
        .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
        .setAlwaysShow(true)
        .build()
    // The check finishes later, so this function returns before onEnabled can run.
    LocationServices.getSettingsClient(this).checkLocationSettings(request)
        .addOnCompleteListener(UiUpdateListener(0, onEnabled, this))
}
