/*
 * Fetches odometer details through the repository and posts them to odometerDetailsResult.
 */
package app.incident.closure

import app.domain.RequestParams

suspend fun odometerDetailsSave(viewModel: OnSceneIncidentClosureViewModel, requestData: RequestParams) {
    viewModel.odometerDetailsResult.postValue(viewModel.repository.getOdometerDetails(requestData))
}
