/*
 * Requests maintenance details for the repository's id, or for null when repository is null, and
 * posts them to loadResult.
 */
package app.accidental.request

class MaintenanceDetailsUpdater(private val viewModel: RequestSetupViewModel) {
    suspend fun update() {
        viewModel.loadResult.postValue(viewModel.eventSignal.getAccidentalMaintenanceRequestDetails(viewModel.repository?.id))
    }
}
