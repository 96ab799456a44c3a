package app.maintenance.request

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the odometer lookup on the IO dispatcher, keeping it off the main thread.
 */
suspend fun BreakdownRequestViewModel.getPreviousOdometer(request: RequestParams) =
    withContext(Dispatchers.IO) {
        getPreviousOdometerWorker(request)
    }

/**
 * Loads the vehicle's previous odometer for the breakdown request form; the launcher form its Java caller names. [completion] is not used.
 */
class RemarkSelectedListener(
    private val viewModel: BreakdownRequestViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getPreviousOdometer(request)
    }
}
