/*
 * Fetches the previous odometer details for the given RequestParams through the view model's
 * dateFormatter and posts them to saveResult.
 */
package app.preventive.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviousOdometerCoroutine(private val viewModel: PreventiveRequestViewModel, private val request: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * Implementing the suspend function type lets an instance be passed where a suspending block
     * taking a scope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    // Loads the previous odometer reading on the IO dispatcher and publishes it.
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // postValue is used because this line runs on an IO worker thread, not the main
            // thread.
            viewModel.saveResult.postValue(viewModel.dateFormatter.getOdometerDetails(request))
        }
    }
}
