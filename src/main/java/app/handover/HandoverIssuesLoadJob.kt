/*
 * Loads the handover issue list on the IO dispatcher and hands it to the view model's
 * handoverIssues. invoke(scope) only forwards to the no-argument invoke, which a caller already
 * inside a coroutine can call directly.
 */
package app.handover

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandoverIssuesLoadJob(private val viewModel: HandoverViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // postValue, not setValue, because this runs on an IO thread; observers get the list
            // later on the main thread.
            viewModel.handoverIssues.postValue(viewModel.repository.getHandoverList())
        }
    }
}
