package app.maintenance.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the worker on the IO dispatcher so it never blocks the main thread.
 */
suspend fun BaseRequestViewModel.approveRejectRequest(remark: String, requestStatus: Int) =
    withContext(Dispatchers.IO) {
        approveRejectRequestWorker(remark, requestStatus)
    }
