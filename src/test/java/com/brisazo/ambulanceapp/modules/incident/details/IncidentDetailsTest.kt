package com.brisazo.ambulanceapp.modules.incident.details

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import api.ApiProxy
import app.domain.RequestParams
import app.util.Coroutines
import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity
import com.brisazo.newmhemsapp.R
import java.io.File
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
import testing.Calls
import testing.LoggedIn
import testing.freshViewModels
import testing.until
import testing.waitFor

/** The crew's incident on IncidentDetailsActivity, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixAtScene::class])
class IncidentDetailsTest {
    private val CALL = Calls.PENDING

    /** Logged in, its hospital chosen if given, the call opened from the dashboard's row and accepted there (unless [accept] is false). */
    private fun open(accept: Boolean = true, hospitalId: String? = null): IncidentDetailsActivity {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        freshViewModels()
        LoggedIn.crew()
        if (hospitalId != null) runBlocking { ApiProxy.api.addOtherHospital(RequestParams().apply { put("incidentId", CALL); put("hospitalId", hospitalId) }) }
        return Calls.opened(accept)
    }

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
        val screen = open()
        val call = { BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == CALL } }
        // confirms the step the status button offers, then waits for the button to offer the next one
        val step = { next: Int ->
            screen.findViewById<android.view.View>(R.id.lytAmbulanceStatus).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnYes).performClick()
            until(screen.getString(next)) { screen.text(R.id.txtAmbulanceStatus) == screen.getString(next) }
        }
        step(R.string.start_session)
        assertEquals(screen.getString(R.string.ambulance_status_acknowledge), screen.text(R.id.txtIncidentStatus))
        assertEquals("${FixAtScene.LAT},${FixAtScene.LNG}", call().getAsJsonObject("steps")["acknowledgeAt"].asString)
        step(R.string.at_scene)
        step(R.string.from_scene)
        // at the scene the crew says whether the patient is there before leaving it
        screen.findViewById<android.view.View>(R.id.btnSelectPatientAvailability).performClick()
        val available = Robolectric.buildActivity(PatientAvailableActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        available.findViewById<android.view.View>(R.id.lytYes).performClick()
        until("availability saved") { available.isFinishing }
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        until("status card") { screen.findViewById<android.view.View>(R.id.cardAmbulanceStatus).isShown }
        step(R.string.at_hospital)
        step(R.string.patient_hand_over)
        step(R.string.back_to_base)
        screen.findViewById<android.view.View>(R.id.lytAmbulanceStatus).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnYes).performClick()
        until("back at base") { screen.findViewById<android.view.View>(R.id.txtStatusCompleted).isShown }
        assertEquals("${FixAtScene.LAT},${FixAtScene.LNG}", call().getAsJsonObject("steps")["backToBaseLocationAt"].asString)
    }

    @Test
    fun patientPresentIsSavedOnTheCallAndTheAvailabilityScreenCloses() {
        val screen = open()
        screen.findViewById<android.view.View>(R.id.btnSelectPatientAvailability).performClick()
        val next = shadowOf(screen).nextStartedActivity
        val available = Robolectric.buildActivity(PatientAvailableActivity::class.java, next).setup().get()
        available.findViewById<android.view.View>(R.id.lytYes).performClick()
        waitFor { available.isFinishing }
        assertTrue(available.isFinishing)
        val call = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" }
        assertEquals("yes", call.getAsJsonObject("patientAvailability")["patientAvaOrNot"].asString)
        assertEquals(1, Coroutines.getAnyPatientAvailability(available))
    }

    @Test
    fun acceptedAssignedCallBecomesTheActiveCall() {
        val screen = open(accept = false)
        val acceptReject = screen.findViewById<android.view.View>(R.id.layoutIncidentAcceptReject)
        assertTrue(acceptReject.isShown)
        screen.findViewById<android.view.View>(R.id.btnAccept).performClick()
        waitFor { screen.text(R.id.txtIncidentStatus) == screen.getString(R.string.ambulance_status_received) }
        assertEquals(screen.getString(R.string.ambulance_status_received), screen.text(R.id.txtIncidentStatus))
        assertEquals(android.view.View.GONE, acceptReject.visibility)
        val call = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" }
        assertEquals("In-progress", call["incidentStatus"].asString)
        assertTrue(call["accepted"].asBoolean)
    }

    @Test
    fun pcrPhotoPickedFromTheGalleryIsHeldWithTheCall() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        LoggedIn.crew()
        // opened as the details screen opens it once the call's details are complete
        val intent = Intent(app, UploadPCRActivity::class.java).putExtra("incidentId", "INC2400101")
        val screen = Robolectric.buildActivity(UploadPCRActivity::class.java, intent).setup().get()
        screen.findViewById<android.view.View>(R.id.btnAdd).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // the picker answers with the Uri of a photo in the app's cache (a FileProvider path); a file
        // Uri, since Robolectric's ParcelFileDescriptor cannot close without java.io opened to it
        val photo = File(app.cacheDir, "pcr-page.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val submit = screen.findViewById<android.view.View>(R.id.btnSubmit)
        waitFor { submit.isEnabled }
        submit.performClick()
        val call = { BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400101" } }
        waitFor { call().has("pcrForm") }
        assertEquals(2048, call().getAsJsonObject("pcrForm").getAsJsonObject("image")["size"].asInt)
    }

    @Test
    fun callerIconOpensTheDialerAndTheMapIconNavigatesToTheHospitalHeld() {
        val screen = open(hospitalId = "1")
        waitFor { screen.text(R.id.txtHospitalName) == "District Hospital Pune" }
        screen.findViewById<android.view.View>(R.id.imgContactCaller).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9811100002", dial.data.toString())
        screen.findViewById<android.view.View>(R.id.imgLocation).performClick()
        val map = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("com.google.android.apps.maps", map.`package`)
        assertEquals("google.navigation:q=18.5286,73.874", map.data.toString())
    }

    @Test
    fun rejectedAssignedCallIsHeldRejectedAndTheScreenShowsItAsItNowStands() {
        val screen = open(accept = false)
        screen.findViewById<android.view.View>(R.id.btnReject).performClick()
        val call = { BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" } }
        waitFor { call()["incidentStatus"].asString == "Rejected" && BackendServer.shared().backend().calls().count { it == "getAssignIncidentCallDetails" } > 1 }
        assertEquals("Rejected", call()["incidentStatus"].asString)
        assertEquals("INC2400102", screen.text(R.id.txtIncidentId))
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("ErrorBSDialog"))
    }

    @Test
    fun patientNotAvailableWithAnotherReasonTypedIsSavedOnTheCall() {
        val screen = open()
        screen.findViewById<android.view.View>(R.id.btnSelectPatientAvailability).performClick()
        val available = Robolectric.buildActivity(PatientAvailableActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        available.findViewById<android.view.View>(R.id.lytNo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = available.supportFragmentManager.findFragmentByTag("PatientNotAvailableReasonBS")!!
        val reasons = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recReasonList)
        waitFor { (reasons.adapter?.itemCount ?: 0) > 1 }
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 4000)
        val other = reasons.findViewHolderForAdapterPosition(reasons.adapter!!.itemCount - 1)!!.itemView
        other.findViewById<android.view.View>(R.id.otherHospital).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 4000)
        reasons.findViewHolderForAdapterPosition(reasons.adapter!!.itemCount - 1)!!.itemView
            .findViewById<android.widget.EditText>(R.id.eTxtHospitalName).setText("Shifted by relatives")
        sheet.requireView().findViewById<android.view.View>(R.id.lytSubmit).performClick()
        waitFor { available.isFinishing }
        assertTrue(available.isFinishing)
        val availability = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" }
            .getAsJsonObject("patientAvailability")
        assertEquals("no", availability["patientAvaOrNot"].asString)
        assertEquals("Shifted by relatives", availability["otherResaon"].asString)
        assertEquals(0, Coroutines.getAnyPatientAvailability(available))
    }
}
