/*
 * Walks a logged-in supervisor from the dashboard grid's ambulance list into one of its row
 * screens and picks a vehicle there. It returns that screen for the caller to cast to the activity
 * it expects.
 */
package com.brisazo.ambulanceapp.modules.bririTro

import androidx.fragment.app.FragmentActivity
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import testing.pick
import testing.press

/** A supervisor's ambulance screens: the dashboard grid's ambulance list, then one of its rows. */
object Ambulances {
    /** The screen that the ambulance list's row [item] opens, with the ambulance [vehicle] picked on it. */
    fun open(item: Int, vehicle: String): FragmentActivity {
        val dashboard = Dashboards.open()
        press(Dashboards.feature(dashboard, R.string.dash_ambulance_list))
        val select = Dashboards.next(dashboard)
        press(select.findViewById(item))
        val screen = Dashboards.next(select) as FragmentActivity
        // The vehicle is chosen in the BririTroBS sheet's recBririTro list, opened from
        // etxtSelectAmbulance.
        pick(screen, IdResources.etxtSelectAmbulance, "BririTroBS", IdResources.recBririTro, vehicle)
        return screen
    }
}
