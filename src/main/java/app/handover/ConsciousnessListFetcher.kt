package app.handover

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
