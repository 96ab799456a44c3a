package assessment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getSkinList(viewModel: AssessmentViewModel) {
    withContext(Dispatchers.IO) {
        // A failed fetch stores nothing and the exception propagates upward.
        viewModel.cgOptionsState.postValue(viewModel.repository.getSkinType())
    }
}

/**
 * Launcher form of [getSkinList] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SkinListCoroutine(
    private val viewModel: AssessmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getSkinList(viewModel)
    }
}
