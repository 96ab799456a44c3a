/*
 * Fetches the breakdown equipment type list from timeRepository on Dispatchers.IO and posts it to
 * serviceCenterList. The class lets launchers run this as a suspend lambda over a CoroutineScope.
 */
package app.complaint.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EquipmentTypeListCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    withContext(_dispatchers.IO) {
        viewModel.serviceCenterList.postValue(viewModel.timeRepository.getBreakdownEquipmentTypeList(request))
    }
}

/**
 * Launcher form of [EquipmentTypeListCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class EquipmentTypeListCoroutine(
    private val viewModel: ComplaintRequestViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored, and the work runs in the caller's coroutine. With two arguments,
        // this calls the top-level function rather than the constructor.
        EquipmentTypeListCoroutine(viewModel, request)
    }
}
