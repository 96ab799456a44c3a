package testing

import android.os.Looper
import app.domain.RequestParams
import app.model.PatientDetails
import app.repository.IncidentRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** A patient of a seeded call, added through the app's repository, as the patient list then hands it on. */
object Patients {
    fun added(incidentId: String, firstName: String): PatientDetails = runBlocking {
        val repository = IncidentRepository()
        repository.addPatientDetails(RequestParams().apply {
            put("incidentId", incidentId); put("firstName", firstName); put("lastName", "Test"); put("age", 40); put("gender", "Male")
        })
        repository.getPatientList(RequestParams().apply { put("incidentId", incidentId) }).data!!.last { it.firstName == firstName }
    }

    /** Runs the main looper until the condition holds (the server's answer came) or 20 s pass. */
    fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(25)
        }
        return false
    }
}
