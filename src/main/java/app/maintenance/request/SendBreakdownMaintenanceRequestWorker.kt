package app.maintenance.request

import app.ui.format

/**
 * An unset expectedDate is sent as null, not as a formatted string. postValue delivers only the
 * latest toast if it is called twice before delivery.
 */
suspend fun BreakdownRequestViewModel.sendBreakdownMaintenanceRequestWorker() {
    toastLiveData.postValue(
        singleEvent
            .addBreakdownMaintenanceRequest(
                expectedDate?.format(),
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
