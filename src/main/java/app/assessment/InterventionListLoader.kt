package app.assessment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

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

/** The job that callers hand to launch: runs [getInterventionList]. */
class InterventionListLoader(private val viewModel: InterventionsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getInterventionList()
    }
}
