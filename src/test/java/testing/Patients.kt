/*
 * Adds and assesses patients on the crew's call by driving the call's patient screens with
 * Robolectric. Unlike Calls, each screen here is built by hand from the previous one's next
 * started intent with buildActivity(...).setup(). list keeps its ActivityController, so row can
 * pause and resume the list to reload it. added and assessed chain list, add, row and open;
 * assessed also fills the initial tab, sends the ongoing tab and waits for the wanted row button
 * to enable. This object's until returns whether the condition came true instead of failing, so
 * add wraps it in check.
 */
package testing

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.assessment.OngoingAssessmentFragment
import app.res.IdResources
import assessment.InitialAssessmentFragment
import com.brisazo.ambulanceapp.modules.incident.assessment.AssessmentActivity
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.newmhemsapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Patients of the logged-in crew's call, through the call's screens: its patient list, the add-patient form, a patient's row. */
object Patients {
    /** The patient list that a call's details screen opens (by default the crew's pending call, accepted on the dashboard's row). */
    fun list(details: Activity = Calls.opened()): ActivityController<PatientListActivity> {
        // Pressing Add patient records an intent that the next line reads from the details
        // screen's shadow.
        press(details.findViewById(R.id.btnAddPatient))
        // Built from that intent, so the list gets the call's extras; setup runs create, start and
        // resume.
        val list = Robolectric.buildActivity(PatientListActivity::class.java, shadowOf(details).nextStartedActivity).setup()
        // A null state compares unequal to false, so the wait continues until a state exists and
        // is no longer loading.
        until { list.get().viewModel.patientsState.value?.loading == false }
        return list
    }

    /** The list's add-patient form with a first name, a last name and an age typed in. */
    fun form(list: PatientListActivity, firstName: String): PatientDetailsActivity {
        press(list.findViewById(R.id.btnProceed))
        // The form is built from the list's next started intent, as the list was from the details
        // screen's.
        val form = Robolectric.buildActivity(PatientDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // A fixed wait of 120 rounds of idling and 25 ms sleeps (at least 3 s), not a condition.
        repeat(120) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } // the form's lists load
        form.findViewById<EditText>(R.id.eTxtFirstName).setText(firstName)
        form.findViewById<EditText>(R.id.eTxtLastName).setText("Pawar")
        form.findViewById<EditText>(R.id.eTxtAge).setText("34")
        return form
    }

    /** Opens the form's gender sheet by a touch, as its field does; the sheet is the latest dialog. */
    fun genderSheet(form: PatientDetailsActivity): android.app.Dialog {
        val now = SystemClock.uptimeMillis()
        // A bare ACTION_DOWN at 0,0 with no ACTION_UP.
        form.findViewById<View>(R.id.etxtGender).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Idling above lets the sheet be shown, so the latest dialog is the sheet.
        return ShadowDialog.getLatestDialog()
    }

    /** Adds a patient coming to hospital through the list's form; back on the list, returns the patient's row. */
    fun add(list: ActivityController<PatientListActivity>, firstName: String): View {
        val form = form(list.get(), firstName)
        genderSheet(form).apply {
            // Female is chosen, then the sheet's Submit confirms it.
            press(findViewById(R.id.rBtbFemale))
            press(findViewById(R.id.lytSubmit))
        }
        // Yes is answered before Add patient is pressed.
        press(form.findViewById(R.id.lytYes))
        shadowOf(Looper.getMainLooper()).idle()
        press(form.findViewById(R.id.btnAddPatient))
        // check fails if the form has not finished within until's 20 s.
        check(until {
            form.isFinishing // saved, the form closes
        })
        return row(list, firstName)
    }

    /** Back on the list (it loads its patients again), the row of its one patient (or of [firstName]) once [ready] holds for it. */
    fun row(list: ActivityController<PatientListActivity>, firstName: String? = null, ready: (View) -> Boolean = { true }): View {
        // The controller runs onPause and onResume on the list.
        list.pause().resume()
        val rows = list.get().findViewById<RecyclerView>(R.id.recPatients)
        // With firstName a row must start with the name and a space, so "Asha" does not match
        // "Ashanti Pawar"; without it the only row counts only when the adapter holds one item.
        // Two matches make singleOrNull give null, and the row must also be shown and pass ready.
        return await("patient listed") {
            // Measured and laid out on every try so rows bound since the last try get holders.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
            (0 until (rows.adapter?.itemCount ?: 0)).mapNotNull { rows.findViewHolderForAdapterPosition(it)?.itemView }
                .singleOrNull { row -> firstName?.let { row.findViewById<TextView>(R.id.txtPatientName).text.startsWith("$it ") } ?: (rows.adapter?.itemCount == 1) }
                ?.takeIf { it.isShown && ready(it) }
        }
    }

    /** Presses the [button] of a patient's [row] and returns the screen it opens. */
    fun open(list: ActivityController<PatientListActivity>, row: View, button: Int): Activity {
        press(row.findViewById(button))
        val next = shadowOf(list.get()).nextStartedActivity
        // The started intent's component names the class to build; !! throws if the intent has
        // none.
        return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
    }

    /** A patient added to the crew's pending call, and the screen that the [button] of its row opens. */
    fun added(firstName: String, button: Int): Activity {
        val list = list()
        // The row that add returns is the one whose button is pressed.
        return open(list, add(list, firstName), button)
    }

