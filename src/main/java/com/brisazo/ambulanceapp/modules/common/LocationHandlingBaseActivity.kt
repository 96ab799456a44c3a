/*
 * Base activity that listens for location-provider changes while it is in the foreground: onResume
 * registers GpsEnabledBroadcast on the application context with this activity as its callbacks,
 * and onPause unregisters it, so the two must stay paired. onGpsStateChanged saves the GPS state
 * as isGpsEnabled in generalPref and dismisses errorDialog when GPS turns off. onActivityResult
 * dismisses the same dialog for request 10001 and, on cancel, posts a DelayedRunnable.
 */
package com.brisazo.ambulanceapp.modules.common

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import callbacks.ActivityCallbacks
import com.brisazo.ambulanceapp.business.GpsEnabledBroadcast
import tasks.DelayedRunnable
import app.ui.ErrorBottomSheet

open class LocationHandlingBaseActivity : AppCompatActivity(),ActivityCallbacks {

    @JvmField
    var errorDialog: ErrorBottomSheet? = null
    private val gpsReceiver = GpsEnabledBroadcast()

    companion object { const val DEFAULT_FLAG: Int = 0 }

    /**
     * Final, so subclasses cannot change how the flag is stored.
     */
    final override fun onGpsStateChanged(gpsStatus: Boolean) {
        if (gpsStatus) {
            val pref=getSharedPreferences("generalPref", MODE_PRIVATE)
            val ed = pref.edit()
            ed.putBoolean("isGpsEnabled", true)
            ed.apply()
        } else {
            errorDialog?.dismiss()

            val pref=getSharedPreferences("generalPref", MODE_PRIVATE)
            val ed = pref.edit()
            ed.putBoolean("isGpsEnabled", false)
            ed.apply()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set before registering, so the first broadcast already has a target.
        gpsReceiver.callbacks = this
        val filter = IntentFilter()
        filter.addAction("android.location.PROVIDERS_CHANGED")
        applicationContext.registerReceiver(gpsReceiver, filter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10001 -> when (resultCode) {
                RESULT_OK -> errorDialog?.dismiss()
                RESULT_CANCELED -> {
                    Log.d("DashboardActivity", "User denied to access location")
                    errorDialog?.dismiss()
                    //Trigger delayed runnable
                    Handler().postDelayed(DelayedRunnable(8, this), 400)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Final, so the unregister always runs; unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    final override fun onPause() {
        super.onPause()
        applicationContext.unregisterReceiver(gpsReceiver)
    }
}
