/*
 * Holds the LiveData of the on-scene details screen, which outlives configuration changes because
 * this is an AndroidViewModel; coroutines post results here and the screen's observers react to
 * them.
 */
package app.incident

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api2.ApiResult
import app.domain.JsonNode
import app.model.IncidentDetails
import app.repository.IncidentRepository

/**
 * State of the on-scene call's details screen: the fetched details, the incident they hold, the
 * check made before closing and whether closing may start.
 */
class OnSceneIncidentDetailsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * One repository per view model, created with it and kept for its whole lifetime.
     */
    val incidentRepository = IncidentRepository()
    // Result of fetching the details; callDetailsCoroutine sets it
    val incidentState = MutableLiveData<ApiResult<IncidentDetails>>()
    // The incident of the last successful fetch
    val incidentResult = MutableLiveData<IncidentDetails>()
    // Result of validatePatientDetailsCoroutine, asked before the closure screen opens
    val closureState = MutableLiveData<ApiResult<JsonNode>>()
    /**
     * IncidentDetailsObserver sets this from whether a patient has been added.
     */
    val submitEnabled = MutableLiveData<Boolean>()
}
