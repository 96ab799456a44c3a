package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EquipmentTypeListCoroutine(viewModel: ComplaintRequestViewModel, request: RequestParams){
    val _dispatchers = Dispatchers
    withContext(_dispatchers.IO) {
        // Returns once the value is queued, and observers receive it later on main.
        viewModel.serviceCenterList.postValue(viewModel.timeRepository.getBreakdownEquipmentTypeList(request))
    }
}
