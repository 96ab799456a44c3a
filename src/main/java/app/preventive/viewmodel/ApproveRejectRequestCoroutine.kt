/*
 * Sends an approve or reject decision, with the given comment and status, for the view model's
 * current repository, and posts the outcome to responseData.
 */
package app.preventive.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApproveRejectRequestCoroutine(private val viewModel: MaintenanceViewModel, private val comment: String, private val status: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs in the IO context set up by the no-argument
     * invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    // Sends the approve/reject decision on the IO dispatcher and publishes the response.
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // If repository is null, the id and vehicle number are sent as null and the call still
            // runs.
            viewModel.responseData.postValue(viewModel.progress.approveRejectRequest(viewModel.repositoryFactory, viewModel.repository?.id, viewModel.repository?.vehicleNumber, comment, status))

        }

    }
}
