package app.obdemex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null repository sends null id and vehicle number instead of failing.
 */
suspend fun BaseRequestViewModel.approveRejectRequest(status:String,fileResult: Int) {
    withContext(Dispatchers.IO) {
        errorResult.value = refreshSignal.updateMaintenanceRequest(repositoryFactory,
            repository?.getId(), repository?.getVehicleNumber(), status, fileResult,application)
    }
}
