package app.obdemex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ObdeMexRequestViewModel.getPreviousOdometer(requestParams: RequestParams) {
    // The caller suspends while the lookup runs on the IO dispatcher.
    withContext(Dispatchers.IO) {
        vehicleResult.postValue(dateHelper.getOdometerDetails(requestParams)) }
}

/**
 * Loads the vehicle's previous odometer for the tyre request form; the launcher form its Java caller names. [completion] is not used.
 */
class VehicleNumberRequest(
    private val viewModel: ObdeMexRequestViewModel,
    private val requestParams: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getPreviousOdometer(requestParams)
    }
}
