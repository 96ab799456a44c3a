package app.attendance

import android.app.Application
import app.ui.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sends the missed check-out: the check-in id and role the sheet was opened with, status 2 and
 * the chosen day with the chosen time (elapsed) as an ISO date-time. The result goes to
 * resultLiveData, which CheckoutObserver kind 1 renders. [completion] is the launcher's
 * continuation and is not used.
 */
class SendCheckoutCoroutine @JvmOverloads constructor(
    private val viewModel: OnRoadTimeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val dateTime = viewModel.elapsed?.let { DateUtils.formatIsoDateTime(it) }
            val response = viewModel.loadingHelper.sendAttendanceDate(
                viewModel.selectedValue,
                viewModel.selectedIndex,
                viewModel.getApplication<Application>(),
                2,
                dateTime
            )
            viewModel.resultLiveData.postValue(response)
        }
    }
}
