/*
 * Posts details fetched by repository id, or by null without a repository, to resultLiveData.
 */
package app.maintenance.request

suspend fun BaseRequestViewModel.getMaintenanceDetailsWorker() {
    resultLiveData.postValue(
        singleEvent
            .getBreakdownMaintenanceRequestDetails(repository?.id)
    )
}
