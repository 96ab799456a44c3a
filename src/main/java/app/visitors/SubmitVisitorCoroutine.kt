/*
 * Coroutine body that submits the visitor form. It reads every field from the view model, sends
 * them through the view model's repository on the IO dispatcher, and posts the outcome to
 * submitResult.
 */
package app.visitors

import api2.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ui.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitVisitorCoroutine(private val VisitorsViewModel: VisitorsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope passed in is ignored; the work runs inside invokeSuspend's own withContext.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The reply's data is unwrapped to its element while loading and error are kept, so
        // submitResult holds the element itself. A reply without data posts null data. postValue
        // is needed because this runs on an IO thread.
        invokeSuspend()
    }

    /**
     * Runs the form submission on the IO dispatcher so the repository call stays off the main
     * thread.
     */
    suspend fun invokeSuspend() = withContext(Dispatchers.IO) {
        // With no visitor loaded the visited id is sent as 0, and the visit date is sent in ISO
        // date-time form.
        VisitorsViewModel.submitResult.postValue(
            VisitorsViewModel.repository.sendVisitorsAddDetails(
                VisitorsViewModel.visitor?.visitedId ?: 0,
                VisitorsViewModel.visitorName,
                VisitorsViewModel.visitedTo,
                VisitorsViewModel.company,
                VisitorsViewModel.vehicleNumber,
                VisitorsViewModel.remarks,
                VisitorsViewModel.email,
                VisitorsViewModel.phoneNumber,
                VisitorsViewModel.purpose,
                DateUtils.formatIsoDateTime(VisitorsViewModel.visitDate),
                VisitorsViewModel.selectedVisitors,
                VisitorsViewModel.selectedRecord,
                VisitorsViewModel.name,
                VisitorsViewModel.getApplication(),
            ).let { ApiResult(it.data?.element, it.loading, it.error) }
        )
    }
}
