/*
 * Drives a Robolectric test through an ambulance call's screens the way a crew would. A dashboard
 * row opens the call's details screen, the call is accepted there, and its status steps are
 * confirmed on the status card and the latest dialog. opened yields the details screen that
 * atScene and backAtBase carry on with. backAtBase always runs atScene first, so the three steps
 * up to From scene come before the availability question and the hospital pick. Every wait
 * compares shown text with app string resources, so nothing advances until the screen reflects the
 * previous answer.
 */
package testing

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.model.IncidentDetails
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity
import com.brisazo.ambulanceapp.modules.incident.hospitalList.HospitalListActivity
import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity
import com.brisazo.newmhemsapp.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The logged-in crew's pending call (or [call]), opened from the dashboard's row (a newly opened dashboard's, or [dashboard]'s) and accepted on its details screen (unless [accept] is false). */
object Calls {
    /**
     * Default call id: opened waits until the details screen's id text equals this exact string,
     * so the wait ends only for a call listed under it.
     */
    const val PENDING = "INC2400102"

    /**
     * The dashboard default is evaluated at each call that omits it, so every such call opens its
     * own new dashboard rather than sharing one.
     */
    fun opened(accept: Boolean = true, call: String = PENDING, dashboard: DashboardActivity = Dashboards.open()): IncidentDetailsActivity {
        press(Dashboards.row(dashboard, call))
        val screen = Dashboards.next(dashboard) as IncidentDetailsActivity
        // A lambda rather than a value, so each check rereads the TextView instead of keeping the
        // text seen before the accept.
        val status = { screen.findViewById<TextView>(R.id.txtIncidentStatus).text.toString() }
        // The id must match before Accept is pressed, so the button is never pressed on a screen
        // whose details for this call have not loaded yet.
        until("call details") { screen.findViewById<TextView>(R.id.txtIncidentId).text.toString() == call }
        if (accept) press(screen.findViewById(R.id.btnAccept))
        // Acceptance is judged only by the status text turning into the received string; with
        // accept false the screen is returned as loaded, unaccepted.
        if (accept) until("call accepted") { status() == screen.getString(R.string.ambulance_status_received) }
        return screen
    }

    /**
     * Takes the accepted call on its details screen to the scene, each step pressed on the shown status card (each step's
     * place is the fused location's fix: the test class needs a shadow that answers one). The patient-availability button
     * shows only once there.
     */
    fun atScene(details: IncidentDetailsActivity): IncidentDetailsActivity {
        // Granted on the application's shadow before any step, so location requests that the
        // status steps make are answered rather than refused.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Each pass checks the availability button is hidden, confirms the current step and waits
        // for the next label; after the third pass the card offers the step after From scene,
        // where backAtBase expects the availability button.
        for (next in listOf(R.string.start_session, R.string.at_scene, R.string.from_scene)) {
            availabilityHidden(details)
            step(details, next)
        }
        return details
    }

    /**
     * Takes the accepted call on its details screen through its status steps: at the scene ([atScene]) the crew answers on
     * the screen that the availability button opens for the call, and after From scene picks a hospital on the details
     * screen. With the patient present the call goes on to Back to base; with none ([patient] false, a reason picked) the
     * screen then asks for the closure. Returns the details screen that the hospital list brought back.
     */
    fun backAtBase(details: IncidentDetailsActivity, patient: Boolean = true): IncidentDetailsActivity {
        var screen = atScene(details)
        // Read once because screen is reassigned after the hospital list, and every later id check
        // compares against this value.
        val call = details.findViewById<TextView>(R.id.txtIncidentId).text.toString()
        // at the scene the crew says whether a patient is there before leaving it, on the question the button opens for this call
        press(screen.findViewById(R.id.btnSelectPatientAvailability))
        val available = Dashboards.next(screen) as PatientAvailableActivity
        // A missing extra gives null through ?., which never equals call, so an absent parcel
        // fails here as well as a different call's.
        check(available.intent.getParcelableExtra<IncidentDetails>("incidentDetails")?.incidentId == call) { "the availability asked is not $call's" }
        if (patient) press(available.findViewById(R.id.lytYes)) else noPatient(available)
        // The availability screen finishing is the only sign waited on that the answer went
        // through.
        until("availability saved") { available.isFinishing }
        // Runs the details screen's onPause and onResume, as returning to it from the availability
        // screen would, so whatever it does on resume happens before the card is checked.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        // The card must be shown again before the next step is pressed on it.
        until("status card") { screen.findViewById<View>(R.id.cardAmbulanceStatus).isShown }
        availabilityHidden(screen)
        step(screen, R.string.at_hospital)
        // then picks the hospital the patient is taken to
        screen = hospital(screen)
        // the card shows with the reopened screen's first details, whether or not a second load answers apart
        until("call details") { screen.findViewById<TextView>(R.id.txtIncidentId).text.toString() == call }
        availabilityHidden(screen)
        // Without a patient the walk ends here: the steps after the hospital run only when patient
        // is true.
        if (!patient) {
            // no patient to hand over: the card gives way to the closure's prompt
            until("closure asked") { screen.findViewById<TextView>(R.id.txtPatientAvailable).run { isShown && text.toString() == screen.getString(R.string.no_patient_available_submit_closure) } }
            check(!screen.findViewById<View>(R.id.cardAmbulanceStatus).isShown) { "a status card with no patient" }
            return screen
        }
        // With a patient the card must be back, the opposite of the no-patient check above.
        check(screen.findViewById<View>(R.id.cardAmbulanceStatus).isShown) { "no status card with the call details" }
        step(screen, R.string.patient_hand_over)
        step(screen, R.string.back_to_base)
        // null tells step to wait for the completed text instead of another status label.
        step(screen, null)
        return screen
    }

