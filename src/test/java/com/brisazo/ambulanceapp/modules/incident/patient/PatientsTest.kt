package com.brisazo.ambulanceapp.modules.incident.patient

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import api.ApiProxy
import app.incident.patient.NotComingReasonSheet
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import org.robolectric.android.controller.ActivityController
import testing.Calls
import testing.LoggedIn
import testing.freshViewModels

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

    /** The patient list of the crew's call, opened from its details screen once accepted from the dashboard's row. */
    private fun list(): ActivityController<PatientListActivity> {
        freshViewModels()
        LoggedIn.crew()
        val details = Calls.opened()
        details.findViewById<android.view.View>(R.id.btnAddPatient).performClick()
        val list = Robolectric.buildActivity(PatientListActivity::class.java, shadowOf(details).nextStartedActivity).setup()
        idle(10_000) { list.get().viewModel.patientsState.value?.loading == false }
        return list
    }

    /** The list's add-patient form with a first name, a last name and an age typed in. */
    private fun form(list: PatientListActivity, firstName: String = "Asha"): PatientDetailsActivity {
        list.findViewById<android.view.View>(R.id.btnProceed).performClick()
        val form = Robolectric.buildActivity(PatientDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle(3_000)
        form.findViewById<EditText>(R.id.eTxtFirstName).setText(firstName)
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
        val form = form(list().get())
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
        val patients = { BackendServer.shared().backend().records("patient").filter { it["incidentId"].asString == Calls.PENDING } }
        idle(10_000) { patients().isNotEmpty() }
        val patient = patients().single()
        assertEquals(1, patient["ptnComToHosp"].asInt)
        assertEquals(1, patient["ptnComToHospReason"].asInt)
    }

    @Test
    fun twoPatientsAddedAreListedByNameAndComplete() {
        val list = list()
        for ((name, gender) in listOf("Asha" to R.id.rBtbFemale, "Ravi" to R.id.rBtbMale)) {
            val form = form(list.get(), name)
            touch(form.findViewById(R.id.etxtGender))
            val sheet = ShadowDialog.getLatestDialog()
            // submitted with no gender chosen, the sheet shows its own message
            sheet.findViewById<android.view.View>(R.id.lytSubmit).performClick()
            assertTrue(sheet.findViewById<android.view.View>(R.id.txtError).isShown)
            sheet.findViewById<android.widget.RadioButton>(gender).performClick()
            sheet.findViewById<android.view.View>(R.id.lytSubmit).performClick()
            form.findViewById<android.view.View>(R.id.lytYes).performClick()
            idle()
            form.findViewById<android.view.View>(R.id.btnAddPatient).performClick()
            idle(10_000) { form.isFinishing }
        }
        val patients = BackendServer.shared().backend().records("patient").filter { it["incidentId"].asString == Calls.PENDING }
        assertEquals(listOf("Asha", "Ravi"), patients.map { it["patientFName"].asString })
        assertEquals(34, patients[0]["age"].asInt)

        list.pause().resume() // back on the list
        val rows = list.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recPatients)
        idle(10_000) { rows.adapter?.itemCount == 2 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        for ((i, name) in listOf("Asha Pawar", "Ravi Pawar").withIndex()) {
            val row = rows.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(name, row.findViewById<android.widget.TextView>(R.id.txtPatientName).text.toString())
            assertEquals("Completed", row.findViewById<android.widget.TextView>(R.id.txtStatus).text.toString())
            assertTrue(row.findViewById<android.view.View>(R.id.btnStartAssessment).isEnabled)
        }
    }
}
