package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BreakdownSeverityLoader(
    private val viewModel: ComplaintRequestViewModel,
    private val request: RequestParams
) {
    suspend fun load() {
        // Runs the repository call on the IO dispatcher and hands its result to destinationList.
        return withContext(Dispatchers.IO) {
            viewModel.destinationList.postValue(
                viewModel.timeRepository.getBreakdownSeverityList(
                    request = request
                )
            )
        }
    }
}