    /** Confirms the step the status button offers, then waits for the button to offer [next] (or none, back at base). */
    private fun step(screen: IncidentDetailsActivity, next: Int?) {
        // Idling after the press lets the confirmation dialog be created, so getLatestDialog
        // returns it and not an earlier dialog.
        press(screen.findViewById(R.id.lytAmbulanceStatus))
        shadowOf(Looper.getMainLooper()).idle()
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes))
        // The last step shows no further status label, so completion is read from
        // txtStatusCompleted against completed_calls.
        if (next == null) until("back at base") { screen.findViewById<TextView>(R.id.txtStatusCompleted).text.toString() == screen.getString(R.string.completed_calls) }
        else until(screen.getString(next)) { screen.findViewById<TextView>(R.id.txtAmbulanceStatus).text.toString() == screen.getString(next) }
    }

    /** Away from the step that asks for the patient's availability, its button doesn't show. */
    private fun availabilityHidden(screen: IncidentDetailsActivity) =
        check(!screen.findViewById<View>(R.id.btnSelectPatientAvailability).isShown) { "the availability button shows off its step" }

    /** Answers No on the availability question, and gives the server's first reason on the sheet that asks why. */
    private fun noPatient(available: PatientAvailableActivity) {
        // No opens the reason sheet, found by its fragment tag in the availability screen's
        // manager.
        press(available.findViewById(R.id.lytNo))
        val sheet = Dashboards.sheet(available.supportFragmentManager, "PatientNotAvailableReasonBS")
        // Waits for more than one row before pressing the first reason's layout, then Submit sends
        // it.
        pressFirst(sheet.findViewById(R.id.recReasonList), R.id.REFLytReasonDetails, "reasons")
        press(sheet.findViewById(R.id.lytSubmit))
    }

    /** Picks the first listed hospital by the details' Select hospital; returns the details screen that the list brings back. */
    private fun hospital(details: IncidentDetailsActivity): IncidentDetailsActivity {
        // The list's Select returns to a details screen, which the caller uses from then on.
        press(details.findViewById(R.id.btnSelectHospital))
        val list = Dashboards.next(details) as HospitalListActivity
        pressFirst(list.findViewById(R.id.recHospitals), R.id.REFLytHospitalDetails, "hospitals")
        press(list.findViewById(R.id.btnSelect))
        return Dashboards.next(list) as IncidentDetailsActivity
    }

    /** Presses [part] of the first row of [rows] once they list [what] (more than the loader's row). */
    private fun pressFirst(rows: RecyclerView, part: Int, what: String) {
        // One item is the loader's row, so a count of 0 or 1 keeps waiting; a null adapter counts
        // as 0.
        until(what) { (rows.adapter?.itemCount ?: 0) > 1 }
        // Measuring with 0 specs (UNSPECIFIED) and laying out in a 1000 by 4000 box makes the
        // RecyclerView bind its rows, so position 0 has a view holder.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // !! throws if row 0 still has no holder after the layout.
        press(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(part))
        // Idled so the row's click handling runs before the caller's next press.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
