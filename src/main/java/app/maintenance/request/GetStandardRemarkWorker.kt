/*
 * Posts the standard remark list fetched for the request into workshopListLiveData.
 */
package app.maintenance.request

import app.domain.RequestParams

suspend fun BreakdownRequestViewModel.getStandardRemarkWorker(request: RequestParams) {
    workshopListLiveData.postValue(
        eventLiveData
            .getStandardRemarkListWithTypeForAll(request)
    )
}
