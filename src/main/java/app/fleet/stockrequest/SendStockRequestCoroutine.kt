package app.fleet.stockrequest

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendStockRequestCoroutine(val viewModel: QuantityViewModel, val request: RequestParams) {

    /**
     * Sends on the IO dispatcher. postValue delivers the status to observers on the main thread.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        viewModel.requestStatus.postValue(viewModel.dateFormatter.sendStockRequest(request))
    }


}
