/*
 * Calls the repository's getDispatchedStock with the given request on the IO dispatcher and posts
 * whatever it returns into the view model's detailsLoading.
 */
package fenvimex

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StockDispatchedDetailsFetch(private val viewModel: ReceiveStockViewModel, private val request: RequestParams) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.detailsLoading.postValue(viewModel.repository.getDispatchedStock(request))
        }
    }
}
