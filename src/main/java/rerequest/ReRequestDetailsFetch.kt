/*
 * Fetches re-request details for the current filter and selection, posting them to rerequestEvent.
 */
package rerequest

suspend fun RerequestViewModel.reRequestDetailsFetch() {
    rerequestEvent.postValue(repository.getMaintenanceReRequestDetails(requestFilter,selectedPosition,getApplication()))
}
