/*
 * Runs the approve or reject update on the IO dispatcher and suspends the caller until the updater
 * has posted its result.
 */
package app.accidental.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApproveRejectRequestLoader(private val viewModel: AccidentalRequestDetailsViewModel, val remarks: String, val status: Int) {
    suspend fun load() {
        withContext(Dispatchers.IO) { ApproveRejectRequestUpdater(viewModel, remarks, status).update() }
    }
}
