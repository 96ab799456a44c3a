/*
 * Uploads the view model's PCR form photo for its incident on the IO dispatcher and publishes the
 * outcome through uploadState.
 */
package app.incident.details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UploadPcrReadingFetcher(private val viewModel: UploadPcrViewModel) {
    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            // A null photoPath is passed to the repository as an empty string.
            viewModel.uploadState.postValue(viewModel.repository.callUploadPCRForm(viewModel.getApplication(), viewModel.photoPath ?: "", viewModel.incidentId))
        }
    }
}
