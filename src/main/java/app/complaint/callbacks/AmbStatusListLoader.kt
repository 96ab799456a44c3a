package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AmbStatusListLoader(
    private val viewModel: ComplaintRequestViewModel,
    private val request: RequestParams
) {
    suspend fun load() {
        // Runs the repository call on the IO dispatcher and hands its result to remarkList.
        return withContext(Dispatchers.IO) {
            viewModel.remarkList.postValue(
                viewModel.timeRepository.getAmbulanceStatusList(
                    request = request
                )
            )
        }
    }
}
