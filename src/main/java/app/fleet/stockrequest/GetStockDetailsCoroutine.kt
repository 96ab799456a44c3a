package app.fleet.stockrequest

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStockDetailsCoroutine(val viewModel: QuantityViewModel, val request: RequestParams) {

    /**
     * Fetches on the IO dispatcher. postValue delivers the result to observers on the main thread.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        viewModel.requestResult.postValue(viewModel.dateFormatter.getStockDetails(request))
    }


}
