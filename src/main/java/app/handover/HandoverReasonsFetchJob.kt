/*
 * Fetches the handover list on the IO dispatcher and posts it to the view model's listResult.
 */
package app.handover

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandoverReasonsFetchJob(private val viewModel: HandoverViewModel2, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; this just calls the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.listResult.postValue(viewModel.repository.getHandoverList())
        }
    }
}
