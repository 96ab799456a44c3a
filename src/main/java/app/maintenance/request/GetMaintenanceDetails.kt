/*
 * Runs the details worker on Dispatchers.IO and suspends the caller until it finishes.
 */
package app.maintenance.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseRequestViewModel.getMaintenanceDetails() =
    withContext(Dispatchers.IO) {
        getMaintenanceDetailsWorker()
    }
