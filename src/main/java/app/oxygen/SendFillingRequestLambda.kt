/*
 * Wraps sending an oxygen filling request as a suspend function over a CoroutineScope. Invoking it
 * passes params to the view model's loadingState and posts the response to vehicleFetchState.
 */
package app.oxygen

import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendFillingRequestLambda(
    private val viewModel: OxygenViewModel,
    private val params: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used; the call's context comes from withContext below.
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val dispatcher = Dispatchers.IO
        // Sends the oxygen filling request on the IO dispatcher and publishes the response.
        val block: suspend CoroutineScope.() -> Unit = {
            val liveData = viewModel.vehicleFetchState
            liveData.postValue(
                viewModel.loadingState.sendOxygenFillingRequest(params)
            )
        }
        return withContext(dispatcher, block)
    }
}
