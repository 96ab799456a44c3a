/*
 * Fetches the odometer difference for a request on Dispatchers.IO and posts it to
 * incidentDetailsResult. Control runs through invoke, then invokeSuspend, then a new worker whose
 * run suspends on the IO dispatcher while the repository works.
 */
package app.incident.closure

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OdometerDifferanceCoroutine(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


    suspend fun invokeSuspend() {
        // withContext returns only after run finishes, so a caller can order another call after
        // this one.
        withContext(Dispatchers.IO) { OdometerDifferanceWorker(viewModel,request).run() }
    }

    class OdometerDifferanceWorker(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams
    ) {

        suspend fun run() {
             viewModel.incidentDetailsResult.postValue(
viewModel.repository.getOdometerDifferance(request))
        }
    }
}
