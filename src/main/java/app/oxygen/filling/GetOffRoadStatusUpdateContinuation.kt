/*
 * Asks requestHelper for the ambulance's off-road status and posts the response to
 * responseLiveData. Posting lets this run on the IO thread.
 */
package app.oxygen.filling

import app.domain.RequestParams

class GetOffRoadStatusUpdateContinuation(
    private val viewModel: SelectOxygenFuelViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        viewModel.responseLiveData.postValue(
            viewModel.requestHelper.getAmbulanceOffRoadStatus(request)
        )
    }
}
