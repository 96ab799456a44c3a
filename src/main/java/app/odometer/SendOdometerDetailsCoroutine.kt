package app.odometer

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits on the IO pool; the repository's outcome is stored in submitResult.
 */
suspend fun UpdateOdometerViewModel.sendOdometerDetailsCoroutine(request: RequestParams) = withContext(Dispatchers.IO) {
    submitResult.value =  repository.updateOdometer(request)
}
