package assessment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getRespiretorySound(viewModel: AssessmentViewModel) {
    // The caller suspends here until the fetch and the store both finish.
    withContext(Dispatchers.IO) {
        viewModel.skinOptionsState.postValue(viewModel.repository.getRisporetorySound())
    }
}

/**
 * Launcher form of [getRespiretorySound] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class RespiratorySoundCoroutine(
    private val viewModel: AssessmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getRespiretorySound(viewModel)
    }
}
