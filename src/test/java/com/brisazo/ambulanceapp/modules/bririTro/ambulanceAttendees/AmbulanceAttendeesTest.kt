/*
 * Logs the crew in first so the ambulance has people on board, then clears the shared extra
 * headers and logs in a second role. The attendees screen is then read with that second session
 * only.
 */
package com.brisazo.ambulanceapp.modules.bririTro.ambulanceAttendees

import android.widget.TextView
import app.res.IdResources
import com.brisazo.ambulanceapp.business.networking.RetrofitObject
import com.brisazo.ambulanceapp.modules.bririTro.Ambulances
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.LoggedIn
import testing.until

/** A supervisor picks an ambulance and sees who is on board. */
@RunWith(RobolectricTestRunner::class)
class AmbulanceAttendeesTest {

    @Test
    fun pickedAmbulanceShowsItsCrewOnBoard() {
        LoggedIn.crew()
        RetrofitObject.extraHeaders = null // the supervisor's own phone: a session of its own
        LoggedIn.otherRole()
        val screen = Ambulances.open(IdResources.lytAmbulanceAttendees, LoggedIn.VEHICLE) as AmbulanceAttendeesActivity

        val driver = screen.findViewById<TextView>(IdResources.txtDriverName)
        // The driver's name fills in asynchronously; empty text means the reply has not arrived
        // yet.
        until("attendees") { driver.text.isNotEmpty() }
        assertEquals("Ravi Patil", driver.text.toString())
        // The status is read only after the name has appeared, so both come from the same reply.
        assertEquals("On road", screen.findViewById<TextView>(IdResources.txtAmbulanceStatus).text.toString())
    }
}
