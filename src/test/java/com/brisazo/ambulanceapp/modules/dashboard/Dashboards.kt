/*
 * Opens DashboardActivity with permissions granted and GPS on, answers the start-of-shift sheets,
 * and finds the grid's cells, the call lists' rows and the drawer's items. Every lookup goes
 * through until, which idles the main looper and polls a lambda for up to 20 seconds. A view or
 * started screen produced by background work is therefore found once it exists. started reads the
 * next intent a screen started, and next builds that activity from it, so tests can go one screen
 * further.
 */
package com.brisazo.ambulanceapp.modules.dashboard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res.IdResources
import app.ui.LoginOdometerBottomSheet
import com.brisazo.newmhemsapp.R
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.press

/** The dashboard as the login leaves it (permissions granted, GPS on), its drawer, and waiting for the app. */
object Dashboards {
    /** The dashboard; with [shift], its start-of-shift sheets answered as the crew does ([startShift]). */
    fun open(shift: Boolean = false): DashboardActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permissions and the GPS provider are set before the activity is built, so they
        // already hold when the screen is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // setup() takes the activity through creation to resumed; with shift, startShift answers
        // its sheets before the screen is returned.
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also { if (shift) startShift(it) }
    }

    /**
     * Answers the sheets that open the crew's shift: the odometer (40 km on from the previous reading, the duty handed
     * over, a photo taken) and then the checklist (Yes to each); returns the reading sent.
     */
    fun startShift(screen: DashboardActivity): Int {
        val fm = screen.supportFragmentManager
        val form = sheet(fm, "LoginOdometerBSDialog")
        val login = fm.findFragmentByTag("LoginOdometerBSDialog") as LoginOdometerBottomSheet
        // The previous reading must first load as a positive value; 40 is added to it, so 5000 is
        // sent as 5040.
        val reading = until("previous reading") { login.viewModel.prevOdometer.takeIf { it > 0 } } + 40
        form.findViewById<TextView>(IdResources.etxtEndOdometer).text = reading.toString()
        (form.findViewById<RadioGroup>(IdResources.rdGroupHandoverDuty).getChildAt(1) as RadioButton).isChecked = true
        // The camera's result is delivered straight to the sheet with a 4x4 bitmap in the "data"
        // extra.
        login.onActivityResult(101, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        press(until("submit enabled") { form.findViewById<View>(IdResources.btnSubmit).takeIf { it.isEnabled } })
        val checklist = sheet(fm, "CheckEquipmentsBSDialog")
        // The first option of each of the three checklist groups is the Yes answer.
        for (group in listOf(R.id.rdGroupEquipment, R.id.rdGroupConsumable, R.id.rdGroupCylinder)) {
            (checklist.findViewById<RadioGroup>(group).getChildAt(0) as RadioButton).isChecked = true
        }
        press(until("checklist submit enabled") { checklist.findViewById<View>(R.id.btnSubmit).takeIf { it.isEnabled } })
        // Waiting until the checklist sheet is removed means callers get a dashboard with no sheet
        // over it.
        until("checklist closed") { true.takeIf { fm.findFragmentByTag("CheckEquipmentsBSDialog") == null } }
        return reading
    }

    /** The view of the sheet shown under [tag], once it is. */
    fun sheet(fm: FragmentManager, tag: String) = until(tag) { (fm.findFragmentByTag(tag) as? DialogFragment)?.view }

    /** Runs the main looper until [value] gives non-null (the app's requests run on real threads). */
    fun <T> until(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Idling runs the work posted to the main thread before the value is read again. After
            // 20 seconds, check throws an IllegalStateException with "no" and the name of what was
            // awaited. The 25 ms sleep leaves time for the app's background threads.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "no $what" }
            Thread.sleep(25)
        }
    }

    /** The grid's cell of the feature named by the string [name], once the grid shows it. */
    fun feature(screen: DashboardActivity, name: Int): View {
        val grid = screen.findViewById<RecyclerView>(IdResources.recDashFeatures)
        // Scans every adapter position, skipping those without a view holder yet, for the cell
        // whose label matches the string.
        return until(screen.getString(name)) { (0 until (grid.adapter?.itemCount ?: 0)).mapNotNull { grid.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(IdResources.txtDashFeature).text == screen.getString(name) } }
    }

    /**
     * performIdentifierAction runs the item's handler as a tap would, without the drawer having to
     * be open.
     */
    fun drawer(screen: DashboardActivity, item: Int) =
        screen.findViewById<NavigationView>(R.id.navDashboard).menu.performIdentifierAction(item, 0)

    /** Taps the drawer's [item], which the drawer must show for the user's role, and opens the screen it starts. */
    fun fromDrawer(screen: DashboardActivity, item: Int): Activity {
        val shown = screen.findViewById<NavigationView>(R.id.navDashboard).menu.findItem(item)
        // Throws if the item is hidden or disabled for the logged-in role, instead of running an
        // action the user could not reach.
        check(shown.isVisible && shown.isEnabled) { "${shown.title} is not in the drawer" }
        drawer(screen, item)
        return next(screen)
    }

    /** The assigned-calls (or [list]'s) row of a call, as the dashboard lists it. */
    fun row(screen: DashboardActivity, incidentId: String, list: Int = IdResources.recDashAssignedCall): View {
        val calls = screen.findViewById<RecyclerView>(list)
        // Only the rows currently attached to the list are searched. A row matches when its id
        // text ends with incidentId, and its completedCallCell is returned for the test to click.
        return until(incidentId) { (0 until calls.childCount).map { calls.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(IdResources.txtIncidentId).text.endsWith(incidentId) } }.findViewById(IdResources.completedCallCell)
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call yields the
     * next screen started after the previous one.
     */
    fun started(screen: Activity) = until("next screen") { shadowOf(screen).nextStartedActivity }

    /** The screen that [screen] started, opened with that intent. */
    fun next(screen: Activity): Activity = started(screen).let {
        // The activity class is loaded from the intent's component name and built with that
        // intent, so it sees the same extras.
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
    }
}
