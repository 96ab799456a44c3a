package app.maintenance.request

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the remark lookup on the IO dispatcher. The caller suspends until the result is posted.
 */
suspend fun BreakdownRequestViewModel.getStandardRemark(request: RequestParams) =
    withContext(Dispatchers.IO) {
        getStandardRemarkWorker(request)
    }
