package app.maintenance.request

import app.ui.DateUtils

/**
 * An unset expectedDate is sent as null, not as a formatted string. postValue delivers only the
 * latest toast if it is called twice before delivery.
 */
suspend fun BreakdownRequestViewModel.sendBreakdownMaintenanceRequestWorker() {
    toastLiveData.postValue(
        singleEvent
            .addBreakdownMaintenanceRequest(
                expectedDate?.let { DateUtils.formatIsoDateTime(it) },
                maintenanceLocation,
                breakdownKmReading,
                breakdownTypeList,
                maintenanceType,
                breakdownType,
                workshop,
                remark,
                standardRemarkList,
                filePaths,
                otherRemark,
                vehicleUtilizer,
                getApplication()
            )
    )
}
