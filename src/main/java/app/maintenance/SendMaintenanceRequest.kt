package app.maintenance

import app.ui.formatIsoDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal  suspend fun RequestDetailsViewModel.sendMaintenanceRequest() {
    withContext(Dispatchers.IO) {
        // A null repository sends a null id and vehicle number.
        val requestId = repository?.getId()
        val vin = repository?.getVehicleNumber()
        val description = remark
        // No selected time sends a null service slot.
        val serviceSlot = selectedDateTime?.formatIsoDate()
        val serviceInterval = distance
        detailsState.setValue(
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
