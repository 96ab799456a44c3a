/*
 * Fetches the state list from the view model's timeRepository on Dispatchers.IO and posts it into
 * stateList. The list can be loaded either as a suspend function taking a CoroutineScope, whose
 * scope is ignored, or through the no-argument invoke.
 */
package app.complaint.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateListLoader(private val viewModel: ComplaintRequestViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    class StateListFetch(private val viewModel: ComplaintRequestViewModel) {
        suspend operator fun invoke() {
            viewModel.stateList.postValue(viewModel.timeRepository.getStateList())
        }
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            StateListFetch(viewModel)()
        }
    }
}
