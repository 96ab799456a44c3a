/*
 * Fetches the driver-parameter incident times for a request on Dispatchers.IO and posts them to
 * the view model's saveResult. A secondary constructor wraps a JsonObject in RequestParams, so
 * both forms follow the same path: invoke, then invokeSuspend, then a new worker's run. Nothing is
 * kept between calls except what the view model holds.
 */
package app.incident.closure

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DriverParametersCoroutine(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers build the request body as a plain JsonObject. */
    constructor(viewModel: IncidentClosureViewModel, request: JsonObject, completion: Continuation<Unit>?) :
        this(viewModel, RequestParams(request), completion)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


    suspend fun invokeSuspend() {
        // A new worker is built on each invocation, so each run reads only the view model and
        // request captured at construction.
        withContext(Dispatchers.IO) { DriverParametersWorker(viewModel, request).run()}
    }

    class DriverParametersWorker(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams
    ) {

        suspend fun run() {
        // The repository result is posted as returned, with no mapping or filtering here.
        viewModel.saveResult.postValue(viewModel.repository.getDriverParametersIncidentsTime(request))
        }
    }
}
