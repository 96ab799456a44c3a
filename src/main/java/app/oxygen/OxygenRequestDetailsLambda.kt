/*
 * Implements a suspend function type that takes a CoroutineScope, so an instance can be passed to
 * launch. Invoking it loads the details for the view model's selectedPage and posts them to
 * requestsState.
 */
package app.oxygen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OxygenRequestDetailsLambda(private val viewModel: RequestViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope passed in is not used; the block runs in the scope that withContext creates.
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val dispatcher = Dispatchers.IO
        // Fetches the request details on the IO dispatcher and publishes them.
        val block: suspend CoroutineScope.() -> Unit = {
            val liveData = viewModel.requestsState
            liveData.postValue(
                viewModel.repository
                    .getOxygenRequestDetails(viewModel.selectedPage)
            )
        }
        return withContext(dispatcher, block)
    }
}
