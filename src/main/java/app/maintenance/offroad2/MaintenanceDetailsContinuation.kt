/*
 * Loads off-road maintenance request details for the repository's id on the IO dispatcher and
 * posts them to mainResult; a null repository sends a null id.
 */
package app.maintenance.offroad2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceDetailsContinuation(private val viewModel: OffroadViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.mainResult.postValue(viewModel.helper.getOffRoadMaintenanceRequestDetails(viewModel.repository?.id))
        }
    }
}
