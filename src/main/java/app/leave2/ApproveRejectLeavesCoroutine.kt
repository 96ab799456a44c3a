package app.leave2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
