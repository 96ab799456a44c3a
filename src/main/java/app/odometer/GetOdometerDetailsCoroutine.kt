package app.odometer

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches on the IO pool; callers suspend until odometerLiveData is assigned.
 */
suspend fun UpdateOdometerViewModel.getOdometerDetailsCoroutine(request: RequestParams) = withContext(Dispatchers.IO) {
    odometerLiveData.value =  repository.getOdometerDetails(request)
}
