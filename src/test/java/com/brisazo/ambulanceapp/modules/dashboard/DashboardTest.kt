/*
 * Exercises the dashboard after a crew login: the feature grid and call lists, pull-to-refresh,
 * the GPS prompt, the start-of-shift and logout odometer sheets, the call-desk dialer, an expired
 * session and the drawer items. Each test sets the login state through LoggedIn.crew or by writing
 * preferences, then opens the screen with Dashboards.open. The tests drive views while
 * Dashboards.until idles the main looper and polls, because the app's requests run on other
 * threads. Results are checked on the intents the screen starts (read through Dashboards.started),
 * on the records BackendServer kept, and on the "generalPref" shared preferences.
 */
package com.brisazo.ambulanceapp.modules.dashboard

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.dashboard.IncidentListAdapter
import app.res.IdResources
import app.ui.OdometerBottomSheet
import com.brisazo.ambulanceapp.business.networking.RetrofitObject
import com.brisazo.ambulanceapp.modules.aboutUs.AboutUsActivity
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards.drawer
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards.open
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards.row
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards.sheet
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards.started
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards.until
import com.brisazo.ambulanceapp.modules.fleetManagement.SelectFeetManagementTypeActivity
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity
import com.brisazo.ambulanceapp.modules.incident.onSceneCall.OnSceneIncidentDetailsActivity
import com.brisazo.ambulanceapp.modules.launcher.LauncherActivity
import com.brisazo.ambulanceapp.modules.policy.PolicyActivity
import com.brisazo.newmhemsapp.BuildConfig
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import testing.LoggedIn

