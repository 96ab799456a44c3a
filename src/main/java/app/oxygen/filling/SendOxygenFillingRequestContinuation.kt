/*
 * Submits an oxygen or fuel filling update on Dispatchers.IO through
 * SendOxygenFillingRequestSendContinuation. The caller stays suspended until the result has been
 * posted. The class is also a suspend lambda over CoroutineScope, so it can be passed to a
 * coroutine builder. The completion argument is ignored.
 */
package app.oxygen.filling

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendOxygenFillingRequestContinuation(
    private val viewModel: UpdateFillingStatusViewModel,
    private val request: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, and the call behaves like a direct invokeSuspend.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            SendOxygenFillingRequestSendContinuation(viewModel, request).invokeSuspend()
        }
    }
}
