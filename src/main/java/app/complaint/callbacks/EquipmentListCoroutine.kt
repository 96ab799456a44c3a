/*
 * Fetches the breakdown equipment list through timeRepository on the IO dispatcher and posts it to
 * the view model's pilotList. The class is a suspend (CoroutineScope) -> Unit wrapper around that
 * call.
 */
package app.complaint.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EquipmentListCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    withContext(_dispatchers.IO) {
        // The result is posted to pilotList, so observers of that field receive this equipment
        // list.
        viewModel.pilotList.postValue(viewModel.timeRepository.getBreakdownEquipmentList(request))
    }
}

/**
 * Launcher form of [EquipmentListCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class EquipmentListCoroutine(
    private val viewModel: ComplaintRequestViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EquipmentListCoroutine(viewModel, request)
    }
}
