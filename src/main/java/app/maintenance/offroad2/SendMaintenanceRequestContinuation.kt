package app.maintenance.offroad2

import app.ui.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMaintenanceRequestContinuation (private val viewModel: OffroadRequestViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Every field is read from the view model when this runs, so set them first. A null
            // requestDate is sent as null, unformatted.
            viewModel.sendRequestResult.postValue(viewModel.commonRepository.submitAmbulanceRequest(
                viewModel.requestDate?.let { DateUtils.formatIsoDate(it) },
                viewModel.vehicleNumber,
                viewModel.paymentModeList,
                viewModel.paymentMode,
                viewModel.amount,
                viewModel.selectedPaymentModes,
                viewModel.attachments,
                viewModel.remarks,
                viewModel.getApplication(),
            ))
        }
    }
}
