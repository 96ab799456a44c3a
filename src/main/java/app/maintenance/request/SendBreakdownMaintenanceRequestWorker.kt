/*
 * Submits a breakdown maintenance request built from the view model's form fields and posts the
 * call's result to toastLiveData.
 */
package app.maintenance.request

import app.ui.DateUtils

suspend fun BreakdownRequestViewModel.sendBreakdownMaintenanceRequestWorker() {
    // An unset expectedDate is sent as null and a set one in ISO form; postValue lets this run off
    // the main thread.
    toastLiveData.postValue(
        eventLiveData
            .addBreakdownMaintenanceRequest(
                expectedDate?.let { DateUtils.formatIsoDateTime(it) },
                selectedDistrictManagers,
                distance,
                informedTo,
                statusText,
                breakdownType,
                workshop,
                remarkText,
                selectedRemark,
                selectedItems,
                otherRemark,
                workshopName,
                getApplication()
            )
    )
}
