package app.leaverequest

import app.ui.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts the leave request using the values currently stored in the parent
 * [LeaveViewModel]. The network write runs on `Dispatchers.IO`, and the result
 * is posted to `submitState`.
 */
suspend fun LeaveViewModel.sendLeavesRequest() {
    withContext(Dispatchers.IO) {
        // postValue is used, not setValue, because this runs on an IO thread; 0 is sent when
        // leaveModel is null.
        submitState.postValue(
            throttler.sendAddEditLeaveRequest(
                leaveModel?.id ?: 0, fromDate?.let { DateUtils.formatIsoDateTime(it) }, toDate?.let { DateUtils.formatIsoDateTime(it) }, reason,
                selectedIndex, getApplication()
            )
        )
    }
}

/**
 * Launcher form of [sendLeavesRequest] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendLeavesRequest(
    private val viewModel: LeaveViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendLeavesRequest()
    }
}
