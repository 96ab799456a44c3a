/*
 * Shared navigation for the vehicle management tests. dashboard() opens the dashboard and answers
 * the start-of-shift sheet if it appears; hub() taps the grid cell; open() taps one of the hub's
 * sections. Each step returns the activity that the previous step started, so callers either chain
 * them or pass one hub to several open calls.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement

import android.app.Activity
import android.os.Looper
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import org.robolectric.Shadows.shadowOf
import testing.press

/** The vehicle management hub's sections, as the logged-in user reaches them from the dashboard's grid. */
object VehicleSections {
    /** The dashboard after login, its start-of-shift sheets answered when the crew is shown them. */
    fun dashboard(): DashboardActivity = Dashboards.open().also {
        // Idles first so that the odometer sheet, when the dashboard shows one, has already been
        // added and can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        if (it.supportFragmentManager.findFragmentByTag("LoginOdometerBSDialog") != null) Dashboards.startShift(it)
    }

    /** The hub, by the dashboard's Vehicle Management cell. */
    fun hub(): VehicleManagementActivity {
        val dashboard = dashboard()
        press(Dashboards.feature(dashboard, R.string.dash_vehicle_management))
        return Dashboards.next(dashboard) as VehicleManagementActivity
    }

    /** The screen that the [hub]'s [section] opens (IdResources.lytOxygenFuelFilling, lytVisitorsUpdate or lytDemosAndTraining). */
    fun open(section: Int, hub: VehicleManagementActivity = hub()): Activity {
        // Passing a hub lets one hub open several sections in turn. The default builds a fresh
        // dashboard and hub on every call.
        press(hub.findViewById(section))
        return Dashboards.next(hub)
    }
}
