/*
 * Loads incident details for the given request params on the IO dispatcher and hands the result to
 * the view model's incidentDetailsLiveData.
 */
package app.incident.details

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CallDetailsFetcher(private val viewModel: IncidentDetailsViewModel, private val params: RequestParams) {
    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            // postValue is needed because this line runs off the main thread.
            viewModel.incidentDetailsLiveData.postValue(viewModel.repository.getIncidentDetails(params))
        }
    }

}
