package app.dradetix

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryViewModel.sendStockDispatched(
    request: RequestParams,
) {
  // Runs the blocking call on IO; if it throws, nothing is posted.
  withContext(Dispatchers.IO) { resultState.postValue(repository.runSendStockDispatched(request)) }
}

/**
 * Launcher form of [sendStockDispatched] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendStockDispatchedRequest(
    private val viewModel: HistoryViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendStockDispatched(request)
    }
}
