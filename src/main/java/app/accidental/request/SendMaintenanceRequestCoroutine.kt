/*
 * Sends the accidental maintenance request form to the server and publishes the reply. The
 * extension function runs on the IO dispatcher. It reads the view model's form fields, formats the
 * two optional dates, and hands everything, together with the attached files and the application,
 * to messageEvent.addAccidentalMaintenanceRequest. It then posts the response to saveResult.
 * IssueCategorySelectCallback is a suspend function object that only forwards its view model and
 * files to that function.
 */
package app.accidental.request

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.model.ServerModel
import app.ui.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * Suspends the caller until the request returns, because the whole body runs inside withContext on
 * Dispatchers.IO.
 */
suspend fun AccidentalRequestViewModel.sendMaintenanceRequestCoroutine(
    files: ArrayList<ServerModel>?
) = withContext(Dispatchers.IO) {

    // A null fromDate or expectedDate is passed on as null rather than formatted, and the argument
    // order here must match the parameter order of addAccidentalMaintenanceRequest.
    val response = this@sendMaintenanceRequestCoroutine.messageEvent.addAccidentalMaintenanceRequest(
        this@sendMaintenanceRequestCoroutine.fromDate?.let { DateUtils.formatIsoDateTime(it) },
        this@sendMaintenanceRequestCoroutine.expectedDate?.let { DateUtils.formatIsoDateTime(it) },
        this@sendMaintenanceRequestCoroutine.kmText,
        this@sendMaintenanceRequestCoroutine.kmReading.toString(),
        this@sendMaintenanceRequestCoroutine.distance,
        this@sendMaintenanceRequestCoroutine.selectedDistrictManagers,
        this@sendMaintenanceRequestCoroutine.selectedStandardRemark,
        this@sendMaintenanceRequestCoroutine.selectedWorkshop,
        this@sendMaintenanceRequestCoroutine.selectedAccidentalType,
        this@sendMaintenanceRequestCoroutine.otherRemarkText,
        this@sendMaintenanceRequestCoroutine.selectedInformedTo,
        this@sendMaintenanceRequestCoroutine.attachmentNames,
        files,
        this@sendMaintenanceRequestCoroutine.description,
        this@sendMaintenanceRequestCoroutine.address,
        this@sendMaintenanceRequestCoroutine.contactNumber,
        this@sendMaintenanceRequestCoroutine.location,
        this@sendMaintenanceRequestCoroutine.driverName,
        this@sendMaintenanceRequestCoroutine.vehicleNumber,
        getApplication()
    )

    // Uses postValue because this block runs on an IO worker thread rather than the main thread.
    saveResult.postValue(response)

}

/**
 * Sends the accidental request with its photos; the launcher form its Java caller names. [completion] is not used.
 */
class IssueCategorySelectCallback(
    private val viewModel: AccidentalRequestViewModel,
    private val files: ArrayList<ServerModel>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and any failure thrown by the request propagates to whoever
     * invokes this object.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendMaintenanceRequestCoroutine(files)
    }
}
