package app.complaint.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateListLoader(private val viewModel: ComplaintRequestViewModel) {

    class StateListFetch(private val viewModel: ComplaintRequestViewModel) {
        suspend operator fun invoke() {
            viewModel.stateList.postValue(viewModel.timeRepository.getStateList())
        }
    }

    /**
     * Switches to Dispatchers.IO so the repository call stays off the caller's thread.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            StateListFetch(viewModel)()
        }
    }
}
