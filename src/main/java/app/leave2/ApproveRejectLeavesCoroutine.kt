/*
 * Sends an approve or reject action for one leave on the IO dispatcher and posts the result,
 * paired with the leave id, to the view model's actionState. The update also passes the view
 * model's pendingPosition, which must be set first. The class wraps the same call as a suspend
 * lambda and ignores the scope it receives.
 */
package app.leave2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LeaveViewModel.approveRejectLeavesCoroutine(action: Int, leaveId: Int, accompaniedRemark: String) =
    withContext(Dispatchers.IO) {
        // postValue is used because this runs on an IO thread, not the main thread.
        actionState.postValue(
            Pair(
                leaveId,
                repository.updateLeaveStatus(
                    action,
                    pendingPosition, accompaniedRemark, leaveId = leaveId
                )
            )
        )
    }

/**
 * Launcher form of [approveRejectLeavesCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class ApproveRejectLeavesCoroutine(
    private val viewModel: LeaveViewModel,
    private val action: Int,
    private val leaveId: Int,
    private val accompaniedRemark: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.approveRejectLeavesCoroutine(action, leaveId, accompaniedRemark)
    }
}
