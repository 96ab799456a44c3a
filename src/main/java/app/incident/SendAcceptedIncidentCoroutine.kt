/*
 * Sends an accepted call on the IO dispatcher and returns whatever the repository's
 * sendAcceptedCall returns.
 */
package app.incident

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OnSceneIncidentDetailsViewModel.sendAcceptedIncidentCoroutine(request: RequestParams) = withContext(Dispatchers.IO) {
    incidentRepository.sendAcceptedCall(request)
}
