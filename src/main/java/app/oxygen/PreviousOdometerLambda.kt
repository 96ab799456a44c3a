/*
 * A suspend function object over a CoroutineScope: invoking it asks the view model's dataSource
 * for the odometer details that match params and posts the result to vehicleInfoState.
 */
package app.oxygen

import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviousOdometerLambda(
    private val viewModel: OxygenViewModel,
    private val params: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val dispatcher = Dispatchers.IO
        // Fetches the previous odometer reading on the IO dispatcher and publishes it.
        val block: suspend CoroutineScope.() -> Unit = {
            val liveData = viewModel.vehicleInfoState
            liveData.postValue(viewModel.dataSource.getOdometerDetails(params))
        }
        // This returns only after the value is posted; observers receive it later on the main
        // thread.
        return withContext(dispatcher, block)
    }
}
