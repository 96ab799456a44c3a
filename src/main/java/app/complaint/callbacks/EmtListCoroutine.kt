package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EmtListCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    withContext(_dispatchers.IO) {
        // A repository exception reaches the caller, and nothing is posted then.
        viewModel.vehicleList.postValue(viewModel.timeRepository.getEmtList(request))
    }
}
