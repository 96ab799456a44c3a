package com.brisazo.ambulanceapp.modules.attendance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.prolificinteractive.materialcalendarview.CalendarDay
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.until

@RunWith(RobolectricTestRunner::class)
class AttendanceTest {

    @Test
    fun checkInFromTheDashboardGridIsKeptAndOnlyCheckOutStaysEnabled() {
        LoggedIn.crew()
        val dashboard = Dashboards.open()
        val grid = dashboard.findViewById<RecyclerView>(IdResources.recDashFeatures)
        Dashboards.until("attendance in the grid") { (0 until (grid.adapter?.itemCount ?: 0)).mapNotNull { grid.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(IdResources.txtDashFeature).text == dashboard.getString(R.string.dash_mark_attendance) } }.performClick()
        val screen = Dashboards.next(dashboard) as AttendanceActivity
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

        screen.findViewById<TabLayout>(R.id.tabsRole).getTabAt(1)!!.select() // the paramedic's tab
        shadowOf(Looper.getMainLooper()).idle()
        val paramedic = screen.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnCheckIn)
        until("paramedic's attendance") { paramedic.isShown && paramedic.isEnabled }
        paramedic.performClick()
        until("paramedic's check-in") { BackendServer.shared().backend().records("attendance").size == 2 }
        assertEquals("Dr. Neha Kulkarni", BackendServer.shared().backend().records("attendance").last()["userName"].asString)
    }

    @Test
    fun aDriverAloneOpensAttendanceWithTheDriversTabOnly() {
        LoggedIn.driver()
        val screen = Robolectric.buildActivity(AttendanceActivity::class.java).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tabsRole)
        assertEquals(listOf(screen.getString(R.string.driver)), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val checkIn = screen.findViewById<View>(R.id.btnCheckIn)
        until("attendance state") { checkIn.isShown && checkIn.isEnabled }
    }

    @Test
    fun checkOutWithTheTimeSheetClosesTheDayAndEnablesCheckIn() {
        LoggedIn.crew()
        val screen = Robolectric.buildActivity(AttendanceActivity::class.java).setup().get()
        val checkIn = screen.findViewById<View>(R.id.btnCheckIn)
        val checkOut = screen.findViewById<View>(R.id.btnCheckOut)
        until("attendance state") { checkIn.isShown && checkIn.isEnabled }
        checkIn.performClick()
        until("check-in") { checkOut.isEnabled }

        checkOut.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("CheckoutTimeBS")!!.requireView()
        sheet.findViewById<View>(R.id.imgEditCheckoutDateTime).performClick() // shows the calendar
        val calendar = sheet.findViewById<View>(R.id.calendarCheckoutDate)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the calendar's days are made
        fun today(v: View): View? = if (v.javaClass.simpleName == "DayView" && v.javaClass.getMethod("getDate")
                .apply { isAccessible = true }.invoke(v) == CalendarDay.today()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { today(g.getChildAt(it)) } }
        today(calendar)!!.performClick() // the day cells are the library's own views
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<View>(R.id.btnCheckoutTime).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val submit = sheet.findViewById<View>(R.id.btnSubmit)
        submit.performClick()
        until("check-out") { checkIn.isEnabled }

        assertFalse(checkOut.isEnabled)
        assertEquals(screen.getString(R.string.check_out_successfully), ShadowToast.getTextOfLatestToast())
        val kept = BackendServer.shared().backend().records("attendance").single()
        assertEquals("Checked out", kept["state"].asString)
    }
}
