package app.maintenance.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the submission on the IO dispatcher so the main thread stays free during the call.
 */
suspend fun BreakdownRequestViewModel.sendBreakdownMaintenanceRequest() =
    withContext(Dispatchers.IO) {
        sendBreakdownMaintenanceRequestWorker()
    }

/** The job that callers hand to launch: runs [sendBreakdownMaintenanceRequest]. */
class SendBreakdownMaintenanceRequest(private val viewModel: BreakdownRequestViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendBreakdownMaintenanceRequest()
    }
}
