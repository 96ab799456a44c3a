package app.stock2

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the equipment details on the IO dispatcher and posts them to the view model
class LoadEquipmentDetails(
    private val viewModel: DradeTixViewModel,
    private val request: RequestParams
) {
    /**
     * Runs the repository call on the IO dispatcher, off the caller's thread.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        FetchEquipmentDetails(viewModel, request)()
    }

    class FetchEquipmentDetails(
        private val viewModel: DradeTixViewModel,
        private val request: RequestParams
    ) {
        suspend operator fun invoke() {
            // postValue works from a background thread. Several posts before the main thread runs
            // may deliver only the last one.
            viewModel.stockRequests
                .postValue(viewModel.repository.getEquipmentDetailsForApproveAndDispatch(request))
        }

    }
}
