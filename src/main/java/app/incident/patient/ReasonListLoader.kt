/*
 * A suspend block that ignores the scope it is invoked with and calls
 * PatientNotAvailableReasonFetcher on the view model from the IO dispatcher, suspending until
 * fetch returns.
 */
package app.incident.patient

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReasonListLoader(
    private val viewModel: ReasonListViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }


    /**
     * Takes no request params and runs the reason fetch on the IO dispatcher.
     */
    suspend fun load() = withContext(Dispatchers.IO) {
        PatientNotAvailableReasonFetcher(viewModel).fetch()
    }
}
