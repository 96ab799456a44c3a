/*
 * Loads the EMT list from timeRepository on Dispatchers.IO and posts it to vehicleList. The class
 * wraps that suspend call as a function of CoroutineScope for launchers.
 */
package app.complaint.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EmtListCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    withContext(_dispatchers.IO) {
        // The repository call completes before postValue runs, so a thrown exception means
        // vehicleList is never posted.
        viewModel.vehicleList.postValue(viewModel.timeRepository.getEmtList(request))
    }
}

/**
 * Launcher form of [EmtListCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class EmtListCoroutine(
    private val viewModel: ComplaintRequestViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored, and the work runs in the caller's coroutine.
        EmtListCoroutine(viewModel, request)
    }
}
