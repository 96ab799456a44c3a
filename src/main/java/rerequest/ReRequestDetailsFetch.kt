package rerequest

suspend fun RerequestMaintenanceViewModel.reRequestDetailsFetch() {
    // postValue works from a background thread. If several posts land before delivery, observers
    // see only the latest.
    detailsLiveData.postValue(repository.getMaintenanceReRequestDetails(offRoadStatus,id,getApplication()))
}
