package app.accidental.request

class MaintenanceDetailsUpdater(private val viewModel: AccidentalRequestDetailsViewModel) {
    suspend fun update() {
        // A null selectedRequest sends a null id to the repository.
        viewModel.loadResult.postValue(viewModel.repository.getAccidentalMaintenanceRequestDetails(viewModel.selectedRequest?.id))
    }
}
