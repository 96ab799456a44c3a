package com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ambulance.AmbulanceCallAdapter
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.bririTro.SelectAmbulanceDetailsTypeActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.launcher.Screens
import testing.LoggedIn
import testing.until
import testing.all

/** A supervisor lists one ambulance's calls: picked ambulance, a day's date range, the next page, a search. */
@RunWith(RobolectricTestRunner::class)
class AmbulanceCallListTest {

    private fun tapToday(calendar: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the shown calendar's days are made
        all(calendar).first { it.javaClass.simpleName == "DayView" &&
            it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == CalendarDay.today() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "h891dp") // a phone's height: whole call rows fit in the list under the filters
    fun pickedAmbulancesCallsOfTheDayArePagedAndSearched() {
        LoggedIn.otherRole()
        val select = Robolectric.buildActivity(SelectAmbulanceDetailsTypeActivity::class.java).setup().get()
        select.findViewById<View>(IdResources.lytDisplayCalls).performClick()
        val screen = Robolectric.buildActivity(AmbulanceCallListActivity::class.java, Screens.waitForStart(select, 3_000)).setup().get()
        val now = SystemClock.uptimeMillis()
        screen.findViewById<View>(IdResources.etxtSelectAmbulance).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (screen.supportFragmentManager.findFragmentByTag("BririTroBS") as DialogFragment).requireView()
        val ambulances = sheet.findViewById<RecyclerView>(IdResources.recBririTro)
        fun ambulance() = (0 until ambulances.childCount).map { ambulances.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(IdResources.txtUser).text == "MH31EF9012" }
        until("ambulance list") { ambulance() != null }
        ambulance()!!.performClick()
        sheet.findViewById<View>(IdResources.lytSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(IdResources.txtShowMoreOption).performClick() // the date filter
        screen.findViewById<View>(IdResources.imgEditFromDate).performClick()
        tapToday(screen.findViewById(IdResources.calendarFromDate))
        screen.findViewById<View>(IdResources.imgEditToDate).performClick()
        tapToday(screen.findViewById(IdResources.calendarToDate))
        screen.findViewById<View>(IdResources.btnSubmit).performClick()

        val rows = screen.findViewById<RecyclerView>(IdResources.recAmbulanceCalls)
        fun callers() = ((rows.adapter ?: screen.adapter) as AmbulanceCallAdapter).items.map { it.callerName }
        until("first page") { rows.adapter != null && callers().size == 10 }
        rows.scrollToPosition(rows.adapter!!.itemCount - 1) // to the end of the page:
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the list then asks for the next one
        until("next page") { callers().size == 11 }
        assertFalse(callers().contains("Anil Borkar")) // a call of an earlier day

        screen.searchView.setQuery("Kamble", true)
        until("search") { rows.adapter != null && callers() == listOf("Rohit Kamble") }
        assertEquals("Completed", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(IdResources.txtCallStatus).text.toString())
    }
}
