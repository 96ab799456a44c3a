package app.odometer

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches on the IO pool; callers suspend until odometerLiveData is assigned.
 */
suspend fun UpdateOdometerViewModel.getOdometerDetailsCoroutine(request: RequestParams) = withContext(Dispatchers.IO) {
    odometerLiveData.value =  repository.getOdometerDetails(request)
}

/** The job that callers hand to launch: runs [getOdometerDetailsCoroutine]. */
class GetOdometerDetailsCoroutine(private val viewModel: UpdateOdometerViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getOdometerDetailsCoroutine(request)
    }
}
