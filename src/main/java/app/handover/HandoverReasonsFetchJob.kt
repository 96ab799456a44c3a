package app.handover

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandoverReasonsFetchJob(private val viewModel: HandoverIssueViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // postValue is required off the main thread; if several posts land before delivery,
            // observers see only the last.
            viewModel.listResult.postValue(viewModel.repository.getHandoverList())
        }
    }
}
