/*
 * Opens the odometer screen for the logged-in vehicle from the supervisor's list and checks the
 * value shown. await polls until its block gives non-null, and takeIf turns empty text into null,
 * so the wait ends only once the odometer has arrived.
 */
package com.brisazo.ambulanceapp.modules.bririTro.ambulanceOdometer

import android.widget.TextView
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.bririTro.Ambulances
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.LoggedIn
import testing.await

/** A supervisor picks an ambulance and sees its odometer. */
@RunWith(RobolectricTestRunner::class)
class AmbulanceWiseOdometerTest {

    @Test
    fun pickedAmbulanceShowsItsOdometer() {
        LoggedIn.otherRole()
        val screen = Ambulances.open(IdResources.lytAmbulanceOdometer, LoggedIn.VEHICLE) as AmbulanceWiseOdometerActivity
        val odometer = await("odometer") { screen.findViewById<TextView>(IdResources.txtCurrentOdometer).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("48210", odometer)
        assertNull("the sheet closes on Submit", screen.supportFragmentManager.findFragmentByTag("BririTroBS"))
    }
}
