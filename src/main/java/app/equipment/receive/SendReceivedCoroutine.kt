package app.equipment.receive

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object SendReceivedCoroutine {

    suspend fun run(viewModel: ReceiveEquipmentViewModel, request: RequestParams) {
        // The send and the write to equipmentResult both run on the IO dispatcher, so the caller
        // resumes only once the result is stored.
        withContext(Dispatchers.IO) {
            viewModel.equipmentResult.value =
                viewModel.repository.sendEquipmentReceived(request)
        }
    }
}
