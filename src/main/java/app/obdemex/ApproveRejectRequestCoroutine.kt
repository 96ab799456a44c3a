/*
 * Approves or rejects a request on the IO dispatcher, posting the result to errorResult; the class
 * wraps this as a scope-taking suspend function, ignoring the scope, so it can be handed to
 * launch.
 */
package app.obdemex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseRequestViewModel.approveRejectRequest(status:String,fileResult: Int) {
    withContext(Dispatchers.IO) {
        // With a null repository, the id and vehicle number go through as null rather than
        // throwing.
        errorResult.postValue(refreshSignal.approveRejectRequest(repositoryFactory,
            repository?.getId(), repository?.getVehicleNumber(), status, fileResult, getApplication()))
    }
}

/** The job that callers hand to launch: runs [approveRejectRequest]. */
class ApproveRejectRequestCoroutine(private val viewModel: BaseRequestViewModel, private val status: String, private val fileResult: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.approveRejectRequest(status, fileResult)
    }
}
