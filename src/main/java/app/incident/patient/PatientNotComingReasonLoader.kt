package app.incident.patient

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientNotComingReasonLoader(
    private val viewModel: IncidentDetailsViewModel,
    private val params: RequestParams
) {

    /**
     * Switches to the IO dispatcher so the not-coming reason request stays off Main.
     */
    suspend fun load() = withContext(Dispatchers.IO) {
        PatientNotComingReasonFetcher(viewModel, params).fetch()
    }
}
