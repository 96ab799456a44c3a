/*
 * Fetches the district list as a coroutine body typed suspend (CoroutineScope) -> Unit. invoke
 * ignores the scope and calls run, which makes the repository call on the IO dispatcher.
 */
package hospital

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchDistrictsCoroutine(private val viewModel: DistrictViewModel, private val request: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }


    /**
     * Loads districts on the IO dispatcher and posts them to districtsLiveData, which
     * DistrictBottomSheet observes.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val liveData = viewModel.districtsLiveData
            // Uses postValue because this runs off the main thread, where setValue throws.
            liveData.postValue(
                viewModel.repository.getDistrictList(request)
            )
        }
    }
}
