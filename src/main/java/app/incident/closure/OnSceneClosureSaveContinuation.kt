/*
 * Sends on-scene closure details through the repository and posts the reply to closureResult.
 */
package app.incident.closure

import app.domain.RequestParams

suspend fun onSceneClosureSave(viewModel: OnSceneIncidentClosureViewModel, closureRequest: RequestParams) {
    viewModel.closureResult.postValue(viewModel.repository.sendClosureDetails(closureRequest))
}
