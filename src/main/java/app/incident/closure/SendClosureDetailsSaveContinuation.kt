/*
 * Sends closure details through the repository and posts the reply to incidentUpdateResult.
 */
package app.incident.closure

import app.domain.RequestParams

suspend fun sendClosureDetailsSave(viewModel: IncidentClosureViewModel, closureRequest: RequestParams) {
    viewModel.incidentUpdateResult.postValue(viewModel.repository.sendClosureDetails(closureRequest))
}
