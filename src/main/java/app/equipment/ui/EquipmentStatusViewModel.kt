/*
 * Loads an ambulance equipment stock list and exposes it to observers through LiveData. Calling
 * getEquipmentRequests first posts a loading result, then calls the repository on the IO
 * dispatcher and posts whatever it returns. The repository receives requestParams, so set that
 * filter before calling.
 */
package app.equipment.ui

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.RequestParams
import app.model.AmbulanceStock
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EquipmentStatusViewModel(
    application: Application
) : AndroidViewModel(application) {

    var repository = CommonRepository()

    /**
     * Observers see the loading result first, then the repository's outcome.
     */
    var equipmentRequests: MutableLiveData<ApiResult<List<AmbulanceStock>>> = MutableLiveData()

    /**
     * Changes take effect only on the next getEquipmentRequests call.
     */
    var requestParams = EquipmentFilter()

    fun getEquipmentRequests() {
        val params = RequestParams()
        params.put(
            "vehicleNumber",
            getApplication<Application>()
                .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                .getString("vehicleNumber", "")
        )
        params.put(
            "type",
            getApplication<Application>()
                .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                .getInt("loginType", -1)
        )
        // Publish a loading state before the request runs
        equipmentRequests.postValue(ApiResult(loading = true))
        // The view model's scope cancels this work when the view model is cleared.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is used because this runs off the main thread.
                equipmentRequests.postValue(
                    repository.getEquipmentRequestList(requestParams)
                )
            }
        }
    }

}
