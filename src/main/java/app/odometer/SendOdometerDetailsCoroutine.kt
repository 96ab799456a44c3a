package app.odometer

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits on the IO pool; the repository's outcome is stored in submitResult.
 */
suspend fun UpdateOdometerViewModel.sendOdometerDetailsCoroutine(request: RequestParams) = withContext(Dispatchers.IO) {
    submitResult.postValue(repository.updateOdometer(request))
}

/**
 * Launcher form of [sendOdometerDetailsCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendOdometerDetailsCoroutine(
    private val viewModel: UpdateOdometerViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendOdometerDetailsCoroutine(request)
    }
}
