package rerequest

suspend fun RerequestMaintenanceViewModel.sendRerequestSubmit() {
    // Posted from an IO thread, so observers receive the result later on the main thread.
    submitLiveData.postValue(repository.addMaintenanceRerequest(offRoadStatus,id,remarks,photoUrls,getApplication()))
}
