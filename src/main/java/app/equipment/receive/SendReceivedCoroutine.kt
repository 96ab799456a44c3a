package app.equipment.receive

import app.domain.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The job that the Java caller hands to launch: sends the receipt; [completion] is the launcher's
 * continuation and is not used.
 */
class SendReceivedCoroutine(
    private val viewModel: ReceiveEquipmentViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The send and the write to equipmentResult both run on the IO dispatcher, so the caller
        // resumes only once the result is stored.
        withContext(Dispatchers.IO) {
            viewModel.equipmentResult.postValue(viewModel.repository.sendEquipmentReceived(request))
        }
    }
}
