/*
 * Runs the off-road status request on Dispatchers.IO by handing off to
 * GetOffRoadStatusUpdateContinuation. The caller stays suspended until the request has finished.
 */
package app.oxygen.filling

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOffRoadStatusRequestContinuation(
    private val viewModel: SelectOxygenFuelViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            GetOffRoadStatusUpdateContinuation(viewModel, request).invokeSuspend()
        }
    }
}
