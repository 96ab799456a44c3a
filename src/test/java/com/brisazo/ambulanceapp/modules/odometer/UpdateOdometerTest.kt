/*
 * Checks the odometer update screen. An end reading below the previous one shows an error. A valid
 * reading with a remark is saved to the stub server. Reopening the screen shows that reading as
 * the new previous one. open() waits for the previous reading to load, because every check is
 * relative to it, and the dashboard runs first so that the allowed difference is stored in
 * preferences.
 */
package com.brisazo.ambulanceapp.modules.odometer

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import androidx.lifecycle.ViewModelProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.press
import testing.until

@RunWith(RobolectricTestRunner::class)
class UpdateOdometerTest {

    private fun open(): UpdateOdometerActivity {
        val screen = Robolectric.buildActivity(UpdateOdometerActivity::class.java).setup().get()
        until("previous odometer") { screen.findViewById<EditText>(R.id.etxtPreviousOdometer).text.isNotEmpty() }
        return screen
    }

    /** The view models' factory is a static of the first test's Application (whose preferences it would read). */
    @Before
    fun freshViewModelFactory() {
        // The static sInstance field is cleared by reflection, so this test's view models are
        // created against its own Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun newReadingIsStoredAndBecomesThePreviousOne() {
        LoggedIn.crew()
        // the allowed difference, as the dashboard stores it from getOdometerDifference (no shown control opens this screen: the drawer hides its Odometer item)
        val dashboard = Dashboards.open(shift = true)
        // The difference is polled until it is positive; -1 means it has not been written yet.
        until("odometer difference") { dashboard.getSharedPreferences("generalPref", 0).getInt("odometerDifference", -1) > 0 }

        val screen = open()
        val previous = screen.findViewById<EditText>(R.id.etxtPreviousOdometer).text.toString().toInt()
        val end = screen.findViewById<EditText>(R.id.etxtEndOdometer)
        // One below the previous reading, for example 1000 becomes 999, must produce the invalid
        // end odometer message.
        end.setText((previous - 1).toString())
        // Idling the main looper lets the screen react to the new text before the error text is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.select_valid_end_odometer), screen.findViewById<TextView>(R.id.txtOdometerError).text.toString())
        // A reading 90 above the previous one, with a remark, is expected to enable submit.
        end.setText((previous + 90).toString())
        screen.findViewById<EditText>(R.id.eTxtRemark).setText("Shift change")
        shadowOf(Looper.getMainLooper()).idle()
        val submit = screen.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        press(submit)
        until("update") { screen.isFinishing }
        assertEquals("Shift change", BackendServer.shared().backend().records("odometer").last()["remark"].asString) // kept with the reading

        // A second screen shows previous plus 90, which proves the saved reading becomes the next
        // previous reading.
        assertEquals((previous + 90).toString(), open().findViewById<EditText>(R.id.etxtPreviousOdometer).text.toString())
    }
}
