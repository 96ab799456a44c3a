/*
 * Loads the at-scene remark list on Dispatchers.IO and posts it to atSceneRemarksResult. No
 * request is needed, so the worker reads only the view model's repository. Invoking the lambda
 * suspends the caller until the post is queued.
 */
package app.incident.closure

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AtSceneRemarkListCoroutine(
        private val viewModel: IncidentClosureViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


    suspend fun invokeSuspend() {
        // The caller resumes once the value is queued, not after observers have run.
        withContext(Dispatchers.IO){ AtSceneRemarkListWorker(viewModel).run() }
    }

    class AtSceneRemarkListWorker(
        private val viewModel: IncidentClosureViewModel
    ){

        suspend fun run() {
            viewModel.atSceneRemarksResult.postValue(
viewModel.repository.getAtSceneRemarkList())
        }
    }

}
