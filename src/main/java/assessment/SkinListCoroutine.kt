package assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getSkinList(viewModel: AssessmentViewModel) {
    withContext(Dispatchers.IO) {
        // A failed fetch stores nothing and the exception propagates upward.
        viewModel._cgOptionsState.setValue(viewModel.repository.getSkinType())
    }
}
