/*
 * Loads complaint and replacement details for the given request from timeRepository on
 * Dispatchers.IO and posts them into remarkResult; load must be called from a coroutine.
 */
package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComplaintDetailsLoader(
    private val viewModel: ComplaintRequestViewModel,
    private val request: RequestParams
) {
    suspend fun load() {
        return withContext(Dispatchers.IO) {
            viewModel.remarkResult.postValue(
                viewModel.timeRepository.getComplaintAndReplacementDetails(
                    request = request
                )
            )
        }
    }
}
