package app.melveren

import api2.ApiResult
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the odometer reading of the previous demo/training session for the
 * given [request] and posts it to `detailsResult` (network call on `Dispatchers.IO`).
 */
suspend fun MelveRenViewModel.getPreviousOdometer(request: RequestParams) {
    withContext(Dispatchers.IO) {
        // postValue is required because this call runs off the main thread.
        detailsResult.postValue(helper.getOdometerDetails(request).let { ApiResult(it.data?.element, it.loading, it.error) })
    }
}
