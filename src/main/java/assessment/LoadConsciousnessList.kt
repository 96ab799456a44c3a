package assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

 /**
  * Fetches on the IO dispatcher; postValue is needed because this runs off the main thread.
  */
 suspend fun loadConsciousnessList(viewModel: AssessmentViewModel){
    withContext(Dispatchers.IO) {
        viewModel.adviceOptionsState.postValue(viewModel.repository.getConsciousnessList())
    }
}

/** The job that callers hand to launch: runs [loadConsciousnessList]. */
class LoadConsciousnessList(private val viewModel: InitialAssessmentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadConsciousnessList(viewModel)
    }
}
