package com.brisazo.ambulanceapp.modules.incident.handover

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.handover.PatientConditionFragment
import app.handover.PatientHandoverIssueFragment
import app.incident.report.ReportFragment
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.freshViewModels
import testing.Patients

@RunWith(RobolectricTestRunner::class)
class PatientHandOverTest {

    @Test
    fun theConditionAndTheHandoverIssuesAreSavedThenTheReportTabAndTheNextPatientFollow() {
        freshViewModels()
        LoggedIn.crew()
        val patient = Patients.added("INC2400101", "Hand")
        val intent = Intent(ApplicationProvider.getApplicationContext(), PatientHandOverActivity::class.java).putExtra("patientDetails", patient)
        val screen = Robolectric.buildActivity(PatientHandOverActivity::class.java, intent).setup().get()
        val shown = { screen.supportFragmentManager.findFragmentByTag("frag1") as Fragment }
        val saved = { form: String -> BackendServer.shared().backend().records("patient").single { it["id"].asInt == patient.id }.getAsJsonObject(form) }
        assertTrue(Patients.until { (shown() as PatientConditionFragment).viewModel.oxygenSaturationState.value?.loading == false })
        shown().requireView().findViewById<EditText>(R.id.eTxtSystolic).setText("130")
        shown().requireView().findViewById<View>(R.id.btnNext).performClick()
        assertTrue(Patients.until { shown() is PatientHandoverIssueFragment })
        assertEquals(130, saved("submitPatientHandoverCondition")["hcBpSysbpTxt"].asInt)

        Patients.until { (shown() as PatientHandoverIssueFragment).viewModel?.authResult?.value?.loading == false }
        shown().requireView().findViewById<View>(R.id.btnNext).performClick()
        assertTrue(Patients.until { shown() is ReportFragment })
        assertEquals(patient.id, saved("submitPatientHandoverIssue")["patientId"].asInt)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnNextPatient).visibility)
        screen.findViewById<View>(R.id.btnNextPatient).performClick()
        assertEquals(PatientListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
