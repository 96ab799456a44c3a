/*
 * Fetches accidental maintenance request details on the IO dispatcher through
 * MaintenanceDetailsUpdater and suspends until it finishes.
 */
package app.accidental.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceDetailsLoader(private val viewModel: RequestSetupViewModel) {
    suspend fun load() {
        withContext(Dispatchers.IO) { MaintenanceDetailsUpdater(viewModel).update() }
    }
}
