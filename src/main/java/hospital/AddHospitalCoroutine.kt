/*
 * Runs the view model's callSelectHospital with the request on the IO dispatcher and posts the
 * result to selectedHospitalLiveData; invoke disregards its scope and delegates to run.
 */
package hospital

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddHospitalCoroutine(private val viewModel: HospitalListViewModel, private val request: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }


    suspend fun run() {
        withContext(Dispatchers.IO) {
            val liveData = viewModel.selectedHospitalLiveData
            // postValue is used because this block runs on an IO thread; observers see the value
            // afterwards on the main thread.
            liveData.postValue(
                viewModel.repository.callSelectHospital(
                    request
                )

            )
        }
    }
}
