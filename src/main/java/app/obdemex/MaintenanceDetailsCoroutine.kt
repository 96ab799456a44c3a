/*
 * Fetches request details for repository's id on the IO dispatcher and posts them to
 * detailsResult.
 */
package app.obdemex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseRequestViewModel.getMaintenanceDetails(){
    withContext(Dispatchers.IO) {
        detailsResult.postValue(refreshSignal.getObdeMexMaintenanceRequestDetails(repository?.getId()))
    }
}
