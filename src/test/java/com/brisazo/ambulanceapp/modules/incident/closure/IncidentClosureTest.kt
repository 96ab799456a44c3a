package com.brisazo.ambulanceapp.modules.incident.closure

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brisazo.ambulanceapp.modules.incident.details.IncidentCompletedActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.launcher.Screens
import testing.LoggedIn
import testing.freshViewModels
import testing.Patients
import testing.today

@RunWith(RobolectricTestRunner::class)
class IncidentClosureTest {

    /** The closure form of a call of the logged-in crew, once it shows the previous odometer from the server. */
    private fun closureOf(incidentId: String): IncidentClosureActivity {
        freshViewModels()
        LoggedIn.crew()
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .edit().putString("incidentId", incidentId).putBoolean("isOnSceneCall", false).commit()
        val screen = Robolectric.buildActivity(IncidentClosureActivity::class.java).setup().get()
        assertTrue(Patients.until { screen.findViewById<EditText>(R.id.etxtPreviousOdometer).text.isNotEmpty() &&
            screen.findViewById<TextView>(R.id.txtMaxAllowedValue).text.isNotEmpty() })
        return screen
    }

    @Test
    fun theClosureSubmittedCompletesTheCallAndOpensTheCompletedScreen() {
        val screen = closureOf("INC2400102")
        assertEquals("Driver parameters", screen.findViewById<TextView>(R.id.txtActivityTitle).text.toString())
        val end = screen.findViewById<EditText>(R.id.etxtPreviousOdometer).text.toString().toInt() + 40
        screen.findViewById<View>(R.id.imgEditAcknowledge).performClick()
        assertNotNull("the acknowledge calendar opens on this month", today(screen.findViewById(R.id.calendarAcknowledge)))
        screen.findViewById<EditText>(R.id.etxtAcknowledgeOdometer).setText("2")
        screen.findViewById<EditText>(R.id.etxtEndOdometer).setText(end.toString())
        // the server's allowed difference, which a reading 40 km on stays within
        val allowed = screen.getString(R.string.max_difference_allowed, 500)
        assertTrue(Patients.until { screen.findViewById<TextView>(R.id.txtMaxAllowedValue).text.toString() == allowed })
        screen.findViewById<View>(R.id.btnSubmit).performClick()

        assertEquals(IncidentCompletedActivity::class.java.name, Screens.waitForStart(screen, 10_000)?.component?.className)
        val call = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" }
        assertEquals("Completed", call["incidentStatus"].asString)
        assertEquals(end, call.getAsJsonObject("closure")["endOdometer"].asInt)
    }

    @Test
    fun anEndOdometerBelowThePreviousShowsTheFormsMessage() {
        val screen = closureOf("INC2400101")
        screen.findViewById<EditText>(R.id.etxtEndOdometer).setText("100")
        val error = screen.findViewById<TextView>(R.id.txtOdometerError)
        assertTrue(Patients.until { error.visibility == View.VISIBLE })
        assertEquals(screen.getString(R.string.select_valid_end_odometer), error.text.toString())
    }
}
