/*
 * Fetches odometer details for a request on Dispatchers.IO and posts them to closureResult. A
 * caller can launch it with a scope through the lambda form, but only the view model and request
 * given at construction are read.
 */
package app.incident.closure

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OdometerDetailsCoroutine(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO){ OdometerDetailsWorker(viewModel,request).run() }
    }

    class OdometerDetailsWorker(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams
    ) {

        suspend fun run() {
            // Each call that completes without an exception posts exactly one value, after the
            // repository call returns.
            viewModel.closureResult.postValue(viewModel.repository.getOdometerDetails(request))
        }
    }
}
