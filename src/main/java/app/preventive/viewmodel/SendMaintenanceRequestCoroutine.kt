/*
 * Submits a new preventive maintenance request built from fields already set on the view model,
 * and posts the response to deleteResult.
 */
package app.preventive.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.DateUtils
class SendMaintenanceRequestCoroutine(private val viewModel: PreventiveRequestViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    // Submits the preventive maintenance request on the IO dispatcher and publishes the response.
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The due date is formatted with DateUtils.formatIsoDate only when it is set, so a
            // null dueDate is passed as null. The application context is passed along with the
            // form fields.
            viewModel.deleteResult.postValue(viewModel.loadingState.addPreventiveMaintenanceRequest(viewModel.dueDate?.let { DateUtils.formatIsoDate(it) },viewModel.vehicleNo, viewModel.districts, viewModel.standardRemark, viewModel.selectedVehicle,
                viewModel.managers, viewModel.errors, viewModel.districtName, viewModel.amount, viewModel.remark, viewModel.location, viewModel.getApplication()))
        }

    }
}
