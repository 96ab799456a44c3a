package assessment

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
