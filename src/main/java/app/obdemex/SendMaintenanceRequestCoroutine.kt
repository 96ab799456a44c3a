package app.obdemex

import app.ui.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ObdeMexRequestViewModel.sendObdeMexMaintenanceRequest() = withContext(Dispatchers.IO) {
    // With no selected date, null is sent rather than a formatted ISO date.
    createResult.value = loadingSignal.addObdeMexMaintenanceRequest(selectedDate?.let { DateUtils.formatIsoDate(it) }, description,location,
        driverName,driverContact, notes,distance,districtManagers,standardRemark, tyreType, informedTo,tyreNoList,application)
}
