/*
 * Handles each new location fix for the service. With developer options on, it opens
 * DailogActivity and sends nothing. Otherwise it sends latitude, longitude and speed through the
 * repository at most once a minute, and only while the sendLatLongDynamically preference is true,
 * then stores the send time. Any exception is printed and dropped.
 */
package app.location.tasks

import android.content.Context
import android.content.Intent
import android.location.Location
import android.provider.Settings
import app.ui.DateUtils
import com.brisazo.ambulanceapp.business.location.LocationFetchingService
import com.brisazo.ambulanceapp.modules.launcher.DailogActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

suspend fun LocationFetchingService.sendLocation(location: Location){
    try {

        // Any nonzero value counts as developer options on; 0 is also the default when the setting
        // is missing.
        val settingValue = Settings.Global.getInt(this.applicationContext.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED , 0)
        if (settingValue != 0) {
            //Development Enabled
            withContext(Dispatchers.Main) {
                val intent = Intent(this@sendLocation, DailogActivity::class.java)
                // Needed because a service context has no task of its own to start an activity in.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this@sendLocation.startActivity(intent)
            }
            return
        }

        val currentTimeInMillis = System.currentTimeMillis()
        val sharedPref = applicationContext.getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        // A default of 0 lets the first fix through. E.g. last send at 1,000,000 ms and now
        // 1,050,000: 50,000 is not over 60,000, so the fix is skipped.
        val lastSendInMillis = sharedPref.getLong("latlongSendTime", 0)

        //only call service every 1 mins
        if (currentTimeInMillis - lastSendInMillis > 60000L) {
            val sharedPref2 = applicationContext.getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            val sendLatLongDynamically = sharedPref2.getBoolean("sendLatLongDynamically",false)
            // Returns before the time is stored, so the next fix checks the flag again.
            if (!sendLatLongDynamically) {
                return
            }
            // The timestamp is the current time, not the fix's own time.
            repository.sendLatLong(
                location.latitude, location.longitude, location.speed.toDouble(),
                DateUtils.formatIsoDateTime(Calendar.getInstance().time), this
            )

            val sharedPref3 = applicationContext.getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            val editor = sharedPref3.edit()
            // Written only after sendLatLong returns, so if it throws, the old time stays
            // and the next fix retries.
            editor.putLong("latlongSendTime", System.currentTimeMillis())
            editor.apply()
        }

    } catch (e:Exception){
        e.printStackTrace()
    }



}
