package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EquipmentListCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    withContext(_dispatchers.IO) {
        // Posted off the main thread, so quick repeated posts deliver only the latest.
        viewModel.pilotList.postValue(viewModel.timeRepository.getBreakdownEquipmentList(request))
    }
}
