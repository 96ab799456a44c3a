/*
 * Fetches the visitor training request details for the view model's requestId on the IO
 * dispatcher, posting them to detailsLiveData from that background thread.
 */
package visitors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import visitordetails.VisitorRequestDetailsViewModel

suspend fun GetVisitorsDetailsContinuation(viewModel: VisitorRequestDetailsViewModel) {
    withContext(Dispatchers.IO) {
        viewModel.detailsLiveData.postValue(viewModel.repository.getVisitorsTrainingRequestDetails(viewModel.requestId))
    }
}
