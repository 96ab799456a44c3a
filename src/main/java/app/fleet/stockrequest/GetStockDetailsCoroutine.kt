/*
 * Fetches stock details for one request on the IO dispatcher and posts them to requestResult. The
 * class can be called directly or passed as a suspend (CoroutineScope) -> Unit block.
 */
package app.fleet.stockrequest

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStockDetailsCoroutine(val viewModel: QuantityViewModel, val request: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored and both entry points run the same work.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // postValue is used because this runs off the main thread.
        viewModel.requestResult.postValue(viewModel.dateFormatter.getStockDetails(request))
    }


}
