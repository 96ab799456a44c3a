package app.oxygen.filling

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendOxygenFillingRequestContinuation(
    private val viewModel: UpdateFillingStatusViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        // The filling update is sent on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
            SendOxygenFillingRequestSendContinuation(viewModel, request).invokeSuspend()
        }
    }
}
