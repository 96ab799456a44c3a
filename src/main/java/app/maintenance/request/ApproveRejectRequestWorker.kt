/*
 * Runs the approve-or-reject call and posts whatever it returns to messageLiveData.
 */
package app.maintenance.request

suspend fun BaseRequestViewModel.approveRejectRequestWorker(remark: String, requestStatus: Int) {
    // A null repository passes a null id and vehicle number onward.
    messageLiveData.postValue(
        singleEvent
            .approveRejectRequest(
                repositoryFactory,
                repository?.id,
                repository?.vehicleNumber,
                remark,
                requestStatus,
                getApplication()
            )
    )
}
