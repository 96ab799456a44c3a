package com.brisazo.ambulanceapp.modules.attendance

import android.os.Looper
import android.view.View
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.until

@RunWith(RobolectricTestRunner::class)
class AttendanceTest {

    @Test
    fun checkInIsKeptAndOnlyCheckOutStaysEnabled() {
        LoggedIn.crew()
        val screen = Robolectric.buildActivity(AttendanceActivity::class.java).setup().get()
        val checkIn = screen.findViewById<View>(R.id.btnCheckIn)
        val checkOut = screen.findViewById<View>(R.id.btnCheckOut)
        until("attendance state") { checkIn.isShown && checkIn.isEnabled }
        assertFalse(checkOut.isEnabled)

        checkIn.performClick()
        until("check-in") { checkOut.isShown && checkOut.isEnabled }
        assertFalse(checkIn.isEnabled)
        val kept = BackendServer.shared().backend().records("attendance").single()
        assertEquals("Ravi Patil", kept["userName"].asString) // the driver's tab
        assertFalse(kept.has("checkOut"))
    }
}
