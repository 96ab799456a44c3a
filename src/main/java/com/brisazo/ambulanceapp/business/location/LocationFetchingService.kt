/*
 * A foreground service that receives fused location updates about once a minute while it runs.
 * onStartCommand shows the ongoing notification and registers the callback once. Each fix is
 * handed to sendLocation on an IO coroutine, and onDestroy unregisters the callback and cancels
 * pending sends.
 */
package com.brisazo.ambulanceapp.business.location

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.location.tasks.sendLocation
import app.notify.NotificationHelper
import app.repository.CommonRepository
import com.brisazo.newmhemsapp.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Foreground service started by the dashboard once location may be read all the time. Each fix
 * goes to sendLocation, which posts it at most once a minute and only when the server asked for
 * live positions. The "STOP" action (a session that ended) stops it.
 */
class LocationFetchingService : Service() {
    val repository = CommonRepository()

    /**
     * The SupervisorJob keeps one failed send from cancelling the scope, so later fixes are still
     * sent.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var client: FusedLocationProviderClient? = null

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result without a last location is skipped.
            val location = result.lastLocation ?: return
            scope.launch { sendLocation(location) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // STOP is checked before startForeground, so a stop request does not post the
        // notification.
        if (intent?.action == "STOP") {
            stopSelf()
            return START_NOT_STICKY
        }
        // The channel must exist before a notification on location_channel can be posted.
        NotificationHelper.createLocationChannel(this)
        val notification = NotificationCompat.Builder(this, "location_channel")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.location_service_running))
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        requestUpdates()
        // START_STICKY lets the system restart the service with a null intent. That intent takes
        // this path again, which restores the notification and the updates.
        return START_STICKY
    }

    private fun requestUpdates() {
        // This guard makes repeated starts register the callback only once.
        if (client != null) return
        // Without fine location permission no client is kept, so a later start tries again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val request = LocationRequest.create()
            .setInterval(UPDATE_INTERVAL)
            .setFastestInterval(UPDATE_INTERVAL / 2)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        client = LocationServices.getFusedLocationProviderClient(this).also {
            // Callbacks arrive on the main looper, and the sending itself moves to the IO scope.
            it.requestLocationUpdates(request, callback, Looper.getMainLooper())
        }
    }

    override fun onDestroy() {
        client?.removeLocationUpdates(callback)
        // Cancelling the scope also cancels any sends still in flight.
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val NOTIFICATION_ID = 1001
        private const val UPDATE_INTERVAL = 60_000L
    }
}
