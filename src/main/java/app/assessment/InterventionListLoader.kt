package app.assessment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs on Dispatchers.IO and is cancelled when the view model clears.
 */
internal fun InterventionViewModel.getInterventionList() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            resultLiveData.postValue(repository.getInterventionsList())
        }
    }
}

/**
 * Launcher form of [getInterventionList] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class InterventionListLoader(
    private val viewModel: InterventionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getInterventionList()
    }
}
