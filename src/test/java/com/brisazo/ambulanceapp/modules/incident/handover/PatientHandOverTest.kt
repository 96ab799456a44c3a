/*
 * Exercises the patient handover screen's condition, issues and report tabs against the test
 * backend's patient records. reportTab walks the tabs in order by Next. With fill it picks and
 * types the values; without it, it checks that a reopened screen shows them, so one walk serves
 * both first entry and reload. rows lays a RecyclerView out before reading its bound rows, since
 * Robolectric does no layout by itself, and the pick and reason helpers build on it. Each test
 * types through the UI, then reads the stored JSON to confirm what was submitted.
 */
package com.brisazo.ambulanceapp.modules.incident.handover

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.handover.PatientConditionFragment
import app.handover.PatientHandoverIssueFragment
import app.incident.report.ReportFragment
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.all
import testing.freshViewModels
import testing.labelAbove
import testing.Patients
import testing.await
import testing.press
import testing.until

/**
 * Each test resets view models, logs the crew in and opens its patients from one list.
 */
@RunWith(RobolectricTestRunner::class)
class PatientHandOverTest {

    /**
     * Reads a stored patient by first name; single fails if none or several share it.
     */
    private fun patient(firstName: String) = BackendServer.shared().backend().records("patient").single { it["firstName"].asString == firstName }

    /** What the condition tab is given (blood pressure, SpO2 after "yes" to above 94, blood sugar), and the issues tab (no issue). */
    private val readings = mapOf(R.id.eTxtSystolic to "130", R.id.eTxtDiastolic to "85", R.id.eTxtOxygenSaturation to "96", R.id.eTxtBSL to "140")
    /**
     * Typed on the issues tab after answering no issue; on reopening, the same three fields must
     * show these texts.
     */
    private val handedOver = mapOf(R.id.eTxtOpdNumber to "OPD-5521", R.id.eTxtHospitalPersonName to "Dr Rao", R.id.eTxtRemark to "Handed over in casualty")

    /**
     * From a patient's handover screen, the condition tab and the issues tab, each by Next, to the report tab: the first
     * time ([fill]) picking the level of consciousness Pain and typing [readings] and [handedOver] in; reopened, each tab
     * shows them as saved, with no error sheet.
     */
    private fun reportTab(screen: PatientHandOverActivity, fill: Boolean = true): ReportFragment {
        // The visible tab is whichever fragment holds the frag1 tag, so it is re-read after each
        // Next.
        val shown = { screen.supportFragmentManager.findFragmentByTag("frag1") as Fragment }
        val tab = shown() as PatientConditionFragment
        // The tab counts as loaded once its oxygen saturation state stops loading.
        until("condition loaded") { tab.viewModel.oxygenSaturationState.value?.loading == false }
        // Read before the checked-button assertion, since rows waits for the list to fill.
        val levels = levels(tab)
        // the levels of consciousness are listed; nothing on the tab is picked the first time, the level picked then shows on reopening
        assertEquals(if (fill) emptyList() else listOf("Pain"), all(tab.requireView()).filter { it is CompoundButton && it.isChecked }.map { (it as TextView).text.toString() })
        // Only the first time: on reopening, Pain must already be checked.
        if (fill) press(levels.single { it.text.toString() == "Pain" })
        if (fill) press(tab.requireView().findViewById(R.id.imgYesGreater))
        // a decimal temperature, in a field that takes any text, counts as no value and the tab goes on
        if (fill) Patients.type(tab.requireView(), R.id.eTxtTempreture, "98.6")
        fillOrCheck(tab, readings, fill)
        press(tab.requireView().findViewById(R.id.btnNext))
        // await polls until the frag1 fragment is the issues tab; a failed safe cast yields null
        // and keeps it waiting.
        val issues = await("issues tab") { shown() as? PatientHandoverIssueFragment }
        until("issues loaded") { issues.viewModel?.authResult?.value?.loading == false }
        // No issue is answered only the first time; on reopening the answer is already saved.
        if (fill) press(issues.requireView().findViewById(R.id.lytNo))
        fillOrCheck(issues, handedOver, fill)
        val next = issues.requireView().findViewById<View>(R.id.btnNext)
        // Next is pressed only once enabled, so a missing required value stalls here under this
        // wait's message.
        until("issues Next enabled") { next.isEnabled }
        press(next)
        return await("report tab") { shown() as? ReportFragment }
    }

