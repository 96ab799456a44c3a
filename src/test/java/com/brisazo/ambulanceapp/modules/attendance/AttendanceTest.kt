/*
 * Exercises the attendance screen reached from the dashboard grid. Check-in and check-out swap
 * which button is enabled, each role tab keeps its own record, and a check-out goes through a time
 * sheet whose picked day and time land in the stored record. Every test logs in first, opens the
 * screen through the private helper, and waits with until before each press, because the state
 * arrives from the backend asynchronously.
 */
package com.brisazo.ambulanceapp.modules.attendance

import android.os.Looper
import android.view.View
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.press
import testing.today
import testing.until
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AttendanceTest {

    /** The attendance screen that the dashboard grid's Mark attendance opens for the logged-in user. */
    private fun attendance(): AttendanceActivity {
        // The activity that the tile press started is taken from the dashboard; the cast fails if
        // another screen opened.
        val dashboard = Dashboards.open()
        press(Dashboards.feature(dashboard, R.string.dash_mark_attendance))
        return Dashboards.next(dashboard) as AttendanceActivity
    }

    @Test
    fun checkInFromTheDashboardGridIsKeptAndOnlyCheckOutStaysEnabled() {
        LoggedIn.crew()
        val screen = attendance()
        val checkIn = screen.findViewById<View>(R.id.btnCheckIn)
        val checkOut = screen.findViewById<View>(R.id.btnCheckOut)
        // Check-in becomes enabled only once the day's state has loaded, so pressing earlier would
        // do nothing.
        until("attendance state") { checkIn.isShown && checkIn.isEnabled }
        assertFalse(checkOut.isEnabled)

        press(checkIn)
        until("check-in") { checkOut.isShown && checkOut.isEnabled }
        assertFalse(checkIn.isEnabled)
        // single() fails on zero or on duplicate records: one press must store exactly one
        // check-in.
        val kept = BackendServer.shared().backend().records("attendance").single()
        assertEquals("Ravi Patil", kept["userName"].asString) // the driver's tab
        // A check-in record carries no checkOut field until the day is closed.
        assertFalse(kept.has("checkOut"))

        press(screen.findViewById<TabLayout>(R.id.tabsRole).getTabAt(1)!!.view) // the paramedic's tab
        // Idling the main looper lets the tab switch commit its fragment, so fragments.last()
        // below is the paramedic's page with its own check-in button.
        shadowOf(Looper.getMainLooper()).idle()
        val paramedic = screen.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnCheckIn)
        until("paramedic's attendance") { paramedic.isShown && paramedic.isEnabled }
        press(paramedic)
        // The paramedic's check-in adds a second record instead of changing the driver's.
        until("paramedic's check-in") { BackendServer.shared().backend().records("attendance").size == 2 }
        assertEquals("Dr. Neha Kulkarni", BackendServer.shared().backend().records("attendance").last()["userName"].asString)
    }

    @Test
    fun aDriverAloneOpensAttendanceWithTheDriversTabOnly() {
        LoggedIn.driver()
        val screen = attendance()
        val tabs = screen.findViewById<TabLayout>(R.id.tabsRole)
        // With only the driver logged in, the tab strip holds exactly one tab, titled with the
        // driver string.
        assertEquals(listOf(screen.getString(R.string.driver)), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val checkIn = screen.findViewById<View>(R.id.btnCheckIn)
        until("attendance state") { checkIn.isShown && checkIn.isEnabled }
    }

    @Test
    fun checkOutWithTheTimeSheetClosesTheDayAndEnablesCheckIn() {
        LoggedIn.crew()
        val screen = attendance()
        val checkIn = screen.findViewById<View>(R.id.btnCheckIn)
        val checkOut = screen.findViewById<View>(R.id.btnCheckOut)
        until("attendance state") { checkIn.isShown && checkIn.isEnabled }
        press(checkIn)
        until("check-in") { checkOut.isEnabled }

        press(checkOut)
        shadowOf(Looper.getMainLooper()).idle()
        // The time sheet sits in the single fragment's child fragment manager under the tag
        // CheckoutTimeBS, not in the activity's.
        val sheet = screen.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("CheckoutTimeBS")!!.requireView()
        val submit = sheet.findViewById<View>(R.id.btnSubmit)
        assertTrue(submit.isShown && !submit.isEnabled) // nothing picked yet
        press(sheet.findViewById(R.id.imgEditCheckoutDateTime)) // shows the calendar
        val day = LocalDate.now()
        press(today(sheet.findViewById(R.id.calendarCheckoutDate))!!) // the day cells are the library's own views
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(submit.isEnabled) // a day but no time yet
        press(sheet.findViewById(R.id.btnCheckoutTime)) // the picker's first time, 12:00 AM
        shadowOf(Looper.getMainLooper()).idle()
        press(submit)
        // Check-in enabling again is the sign that the check-out reply has been handled.
        until("check-out") { checkIn.isEnabled }

        assertFalse(checkOut.isEnabled)
        assertEquals(screen.getString(R.string.check_out_successfully), ShadowToast.getTextOfLatestToast())
        val kept = BackendServer.shared().backend().records("attendance").single()
        assertEquals("Checked out", kept["state"].asString)
        // LocalDate prints as yyyy-MM-dd and the picked 12:00 AM is stored as 00:00:00, so the
        // record holds today's ISO date followed by midnight.
        assertEquals("$day 00:00:00", kept["checkOut"].asString) // the picked day and time
    }
}
