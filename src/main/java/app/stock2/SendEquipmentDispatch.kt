package app.stock2

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends the dispatch request on the IO dispatcher and posts the response to the view model
class SendEquipmentDispatch(
    private val viewModel: DradeTixViewModel,
    private val request: RequestParams
) {
    /**
     * Runs the send on the IO dispatcher, off the caller's thread.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        SendDispatchRequest(viewModel, request)()
    }

    class SendDispatchRequest(
        private val viewModel: DradeTixViewModel,
        private val request: RequestParams
    ) {

        suspend operator fun invoke() {
            // postValue is used because this runs off the main thread.
            viewModel.responseLiveData
                .postValue(viewModel.repository.sendEquipmentDispatched(request))
        }

    }
}
