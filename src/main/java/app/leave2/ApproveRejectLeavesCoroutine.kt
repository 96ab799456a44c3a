package app.leave2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun LeaveViewModel.approveRejectLeavesCoroutine(leaveId: Int,leaveType: Int,accompaniedRemark: String) =
    withContext(Dispatchers.IO) {
        // The result is paired with leaveId so observers know which leave it concerns. postValue
        // is used because this runs on IO.
        actionState.postValue(
            Pair(
                leaveId,
                repository.updateLeaveStatus(
                    selectedPosition,
                    leaveType, accompaniedRemark, leaveId = leaveId
                )
            )
        )
    }

/** The job that callers hand to launch: runs [approveRejectLeavesCoroutine]. */
class ApproveRejectLeavesCoroutine(private val viewModel: LeaveViewModel, private val leaveId: Int, private val leaveType: Int, private val accompaniedRemark: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.approveRejectLeavesCoroutine(leaveId, leaveType, accompaniedRemark)
    }
}
