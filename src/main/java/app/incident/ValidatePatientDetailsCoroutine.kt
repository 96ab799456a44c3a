/*
 * Fetches validation details for a request on the IO dispatcher and posts the repository result to
 * closureState.
 */
package app.incident

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OnSceneIncidentDetailsViewModel.validatePatientDetailsCoroutine(request: RequestParams) = withContext(Dispatchers.IO) {
    // postValue is used because this line runs on an IO thread.
    closureState.postValue(incidentRepository.getIncidentDetailsValidate(request))
}