    /** The condition tab's levels of consciousness, once listed: each row's radio button. */
    private fun levels(tab: PatientConditionFragment): List<RadioButton> =
        rows(tab.requireView().findViewById(R.id.recPatientsConciousness), "levels of consciousness").map { it.findViewById(IdResources.rdButton) }

    /** A list's rows, once listed. */
    private fun rows(list: RecyclerView, what: String): List<View> = await(what) {
        // Laid out again on every try, tall enough for the rows to bind; unbound holders are
        // dropped, and an empty result makes await try again.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }.takeIf { it.isNotEmpty() }
    }

    private fun fillOrCheck(tab: Fragment, fields: Map<Int, String>, fill: Boolean) {
        // Filling types each text, while checking compares each field with it instead.
        for ((field, text) in fields) if (fill) Patients.type(tab.requireView(), field, text)
            else assertEquals(text, tab.requireView().findViewById<EditText>(field).text.toString())
        // Either way, neither the tab nor its parent may show an error sheet.
        assertNull(tab.childFragmentManager.findFragmentByTag("ErrorBSDialog"))
        assertNull(tab.parentFragmentManager.findFragmentByTag("ErrorBSDialog"))
    }

    /** What the report tab shows of the patient's report, once the server answered. */
    private fun kept(report: ReportFragment): String {
        // The report's answer has arrived once submitResult stops loading.
        until("report loaded") { report.viewModel.submitResult.value?.loading == false }
        return report.requireView().findViewById<TextView>(R.id.txtReportDataAdded).text.toString()
    }

