package com.brisazo.ambulanceapp.modules.incident.patient

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import api.ApiProxy
import app.domain.RequestParams
import app.incident.patient.NotComingReasonSheet
import app.util.Coroutines
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import testing.LoggedIn

/** Patients of the crew's call: PatientListActivity and PatientDetailsActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PatientsTest {

    private fun idle(millis: Long = 0, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        } while (!done() && System.currentTimeMillis() < end)
    }

    /** The add-patient form of an accepted call, reached from its patient list, with a name and an age typed in. */
    private fun form(incidentId: String): PatientDetailsActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // lifecycle's AndroidViewModelFactory keeps the first test's Application (and so its preferences) in a static
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        LoggedIn.crew()
        runBlocking { ApiProxy.api.acceptIncidentId(RequestParams().apply { put("incidentId", incidentId) }) }
        Coroutines.saveIncidentId(app, incidentId)
        val list = Robolectric.buildActivity(PatientListActivity::class.java).setup().get()
        idle(10_000) { list.viewModel.patientsState.value?.loading == false }
        list.findViewById<android.view.View>(R.id.btnProceed).performClick()
        val form = Robolectric.buildActivity(PatientDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle(3_000)
        form.findViewById<EditText>(R.id.eTxtFirstName).setText("Asha")
        form.findViewById<EditText>(R.id.eTxtLastName).setText("Pawar")
        form.findViewById<EditText>(R.id.eTxtAge).setText("34")
        return form
    }

    private fun touch(view: android.view.View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idle()
    }

    @Test
    fun patientNotComingIsKeptWithTheReasonChosen() {
        val form = form("INC2400101")
        touch(form.findViewById(R.id.etxtGender))
        ShadowDialog.getLatestDialog().apply {
            findViewById<android.widget.RadioButton>(R.id.rBtbMale).performClick()
            findViewById<android.view.View>(R.id.lytSubmit).performClick()
        }
        form.findViewById<android.view.View>(R.id.lytNo).performClick()
        idle()
        val sheet = form.supportFragmentManager.findFragmentByTag("PatientNotComingReasonBS") as NotComingReasonSheet
        val reasons = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recPatientContentList)
        idle(10_000) { reasons.findViewHolderForAdapterPosition(0) != null }
        // submitted with no reason chosen, the sheet shows its own message
        sheet.requireView().findViewById<android.view.View>(R.id.lytSubmit).performClick()
        assertTrue(sheet.requireView().findViewById<android.view.View>(R.id.txtError).isShown)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.REFLytReasonDetails).performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.lytSubmit).performClick()
        idle()
        form.findViewById<android.view.View>(R.id.btnAddPatient).performClick()
        val patients = { BackendServer.shared().backend().records("patient").filter { it["incidentId"].asString == "INC2400101" } }
        idle(10_000) { patients().isNotEmpty() }
        val patient = patients().single()
        assertEquals(1, patient["ptnComToHosp"].asInt)
        assertEquals(1, patient["ptnComToHospReason"].asInt)
    }

    @Test
    fun addedPatientIsKeptForTheCall() {
        val form = form("INC2400102")
        val now = SystemClock.uptimeMillis()
        form.findViewById<android.view.View>(R.id.etxtGender).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        // submitted with no gender chosen, the sheet shows its own message
        sheet.findViewById<android.view.View>(R.id.lytSubmit).performClick()
        assertTrue(sheet.findViewById<android.view.View>(R.id.txtError).isShown)
        sheet.findViewById<android.widget.RadioButton>(R.id.rBtbFemale).performClick()
        sheet.findViewById<android.view.View>(R.id.lytSubmit).performClick()
        form.findViewById<android.view.View>(R.id.lytYes).performClick()
        idle()
        form.findViewById<android.view.View>(R.id.btnAddPatient).performClick()
        val patients = { BackendServer.shared().backend().records("patient").filter { it["incidentId"].asString == "INC2400102" } }
        idle(10_000) { patients().isNotEmpty() }
        val patient = patients().single()
        assertEquals("Asha", patient["patientFName"].asString)
        assertEquals(34, patient["age"].asInt)
        assertEquals(form.viewModel.gender, patient["gender"].asString)
    }
}
