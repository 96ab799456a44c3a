/*
 * Checks the patient assessment screen under Robolectric against the stub backend. promptsShown
 * waits for the initial tab to load and then checks that every pick field shows its prompt; it
 * returns the tab for further steps. One test fills both tabs through Patients' helpers and checks
 * what the backend saved. It then reopens the patient and checks that the saved answers show
 * again. The other test types readings with stray characters and checks that they are flagged
 * while the screen stays open.
 */
package com.brisazo.ambulanceapp.modules.incident.assessment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.assessment.OngoingAssessmentFragment
import assessment.InitialAssessmentFragment
import com.google.android.material.textfield.TextInputLayout
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.Patients
import testing.await
import testing.freshViewModels
import testing.labelAbove
import testing.press
import testing.until
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AssessmentTest {

    /**
     * The initial tab of [screen] once the stand-in answered it, its pick fields (GCS, pupils right and left, skin,
     * respiratory sound, advice given by), none picked, each showing its prompt.
     */
    private fun promptsShown(screen: AssessmentActivity): InitialAssessmentFragment {
        // Both tabs use the tag frag1, so the cast picks out the initial tab and keeps waiting
        // while another fragment holds the tag.
        val tab = await("initial tab") { screen.supportFragmentManager.findFragmentByTag("frag1") as? InitialAssessmentFragment }
        // The injury options must finish loading before the pick fields can show their final text.
        until("initial assessment answered") { tab.viewModel.injuryOptionsState.value?.loading == false }
        // The prompts are listed in the same order as the field ids below; skin, respiratory sound
        // and advice-given-by all share the plain select prompt.
        val prompts = listOf(R.string.select, R.string.select_pupils_right, R.string.select_pupils_left, R.string.select, R.string.select, R.string.select).map { tab.getString(it) }
        val shown = { listOf(R.id.txtSelectCgs, R.id.txtSelectPupilsRight, R.id.txtSelectPupilsLeft, R.id.skinTypeList, R.id.respitaorySound,
            R.id.txtSelectMedicalAdviceGivenBy).map { tab.requireView().findViewById<TextView>(it).text.toString() } }
        // Waits for the fields to show their prompts, then asserts the same comparison so a
        // mismatch reports both lists.
        waitFor { shown() == prompts }
        assertEquals(prompts, shown())
        return tab
    }

    @Test
    fun bothTabsAreSavedAsACrewFillsThemAndShowTheirAnswersWhenReopened() {
        // Fresh view models keep state from a previous test out of this screen.
        freshViewModels()
        LoggedIn.crew()
        val list = Patients.list()
        val screen = Patients.open(list, Patients.add(list, "Asse"), R.id.btnStartAssessment) as AssessmentActivity
        // single() assumes the stub backend holds exactly this one patient record; each form is
        // read as a nested object under its submit name.
        val saved = { form: String -> BackendServer.shared().backend().records("patient").single().getAsJsonObject(form) }
        promptsShown(screen) // a new patient: nothing saved
        Patients.initialAssessment(screen)
        // The ongoing tab replaces the initial one under the same frag1 tag once the initial
        // assessment is sent.
        val ongoing = await("ongoing tab") { screen.supportFragmentManager.findFragmentByTag("frag1") as? OngoingAssessmentFragment }
        val initial = saved("submitInitialAssessment")
        assertEquals(138, initial["iniBpSysbpTxt"].asInt)
        assertEquals("no", initial["iniOxySatGetNf"].asString)
        assertEquals(93, initial["iniOxySatGetNfTxt"].asInt)
        assertEquals(listOf("Head", "other"), initial.getAsJsonArray("iniInjury").map { it.asJsonObject["name"].asString })
        assertEquals("Burns on the left arm", initial["otherinjurymatrix"].asString)
        // loc is saved as a number; 2 stands for the Verbal pick.
        assertEquals(2, initial["loc"].asInt) // Verbal

        val tab = ongoing.requireView()
        until("ongoing tab loaded") { tab.findViewById<View>(R.id.btnNext).isShown }
        // the required sign and symptoms label reads its name, just above its picker
        labelAbove(tab.findViewById(R.id.txtSignAndSymptoms), "Sign and symptoms *", tab.findViewById(R.id.txtPatientSignAndSymptomsedit))
        // Ticks two interventions in the sheet, which is opened by pressing the intervention
        // field.
        Patients.tick(ongoing, "InterventionListBS", R.id.recInterventionList, "Oxygen given", "IV line") { press(tab.findViewById(R.id.txtSelectIntervention)) }
        press(tab.findViewById(R.id.imgYesSuction))
        press(tab.findViewById(R.id.imgNoStretcher))
        Patients.type(tab, R.id.eTxtAllergy, "Penicillin")
        press(tab.findViewById(R.id.btnNext))
        // The next-patient button appears only once the ongoing assessment is saved, so the record
        // is read after it.
        until("ongoing assessment saved") { screen.findViewById<View>(R.id.btnNextPatient).isShown }
        val sent = saved("submitOngoingAssessment")
        // The picked interventions are saved by id, in the order they were ticked: Oxygen given is
        // 1 and IV line is 2.
        assertEquals(listOf(1, 2), sent.getAsJsonArray("ongIntervention").map { it.asJsonObject["id"].asInt })
        assertEquals("yes", sent["ongSuction"].asString)
        assertEquals("no", sent["ongStretcher"].asString)
        assertEquals("Penicillin", sent["ongPhAllergy"].asString)
        press(screen.findViewById(R.id.btnNextPatient))
        // Pressing next patient must start the patient list before any other screen.
        assertEquals(PatientListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // reopened from the patient list: the initial tab shows its saved answers, the picks left unpicked their prompts,
        // and passes on to the ongoing tab's
        val again = Patients.open(list, Patients.row(list), R.id.btnStartAssessment) as AssessmentActivity
        val first = promptsShown(again).requireView()
        // The reopened tab fills its fields from the saved record, so both checks wait for the
        // saved text.
        until("saved SpO2 shown") { first.findViewById<EditText>(R.id.eTxtOxygenSaturation).text.toString() == "93" }
        until("saved other injury shown") { first.findViewById<EditText>(R.id.otherInjuryMatrix).let { it.isShown && it.text.toString() == "Burns on the left arm" } }
        val next = first.findViewById<View>(R.id.btnNext)
        until("Next enabled") { next.isEnabled }
        press(next)
        val second = await("ongoing tab") { again.supportFragmentManager.findFragmentByTag("frag1") as? OngoingAssessmentFragment }.requireView()
        // The saved interventions come back as their names joined by a comma and a space.
        until("saved interventions shown") { second.findViewById<TextView>(R.id.txtSelectIntervention).text.toString() == "Oxygen given, IV line" }
        assertEquals("Penicillin", second.findViewById<EditText>(R.id.eTxtAllergy).text.toString())
    }

    @Test
    fun readingsTypedWithOtherCharactersAreFlaggedInsteadOfClosingTheScreen() {
        freshViewModels()
        LoggedIn.crew()
        val list = Patients.list()
        val screen = Patients.open(list, Patients.add(list, "Vita"), R.id.btnStartAssessment) as AssessmentActivity
        val tab = promptsShown(screen)
        val view = tab.requireView()
        // A slash in the systolic field must set the field's maximum-value error.
        Patients.type(view, R.id.eTxtSystolic, "120/80")
        until("systolic flagged") { view.findViewById<TextInputLayout>(R.id.tilSystolic).error == tab.getString(R.string.blood_pressure_max_validation) }
        press(view.findViewById(R.id.imgYesPulse))
        // The pulse reading has the letter O in place of a zero; the text stays as typed and the
        // screen stays open.
        Patients.type(view, R.id.eTxtPulseRate, "8O")
        assertEquals("8O", view.findViewById<EditText>(R.id.eTxtPulseRate).text.toString()) // kept, the screen still open
    }
}
