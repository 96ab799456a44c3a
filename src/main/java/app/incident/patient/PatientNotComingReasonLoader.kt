package app.incident.patient

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientNotComingReasonLoader(
    private val viewModel: IncidentDetailsViewModel,
    private val params: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }


    /**
     * Switches to the IO dispatcher so the not-coming reason request stays off Main.
     */
    suspend fun load() = withContext(Dispatchers.IO) {
        PatientNotComingReasonFetcher(viewModel, params).fetch()
    }
}
