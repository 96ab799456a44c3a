package app.handover

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandoverIssuesLoadJob(private val viewModel: HandoverViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // postValue, not setValue, because this runs on an IO thread; observers get the list
            // later on the main thread.
            viewModel.handoverIssues.postValue(viewModel.repository.getHandoverList())
        }
    }
}
