/*
 * Runs CheckoutViewModel's attendance load and check-in on Dispatchers.IO and posts each answer to
 * resultLive. Both use the role in selectedIndex; the check-in also sends query and selectedTime.
 */
package app.attendance

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the attendance state of the role in selectedIndex into resultLive (prevCheckOut and
 * checkInid, rendered by CloseListener kind 3).
 */
fun CheckoutViewModel.getAttendanceData() {
    // viewModelScope cancels the load when the view model is cleared.
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val response = stateHolder.getAttendanceData(selectedIndex, getApplication<Application>())
            resultLive.postValue(response)
        }
    }
}

/**
 * Check-in: sends the open check-in id (empty before checking in), the role, the status chosen
 * by the click (selectedTime) and no date. The answer carries the new attendance state and goes
 * to resultLive like the load. [completion] is the launcher's continuation and is not used.
 */
class SendAttendanceDetailsCoroutine(
    private val viewModel: CheckoutViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; withContext alone moves the request off the caller's thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val response = viewModel.stateHolder.sendAttendanceDate(
                viewModel.query,
                viewModel.selectedIndex,
                viewModel.getApplication<Application>(),
                viewModel.selectedTime,
                null
            )
            // postValue is needed because this runs on an IO thread, and the observer receives the
            // value later on the main thread.
            viewModel.resultLive.postValue(response)
        }
    }
}
