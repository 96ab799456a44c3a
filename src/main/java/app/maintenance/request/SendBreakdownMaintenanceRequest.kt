package app.maintenance.request

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the submission on the IO dispatcher so the main thread stays free during the call.
 */
suspend fun BreakdownRequestViewModel.sendBreakdownMaintenanceRequest() =
    withContext(Dispatchers.IO) {
        sendBreakdownMaintenanceRequestWorker()
    }

/**
 * Launcher form of [sendBreakdownMaintenanceRequest] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendBreakdownMaintenanceRequest(
    private val viewModel: BreakdownRequestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendBreakdownMaintenanceRequest()
    }
}
