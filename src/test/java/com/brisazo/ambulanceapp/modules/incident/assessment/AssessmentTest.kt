package com.brisazo.ambulanceapp.modules.incident.assessment

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import app.assessment.OngoingAssessmentFragment
import assessment.InitialAssessmentFragment
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.freshViewModels
import testing.Patients

@RunWith(RobolectricTestRunner::class)
class AssessmentTest {

    @Test
    fun initialAndOngoingAssessmentsAreSavedThenThePatientListOpens() {
        freshViewModels()
        LoggedIn.crew()
        val screen = Patients.added("Asse", R.id.btnStartAssessment) as AssessmentActivity
        val patient = BackendServer.shared().backend().records("patient").single()
        val saved = { form: String -> patient.getAsJsonObject(form) }
        Patients.until { (screen.supportFragmentManager.findFragmentByTag("frag1") as InitialAssessmentFragment).viewModel.injuryOptionsState.value?.loading == false }
        // nothing saved yet: the levels of consciousness load, and one is picked
        val levels = screen.findViewById<RecyclerView>(R.id.recPatientsConciousness)
        assertTrue(Patients.until { (levels.adapter?.itemCount ?: 0) > 0 })
        levels.measure(0, 0); levels.layout(0, 0, 1080, 2000)
        levels.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(IdResources.rdButton).performClick()
        screen.findViewById<EditText>(R.id.eTxtSystolic).setText("120")
        screen.findViewById<EditText>(R.id.eTxtDiastolic).setText("80")
        screen.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(Patients.until { screen.supportFragmentManager.findFragmentByTag("frag1") is OngoingAssessmentFragment })
        assertEquals(120, saved("submitInitialAssessment")["iniBpSysbpTxt"].asInt)
        assertEquals(2, saved("submitInitialAssessment")["loc"].asInt) // Verbal

        screen.supportFragmentManager.findFragmentByTag("frag1")!!.requireView().findViewById<View>(R.id.btnNext).performClick()
        assertTrue(Patients.until { screen.findViewById<View>(R.id.btnNextPatient).visibility == View.VISIBLE })
        assertEquals(patient["id"].asInt, saved("submitOngoingAssessment")["patientId"].asInt)
        screen.findViewById<View>(R.id.btnNextPatient).performClick()
        assertEquals(PatientListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
