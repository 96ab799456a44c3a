/*
 * Runs timeRepository.getDistrictWiseBririTro off the main thread and posts its result to
 * vehicleResult. The class exposes the same call as a suspend (CoroutineScope) -> Unit so a
 * launcher can run it.
 */
package app.complaint.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DistrictBririTroCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    // If the repository call throws, the exception leaves withContext and nothing is posted.
    withContext(_dispatchers.IO) {
        viewModel.vehicleResult.postValue(viewModel.timeRepository.getDistrictWiseBririTro(request))
    }
}

/**
 * Launcher form of [DistrictBririTroCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class DistrictBririTroCoroutine(
    private val viewModel: ComplaintRequestViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A two-argument call resolves to the top-level function, not to this class's
        // three-argument constructor.
        DistrictBririTroCoroutine(viewModel, request)
    }
}
