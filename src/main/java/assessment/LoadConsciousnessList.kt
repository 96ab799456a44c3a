package assessment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 /**
  * Fetches on the IO dispatcher; postValue is needed because this runs off the main thread.
  */
 suspend fun loadConsciousnessList(viewModel: AssessmentViewModel){
    withContext(Dispatchers.IO) {
        viewModel.adviceOptionsState.postValue(viewModel.repository.getConsciousnessList())
    }
}

/**
 * Launcher form of [loadConsciousnessList] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class LoadConsciousnessList(
    private val viewModel: AssessmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadConsciousnessList(viewModel)
    }
}
