/*
 * Fetches ambulance charges for a hospital away from the main thread and publishes them to the
 * view model's incidentResult. Invoking this suspend lambda ignores the scope argument. It
 * switches to Dispatchers.IO, where a new worker calls the repository with the request and posts
 * what it returns.
 */
package app.incident.closure

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AmbulanceChargesForHospitalCoroutine(
    private val viewModel: IncidentClosureViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) { AmbulanceChargesForHospitalWorker(viewModel, request).run() }
    }

    class AmbulanceChargesForHospitalWorker(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams
    ) {

        suspend fun run() {
            // Uses postValue because this runs on an IO thread; LiveData delivers the value on the
            // main thread, and if several values are posted before it does, observers see only the
            // latest.
            viewModel.incidentResult.postValue(
viewModel.repository.getAmbulanceChargesForHospital(request)
            )
        }
    }

}
