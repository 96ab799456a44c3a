/*
 * Serves as a coroutine launch block: the validation request runs on the IO dispatcher, and its
 * ApiResult is posted to closureResult, since setValue is not allowed off the main thread, for
 * observers on the main thread.
 */
package app.incident.details

import app.domain.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Asks the server whether every detail of the incident is in before it is closed; the answer goes
 * to closureResult. The third argument is the launcher's continuation and is not used.
 */
class CloseIncidentTask(
    private val viewModel: IncidentDetailsViewModel,
    private val params: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            viewModel.closureResult.postValue(viewModel.repository.getIncidentDetailsValidate(params))
        }
    }
}