    @Test
    fun theConditionAndTheHandoverIssuesAreSavedThenTheReportTabAndTheNextPatientFollow() {
        freshViewModels()
        LoggedIn.crew()
        val list = Patients.list()
        // assessed opens the patient's handover screen from the list by the Handover button.
        val screen = Patients.assessed("Hand", R.id.btnHandover, list) as PatientHandOverActivity
        // the condition tab's pulse and capillary refill choices are the served lists, and no error sheet opens
        val condition = screen.supportFragmentManager.findFragmentByTag("frag1") as PatientConditionFragment
        // More than one option means the served list arrived beyond its Select prompt.
        until("pulse and capillary choices") { condition.viewModel.pulseOptions.size > 1 && condition.viewModel.capillaryOptions.size > 1 }
        assertEquals(listOf("Select", "Regular", "Irregular", "Weak", "Absent"), condition.viewModel.pulseOptions.map { it.name })
        assertEquals(listOf("Select", "<2 sec", ">2 sec"), condition.viewModel.capillaryOptions.map { it.name })
        assertNull(condition.childFragmentManager.findFragmentByTag("ErrorBSDialog"))

        // First walk, filling every tab.
        val report = reportTab(screen)
        // Both values come from that walk: the systolic reading typed and the level of
        // consciousness picked.
        assertEquals(listOf(130, 3), listOf("hcBpSysbpTxt", "loc").map { patient("Hand").getAsJsonObject("submitPatientHandoverCondition")[it].asInt }) // 3: Pain
        // The saved issues are tied to this patient's id.
        assertEquals(patient("Hand")["id"].asInt, patient("Hand").getAsJsonObject("submitPatientHandoverIssue")["patientId"].asInt)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnNextPatient).visibility)
        // Next patient leads back to the patient list.
        press(screen.findViewById(R.id.btnNextPatient))
        assertEquals(PatientListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // the report: a note and a photo from the camera, then Proceed; the stand-in keeps it on the patient
        assertEquals("", kept(report))
        assertFalse(report.requireView().findViewById<View>(R.id.btnProceed).isEnabled) // nothing added yet
        report.requireView().findViewById<EditText>(R.id.extNote).setText("Splint on the left leg")
        // Registers an activity for the capture intent so the camera choice can be started under
        // Robolectric.
        shadowOf(screen.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        press(report.requireView().findViewById(R.id.btnAdd))
        shadowOf(Looper.getMainLooper()).idle()
        // The bottom navigation's first child is its menu view, whose children are the photo
        // sources.
        val sources = (report.childFragmentManager.findFragmentByTag("ReportUploadPhotoBS") as DialogFragment).requireView()
            .findViewById<BottomNavigationView>(R.id.bottomNavUploadPhoto).getChildAt(0) as ViewGroup
        press(sources.getChildAt(0)) // the camera
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // Returns a 4x4 bitmap in the data extra, the thumbnail form a capture intent without an
        // output file answers with.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        press(report.requireView().findViewById(R.id.btnProceed))
        until("Hand's report kept") { patient("Hand").has("report") }
        // The stored report names its uploaded image 1.png.
        assertEquals("1.png", patient("Hand").getAsJsonObject("report").getAsJsonObject("uploadedimages[]")["file"].asString)

        // a second patient's report is kept beside the first's, and each patient's report tab reopens with its own
        val second = reportTab(Patients.assessed("Kiran", R.id.btnHandover, list) as PatientHandOverActivity)
        assertEquals("", kept(second))
        second.requireView().findViewById<EditText>(R.id.extNote).setText("Bruised ribs")
        press(second.requireView().findViewById(R.id.btnProceed))
        until("Kiran's report kept") { patient("Kiran").has("report") }
        // Each reopened screen, walked without filling, must show its own patient's note.
        for ((name, note) in listOf("Hand" to "Splint on the left leg", "Kiran" to "Bruised ribs")) {
            assertEquals(note, kept(reportTab(Patients.open(list, Patients.row(list, name), R.id.btnHandover) as PatientHandOverActivity, fill = false)))
        }
        // saved a second time, the reopened tabs' values are still the stand-in's
        val again = patient("Hand")
        // Every reading typed first must survive the second save unchanged.
        assertEquals(listOf(130, 85, 96, 140), listOf("hcBpSysbpTxt", "hcBpDibpTxt", "hcOxySatGetNfTxt", "hcConBsl")
            .map { again.getAsJsonObject("submitPatientHandoverCondition")[it].asInt })
        // handedOver keeps its insertion order, which matches these three keys.
        assertEquals(handedOver.values.toList(), listOf("opdNoTxt", "hospPersonName", "hiRemark")
            .map { again.getAsJsonObject("submitPatientHandoverIssue")[it].asString })
    }

    /** A handover screen's condition tab, once loaded. */
    private fun condition(screen: Activity): PatientConditionFragment =
        ((screen as PatientHandOverActivity).supportFragmentManager.findFragmentByTag("frag1") as PatientConditionFragment).also { tab ->
            until("condition loaded") { tab.viewModel.oxygenSaturationState.value?.loading == false }
        }

    /** Picks the provider impression [name] in the sheet a tap on its field opens (the field's first clickable holder takes the tap); the field shows it. */
    private fun impression(tab: PatientConditionFragment, name: String) {
        // Taps go to the first clickable view from the field up to the tab's root; checkNotNull
        // fails with its message if none takes taps.
        val field = tab.requireView().findViewById<TextView>(R.id.txtSelectImpression)
        press(checkNotNull(generateSequence<View>(field) { it.parent as? View }.takeWhile { it !== tab.view }.firstOrNull { it.isClickable }) { "the provider impression field takes no tap" })
        // The sheet counts as open once it is shown among the tab's child fragments.
        val sheet = await("impression sheet") { (tab.childFragmentManager.findFragmentByTag("ProviderImpressionBtmsheet") as? DialogFragment)?.view }
        // Exactly one row's radio button must carry the name.
        press(rows(sheet.findViewById(IdResources.recPatientContentList), "impressions").map { it.findViewById<RadioButton>(IdResources.rdButton) }
            .single { it.text.toString() == name })
        press(sheet.findViewById(IdResources.lytSubmit))
        // Waits for the sheet to close before the field's text is read.
        until("impression sheet closed") { tab.childFragmentManager.findFragmentByTag("ProviderImpressionBtmsheet") == null }
        until("$name shown in the field") { field.text.toString() == name }
    }

    /** What the tab's pick fields show: the pupils, GCS, case type, impression, skin and respiratory sound. */
    private fun picks(tab: PatientConditionFragment) = listOf(R.id.txtSelectPupilsRight, R.id.txtSelectPupilsLeft, R.id.txtSelectCgs, R.id.txtSelectCaseType,
        R.id.txtSelectImpression, R.id.hand_SkinTypeList, R.id.respitaorySoundHandover).map { tab.requireView().findViewById<TextView>(it).text.toString() }

    /** The obvious-death reasons shown: each one's name, and whether it is answered yes. */
    private fun reasons(tab: PatientConditionFragment) = rows(tab.requireView().findViewById(R.id.recObviousDeathReason), "obvious-death reasons").map {
        // A reason counts as yes when its yes image was created from the selected drawable.
        it.findViewById<TextView>(IdResources.txtObviousDeathReason).text.toString() to
            (shadowOf(it.findViewById<ImageView>(IdResources.imgYes).drawable).createdFromResId == R.drawable.ic_yes_selected)
    }

    @Test
    fun theConditionTabLabelsItsRequiredFieldsPromptsForWhatIsNotPickedAndTakesObviousDeathReasonsAndOther() {
        freshViewModels()
        LoggedIn.crew()
        val list = Patients.list()
        // condition waits until the tab has loaded before anything is checked.
        val tab = condition(Patients.assessed("Nila", R.id.btnHandover, list))
        // each required field's label, marked, stands just above the field it names
        for ((label, field, name) in listOf(Triple(R.id.txtCaseType, R.id.txtSelectCaseType, "Case type"), Triple(R.id.txtProviderImpression, R.id.txtSelectImpression, "Provider impression"),
                Triple(R.id.txtRR, R.id.tilSelectRR, "Respiratory rate"), Triple(R.id.txtPulse, R.id.tilPulseRate, "Pulse rate"))) {
            // Each label must read its name with the required star and sit just above its field.
            labelAbove(tab.requireView().findViewById(label), "$name *", tab.requireView().findViewById(field))
        }
        // nothing picked yet, each pick field shows its prompt, and no obvious-death reasons
        val prompts = listOf(tab.getString(R.string.select_pupils_right), tab.getString(R.string.select_pupils_left), "Select", "Select", "Select", "Select", "Select")
        // The order follows picks: pupils right and left show their own prompts, and the other
        // five show Select.
        assertEquals(prompts, picks(tab))
        // No reasons show before Obvious Death is picked.
        assertFalse(tab.requireView().findViewById<View>(R.id.recObviousDeathReason).isShown)

        // Obvious Death lists its reasons; one answered yes is kept, and the pupils left unpicked reopen with their prompts
        impression(tab, "Obvious Death")
        // Obvious Death reveals its three reasons in this order.
        assertEquals(listOf("Decapitation", "Rigor mortis", "Decomposition"), reasons(tab).map { it.first })
        // Index 1, Rigor mortis, is answered yes.
        press(rows(tab.requireView().findViewById(R.id.recObviousDeathReason), "reasons")[1].findViewById(IdResources.imgYes))
        press(tab.requireView().findViewById(R.id.btnNext))
        // Next saves the tab, then the screen is reopened from the list.
        until("condition saved") { patient("Nila").has("submitPatientHandoverCondition") }
        val reopened = condition(Patients.open(list, Patients.row(list, "Nila"), R.id.btnHandover))
        // Only the impression, index 4, differs from its prompt; unpicked fields reopen unchanged.
        assertEquals(prompts.take(4) + "Obvious Death" + prompts.drop(5), picks(reopened))
        // Only the reason answered yes is kept as yes.
        assertEquals(listOf("Decapitation" to false, "Rigor mortis" to true, "Decomposition" to false), reasons(reopened))

        // Other takes its text, in a field shown for it
        impression(reopened, "Other")
        // Choosing Other hides the obvious-death reasons.
        assertFalse(reopened.requireView().findViewById<View>(R.id.recObviousDeathReason).isShown)
        Patients.type(reopened.requireView(), R.id.editOtherOption, "Snake bite")
        press(reopened.requireView().findViewById(R.id.btnNext))
        // Polls until the stored field is a string with the typed text; an absent field or a JSON
        // null keeps it waiting.
        until("Other saved") { patient("Nila").getAsJsonObject("submitPatientHandoverCondition")["otherproviderImpression"]?.takeIf { it.isJsonPrimitive }?.asString == "Snake bite" }
        assertEquals(7, patient("Nila").getAsJsonObject("submitPatientHandoverCondition")["hcPiTxt"].asInt) // 7: Other
    }
}
