/*
 * Fetches odometer details for the request given at construction through the view model's tracker
 * on the IO dispatcher and posts them to rerequestState.
 */
package app.maintenance3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviousOdometerFetcher(
    private val viewModel: UpdateMaintenanceRequestViewModel,
    private val request: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the object be used wherever a suspend (CoroutineScope) -> Unit is expected; the scope
     * goes unused and fetch does the work.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fetch()
    }


    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            viewModel.rerequestState.postValue(
                viewModel.tracker.getOdometerDetails(request)
            )
        }
    }
}
