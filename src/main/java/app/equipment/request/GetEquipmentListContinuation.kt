package app.equipment.request

import androidx.lifecycle.viewModelScope
import app.domain.RequestParams
import app.model.AmbulanceEquipmentRequestDetails
import app.model.AmbulanceStockDetails
import api2.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun EquipmentSelectionViewModel.getEquipmentList(request: RequestParams)
{
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // Wraps the list in a details object; the cast to List<AmbulanceStockDetails> is
            // unchecked, so element types aren't verified here.
            submitResult.postValue(
                ApiResult(data = AmbulanceEquipmentRequestDetails(repository.getEquipmentList(request).data as List<AmbulanceStockDetails>, 1023)))
        }
    }
}
