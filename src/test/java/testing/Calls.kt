package testing

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity
import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity
import com.brisazo.newmhemsapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The logged-in crew's pending call, opened from the dashboard's row and accepted on its details screen (unless [accept] is false). */
object Calls {
    const val PENDING = "INC2400102"

    fun opened(accept: Boolean = true): IncidentDetailsActivity {
        val dashboard = Dashboards.open()
        Dashboards.row(dashboard, PENDING).performClick()
        val screen = Dashboards.next(dashboard) as IncidentDetailsActivity
        val status = { screen.findViewById<TextView>(R.id.txtIncidentStatus).text.toString() }
        until("call details") { screen.findViewById<TextView>(R.id.txtIncidentId).text.toString() == PENDING }
        if (accept) screen.findViewById<View>(R.id.btnAccept).performClick()
        if (accept) until("call accepted") { status() == screen.getString(R.string.ambulance_status_received) }
        return screen
    }

    /**
     * Takes the accepted call on its details screen through every status step to Back to base, the patient said present
     * at the scene (each step's place is the fused location's fix: the test class needs a shadow that answers one).
     */
    fun backAtBase(screen: IncidentDetailsActivity) {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // confirms the step the status button offers, then waits for the button to offer the next one (or none, back at base)
        val step = { next: Int? ->
            screen.findViewById<View>(R.id.lytAmbulanceStatus).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
            if (next == null) until("back at base") { screen.findViewById<TextView>(R.id.txtStatusCompleted).text.toString() == screen.getString(R.string.completed_calls) }
            else until(screen.getString(next)) { screen.findViewById<TextView>(R.id.txtAmbulanceStatus).text.toString() == screen.getString(next) }
        }
        step(R.string.start_session)
        step(R.string.at_scene)
        step(R.string.from_scene)
        // at the scene the crew says whether the patient is there before leaving it
        screen.findViewById<View>(R.id.btnSelectPatientAvailability).performClick()
        val available = Robolectric.buildActivity(PatientAvailableActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        available.findViewById<View>(R.id.lytYes).performClick()
        until("availability saved") { available.isFinishing }
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        until("status card") { screen.findViewById<View>(R.id.cardAmbulanceStatus).isShown }
        step(R.string.at_hospital)
        step(R.string.patient_hand_over)
        step(R.string.back_to_base)
        step(null)
    }
}
