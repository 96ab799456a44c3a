/*
 * Fetches odometer details on the IO dispatcher and posts the repository's whole result,
 * unchanged, to the logout sheet model's vehicleLoadResult.
 */
package app.ui

import app.domain.RequestParams
import app.repository.IncidentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LogoutBottomSheetViewModel.getOdometerDetails(requestParams: RequestParams) {

    withContext(Dispatchers.IO) {

        vehicleLoadResult.postValue(
            IncidentRepository().getOdometerDetails(requestParams)
        )
    }

}
