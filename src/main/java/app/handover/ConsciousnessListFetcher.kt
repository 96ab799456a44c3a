package app.handover

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConsciousnessListFetcher(
    viewModel: AssessmentViewModel
) {
    // The repository call runs on the IO dispatcher, so it never blocks the calling thread.
    withContext(Dispatchers.IO) {
        viewModel.consciousnessState.postValue(
            viewModel.repository.getConsciousnessList()
        )
    }
}

/**
 * Launcher form of [ConsciousnessListFetcher] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class ConsciousnessListFetcher(
    private val viewModel: AssessmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ConsciousnessListFetcher(viewModel)
    }
}
