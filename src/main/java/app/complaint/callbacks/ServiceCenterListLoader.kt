/*
 * Loads the breakdown service-center list for the given RequestParams from timeRepository and
 * posts it into the view model's shiftList. As with the other loaders, the CoroutineScope entry
 * point ignores its scope, and the work always runs on Dispatchers.IO.
 */
package app.complaint.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceCenterListLoader(private val viewModel: ComplaintRequestViewModel, private val request: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    class ServiceCenterListFetch(private val viewModel: ComplaintRequestViewModel,private val request: RequestParams) {
        suspend operator fun invoke() {
            viewModel.shiftList.postValue(viewModel.timeRepository.getBreakdownServiceCenterList(request))
        }
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ServiceCenterListFetch(viewModel,request)()
        }
    }
}
