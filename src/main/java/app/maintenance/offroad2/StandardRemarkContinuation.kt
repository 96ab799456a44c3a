package app.maintenance.offroad2

import app.coroutines.Coroutines
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers

class StandardRemarkContinuation (private val viewModel: OffroadRequestViewModel,private val request: RequestParams) {
    suspend operator fun invoke() {
        Coroutines.withContext(Dispatchers.IO) {
            // The remark list is handed over with postValue because the fetch runs with
            // Dispatchers.IO.
            viewModel.standardRemarkResult.postValue(viewModel.commonRepository.getStandardRemarkListWithTypeForAll(request))
        }
    }
}
