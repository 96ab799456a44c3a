package assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getRespiretorySound(viewModel: AssessmentViewModel) {
    // The caller suspends here until the fetch and the store both finish.
    withContext(Dispatchers.IO) {
        viewModel._skinOptionsState.setValue(viewModel.repository.getRisporetorySound())
    }
}
