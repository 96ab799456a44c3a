package assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun getRespiretorySound(viewModel: AssessmentViewModel) {
    // The caller suspends here until the fetch and the store both finish.
    withContext(Dispatchers.IO) {
        viewModel._skinOptionsState.setValue(viewModel.repository.getRisporetorySound())
    }
}

/** The job that callers hand to launch: runs [getRespiretorySound]. */
class RespiratorySoundCoroutine(private val viewModel: AssessmentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getRespiretorySound(viewModel)
    }
}
