package com.brisazo.ambulanceapp.modules.incident.assessment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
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
import testing.all
import testing.await
import testing.until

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
        val initial = screen.supportFragmentManager.findFragmentByTag("frag1") as InitialAssessmentFragment
        val now = SystemClock.uptimeMillis()
        tick(initial, "InjuryMatrixBS", R.id.recDistrictManager) {
            screen.findViewById<View>(R.id.txtSelectInjuryMatrix).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0)) }
        assertEquals("Head , Chest", screen.findViewById<TextView>(R.id.txtSelectInjuryMatrix).text.toString())
        screen.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(Patients.until { screen.supportFragmentManager.findFragmentByTag("frag1") is OngoingAssessmentFragment })
        assertEquals(120, saved("submitInitialAssessment")["iniBpSysbpTxt"].asInt)
        assertEquals(2, saved("submitInitialAssessment").getAsJsonArray("iniInjury").size())
        assertEquals(2, saved("submitInitialAssessment")["loc"].asInt) // Verbal

        val ongoing = screen.supportFragmentManager.findFragmentByTag("frag1")!!
        tick(ongoing, "InterventionListBS", R.id.recInterventionList) { ongoing.requireView().findViewById<View>(R.id.txtSelectIntervention).performClick() }
        assertEquals("Oxygen given, IV line", ongoing.requireView().findViewById<TextView>(R.id.txtSelectIntervention).text.toString())
        ongoing.requireView().findViewById<View>(R.id.imgYesSuction).performClick()
        ongoing.requireView().findViewById<View>(R.id.imgNoStretcher).performClick()
        ongoing.requireView().findViewById<View>(R.id.btnNext).performClick()
        assertTrue(Patients.until { screen.findViewById<View>(R.id.btnNextPatient).visibility == View.VISIBLE })
        assertEquals(patient["id"].asInt, saved("submitOngoingAssessment")["patientId"].asInt)
        assertEquals(listOf(1, 2), saved("submitOngoingAssessment").getAsJsonArray("ongIntervention").map { it.asJsonObject["id"].asInt })
        assertEquals("yes", saved("submitOngoingAssessment")["ongSuction"].asString)
        assertEquals("no", saved("submitOngoingAssessment")["ongStretcher"].asString)
        screen.findViewById<View>(R.id.btnNextPatient).performClick()
        assertEquals(PatientListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** Opens a form's pick sheet, ticks its first two rows and confirms. */
    private fun tick(form: Fragment, tag: String, list: Int, open: () -> Unit) {
        open()
        val sheet = await(tag) { (form.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view }
        for (i in 0..1) all(await("$tag row $i") { sheet.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(i) }.itemView)
            .first { it is CompoundButton }.performClick()
        sheet.findViewById<View>(R.id.lytSubmit).performClick()
        until("$tag closed") { form.childFragmentManager.findFragmentByTag(tag) == null }
    }
}
