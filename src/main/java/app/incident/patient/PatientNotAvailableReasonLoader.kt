/*
 * Runs PatientNotAvailableReasonFetcher on the IO dispatcher and suspends until the reason list
 * has been posted.
 */
package app.incident.patient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientNotAvailableReasonLoader(
    private val viewModel: ReasonListViewModel
) {

    suspend fun load() = withContext(Dispatchers.IO) {
        PatientNotAvailableReasonFetcher(viewModel).fetch()
    }
}
