/*
 * Fetches the ambulance status list for the given request from the view model's timeRepository and
 * posts the result into the view model's remarkList.
 */
package app.complaint.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AmbStatusListLoader(
    private val viewModel: ComplaintRequestViewModel,
    private val request: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * Makes the loader usable as a suspend block taking a scope; the scope is ignored and the work
     * is done by load.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    suspend fun load() {
        // The repository call runs on Dispatchers.IO, so load may be called from a coroutine on
        // the main thread.
        return withContext(Dispatchers.IO) {
            viewModel.remarkList.postValue(
                viewModel.timeRepository.getAmbulanceStatusList(
                    request = request
                )
            )
        }
    }
}
