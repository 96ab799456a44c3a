/*
 * Wraps an approve-or-reject submission as a suspend lambda. Invoking it with a scope calls load,
 * which moves ApproveRejectRequestUpdater's update onto the IO dispatcher and returns only once
 * the update is done.
 */
package app.accidental.request

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitReasonTask(private val viewModel: RequestSetupViewModel, val remarks: String, val status: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    suspend fun load() {
        // Runs the approve or reject call on the IO dispatcher; load suspends until it is posted.
        withContext(Dispatchers.IO) { ApproveRejectRequestUpdater(viewModel, remarks, status).update() }
    }
}
