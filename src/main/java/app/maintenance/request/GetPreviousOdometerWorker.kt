/*
 * Posts what getOdometerDetails returns for the request to errorLiveData.
 */
package app.maintenance.request

import app.domain.RequestParams

suspend fun BreakdownRequestViewModel.getPreviousOdometerWorker(request: RequestParams) {
    errorLiveData.postValue(dateFormatter.getOdometerDetails(request))
}
