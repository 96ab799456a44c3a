package app.maintenance.offroad2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ui.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMaintenanceRequestContinuation(private val viewModel: OffroadRequestViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Every field is read from the view model when this runs, so set them first. A null
            // requestDate is sent as null, unformatted.
            viewModel._submitResult.postValue(viewModel.commonRepository.addOffroadMaintenanceRequest(
                viewModel.requestDate?.let { DateUtils.formatIsoDate(it) },
                viewModel.vehicleNumber,
                viewModel.paymentModeList,
                viewModel.paymentMode,
                viewModel.amount,
                viewModel.selectedPaymentModes,
                viewModel.attachments,
                viewModel.otherRemark,
                viewModel.getApplication(),
            ))
        }
    }
}
