/*
 * Fetches one page of maintenance requests for whatever filter the screen last set. It publishes
 * an empty placeholder first, then the server's answer, through uiState. The network call runs on
 * the IO dispatcher.
 */
package app.maintenance2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.model.MaintenanceRequest
import app.model.OffRoadStatusModel
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The maintenance requests of one type that a supervisor reviews, a page at a time; the screen
 * sets the filter and asks for the next page.
 */
class MaintenanceRequestListViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = CommonRepository()
    var status: OffRoadStatusModel.ServerStatus? = null
    var filter = MaintenanceFilter()
    val uiState = MutableLiveData<ApiResult<List<MaintenanceRequest>>>()

    fun loadRequests() {
        // This is set synchronously, so loadRequests must be called on the main thread. Observers
        // see this placeholder before the answer arrives.
        uiState.value = ApiResult(null, true, null)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getMaintenanceRequestList(filter, getApplication())
            }
            uiState.value = result
        }
    }
}
