/*
 * Exposes the fuel request list as an ApiResult LiveData, loaded from the repository using the
 * mutable filter.
 */
package app.fuel

import android.app.Application
import app.model.FuelRequest
import app.repository.CommonRepository
import api2.ApiResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FuelRequestListViewModel(application: Application) : AndroidViewModel(application) {

    var fuelRequestListLiveData = MutableLiveData<ApiResult<List<FuelRequest>>>()
    internal var repository = CommonRepository()
    var filter = FuelFilter()

    fun getFuelRequestList() {
        // Observers see a loading state first and the repository result posted later replaces it,
        // so the filter must be set before this call.
        fuelRequestListLiveData.postValue(ApiResult(loading = true))
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val getUserRoles = repository.getFuelRequestList(filter)
                fuelRequestListLiveData.postValue(getUserRoles)
            }
        }
    }
}
