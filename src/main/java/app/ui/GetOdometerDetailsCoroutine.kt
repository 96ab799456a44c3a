package app.ui

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LogoutBSViewModel.getOdometerDetails(requestParams: RequestParams) {

    // postValue is required because this block runs on an IO thread, where setting LiveData
    // directly would throw.
    withContext(Dispatchers.IO) {

        vehicleLoadResult.postValue(
            logoutRepository.getOdometerDetails(requestParams)
        )
    }

}
