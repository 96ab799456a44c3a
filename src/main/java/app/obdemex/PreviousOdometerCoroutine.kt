package app.obdemex

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ObdeMexRequestViewModel.getPreviousOdometer(requestParams: RequestParams) {
    // The caller suspends while the lookup runs on the IO dispatcher.
    withContext(Dispatchers.IO) {
        vehicleResult.value = dateHelper.getOdometerDetails(requestParams) }
}
