/*
 * Calls the repository's sendStockReceived with the given request on the IO dispatcher and posts
 * whatever it returns to the view model's stockItems.
 */
package fenvimex

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendStockRequestFetch(private val viewModel: ReceiveStockViewModel, private val request: RequestParams) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.stockItems.postValue(viewModel.repository.sendStockReceived(request))
        }
    }
}
