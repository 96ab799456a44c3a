/*
 * Exercises the patients of the crew's pending call under Robolectric, against the stub server.
 * Each test opens the patient list, fills the add form through the Patients helpers, picks a
 * gender on its sheet and saves. Then it checks the records stored for the call and, in the second
 * test, what the list and the edit form show. The private idle helper drives the main looper in
 * short rounds, so the form's background work and the server's answers get through.
 */
package com.brisazo.ambulanceapp.modules.incident.patient

import android.os.Looper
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
import stubs.backend.BackendServer
import testing.Calls
import testing.LoggedIn
import testing.Patients
import testing.freshViewModels

/** Patients of the crew's call: PatientListActivity and PatientDetailsActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PatientsTest {

    /**
     * This is a do-while loop, so the looper is run at least once. With the defaults of 0 ms and a
     * done that is always false, it runs exactly one round. With 10_000 and a condition, it polls
     * every 25 ms until the condition holds or ten seconds pass. It never fails on timeout; the
     * assertion that follows does.
     */
    private fun idle(millis: Long = 0, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        } while (!done() && System.currentTimeMillis() < end)
    }

    @Test
    fun patientNotComingIsKeptWithTheReasonChosen() {
        freshViewModels()
        LoggedIn.crew()
        // Opens the add form from the list screen with the first name Asha filled in.
        val form = Patients.form(Patients.list().get(), "Asha")
        Patients.genderSheet(form).apply {
            findViewById<android.widget.RadioButton>(R.id.rBtbMale).performClick()
            findViewById<android.view.View>(R.id.lytSubmit).performClick()
        }
        // Answering No to coming to hospital opens the reason sheet.
        form.findViewById<android.view.View>(R.id.lytNo).performClick()
        idle()
        // The cast fails the test if no sheet is shown under this tag.
        val sheet = form.supportFragmentManager.findFragmentByTag("PatientNotComingReasonBS") as NotComingReasonSheet
        val reasons = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recPatientContentList)
        // The reasons come from the server, so this waits until the first row is bound.
        idle(10_000) { reasons.findViewHolderForAdapterPosition(0) != null }
        // submitted with no reason chosen, the sheet shows its own message
        sheet.requireView().findViewById<android.view.View>(R.id.lytSubmit).performClick()
        assertTrue(sheet.requireView().findViewById<android.view.View>(R.id.txtError).isShown)
        assertEquals("Please select a value", sheet.requireView().findViewById<android.widget.TextView>(R.id.txtError).text.toString())
        // Picks the first reason; the stored record below holds 1 as the reason.
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.REFLytReasonDetails).performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.lytSubmit).performClick()
        idle()
        form.findViewById<android.view.View>(R.id.btnAddPatient).performClick()
        // This is a lambda, so every call reads the backend afresh; the wait below depends on
        // that.
        val patients = { BackendServer.shared().backend().records("patient").filter { it["incidentId"].asString == Calls.PENDING } }
        idle(10_000) { patients().isNotEmpty() }
        val patient = patients().single()
        assertEquals(1, patient["ptnComToHosp"].asInt)
        assertEquals(1, patient["ptnComToHospReason"].asInt)
    }

    @Test
    fun twoPatientsAddedAreListedByNameAndComplete() {
        freshViewModels()
        LoggedIn.crew()
        val list = Patients.list()
        // Each name is paired with the id of the gender radio button to pick for it.
        for ((name, gender) in listOf("Asha" to R.id.rBtbFemale, "Ravi" to R.id.rBtbMale)) {
            val form = Patients.form(list.get(), name)
            val sheet = Patients.genderSheet(form)
            // submitted with no gender chosen, the sheet shows its own message
            sheet.findViewById<android.view.View>(R.id.lytSubmit).performClick()
            assertTrue(sheet.findViewById<android.view.View>(R.id.txtError).isShown)
            sheet.findViewById<android.widget.RadioButton>(gender).performClick()
            sheet.findViewById<android.view.View>(R.id.lytSubmit).performClick()
            form.findViewById<android.view.View>(R.id.lytYes).performClick()
            idle()
            form.findViewById<android.view.View>(R.id.btnAddPatient).performClick()
            // The form finishes once the patient is saved, so the next round opens a fresh form.
            idle(10_000) { form.isFinishing }
        }
        val patients = BackendServer.shared().backend().records("patient").filter { it["incidentId"].asString == Calls.PENDING }
        // The records are compared in the order the backend keeps them, which is the order they
        // were added.
        assertEquals(listOf("Asha", "Ravi"), patients.map { it["patientFName"].asString })
        assertEquals(34, patients[0]["age"].asInt)

        // Pausing and resuming the list makes it load the patients again.
        list.pause().resume() // back on the list
        val rows = list.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recPatients)
        idle(10_000) { rows.adapter?.itemCount == 2 }
        // Gives the list a size by hand so its rows get view holders.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        for ((i, name) in listOf("Asha Pawar", "Ravi Pawar").withIndex()) {
            val row = rows.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(name, row.findViewById<android.widget.TextView>(R.id.txtPatientName).text.toString())
            assertEquals("Completed", row.findViewById<android.widget.TextView>(R.id.txtStatus).text.toString())
            assertTrue(row.findViewById<android.view.View>(R.id.btnStartAssessment).isEnabled)
        }
        // the edit form opens with what was saved
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.btnEdit).performClick()
        // Edit only starts an intent; the edit screen is built from it here.
        val edit = Robolectric.buildActivity(PatientDetailsActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        // The saved values arrive after the screen opens, so this waits for the first name before
        // the assertions read the fields.
        idle(10_000) { edit.findViewById<android.widget.EditText>(R.id.eTxtFirstName).text.toString() == "Ravi" }
        assertEquals("Ravi", edit.findViewById<android.widget.EditText>(R.id.eTxtFirstName).text.toString())
        assertEquals("34", edit.findViewById<android.widget.EditText>(R.id.eTxtAge).text.toString())
    }
}
