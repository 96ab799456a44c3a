package app.ui

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginBSViewModel.getOdometerDetails(requestParams: RequestParams) {

    withContext(Dispatchers.IO) {

        // The result is posted from the IO thread, so observers receive it later on the main
        // thread.
        logoutResult.postValue(
            busyState.getOdometerDetails(requestParams)
        )
    }

}
