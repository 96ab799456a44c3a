package visitors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GetVisitorsDetailsContinuation(viewModel: VisitorsRequestDetailsViewModel) {
    // Runs the repository call on the IO dispatcher, off the main thread.
    withContext(Dispatchers.IO) {
        viewModel.liveData.postValue(viewModel.repository.getVisitorsTrainingRequestDetails (viewModel.requestId))
    }
}
