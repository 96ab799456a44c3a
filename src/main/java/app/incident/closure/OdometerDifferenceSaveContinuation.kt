/*
 * Fetches the odometer difference and posts it with postValue, which allows calls from the IO
 * thread.
 */
package app.incident.closure

import app.domain.RequestParams

suspend fun odometerDifferenceSave(viewModel: OnSceneIncidentClosureViewModel, requestData: RequestParams) {
    viewModel.odometerDifferenceResult.postValue(viewModel.repository.getOdometerDifferance(requestData))
}
