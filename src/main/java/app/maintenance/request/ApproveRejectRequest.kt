package app.maintenance.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the worker on the IO dispatcher so it never blocks the main thread.
 */
suspend fun BaseRequestViewModel.approveRejectRequest(remark: String, requestStatus: Int) =
    withContext(Dispatchers.IO) {
        approveRejectRequestWorker(remark, requestStatus)
    }

/** The job that callers hand to launch: runs [approveRejectRequest]. */
class ApproveRejectRequest(private val viewModel: BaseRequestViewModel, private val remark: String, private val requestStatus: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.approveRejectRequest(remark, requestStatus)
    }
}
