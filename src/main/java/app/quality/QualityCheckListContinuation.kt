/*
 * Fetches the quality-check list from the repository on the IO dispatcher and posts it to results;
 * the wrapper class lets callers launch that load as a suspend block.
 */
package app.quality

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun QualityCheckViewModel.loadQualityCheckList() {
    withContext(Dispatchers.IO) {
        val postNow = results
        // postValue, because this block runs off the main thread.
        postNow.postValue(repository.getQualityCheckList())
    }
}

/** The job that callers hand to launch: runs [loadQualityCheckList]. */
class QualityCheckListContinuation(private val viewModel: QualityCheckViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadQualityCheckList()
    }
}
