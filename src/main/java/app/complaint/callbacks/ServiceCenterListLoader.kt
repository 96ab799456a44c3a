package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceCenterListLoader(private val viewModel: ComplaintRequestViewModel, private val request: RequestParams) {

    class ServiceCenterListFetch(private val viewModel: ComplaintRequestViewModel,private val request: RequestParams) {
        suspend operator fun invoke() {
            viewModel.shiftList.postValue(viewModel.timeRepository.getBreakdownServiceCenterList(request))
        }
    }

    suspend operator fun invoke() {
        // The repository call runs on Dispatchers.IO so it never blocks the calling thread, such
        // as the main thread.
        withContext(Dispatchers.IO) {
            ServiceCenterListFetch(viewModel,request)()
        }
    }
}
