package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PilotListCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    withContext(_dispatchers.IO) {
        // The IO dispatcher keeps the blocking repository work off the main thread.
        viewModel.equipmentNameList.postValue(viewModel.timeRepository.getPilotList(request))
    }
}
