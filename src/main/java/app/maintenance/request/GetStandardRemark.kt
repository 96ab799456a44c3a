package app.maintenance.request

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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

/**
 * Loads the standard remarks of the breakdown request form; the launcher form its Java caller names. [completion] is not used.
 */
class StockRequestViewModel(
    private val viewModel: BreakdownRequestViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getStandardRemark(request)
    }
}
