package app.ui

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sends the start-of-shift odometer reading with its photo (the login sheet's submit). Launched as
 * a coroutine block; the continuation argument is the caller's null.
 */
class SendOdometerReadingCoroutine(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {

            // postValue is needed off the main thread. The photo path is kept as vehicleNumber; a
            // null one is sent as an empty string.
            viewModel.loginResult.postValue(
                viewModel.busyState.sendLoginOdometerDetails(
                    viewModel.getApplication<Application>(),
                    viewModel.vehicleNumber ?: "",
                    viewModel.odometer,
                    viewModel.loginLogoutType
                )
            )
        }
    }
}
