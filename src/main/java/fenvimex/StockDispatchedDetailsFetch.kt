package fenvimex

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends until the repository call on the IO dispatcher returns, then stores the result in
 * stockDispatched.
 */
class StockDispatchedDetailsFetch(private val viewModel: FenviMexViewModel, private val request: RequestParams) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.stockDispatched.setValue(viewModel.repository.getDispatchedStock(request))
        }
    }
}