/** The dashboard after the app's own login, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * The application context is used to read the preferences the app writes and to reach the
     * system services whose Robolectric shadows the tests control.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Four assigned calls are clicked in turn. A pending call not yet accepted gets only an error
     * sheet, a pending accepted one opens the details screen and stores its id, and an on-scene
     * one opens the on-scene screen. A completed call opens its details, showing its complaint.
     */
    @Test
    fun featureGridOpensItsScreenAndACallRowOpensItsDetailsOnlyOnceAccepted() {
        LoggedIn.crew()
        val screen = open()
        val grid = screen.findViewById<RecyclerView>(IdResources.recDashFeatures)
        // The view holder is null until the grid has laid out its first cell, so the wait retries
        // until the fleet management cell is there.
        val cell = until("features") { grid.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(screen.getString(R.string.dash_fleet_management), cell.findViewById<TextView>(IdResources.txtDashFeature).text)
        cell.performClick()
        assertEquals(SelectFeetManagementTypeActivity::class.java.name, started(screen).component!!.className)

        for ((heading, text) in listOf(IdResources.txtAssignedCalls to "Assigned calls", IdResources.txtWelreTec to "Completed calls"))
            // takeIf { isShown } gives null while a heading is hidden, so until keeps waiting
            // until the heading is visible before its text is compared.
            assertEquals(text, until(text) { screen.findViewById<TextView>(heading).takeIf { it.isShown } }.text.toString())
        // the second list: the crew's completed calls only
        val completed = screen.findViewById<RecyclerView>(IdResources.recDashCompletedCall)
        // Only a non-empty incident list ends the wait, so an empty first load is retried; the
        // completed list must then hold exactly this one call.
        assertEquals(listOf("INC2300999"), until("completed calls") { (completed.adapter as? IncidentListAdapter)?.incidents?.takeIf { it.isNotEmpty() } }.map { it.incidentId })
        row(screen, "INC2400101").performClick() // pending, not accepted
        // A click on a call not yet accepted must show the ErrorBSDialog sheet with the
        // accept_call_validation text, not a new screen.
        val message = sheet(screen.supportFragmentManager, "ErrorBSDialog").findViewById<TextView>(IdResources.txtErrorDesc)
        assertEquals(screen.getString(R.string.accept_call_validation), message.text)
        row(screen, "INC2400102").performClick() // pending, accepted: its details take the crew's Accept (IncidentDetailsTest)
        assertEquals(IncidentDetailsActivity::class.java.name, started(screen).component!!.className)
        // Opening a call's details also writes that call's id to "generalPref" under "incidentId".
        assertEquals("INC2400102", app.getSharedPreferences("generalPref", 0).getString("incidentId", null))
        row(screen, "INC2400103").performClick() // on-scene, accepted
        assertEquals(OnSceneIncidentDetailsActivity::class.java.name, started(screen).component!!.className)

        row(screen, "INC2300999", IdResources.recDashCompletedCall).performClick()
        val details = Dashboards.next(screen) // the on-scene call completed yesterday, shown as it is
        until("its details") { details.findViewById<TextView>(R.id.txtIncidentId).text.toString().takeIf { it == "INC2300999" } }
        assertEquals("Back pain", details.findViewById<TextView>(R.id.txtIncidentComplaint).text.toString())
    }

    /**
     * The row's status must change from "Pending" to "In progress" after the call is accepted on
     * its details screen and the dashboard is refreshed.
     */
    @Test
    fun pullingTheListsDownShowsACallAcceptedMeanwhile() {
        LoggedIn.crew()
        val screen = open(shift = true)
        val calls = screen.findViewById<RecyclerView>(IdResources.recDashAssignedCall)
        // The status is read through a lambda so that each call finds the current view holder at
        // position 1, the INC2400102 row, after the list redraws.
        val status = { until("calls") { calls.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(IdResources.txtInProgress) }.text }
        assertEquals("Pending", status())
        row(screen, "INC2400102").performClick() // the crew accepts it on its details screen
        val details = Dashboards.next(screen)
        details.findViewById<View>(R.id.btnAccept).performClick()
        // Waits until the backend has recorded the call as "In-progress", so that the refresh
        // below runs after the change is kept.
        until("accepted") { BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" }["incidentStatus"].asString.takeIf { it == "In-progress" } }
        val refresh = screen.findViewById<SwipeRefreshLayout>(IdResources.refreshDashboard)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        until("refreshed list") { status().takeIf { it == "In progress" } }
    }

    @Test
    fun turningTheGpsOffAsksToTurnItOnAndTurningItOnClosesTheAsk() {
        LoggedIn.crew()
        val prefs = app.getSharedPreferences("generalPref", 0)
        val screen = open(shift = true)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val ask = sheet(screen.supportFragmentManager, "ErrorBSDialog")
        assertEquals(screen.getString(R.string.turn_on_location), ask.findViewById<TextView>(IdResources.txtErrorDesc).text)
        assertFalse(prefs.getBoolean("isGpsEnabled", true))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // until needs a non-null result, so true.takeIf returns true only once the sheet is gone.
        until("sheet closed") { true.takeIf { screen.supportFragmentManager.findFragmentByTag("ErrorBSDialog") == null } }
        assertTrue(prefs.getBoolean("isGpsEnabled", false))
    }

    @Test
    fun startOfShiftOdometerWithItsPhotoAndTheChecklistAreSentAndLeaveTheDashboardFree() {
        val vehicle = LoggedIn.crew()
        val screen = open()
        val form = sheet(screen.supportFragmentManager, "LoginOdometerBSDialog")
        assertEquals(listOf("Current odometer *", "Add odometer photo *", "Handover duty *"), listOf(IdResources.txtCurrentOdometer,
            IdResources.txtAddImages, IdResources.txtHandoverDutyLogin).map { form.findViewById<TextView>(it).text.toString() })
        // Emptying the odometer field must show the empty-value message; the wait returns only
        // when the error text is non-empty.
        form.findViewById<TextView>(IdResources.etxtEndOdometer).text = ""
        until("message") { form.findViewById<TextView>(IdResources.txtOdometerError).text.takeIf { it.isNotEmpty() } }
        assertEquals(screen.getString(R.string.logout_odometer_empty_validation), form.findViewById<TextView>(IdResources.txtOdometerError).text)

        // startShift sends a reading 40 above the previous one. The last odometer record must
        // carry that reading, the vehicle number LoggedIn.crew returned, and an image with a
        // positive size.
        val reading = Dashboards.startShift(screen)
        val sent = BackendServer.shared().backend().records("odometer").last()
        assertEquals(reading, sent["odometer"].asInt)
        assertEquals(vehicle, sent["vehicleNumber"].asString)
        assertTrue(sent.getAsJsonObject("image")["size"].asInt > 0) // the photo itself, as a file
        assertEquals(listOf<DialogFragment>(), screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()) // no sheet left over the dashboard
        // After the checklist, "isChecklistDisplayed" is true and the backend holds one checklist
        // for the same vehicle.
        assertTrue(app.getSharedPreferences("generalPref", 0).getBoolean("isChecklistDisplayed", false))
        assertEquals(vehicle, BackendServer.shared().backend().records("checklist").single()["vehicleNumber"].asString)
    }

    @Test
    fun logoutSendsTheClosingOdometerAndReturnsToTheLauncher() {
        LoggedIn.crew()
        val screen = open(shift = true)
        drawer(screen, R.id.drawerLogout)
        val form = sheet(screen.supportFragmentManager, "ErrorBSDialog")
        // The fragment under the ErrorBSDialog tag is the OdometerBottomSheet itself, so after
        // Yes, the odometer fields are looked up on the same sheet's view.
        form.findViewById<View>(R.id.btnYes).performClick()
        val logout = screen.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as OdometerBottomSheet
        // Waits for the sheet's last odometer value to load as a positive number, then adds 90;
        // for example, 1200 becomes 1290, which must be the reading sent.
        val reading = until("previous reading") { logout.viewModel.lastOdometer.takeIf { it > 0 } } + 90
        form.findViewById<TextView>(R.id.etxtEndOdometer).text = reading.toString()
        (form.findViewById<RadioGroup>(R.id.rdGroupHandoverDuty).getChildAt(0) as RadioButton).isChecked = true
        val photo = Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        // The camera's result is handed straight to the sheet with the same request code
        // startShift uses, with a 4x4 bitmap in the "data" extra.
        logout.onActivityResult(101, Activity.RESULT_OK, photo)
        until("submit enabled") { form.findViewById<View>(R.id.btnSubmit).isEnabled.takeIf { it } }
        form.findViewById<View>(R.id.btnSubmit).performClick()

        // Submitting must start LauncherActivity, send the typed reading and set "isLogin" to
        // false; the default of true makes a missing key fail.
        assertEquals(LauncherActivity::class.java.name, started(screen).component!!.className)
        assertEquals(reading, BackendServer.shared().backend().records("odometer").last()["odometer"].asInt)
        assertEquals(false, app.getSharedPreferences("generalPref", 0).getBoolean("isLogin", true))
    }

    @Test
    fun callDeskDialsTheServersNumber() {
        LoggedIn.crew()
        // The package manager is given an activity for exactly the dial intent the test expects.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:02026000108")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val screen = open()
        // Waits until the dashboard has stored "dco_caller_number" before Call Desk is opened, so
        // the dialog has a number to offer.
        until("DID numbers") { app.getSharedPreferences("generalPref", 0).getString("dco_caller_number", null) }
        drawer(screen, R.id.CallDesk)
        val dialog = until("call dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // Clicking the list dialog's first item must start ACTION_DIAL with the same tel: uri
        // registered above.
        dialog.listView.performItemClick(null, 0, 0)
        val dial = started(screen)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02026000108", dial.dataString)
    }

    @Test
    fun anExpiredSessionRestartsTheLauncher() {
        // The login flag and login type are written directly instead of going through
        // LoggedIn.crew, so the app believes it is logged in while holding no session.
        app.getSharedPreferences("generalPref", 0).edit().putBoolean("isLogin", true).putInt("loginType", 4).apply()
        BackendServer.shared()
        RetrofitObject.extraHeaders = null // a new process of the app, holding no session cookie
        val screen = open()
        val error = sheet(screen.supportFragmentManager, "ErrorBSDialog")
        // Pressing OK on the session error must start LauncherActivity and remove the stored
        // COOKIE from the "SERVER" preferences.
        error.findViewById<View>(IdResources.btnOk).performClick()
        assertEquals(LauncherActivity::class.java.name, started(screen).component!!.className)
        assertNull(app.getSharedPreferences("SERVER", 0).getString("COOKIE", null))
    }

    @Test
    fun drawerOpensAboutPolicyAndSharesTheAppLink() {
        LoggedIn.crew()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "messenger"; name = "Share" } })
        val screen = open(shift = true)
        drawer(screen, R.id.drawerAbout)
        // The about screen is built from the intent the drawer started, so its body text can be
        // checked.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, started(screen)).setup().get()
        assertEquals(screen.getString(R.string.about_us_body1), about.findViewById<TextView>(IdResources.txtAboutUs).text.toString())
        drawer(screen, R.id.drawerPolicy)
        assertEquals(PolicyActivity::class.java.name, started(screen).component!!.className)
        drawer(screen, R.id.drawerShare)
        val share = started(screen)
        // Share goes through a chooser whose inner EXTRA_INTENT carries text with the application
        // id; the text is passed as the assertion message, so a failure shows it.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(BuildConfig.APPLICATION_ID))
    }
}
