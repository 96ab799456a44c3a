/*
 * Sends the approve or reject call with the given remarks and status, then posts the response to
 * listResult.
 */
package app.accidental.request

class ApproveRejectRequestUpdater(private val viewModel: RequestSetupViewModel, val remarks: String, val status: Int) {
    suspend fun update() {
        // If repository is null, both the id and the vehicleNumber arguments are passed as null.
        viewModel.listResult.postValue(
            viewModel.eventSignal.approveRejectRequest(viewModel.builder, viewModel.repository?.id, viewModel.repository?.vehicleNumber, remarks, status)
        )
    }
}
