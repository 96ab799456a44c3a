/*
 * A suspend function object over a CoroutineScope. When invoked, it calls
 * getStandardRemarkListWithTypeForAll on the view model's loadingState with params and posts what
 * it returns to remarkListState.
 */
package app.oxygen

import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRemarkLambda(
    private val viewModel: OxygenViewModel,
    private val params: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val dispatcher = Dispatchers.IO
        // Fetches the standard remarks on the IO dispatcher and publishes them.
        val block: suspend CoroutineScope.() -> Unit = {
            val liveData = viewModel.remarkListState
            liveData.postValue(viewModel.loadingState.getStandardRemarkListWithTypeForAll(params))
        }
        // withContext runs the block on the IO dispatcher and resumes on the caller's dispatcher
        // after posting.
        return withContext(dispatcher, block)
    }
}
