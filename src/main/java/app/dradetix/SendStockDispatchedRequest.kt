package app.dradetix

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun DradeTixViewModel.sendStockDispatched(
    request: RequestParams,
) {
  // Runs the blocking call on IO; if it throws, nothing is posted.
  withContext(Dispatchers.IO) { resultState.postValue(repository.runSendStockDispatched(request)) }
}

/** The job that callers hand to launch: runs [sendStockDispatched]. */
class SendStockDispatchedRequest(private val viewModel: DradeTixViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendStockDispatched(request)
    }
}
