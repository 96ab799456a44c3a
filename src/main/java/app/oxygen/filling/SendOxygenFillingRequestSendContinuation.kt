/*
 * Sends the filling update and posts the helper's answer to updateResult. The type is chosen by
 * comparing fillingType with StationType.
 */
package app.oxygen.filling

import app.domain.RequestParams
import app.maintenance.filling.StationType

class SendOxygenFillingRequestSendContinuation(
    private val viewModel: UpdateFillingStatusViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        // Only OXYGEN goes to the oxygen request, and every other type, null included, is sent as
        // a fuel update.
        viewModel.updateResult.postValue(if (viewModel.fillingType == StationType.OXYGEN) {
            viewModel.requestHelper.updateOxygenFillingRequest(request)
        } else {
            viewModel.requestHelper.updateFuelFillingRequest(request)
        })
    }
}
