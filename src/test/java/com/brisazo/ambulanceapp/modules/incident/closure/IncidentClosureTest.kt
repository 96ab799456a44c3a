/*
 * Drives one crew's shift of three calls through closure under Robolectric, then checks what the
 * backend kept for each. closure takes a call from the dashboard to back at base and uploads its
 * PCR pages, one screen per page. It returns the closure form only once the form shows the
 * previous odometer. submit types an end reading, completes the call and returns that reading with
 * the dashboard the completion screen opens. The next call is then taken from that dashboard, so
 * the three calls must run in order, each reading the previous end as its start.
 */
package com.brisazo.ambulanceapp.modules.incident.closure

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.incident.details.FixAtScene
import com.brisazo.ambulanceapp.modules.incident.details.IncidentCompletedActivity
import com.brisazo.ambulanceapp.modules.incident.details.UploadPCRActivity
import com.brisazo.newmhemsapp.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testing.Calls
import testing.LoggedIn
import testing.Patients
import testing.all
import testing.await
import testing.freshViewModels
import testing.labelAbove
import testing.pick
import testing.press
import testing.today
import testing.until

/** The closures of the crew's regular calls of a shift, as the crew reaches each: the call accepted and taken on its steps, then its details' closure button. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixAtScene::class])
class IncidentClosureTest {

    /**
     * The closure form as the crew reaches it: the call taken from the dashboard (after login, or the one [from] opened) back to base (with no [patient], to the
     * hospital), its details' closure button, a PCR page of each of [pages]' sizes uploaded on its own screen ("Yes" to
     * another page opens the next, "No" after the last); once the form shows the previous odometer from the server.
     */
    private fun closure(call: String = Calls.PENDING, from: DashboardActivity? = null, patient: Boolean = true, pages: List<Int> = listOf(2048)): IncidentClosureActivity {
        // With a dashboard passed the test is mid-shift, so the view models and login already in
        // use are kept rather than reset.
        if (from == null) freshViewModels()
        if (from == null) LoggedIn.crew()
        // Without a dashboard one is opened first; patient decides whether the call reaches back
        // at base with a patient or, with none, from the hospital.
        val details = Calls.backAtBase(Calls.opened(call = call, dashboard = from ?: Dashboards.open()), patient)
        press(details.findViewById(R.id.btnSubmitClosureDetails))
        // Each pass uploads one page, and pcr is replaced by the screen a Yes opens, so after the
        // loop it holds the last upload screen, whose No leads to the closure form.
        var pcr = Dashboards.next(details) as UploadPCRActivity
        // With pages = listOf(2048, 1024), page 0 answers Yes and page 1, the last index, answers
        // No; a single page answers No at once.
        for ((page, size) in pages.withIndex()) {
            assertEquals("PCR form photos *", pcr.findViewById<TextView>(R.id.txtAddImages).text.toString()) // the required mark stands by its label
            assertFalse(pcr.findViewById<View>(R.id.btnSubmit).isEnabled) // no page picked yet
            press(pcr.findViewById(R.id.btnAdd))
            // the gallery answers with a photo's Uri (a file Uri: Robolectric's ParcelFileDescriptor cannot close a content one)
            val photo = File(pcr.cacheDir, "pcr-page.jpg").apply { writeBytes(ByteArray(size) { it.toByte() }) }
            // The photo comes back against what the screen last started, as if the gallery had
            // returned it, which enables submit.
            shadowOf(pcr).receiveResult(Dashboards.started(pcr), Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            press(pcr.findViewById<View>(R.id.btnSubmit).also { until("PCR submit enabled") { it.isEnabled } })
            // After submit the screen asks whether to add more in the sheet tagged ErrorBSDialog;
            // await polls until that sheet has a view.
            val more = await("upload more") { (pcr.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as? DialogFragment)?.view }
            val last = page == pages.lastIndex
            // Exactly one shown button must carry the Yes or No text; single fails the test on
            // none or several.
            press(all(more).single { it is Button && it.isShown && it.text == pcr.getString(if (last) R.string.no else R.string.yes) })
            if (!last) pcr = Dashboards.next(pcr) as UploadPCRActivity
        }
        val screen = Dashboards.next(pcr) as IncidentClosureActivity
        // The form is handed back only once the server's previous reading has filled in, since
        // submit adds the allowed difference to it.
        until("previous odometer") { screen.findViewById<EditText>(R.id.etxtPreviousOdometer).text.isNotEmpty() }
        return screen
    }

    /** The allowed end reading past the previous one, typed as the form shows them, then Submit; the completion screen it opens left by its dashboard button for the dashboard it opens. */
    private fun submit(form: IncidentClosureActivity): Pair<Int, DashboardActivity> {
        // The allowed difference is the first run of digits in the label; await retries while
        // there is none or it is zero, so a form still loading never yields a zero step.
        val allowed = await("allowed difference") { Regex("\\d+").find(form.findViewById<TextView>(R.id.txtMaxAllowedValue).text)?.value?.toInt()?.takeIf { it > 0 } }
        // For example, a previous reading of 1000 with 150 allowed gives an end of 1150.
        val end = form.findViewById<EditText>(R.id.etxtPreviousOdometer).text.toString().toInt() + allowed
        form.findViewById<EditText>(R.id.etxtEndOdometer).setText(end.toString())
        val submit = form.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        press(submit)
        val done = Dashboards.next(form) as IncidentCompletedActivity
        press(done.findViewById(R.id.btnGoToDash))
        // Leaving by the dashboard button finishes the completion screen, so the shift goes on
        // from the dashboard it opens.
        assertTrue(done.isFinishing)
        // The end reading is returned so the next call's previous reading can be checked against
        // it.
        return end to Dashboards.next(done) as DashboardActivity
    }

    /**
     * A call with no patient left the scene for the hospital and took no step after: the form asks for the times of its
     * arrival there, the handover and the return to base, each set in turn on its calendar and clock as it opens.
     */
    private fun stepsNotTaken(form: IncidentClosureActivity) {
        // The from-scene time, the last step the call took, must show before the later, untaken
        // fields are checked empty.
        until("from-scene time") { form.findViewById<EditText>(R.id.eTxtFromScene).text.isNotEmpty() }
        // Each row is destructured as edit icon, calendar, set-time button and field; the three
        // stages run in turn because each opens its own picker.
        for ((edit, day, set, field) in listOf(
            listOf(R.id.imgEditAtHospital, R.id.calendarAtHospitalDate, R.id.btnSetAtHospitalTime, R.id.eTxtAtHospital),
            listOf(R.id.imgEditHandover, R.id.calendarHandoverDate, R.id.btnSetHandoverTime, R.id.eTxtHanover),
            listOf(R.id.imgEditBackToBase, R.id.calendarBackToBaseDate, R.id.btnBackToBaseTime, R.id.eTxtBackToBase))) {
            assertEquals("", form.findViewById<EditText>(field).text.toString())
            press(form.findViewById<View>(edit).also { until("its calendar") { it.isEnabled } })
            // today finds this day's cell in the calendar, and the non-null assertion fails the
            // test if that cell is not shown.
            press(today(form.findViewById(day))!!)
            // Pending main-thread work runs so the date pick settles before the time is set.
            shadowOf(Looper.getMainLooper()).idle()
            press(form.findViewById(set))
            until("time set") { form.findViewById<EditText>(field).text.isNotEmpty() }
        }
    }

    /** Whether the form asks why the crew reached the scene late, once it has the at-scene time and the call's allowed time there. */
    private fun asksLateReason(screen: IncidentClosureActivity): Boolean {
        // The late row depends on both values, so its visibility is read only after they arrive
        // and pending main-thread work has run.
        until("at-scene time and the allowed time") { screen.viewModel!!.atSceneDate != null && screen.viewModel!!.maximumAtSceneTime > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        return screen.findViewById<View>(R.id.layoutLateAtScene).isShown
    }

    @Test
    fun aShiftsCallsAreEachClosedInTurnWithTheirPatientOrWithNoneAndAskWhyOnlyWhenReachedLate() {
        // Two pages, so the upload loop answers Yes once, then No.
        val screen = closure(pages = listOf(2048, 1024))
        assertEquals("Driver parameters", screen.findViewById<TextView>(R.id.txtActivityTitle).text.toString())
        // the required labels read their names, each shown just above the field it names, once the call's answer asks for a payment mode
        until("payment mode asked") { screen.findViewById<View>(R.id.txtPaymentModeLabel).isShown }
        labelAbove(screen.findViewById(R.id.txtPaymentModeLabel), "Payment mode *", screen.findViewById(R.id.txtSelectPaymentMode))
        labelAbove(screen.findViewById(R.id.txtEndOdometerLable), "End odometer *", screen.findViewById(R.id.etxtEndOdometer))
        // once the steps' times show: the call, seeded today, came in before the backend started, so its acknowledge time is not before it
        until("acknowledge time") { screen.findViewById<EditText>(R.id.eTxtAcknowledge).text.isNotEmpty() }
        // Pending work runs before the error is read, so a late validation cannot slip past the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.findViewById<TextInputLayout>(R.id.tilAcknowledge).error)
        // No end reading is typed yet, so submit stays disabled.
        assertFalse(screen.findViewById<View>(R.id.btnSubmit).isEnabled)
        // a stage odometer takes a sign: its minus typed alone is no reading yet, and the form goes on once it is cleared
        Patients.type(screen.window.decorView, R.id.etxtAcknowledgeOdometer, "-")
        Patients.type(screen.window.decorView, R.id.etxtAcknowledgeOdometer, "")
        // the acknowledge calendar opens on this month
        press(screen.findViewById(R.id.imgEditAcknowledge))
        assertNotNull(today(screen.findViewById(R.id.calendarAcknowledge)))
        // the call came in minutes before the crew reached the scene, within its allowed time there
        assertFalse(asksLateReason(screen))
        assertFalse(screen.findViewById<View>(R.id.txtSelectLateAtScene).isShown) // nor its reason's picker
        // an end reading the server's allowed difference on completes it
        val (end, dashboard) = submit(screen)
        // Reads a call's backend record by id; single fails if none or several match.
        val call = { id: String -> BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == id } }
        assertEquals("Completed", call(Calls.PENDING)["incidentStatus"].asString)
        assertEquals(end, call(Calls.PENDING).getAsJsonObject("closure")["endOdometer"].asInt)
        // both PCR pages, as files, in the order sent
        assertEquals(listOf(2048, 1024), call(Calls.PENDING).getAsJsonArray("pcrForm").map { it.asJsonObject.getAsJsonObject("image")["size"].asInt })

        // the crew's next call, taken from the dashboard, asks anew whether a patient is there: with none, it is closed from
        // the hospital without the later steps
        val noPatient = closure("INC2400105", dashboard, patient = false)
        stepsNotTaken(noPatient)
        // second is this call's end, which becomes the next call's previous reading.
        val (second, dashboardAgain) = submit(noPatient)
        assertEquals("Completed", call("INC2400105")["incidentStatus"].asString)
        assertEquals("no", call("INC2400105").getAsJsonObject("patientAvailability")["patientAvaOrNot"].asString)

        // and the next asks again: its closure reads the previous call's end as the previous reading and refuses an end below it
        val next = closure("INC2400104", dashboardAgain)
        assertEquals(second.toString(), next.findViewById<EditText>(R.id.etxtPreviousOdometer).text.toString())
        // Twenty-five below the previous reading, for example 1125 after an end of 1150, which the
        // form must refuse.
        next.findViewById<EditText>(R.id.etxtEndOdometer).setText((second - 25).toString())
        val error = next.findViewById<TextView>(R.id.txtOdometerError)
        until("message") { error.isShown && error.text.isNotEmpty() }
        assertEquals(next.getString(R.string.select_valid_end_odometer), error.text.toString())
        assertFalse(next.findViewById<View>(R.id.btnSubmit).isEnabled)
        // seeded on an earlier day, hours before the crew reached the scene: a labelled, required row whose picker shows and
        // takes a reason from the server's list
        assertTrue(asksLateReason(next))
        assertEquals("Late at scene *", next.findViewById<TextView>(R.id.txtLateAtScene).text.toString())
        val reason = next.findViewById<TextView>(R.id.txtSelectLateAtScene)
        assertTrue(reason.isShown)
        // The reason is chosen from the server's list in the sheet with that tag, by its row text.
        pick(next, R.id.txtSelectLateAtScene, "CommonServerModelListBS", R.id.recRemarkList, "Traffic on the way")
        assertEquals("Traffic on the way", reason.text.toString())
        // The returned pair is not needed here; the backend record is checked instead.
        submit(next)
        assertEquals("Completed", call("INC2400104")["incidentStatus"].asString)
        assertEquals("yes", call("INC2400104").getAsJsonObject("patientAvailability")["patientAvaOrNot"].asString)
    }
}
