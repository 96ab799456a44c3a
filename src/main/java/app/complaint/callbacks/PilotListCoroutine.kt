/*
 * Requests the pilot list from timeRepository on the IO dispatcher and posts it to
 * equipmentNameList. The class adapts the call to a suspend (CoroutineScope) -> Unit.
 */
package app.complaint.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PilotListCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    // withContext suspends the caller until the repository returns and the value is posted. A
    // thrown exception propagates, and nothing is posted.
    withContext(_dispatchers.IO) {
        viewModel.equipmentNameList.postValue(viewModel.timeRepository.getPilotList(request))
    }
}

/**
 * Launcher form of [PilotListCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class PilotListCoroutine(
    private val viewModel: ComplaintRequestViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PilotListCoroutine(viewModel, request)
    }
}
