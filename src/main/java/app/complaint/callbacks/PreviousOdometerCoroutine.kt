package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PreviousOdometerCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    withContext(_dispatchers.IO) {
        // Odometer details come from dateRepository, while the sibling list calls use
        // timeRepository.
        viewModel.vehicleNumberResult.postValue(viewModel.dateRepository.getComplaintOdometerDetails(request))
    }
}
