package com.brisazo.ambulanceapp.modules.incident.handover

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.handover.PatientConditionFragment
import app.handover.PatientHandoverIssueFragment
import app.incident.report.ReportFragment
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
class PatientHandOverTest {

    @Test
    fun theConditionAndTheHandoverIssuesAreSavedThenTheReportTabAndTheNextPatientFollow() {
        freshViewModels()
        LoggedIn.crew()
        val screen = Patients.assessed("Hand", R.id.btnHandover) as PatientHandOverActivity
        val shown = { screen.supportFragmentManager.findFragmentByTag("frag1") as Fragment }
        val saved = { form: String -> BackendServer.shared().backend().records("patient").single().getAsJsonObject(form) }
        assertTrue(Patients.until { (shown() as PatientConditionFragment).viewModel.oxygenSaturationState.value?.loading == false })
        shown().requireView().findViewById<EditText>(R.id.eTxtSystolic).setText("130")
        shown().requireView().findViewById<View>(R.id.btnNext).performClick()
        assertTrue(Patients.until { shown() is PatientHandoverIssueFragment })
        assertEquals(130, saved("submitPatientHandoverCondition")["hcBpSysbpTxt"].asInt)

        Patients.until { (shown() as PatientHandoverIssueFragment).viewModel?.authResult?.value?.loading == false }
        shown().requireView().findViewById<View>(R.id.btnNext).performClick()
        assertTrue(Patients.until { shown() is ReportFragment })
        assertEquals(BackendServer.shared().backend().records("patient").single()["id"].asInt, saved("submitPatientHandoverIssue")["patientId"].asInt)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnNextPatient).visibility)
        screen.findViewById<View>(R.id.btnNextPatient).performClick()
        assertEquals(PatientListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
