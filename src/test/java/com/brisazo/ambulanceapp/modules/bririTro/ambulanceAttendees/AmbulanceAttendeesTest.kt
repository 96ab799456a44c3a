package com.brisazo.ambulanceapp.modules.bririTro.ambulanceAttendees

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.brisazo.ambulanceapp.business.networking.RetrofitObject
import com.brisazo.ambulanceapp.modules.bririTro.SelectAmbulanceDetailsTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.launcher.Screens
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
        val select = Robolectric.buildActivity(SelectAmbulanceDetailsTypeActivity::class.java).setup().get()
        select.findViewById<View>(IdResources.lytAmbulanceAttendees).performClick()
        val screen = Robolectric.buildActivity(AmbulanceAttendeesActivity::class.java, Screens.waitForStart(select, 3_000)).setup().get()
        val now = SystemClock.uptimeMillis()
        screen.findViewById<View>(IdResources.etxtSelectAmbulance).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (screen.supportFragmentManager.findFragmentByTag("BririTroBS") as DialogFragment).requireView()
        val rows = sheet.findViewById<RecyclerView>(IdResources.recBririTro)
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(IdResources.txtUser).text == LoggedIn.VEHICLE }
        until("ambulance list") { row() != null }
        row()!!.performClick()
        sheet.findViewById<View>(IdResources.lytSubmit).performClick()

        val driver = screen.findViewById<TextView>(IdResources.txtDriverName)
        until("attendees") { driver.text.isNotEmpty() }
        assertEquals("Ravi Patil", driver.text.toString())
        assertEquals("On road", screen.findViewById<TextView>(IdResources.txtAmbulanceStatus).text.toString())
    }
}
