package app.equipment.request

import androidx.lifecycle.viewModelScope
import app.domain.RequestParams
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentReqestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun EquipmentReqestViewModel.sendEquipmentRequestDetails(request: RequestParams)
{
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // Runs the request off the main thread and publishes the repository's reply through
            // submitResult.
            submitResult.value = repository.sendEquipmentRequest(request)
        }
    }
}
