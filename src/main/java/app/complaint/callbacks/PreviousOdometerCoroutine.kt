/*
 * Reads the previous complaint odometer details on Dispatchers.IO and posts them to
 * vehicleNumberResult. Unlike the other calls here, it uses dateRepository rather than
 * timeRepository. The class wraps this as a suspend (CoroutineScope) -> Unit.
 */
package app.complaint.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PreviousOdometerCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    withContext(_dispatchers.IO) {
        viewModel.vehicleNumberResult.postValue(viewModel.dateRepository.getComplaintOdometerDetails(request))
    }
}

/**
 * Launcher form of [PreviousOdometerCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class PreviousOdometerCoroutine(
    private val viewModel: ComplaintRequestViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Two arguments select the top-level function, because the three-argument constructor does
        // not match.
        PreviousOdometerCoroutine(viewModel, request)
    }
}
