/*
 * Checks the incident details screen against the test backend. open resets view models, logs the
 * crew in and opens the call, accepted by default so the screen starts in the received status.
 * Each test then acts through the screen and reads both the views and the backend's incident
 * records. until and waitFor poll because the screen loads and saves asynchronously.
 */
package com.brisazo.ambulanceapp.modules.incident.details

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import api.ApiProxy
import app.util.Coroutines
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testing.Calls
import testing.LoggedIn
import testing.all
import testing.freshViewModels
import testing.press
import testing.until
import testing.waitFor

/** The crew's incident on IncidentDetailsActivity, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixAtScene::class])
class IncidentDetailsTest {
    /**
     * Only the back-at-base test looks its record up through this id; the assigned-call tests look
     * up INC2400102 directly.
     */
    private val CALL = Calls.PENDING

    /** Logged in, the call opened from the dashboard's row and accepted there (unless [accept] is false). */
    private fun open(accept: Boolean = true): IncidentDetailsActivity {
        // Reset before login so no view model carries state over from an earlier test.
        freshViewModels()
        LoggedIn.crew()
        // With accept false the call is left assigned, so the accept and reject row still shows.
        return Calls.opened(accept)
    }

    /**
     * Gives a view's text as a String so it can be compared with expected text.
     */
    private fun IncidentDetailsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun acceptedCallShowsItsCallerComplaintAddressAndReceivedStatus() {
        val screen = open()
        assertEquals("Farah Shaikh (9811100002)", screen.text(R.id.txtCallerName))
        assertEquals("Injury to leg", screen.text(R.id.txtIncidentComplaint))
        assertEquals("Katraj bypass, Pune", screen.text(R.id.txtHospitalName)) // the address block: the call's address
        assertEquals(screen.getString(R.string.ambulance_status_received), screen.text(R.id.txtIncidentStatus))
    }

    @Test
    fun everyStatusStepIsKeptWithItsTimeAndPlaceUpToBackToBase() {
        // backAtBase takes the accepted call through every step up to back at base.
        val screen = Calls.backAtBase(open())
        // the status line follows the call's details, which the screen reloads after the step
        until("the call back at base") { screen.text(R.id.txtIncidentStatus) == screen.getString(R.string.back_to_base) }
        val call = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == CALL }
        // Both the first and the last step must store the FixAtScene fix, written as latitude,
        // comma, longitude.
        for (at in listOf("acknowledgeAt", "backToBaseLocationAt")) assertEquals("${FixAtScene.LAT},${FixAtScene.LNG}", call.getAsJsonObject("steps")[at].asString)
        assertEquals("yes", call.getAsJsonObject("patientAvailability")["patientAvaOrNot"].asString) // the patient found there
    }

    @Test
    fun acceptedAssignedCallBecomesTheActiveCall() {
        val screen = open(accept = false)
        val acceptReject = screen.findViewById<android.view.View>(R.id.layoutIncidentAcceptReject)
        assertTrue(acceptReject.isShown)
        press(screen.findViewById(R.id.btnAccept))
        // The status changes only after the accept round trip, so the wait comes before the
        // assertions.
        waitFor { screen.text(R.id.txtIncidentStatus) == screen.getString(R.string.ambulance_status_received) }
        assertEquals(screen.getString(R.string.ambulance_status_received), screen.text(R.id.txtIncidentStatus))
        // GONE, not just hidden: the accept and reject row leaves the layout entirely.
        assertEquals(android.view.View.GONE, acceptReject.visibility)
        val call = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" }
        assertEquals("In-progress", call["incidentStatus"].asString)
        assertTrue(call["accepted"].asBoolean)
    }

    @Test
    fun callerIconOpensTheDialer() {
        val screen = open()
        press(screen.findViewById(R.id.imgContactCaller))
        // The next started activity is the dial intent; ACTION_DIAL only opens the dialer with the
        // number filled in.
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9811100002", dial.data.toString())
    }

    @Test
    fun rejectedAssignedCallIsHeldRejectedAndTheScreenShowsItAsItNowStands() {
        val screen = open(accept = false)
        press(screen.findViewById(R.id.btnReject))
        val call = { BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" } }
        // Waits for the rejection and for the call's details to be fetched more than once, which
        // shows the screen reloaded after rejecting.
        waitFor { call()["incidentStatus"].asString == "Rejected" && BackendServer.shared().backend().calls().count { it == "getAssignIncidentCallDetails" } > 1 }
        assertEquals("Rejected", call()["incidentStatus"].asString)
        // The reloaded screen still shows the same call and no error sheet.
        assertEquals("INC2400102", screen.text(R.id.txtIncidentId))
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("ErrorBSDialog"))
    }

    @Test
    fun patientNotAvailableWithAnotherReasonTypedIsSavedOnTheCall() {
        // atScene takes the opened call to the at-scene step, where patient availability is asked.
        val screen = Calls.atScene(open())
        press(screen.findViewById(R.id.btnSelectPatientAvailability))
        val available = Dashboards.next(screen) as PatientAvailableActivity
        press(available.findViewById(R.id.lytNo))
        // Pending work runs so the reasons sheet is added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = available.supportFragmentManager.findFragmentByTag("PatientNotAvailableReasonBS")!!
        val reasons = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recReasonList)
        // More than one row means the served reasons have arrived.
        waitFor { (reasons.adapter?.itemCount ?: 0) > 1 }
        val error = sheet.requireView().findViewById<TextView>(R.id.txtError)
        assertFalse(error.isShown)
        press(sheet.requireView().findViewById(R.id.lytSubmit)) // nothing picked: the sheet stays open and says why
        assertEquals(available.getString(R.string.please_select_reason), error.text.toString().takeIf { error.isShown })
        // Robolectric does no layout on its own; measuring and laying out the list, tall enough
        // for every row, gives it view holders to find.
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 4000)
        // Other is the list's last row.
        val other = reasons.findViewHolderForAdapterPosition(reasons.adapter!!.itemCount - 1)!!.itemView
        press(other.findViewById(R.id.otherHospital))
        shadowOf(Looper.getMainLooper()).idle()
        // Laid out again because pressing Other rebinds its row to show the text field.
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 4000)
        val row = reasons.findViewHolderForAdapterPosition(reasons.adapter!!.itemCount - 1)!!.itemView
        // the row shared with the hospital list names no hospital, and its field is open
        assertEquals(listOf("Other", "Other details"), all(row).filter { it is TextView && it !is EditText && it.isShown }.map { (it as TextView).text.toString() })
        val field = row.findViewById<EditText>(R.id.eTxtHospitalName).also { assertTrue(it.isShown) }
        press(sheet.requireView().findViewById(R.id.lytSubmit)) // Other with its field empty is refused the same way
        // The screen is not finishing, which shows the refusal kept it open.
        assertEquals(available.getString(R.string.please_select_reason), error.text.toString().takeIf { error.isShown && !available.isFinishing })
        field.setText("Shifted by relatives")
        press(sheet.requireView().findViewById(R.id.lytSubmit))
        assertFalse(error.isShown)
        // Only a valid reason lets the screen finish, after which the saved values are read.
        waitFor { available.isFinishing }
        assertTrue(available.isFinishing)
        val availability = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" }
            .getAsJsonObject("patientAvailability")
        assertEquals("no", availability["patientAvaOrNot"].asString)
        assertEquals("Shifted by relatives", availability["otherResaon"].asString)
        assertEquals(1, Coroutines.getAnyPatientAvailability(available))
    }
}
