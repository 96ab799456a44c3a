/*
 * Sends an equipment request off the main thread. The extension launches in viewModelScope,
 * switches to the IO dispatcher, calls the repository and posts the result to submitResult. The
 * wrapper class exposes that call as a suspend function value.
 */
package app.equipment.request

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.lifecycle.viewModelScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun EquipmentRequestViewModel.sendEquipmentRequestDetails(request: RequestParams)
{
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, where setValue would throw.
            submitResult.postValue(repository.sendEquipmentRequest(request))
        }
    }
}

/**
 * Launcher form of [sendEquipmentRequestDetails] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendEquipmentRequestDetailsContinuation(
    private val viewModel: EquipmentRequestViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns as soon as the launch is queued; it does not wait for the request to finish.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendEquipmentRequestDetails(request)
    }
}
