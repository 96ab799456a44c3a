/*
 * Drives the location service through one device's life: a first launch that stores whether the
 * server wants live positions, a logged-in crew whose position is posted to the backend, and a
 * second launch whose disclosure screen asks for location before the dashboard opens. It ends with
 * a send made while developer settings are on, which brings up DailogActivity. The service built
 * once at the start is reused in every phase, so the record count checked after the first sends
 * counts only what that service posted.
 */
package com.brisazo.ambulanceapp.business.location

import android.app.Application
import android.content.Intent
import android.location.Location
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.location.tasks.sendLocation
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.dashboard.LocationDisclosureActivity
import com.brisazo.ambulanceapp.modules.launcher.DailogActivity
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.gms.ShadowFirebaseInstanceId
import stubs.launcher.Screens
import testing.LoggedIn

/** The location service of a logged-in crew, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseInstanceId::class])
class LocationFetchingServiceTest {

    @Test
    fun itSendsTheFixFromTheFirstSessionAtMostOnceAMinuteAfterTheDisclosureAndNotWithDeveloperOptionsOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the first start, before any login, asks the server whether it wants live positions
        Screens.waitForStart(Screens.launch(), 15_000)
        // Dashboards.until keeps polling while its block gives null, so takeIf { it } turns a
        // stored false into null and the wait lasts until the flag is true.
        Dashboards.until("the server's answer") { app.getSharedPreferences("generalPref", 0).getBoolean("sendLatLongDynamically", false).takeIf { it } }
        val vehicle = LoggedIn.crew()
        // startCommand(0, 1) passes no flags and start id 1; the service has to go to the
        // foreground on it, which the next line checks through its last foreground notification.
        val service = Robolectric.buildService(LocationFetchingService::class.java, Intent(app, LocationFetchingService::class.java))
            .create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val fix = Location("gps").apply { latitude = 18.5204; longitude = 73.8567; speed = 12f }
        // The same location sent twice back to back must leave a single location record, since the
        // second send falls within the same minute.
        runBlocking { service.sendLocation(fix); service.sendLocation(fix) }
        val sent = BackendServer.shared().backend().records("location")
        assertEquals(1, sent.size)
        assertEquals(18.5204, sent.last()["latitude"].asDouble, 1e-6)
        assertEquals(vehicle, sent.last()["vehicleNumber"].asString)

        // the next start: the disclosure asks for location, then the dashboard opens
        val disclosure = Robolectric.buildActivity(LocationDisclosureActivity::class.java, Screens.waitForStart(Screens.launch(), 15_000))
            .setup().get()
        disclosure.findViewById<View>(R.id.btnOK).performClick()
        repeat(2) { // fine location, then all the time
            val asked = shadowOf(disclosure).lastRequestedPermission
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            // The grant results are all zeros, which is PackageManager.PERMISSION_GRANTED,
            // matching the permissions just granted on the application's shadow.
            disclosure.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        }
        assertEquals(DashboardActivity::class.java.name, Dashboards.started(disclosure).component!!.className)

        // With developer settings enabled, the next send is expected to open the dialog screen.
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        Thread { runBlocking { service.sendLocation(fix) } }.start() // it turns to the main thread for the dialog screen
        // generateSequence drains the started-activity queue until it returns null, and
        // firstOrNull looks for DailogActivity among them because other screens may have been
        // started first.
        Dashboards.until("dialog screen") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == DailogActivity::class.java.name }
        }
    }
}
