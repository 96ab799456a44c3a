/*
 * Fetches incident details for a request on the IO dispatcher and posts the result to
 * incidentState.
 */
package app.incident

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OnSceneIncidentDetailsViewModel.callDetailsCoroutine(request: RequestParams) = withContext(Dispatchers.IO) {
    incidentState.postValue(incidentRepository.getIncidentDetails(request))
}
