/*
 * Calls the repository's sendConsumableDetails with the request on the IO dispatcher and posts its
 * result to submitResource; invoke ignores the scope.
 */
package app.consumable

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendConsumableDetailsCoroutine(private val viewModel: NonUnitConsumableViewModel, private val request: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }


    suspend fun run() {
        withContext(Dispatchers.IO) {
            val liveData = viewModel.submitResource
            // postValue, not setValue, because this runs off the main thread; observers receive
            // the value later on the main thread.
            liveData.postValue(
                viewModel.repository.sendConsumableDetails(request)
            )
        }
    }
}
