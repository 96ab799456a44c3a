package app.maintenance.request

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the worker on the IO dispatcher so it never blocks the main thread.
 */
suspend fun BaseRequestViewModel.approveRejectRequest(remark: String, requestStatus: Int) =
    withContext(Dispatchers.IO) {
        approveRejectRequestWorker(remark, requestStatus)
    }

/**
 * Launcher form of [approveRejectRequest] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class ApproveRejectRequest(
    private val viewModel: BaseRequestViewModel,
    private val remark: String,
    private val requestStatus: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.approveRejectRequest(remark, requestStatus)
    }
}
