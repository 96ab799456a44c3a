/*
 * Collects the patient availability answer and builds request parameters from it and from saved
 * login preferences. It then publishes a loading state and sends the request on the IO dispatcher
 * through PatientAvailabilityUploader. The uploader posts the repository's reply back into
 * availabilityResult.
 */
package app.incident.patient

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.PatientAvailability
import app.repository.IncidentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PatientAvailabilityViewModel(application: Application) : AndroidViewModel(application) {
    val repository = IncidentRepository()
    var availabilityResult = MutableLiveData<ApiResult<JsonNode>>()
    @JvmField
    var patientAvailability: String = ""
    @JvmField
    var availabilityInput: PatientAvailability? = null
    fun sendPatientAvailability() {
        val m = RequestParams()
        // Missing preferences fall back to -1 for the login type and to "-1" for the incident id.
        m.put("type", getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getInt("loginType", -1))
        m.put("incidentId", getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getString("incidentId", "-1"))
        m.put("patientAvaOrNot", patientAvailability)
        // With no input, reason becomes an empty string while other and remark are passed as null.
        m.put("reason", availabilityInput?.name?:"")
        m.put("otherResaon", availabilityInput?.other)
        m.put("remark", availabilityInput?.remark)

        // Publish the loading state before the request starts
        availabilityResult.postValue(ApiResult(null, true, null))
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                PatientAvailabilityUploader(this@PatientAvailabilityViewModel, m).upload()
            }
        }
    }
}
