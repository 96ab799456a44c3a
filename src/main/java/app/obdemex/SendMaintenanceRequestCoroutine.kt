/*
 * Submits the view model's form fields as a maintenance request on the IO dispatcher and posts the
 * result to createResult; the class wraps this so it can be handed to launch.
 */
package app.obdemex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ui.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ObdeMexRequestViewModel.sendObdeMexMaintenanceRequest() = withContext(Dispatchers.IO) {
    // selectedDate is formatted with DateUtils.formatIsoDate only when set; a null date is sent as
    // null.
    createResult.postValue(loadingSignal.addObdeMexMaintenanceRequest(selectedDate?.let { DateUtils.formatIsoDate(it) }, description,location,
        driverName,contact, notes,distance,districtManagers,standardRemark, tyreType, informedTo,ticketNumbers,getApplication()))
}

/**
 * Sends the tyre request; the launcher form its Java caller names. [completion] is not used.
 */
class SubmitObdeMexRequestCoroutine(
    private val viewModel: ObdeMexRequestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendObdeMexMaintenanceRequest()
    }
}
