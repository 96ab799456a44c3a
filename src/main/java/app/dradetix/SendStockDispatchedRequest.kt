package app.dradetix

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DradeTixViewModel.sendStockDispatched(
    request: RequestParams,
) {
  // Runs the blocking call on IO; if it throws, nothing is posted.
  withContext(Dispatchers.IO) { resultState.postValue(repository.runSendStockDispatched(request)) }
}
