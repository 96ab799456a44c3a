/*
 * Sends a maintenance request of requestType built from the repository's id and vehicle number,
 * the remark, the selected date and the distance. The work runs on the IO dispatcher, and the
 * loader's response is posted to detailsState. The wrapper class lets launcher callers run it as a
 * suspend lambda.
 */
package app.maintenance

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.DateUtils

internal  suspend fun RequestDetailsViewModel.sendMaintenanceRequest() {
    // The repository reads and the loader call both run on the IO dispatcher, and the function
    // returns only after they finish.
    withContext(Dispatchers.IO) {
        // With no repository, requestId and vin are passed on as null rather than failing.
        val requestId = repository?.getId()
        val vin = repository?.getVehicleNumber()
        val description = remark
        // No chosen date gives a null service slot; a chosen date is sent as an ISO-formatted
        // string.
        val serviceSlot = selectedDateTime?.let { DateUtils.formatIsoDate(it) }
        val serviceInterval = distance
        detailsState.postValue(
            loader.sendAcceptRejectMaintenanceRequest(
                requestType,
                requestId,
                vin,
                description,
                0,
                serviceSlot,
                serviceInterval
            )
        )
    }
}

/**
 * Launcher form of [sendMaintenanceRequest] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendMaintenanceRequest(
    private val viewModel: RequestDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendMaintenanceRequest()
    }
}
