/*
 * Fetches the problem-observed list for the given RequestParams through the view model's
 * timeRepository and posts it into equipmentListResult. The fetch runs on Dispatchers.IO whether
 * it is started as a suspend function taking a CoroutineScope or through the no-argument invoke.
 */
package app.complaint.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProblemObservedListLoader(private val viewModel: ComplaintRequestViewModel, private val request: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; this only delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    class ProblemObservedListFetch(private val viewModel: ComplaintRequestViewModel,private val request: RequestParams) {
        suspend operator fun invoke() {
            viewModel.equipmentListResult.postValue(viewModel.timeRepository.getProblemObserved(request))
        }
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ProblemObservedListFetch(viewModel,request)()
        }
    }
}