    /**
     * A patient added and assessed as a crew does (the initial tab filled by [initialAssessment], the ongoing tab sent);
     * back on the list (by default the pending call's), the screen that the [button] of its row opens once the row enables it.
     */
    fun assessed(firstName: String, button: Int, list: ActivityController<PatientListActivity> = list()): Activity {
        // The cast fails if the assessment button opens another screen.
        val screen = open(list, add(list, firstName), R.id.btnStartAssessment) as AssessmentActivity
        initialAssessment(screen)
        // The ongoing tab sits under the same tag as the initial tab, so the as? cast waits until
        // the fragment under it is the ongoing one.
        val ongoing = await("ongoing tab") { screen.supportFragmentManager.findFragmentByTag("frag1") as? OngoingAssessmentFragment }
        val next = ongoing.requireView().findViewById<View>(R.id.btnNext)
        // Shown alone is not enough here: Next must also be enabled before it is pressed.
        until("ongoing tab loaded") { next.isShown && next.isEnabled }
        press(next)
        val nextPatient = screen.findViewById<View>(R.id.btnNextPatient)
        // The next-patient button showing is the only sign waited on that the ongoing tab was
        // saved.
        until("ongoing assessment saved") { nextPatient.isShown }
        press(nextPatient)
        // The row is awaited until the wanted button enables, then the screen it opens is built.
        return open(list, row(list, firstName) { it.findViewById<View>(button).isEnabled }, button)
    }

    /**
     * Fills the initial assessment tab of [screen] as a crew does (level of consciousness, airway, breathing and its
     * rate, SpO2 93 after "no" to above 94, pulse 104, blood pressure 138/86, temperature 99, blood sugar 162, the
     * injuries Head and other with the other typed in) until its Next enables, and presses Next.
     */
    fun initialAssessment(screen: AssessmentActivity) {
        // The initial tab is the fragment under frag1, waited for until it is an
        // InitialAssessmentFragment.
        val tab = await("initial tab") { screen.supportFragmentManager.findFragmentByTag("frag1") as? InitialAssessmentFragment }
        val view = tab.requireView()
        val next = view.findViewById<View>(R.id.btnNext)
        until("initial assessment loaded") { next.isShown }
        val levels = view.findViewById<RecyclerView>(R.id.recPatientsConciousness)
        // The second row's radio button is pressed, once a layout pass has bound that row.
        val verbal = await("levels of consciousness") {
            levels.measure(0, 0); levels.layout(0, 0, 1080, 2000)
            levels.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(IdResources.rdButton)
        }
        press(verbal)
        press(view.findViewById(R.id.rdAirwayOpen))
        press(view.findViewById(R.id.rdBreathingPresent))
        // type waits for each field to be shown before setting its text, so fields shown only
        // after an answer are filled once visible.
        type(view, R.id.eTxtBreathingRate, "18")
        press(view.findViewById(R.id.imgNoGreater))
        type(view, R.id.eTxtOxygenSaturation, "93")
        press(view.findViewById(R.id.imgYesPulse))
        type(view, R.id.eTxtPulseRate, "104")
        type(view, R.id.eTxtSystolic, "138")
        type(view, R.id.eTxtDiastolic, "86")
        type(view, R.id.eTxtTempreture, "99")
        type(view, R.id.eTxtBSL, "162")
        // The touch time is read once, before the lambda that tick runs to open the injury sheet.
        val now = SystemClock.uptimeMillis() // the injuries' field opens its sheet on a touch
        // The rows are matched by their shown texts "Head" and "other", exactly as written.
        tick(tab, "InjuryMatrixBS", R.id.recDistrictManager, "Head", "other") {
            view.findViewById<View>(R.id.txtSelectInjuryMatrix).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0)) }
        type(view, R.id.otherInjuryMatrix, "Burns on the left arm")
        // Next enables only once the required answers are in; until fails the test after its wait.
        until("Next enabled") { next.isEnabled }
        press(next)
    }

    /** Types [text] into a form's field while it is shown. */
    fun type(form: View, field: Int, text: String) {
        val edit = form.findViewById<EditText>(field)
        // The field's resource entry name labels the wait, so a timeout names the field.
        until("${edit.resources.getResourceEntryName(field)} shown") { edit.isShown }
        edit.setText(text)
    }

    /** Opens a tab's pick sheet with [open], ticks the rows [names] and confirms. */
    fun tick(tab: Fragment, tag: String, list: Int, vararg names: String, open: () -> Unit) {
        open()
        // The sheet belongs to the tab's child fragment manager, not the activity's.
        val sheet = await(tag) { (tab.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view }
        val rows = sheet.findViewById<RecyclerView>(list)
        // A row matches when a TextView other than its CompoundButton (itself a TextView) reads
        // the name exactly; first throws if the matched row holds no CompoundButton.
        for (name in names) press(all(await("$tag row $name") {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
            (0 until (rows.adapter?.itemCount ?: 0)).mapNotNull { rows.findViewHolderForAdapterPosition(it)?.itemView }
                .firstOrNull { row -> all(row).any { it is TextView && it !is CompoundButton && it.text.toString() == name } }
        }).first { it is CompoundButton })
        press(sheet.findViewById(IdResources.lytSubmit))
        // Waits until the tag is gone from the tab's manager, so the sheet has closed before the
        // caller goes on.
        until("$tag closed") { tab.childFragmentManager.findFragmentByTag(tag) == null }
    }

    /** Runs the main looper until the condition holds (the server's answer came) or 20 s pass. */
    fun until(condition: () -> Boolean): Boolean {
        // Polls every 25 ms after idling; true as soon as the condition holds, false once 20 s
        // have passed.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(25)
        }
        return false
    }
}
