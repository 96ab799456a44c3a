package app.maintenance.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the submission on the IO dispatcher so the main thread stays free during the call.
 */
suspend fun BreakdownRequestViewModel.sendBreakdownMaintenanceRequest() =
    withContext(Dispatchers.IO) {
        sendBreakdownMaintenanceRequestWorker()
    }
