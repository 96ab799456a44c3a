package app.accidental.request

class ApproveRejectRequestUpdater(private val viewModel: AccidentalRequestDetailsViewModel, val remarks: String, val status: Int) {
    suspend fun update() {
        // With no selectedRequest, both id and vehicleNumber reach the repository as null.
        viewModel.eventSignal.postValue(
            viewModel.repository.approveRejectRequest(viewModel.builder, viewModel.selectedRequest?.id, viewModel.selectedRequest?.vehicleNumber, remarks, status)
        )
    }
}
