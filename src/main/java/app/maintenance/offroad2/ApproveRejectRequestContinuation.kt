/*
 * Sends an approve or reject decision, with its remark and status, through the helper on the IO
 * dispatcher and posts the outcome to detailResult. The class can be called directly or passed as
 * a suspend lambda that takes a CoroutineScope.
 */
package app.maintenance.offroad2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApproveRejectRequestContinuation(private val viewModel: OffroadViewModel, private val remark: String, private val status: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; this entry runs the same work as the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // When repository is null, both id and vehicleNumber reach the helper as null.
            viewModel.detailResult.postValue(viewModel.helper.approveRejectRequest(
                viewModel.repositoryFactory,
                viewModel.repository?.id,
                viewModel.repository?.vehicleNumber ,
                remark,
                status
            ))
        }
    }
}
