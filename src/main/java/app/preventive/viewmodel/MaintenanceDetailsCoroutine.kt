package app.preventive.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceDetailsCoroutine(private val viewModel: MaintenanceViewModel) {

    // Loads the request details on the IO dispatcher and publishes them.
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The id is read at invoke time and is null when repository is null.
            viewModel.remarksData.postValue(viewModel.progress.getPreventiveMaintenanceRequestDetails(viewModel.repository?.id))

        }

    }
}
