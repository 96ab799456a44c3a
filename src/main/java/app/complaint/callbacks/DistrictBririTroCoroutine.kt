package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DistrictBririTroCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    // The repository call runs on IO, so postValue is needed because this thread isn't main.
    withContext(_dispatchers.IO) {
        viewModel.vehicleResult.postValue(viewModel.timeRepository.getDistrictWiseBririTro(request))
    }
}
