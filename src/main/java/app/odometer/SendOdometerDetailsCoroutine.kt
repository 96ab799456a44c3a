package app.odometer

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Submits on the IO pool; the repository's outcome is stored in submitResult.
 */
suspend fun UpdateOdometerViewModel.sendOdometerDetailsCoroutine(request: RequestParams) = withContext(Dispatchers.IO) {
    submitResult.value =  repository.updateOdometer(request)
}

/** The job that callers hand to launch: runs [sendOdometerDetailsCoroutine]. */
class SendOdometerDetailsCoroutine(private val viewModel: UpdateOdometerViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendOdometerDetailsCoroutine(request)
    }
}
