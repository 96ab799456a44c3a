package com.brisazo.ambulanceapp.modules.incident.onSceneCall

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.incident.closure.OnSceneIncidentClosureActivity
import com.brisazo.ambulanceapp.modules.incident.details.IncidentCompletedActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.launcher.Screens
import testing.LoggedIn
import testing.Patients
import testing.freshViewModels
import testing.until

/** The crew's on-scene call: its details, its patients, its closure, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class OnSceneCallTest {

    @Test
    fun closedOnSceneCallIsCompletedAndTheCompletedScreenOpens() {
        freshViewModels()
        LoggedIn.crew()
        // opened from the dashboard's row of the accepted on-scene call
        val dashboard = Dashboards.open()
        Dashboards.row(dashboard, "INC2400103").performClick()
        val details = Robolectric.buildActivity(OnSceneIncidentDetailsActivity::class.java, Dashboards.started(dashboard)).setup()
        val screen = details.get()
        until("the call's details") { screen.findViewById<TextView>(R.id.txtIncidentId).text.toString() == "INC2400103" }
        val close = screen.findViewById<View>(R.id.btnSubmitClosureDetails)
        assertFalse(close.isEnabled)
        Patients.add(Patients.list(screen), "Meena")
        details.pause().resume()
        until("closing allowed") { close.isEnabled }
        close.performClick()

        val closure = Robolectric.buildActivity(OnSceneIncidentClosureActivity::class.java, Screens.waitForStart(screen, 10_000)).setup().get()
        val previous = closure.findViewById<EditText>(R.id.etxtPreviousOdometer)
        until("the previous odometer") { previous.text.isNotEmpty() }
        val end = previous.text.toString().toInt() + 12
        closure.findViewById<EditText>(R.id.etxtEndOdometer).setText(end.toString())
        closure.findViewById<EditText>(R.id.etxtFuelVolume).setText("5")
        closure.findViewById<EditText>(R.id.eTxtRemark).setText("Treated at the scene")
        val submit = closure.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        submit.performClick()

        assertEquals(IncidentCompletedActivity::class.java.name, Screens.waitForStart(closure, 10_000)?.component?.className)
        val call = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400103" }
        assertEquals("Completed", call["incidentStatus"].asString)
        assertEquals(end, call.getAsJsonObject("closure")["endOdometer"].asInt)
    }
}
