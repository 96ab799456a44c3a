package com.brisazo.ambulanceapp.modules.bririTro.ambulanceOdometer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.bririTro.SelectAmbulanceDetailsTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.launcher.Screens
import testing.LoggedIn
import testing.await

/** A supervisor picks an ambulance and sees its odometer. */
@RunWith(RobolectricTestRunner::class)
class AmbulanceWiseOdometerTest {

    @Test
    fun pickedAmbulanceShowsItsOdometer() {
        LoggedIn.otherRole()
        val select = Robolectric.buildActivity(SelectAmbulanceDetailsTypeActivity::class.java).setup().get()
        select.findViewById<View>(IdResources.lytAmbulanceOdometer).performClick()
        val screen = Robolectric.buildActivity(AmbulanceWiseOdometerActivity::class.java, Screens.waitForStart(select, 3_000)).setup().get()
        val now = SystemClock.uptimeMillis()
        screen.findViewById<View>(IdResources.etxtSelectAmbulance).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val (sheet, row) = await("ambulance list") {
            val sheet = (screen.supportFragmentManager.findFragmentByTag("BririTroBS") as DialogFragment?)?.view
            sheet?.findViewById<RecyclerView>(IdResources.recBririTro)?.findViewHolderForAdapterPosition(0)?.let { sheet to it.itemView }
        }
        val vehicle = row.findViewById<TextView>(IdResources.txtUser).text.toString()
        row.performClick()
        sheet.findViewById<View>(IdResources.lytSubmit).performClick()
        val odometer = await("odometer") { screen.findViewById<TextView>(IdResources.txtCurrentOdometer).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("MH12AB1234 48210", "$vehicle $odometer")
        assertNull("the sheet closes on Submit", screen.supportFragmentManager.findFragmentByTag("BririTroBS"))
    }
}
