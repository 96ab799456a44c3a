package testing

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity
import com.brisazo.ambulanceapp.modules.incident.hospitalList.HospitalListActivity
import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity
import com.brisazo.newmhemsapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The logged-in crew's pending call (or [call]), opened from the dashboard's row and accepted on its details screen (unless [accept] is false). */
object Calls {
    const val PENDING = "INC2400102"

    fun opened(accept: Boolean = true, call: String = PENDING): IncidentDetailsActivity {
        val dashboard = Dashboards.open()
        Dashboards.row(dashboard, call).performClick()
        val screen = Dashboards.next(dashboard) as IncidentDetailsActivity
        val status = { screen.findViewById<TextView>(R.id.txtIncidentStatus).text.toString() }
        until("call details") { screen.findViewById<TextView>(R.id.txtIncidentId).text.toString() == call }
        if (accept) press(screen.findViewById(R.id.btnAccept))
        if (accept) until("call accepted") { status() == screen.getString(R.string.ambulance_status_received) }
        return screen
    }

    /**
     * Takes the accepted call on its details screen through every status step to Back to base, each pressed on the shown
     * status card: the patient said present at the scene, and after From scene a hospital picked on the details screen
     * (each step's place is the fused location's fix: the test class needs a shadow that answers one). Returns the details
     * screen that the hospital list brought back.
     */
    fun backAtBase(details: IncidentDetailsActivity): IncidentDetailsActivity {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        var screen = details
        val call = details.findViewById<TextView>(R.id.txtIncidentId).text.toString()
        // confirms the step the status button offers, then waits for the button to offer the next one (or none, back at base)
        val step = { next: Int? ->
            press(screen.findViewById(R.id.lytAmbulanceStatus))
            shadowOf(Looper.getMainLooper()).idle()
            press(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes))
            if (next == null) until("back at base") { screen.findViewById<TextView>(R.id.txtStatusCompleted).text.toString() == screen.getString(R.string.completed_calls) }
            else until(screen.getString(next)) { screen.findViewById<TextView>(R.id.txtAmbulanceStatus).text.toString() == screen.getString(next) }
        }
        step(R.string.start_session)
        step(R.string.at_scene)
        step(R.string.from_scene)
        // at the scene the crew says whether the patient is there before leaving it
        press(screen.findViewById(R.id.btnSelectPatientAvailability))
        val available = Robolectric.buildActivity(PatientAvailableActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        press(available.findViewById(R.id.lytYes))
        until("availability saved") { available.isFinishing }
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        until("status card") { screen.findViewById<View>(R.id.cardAmbulanceStatus).isShown }
        step(R.string.at_hospital)
        // then picks the hospital the patient is taken to
        screen = hospital(screen)
        // the card shows with the reopened screen's first details, whether or not a second load answers apart
        until("call details") { screen.findViewById<TextView>(R.id.txtIncidentId).text.toString() == call }
        check(screen.findViewById<View>(R.id.cardAmbulanceStatus).isShown) { "no status card with the call details" }
        step(R.string.patient_hand_over)
        step(R.string.back_to_base)
        step(null)
        return screen
    }

    /** Picks the first listed hospital by the details' Select hospital; returns the details screen that the list brings back. */
    private fun hospital(details: IncidentDetailsActivity): IncidentDetailsActivity {
        press(details.findViewById(R.id.btnSelectHospital))
        val list = Dashboards.next(details) as HospitalListActivity
        val rows = list.findViewById<RecyclerView>(R.id.recHospitals)
        until("hospitals") { (rows.adapter?.itemCount ?: 0) > 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        press(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.REFLytHospitalDetails))
        shadowOf(Looper.getMainLooper()).idle()
        press(list.findViewById(R.id.btnSelect))
        return Dashboards.next(list) as IncidentDetailsActivity
    }
}
