package app.maintenance.offroad2

import app.coroutines.Coroutines
import kotlinx.coroutines.Dispatchers

class MaintenanceDetailsContinuation(private val viewModel: OffroadViewModel) {
    suspend operator fun invoke() {
        Coroutines.withContext(Dispatchers.IO) {
            // A null repository still makes the lookup, passing a null id.
            viewModel.mainResult.postValue(viewModel.helper.getOffRoadMaintenanceRequestDetails(viewModel.repository?.id))
        }
    }
}
