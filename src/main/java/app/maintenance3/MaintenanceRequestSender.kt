/*
 * Submits a maintenance update built from the view model's current request type, mode, remarks,
 * odometer and application, then posts the helper's result to vehicleState.
 */
package app.maintenance3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceRequestSender(
    private val viewModel: UpdateMaintenanceRequestViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the object be used wherever a suspend (CoroutineScope) -> Unit is expected; the scope
     * argument goes unused and send does the work.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        send()
    }


    suspend fun send() {
        // The caller suspends here until the helper has returned and its result has been posted.
        withContext(Dispatchers.IO) {
            viewModel.vehicleState.postValue(
                viewModel.helper.submitMaintenanceUpdate(
                    viewModel.requestType,
                    viewModel.mode,
                    viewModel.remarkInput,
                    viewModel.selectedRemark,
                    viewModel.currentOdometer,
                    viewModel.getApplication()
                )
            )
        }
    }
}
