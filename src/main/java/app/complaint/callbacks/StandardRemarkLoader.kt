/*
 * Fetches the standard remarks for complaints from timeRepository on Dispatchers.IO and posts them
 * into the view model's districtList. No request parameters are needed. The CoroutineScope entry
 * point discards its scope and simply runs the same IO-bound fetch.
 */
package app.complaint.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRemarkLoader(private val viewModel: ComplaintRequestViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    class StandardRemarkFetch(private val viewModel: ComplaintRequestViewModel) {
        suspend operator fun invoke() {
            viewModel.districtList.postValue(viewModel.timeRepository.getStandardRemarkForComplaint())
        }
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            StandardRemarkFetch(viewModel)()
        }
    }
}
