package app.obdemex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * A null repository sends null id and vehicle number instead of failing.
 */
suspend fun BaseRequestViewModel.approveRejectRequest(status:String,fileResult: Int) {
    withContext(Dispatchers.IO) {
        errorResult.value = refreshSignal.updateMaintenanceRequest(repositoryFactory,
            repository?.getId(), repository?.getVehicleNumber(), status, fileResult,application)
    }
}

/** The job that callers hand to launch: runs [approveRejectRequest]. */
class ApproveRejectRequestCoroutine(private val viewModel: ObdeMexRequestDetailsViewModel, private val status: String, private val fileResult: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.approveRejectRequest(status, fileResult)
    }
}
