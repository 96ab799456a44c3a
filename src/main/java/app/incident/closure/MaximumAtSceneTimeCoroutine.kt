/*
 * Looks up the maximum allowed on-scene time for a request on Dispatchers.IO and posts it to
 * closeIncidentResult. Invoking suspends the caller until the repository returns, and the scope
 * passed to invoke is not used.
 */
package app.incident.closure

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaximumAtSceneTimeCoroutine(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO){ MaximumAtSceneTimeWorker(viewModel, request).run() }
    }

    class MaximumAtSceneTimeWorker(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams
    ){

        suspend fun run() {
            // If the repository throws, the exception propagates out of withContext to whoever
            // invoked this, and nothing is posted.
            viewModel.closeIncidentResult.postValue(
viewModel.repository.getMaxAllowedOnSceneTime(request))
        }
    }

}
