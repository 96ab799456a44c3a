package app.ui

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginViewModel.callLSendOdometerReadingApi() =

    withContext(Dispatchers.IO) {

        // postValue is needed off the main thread. A null vehicleNumber is sent as an empty
        // string.
        loginResult.postValue(
            busyState.sendLoginOdometerDetails(
                getApplication<Application>(),
                vehicleNumber ?: "",
                odometer,
                loginLogoutType
            )
        )
    }
