/*
 * Fetches the leave list on the IO dispatcher using the view model's selected and pending
 * positions, then posts it to leavesState.
 */
package app.leave2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeaveListLoadCoroutine(private val viewModel: LeaveViewModel) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.leavesState.postValue(viewModel.repository.getLeaveList(
                viewModel.selectedPosition,
                viewModel.pendingPosition,
                viewModel.getApplication()
            ))
        }
    }
}
