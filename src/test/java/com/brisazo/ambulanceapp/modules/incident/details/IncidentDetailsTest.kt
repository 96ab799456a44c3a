package com.brisazo.ambulanceapp.modules.incident.details

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import api.ApiProxy
import app.domain.RequestParams
import app.util.Coroutines
import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import testing.LoggedIn

/** The crew's incident on IncidentDetailsActivity, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixAtScene::class])
class IncidentDetailsTest {

    /** Logged in, the call accepted (its accept handler is not in the tree) and opened as the dashboard's row does. */
    private fun open(incidentId: String): IncidentDetailsActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // lifecycle's AndroidViewModelFactory keeps the first test's Application (and so its preferences) in a static
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        LoggedIn.crew()
        runBlocking { ApiProxy.api.acceptIncidentId(RequestParams().apply { put("incidentId", incidentId) }) }
        Coroutines.saveIncidentId(app, incidentId)
        val screen = Robolectric.buildActivity(IncidentDetailsActivity::class.java).setup().get()
        waitFor { screen.text(R.id.txtIncidentId) == incidentId && screen.text(R.id.txtIncidentStatus) != "" }
        assertEquals(incidentId, screen.text(R.id.txtIncidentId))
        return screen
    }

    private fun IncidentDetailsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun acceptedCallShowsItsCallerComplaintAndReceivedStatus() {
        val screen = open("INC2400101")
        assertEquals("Sanjay Gokhale (9811100001)", screen.text(R.id.txtCallerName))
        assertEquals("Chest pain", screen.text(R.id.txtIncidentComplaint))
        assertEquals(screen.getString(R.string.ambulance_status_received), screen.text(R.id.txtIncidentStatus))
    }

    @Test
    fun acknowledgingKeepsTheTimeAndPlaceAndTheStatusLabelFollows() {
        val screen = open("INC2400102")
        screen.findViewById<android.view.View>(R.id.lytAmbulanceStatus).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnYes).performClick()
        val call = { BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" } }
        waitFor { call().has("steps") && screen.text(R.id.txtIncidentStatus) == screen.getString(R.string.ambulance_status_acknowledge) }
        assertEquals(screen.getString(R.string.ambulance_status_acknowledge), screen.text(R.id.txtIncidentStatus))
        val steps = call().getAsJsonObject("steps")
        assertEquals("${FixAtScene.LAT},${FixAtScene.LNG}", steps["acknowledgeAt"].asString)
        assertTrue(steps.has("acknowledge"))
    }

    @Test
    fun patientPresentIsSavedOnTheCallAndTheAvailabilityScreenCloses() {
        val screen = open("INC2400101")
        screen.findViewById<android.view.View>(R.id.btnSelectPatientAvailability).performClick()
        val next = shadowOf(screen).nextStartedActivity
        val available = Robolectric.buildActivity(PatientAvailableActivity::class.java, next).setup().get()
        available.findViewById<android.view.View>(R.id.lytYes).performClick()
        waitFor { available.isFinishing }
        assertTrue(available.isFinishing)
        val call = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400101" }
        assertEquals("yes", call.getAsJsonObject("patientAvailability")["patientAvaOrNot"].asString)
        assertEquals(1, Coroutines.getAnyPatientAvailability(available))
    }
}
