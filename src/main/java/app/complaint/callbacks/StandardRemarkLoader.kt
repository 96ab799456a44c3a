package app.complaint.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRemarkLoader(private val viewModel: ComplaintRequestViewModel) {

    class StandardRemarkFetch(private val viewModel: ComplaintRequestViewModel) {
        suspend operator fun invoke() {
            // This lookup takes no request parameters; the standard remarks are posted into
            // districtList.
            viewModel.districtList.postValue(viewModel.timeRepository.getStandardRemarkForComplaint())
        }
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            StandardRemarkFetch(viewModel)()
        }
    }
}
