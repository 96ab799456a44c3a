/*
 * Submits the re-request with reason and selected items, posting the result to detailEvent.
 */
package rerequest

suspend fun RerequestViewModel.sendRerequestSubmit() {
    detailEvent.postValue(repository.addMaintenanceRerequest(requestFilter,selectedPosition,reason,selectedItems,getApplication()))
}
