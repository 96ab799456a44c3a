package assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun getSkinList(viewModel: AssessmentViewModel) {
    withContext(Dispatchers.IO) {
        // A failed fetch stores nothing and the exception propagates upward.
        viewModel._cgOptionsState.setValue(viewModel.repository.getSkinType())
    }
}

/** The job that callers hand to launch: runs [getSkinList]. */
class SkinListCoroutine(private val viewModel: AssessmentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getSkinList(viewModel)
    }
}
