package app.ui

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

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

/** The job that callers hand to launch: runs [callLSendOdometerReadingApi]. */
class SendOdometerReadingCoroutine(private val viewModel: LoginBSViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.callLSendOdometerReadingApi()
    }
}
