package app.maintenance3

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviousOdometerFetcher(
    private val viewModel: UpdateMaintenanceRequestViewModel,
    private val request: RequestParams
) {

    suspend fun fetch() {
        // If the lookup throws, nothing is posted and the exception propagates to the caller.
        withContext(Dispatchers.IO) {
            viewModel.rerequestState.postValue(
                viewModel.tracker.getOdometerDetails(request)
            )
        }
    }
}
