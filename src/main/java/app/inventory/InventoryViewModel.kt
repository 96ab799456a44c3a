/*
 * Supplies the inventory screen with paged inventory results and, for one login type, a list of
 * server models in ambulanceLiveData. The constructor reads the login type from the generalPref
 * preferences: type 4 starts a background load into ambulanceLiveData, and any other type takes
 * the vehicle number from the same preferences. getInventoryList then queries by page and
 * vehicleNumber, posting a loading state first and the repository result after.
 */
package app.inventory

import android.app.Activity
import android.app.Application
import app.model.Inventory
import app.model.ServerModel
import app.repository.CommonRepository
import api2.ApiResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InventoryViewModel(application: Application) : AndroidViewModel(application) {
    var inventoryLiveData = MutableLiveData<ApiResult<List<Inventory>>>()
    var repository = CommonRepository()
    var ambulanceLiveData = MutableLiveData<ApiResult<List<ServerModel>>>()
    @JvmField
    var inventoryList = listOf<Inventory>()
    var page: Int? = 0
    @JvmField
    var vehicleNumber = ""

    init {
        val internal = getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
        // A missing loginType reads as -1 and so takes the vehicle number path; for type 4,
        // vehicleNumber stays empty unless it is set from outside.
        if (internal.getInt("loginType", -1) != 4) {
            vehicleNumber =
                getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getString("vehicleNumber", "") ?: ""
        } else {
            ambulanceLiveData.postValue(ApiResult(loading = true))
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val getUserRoles = repository.getBririTro()
                    ambulanceLiveData.postValue(getUserRoles)
                }
            }
        }
    }

    @JvmField
    var selectedAmbulance = ServerModel()
    private val selectedItems = ArrayList<Inventory>()

    fun getInventoryList() {
        inventoryLiveData.postValue(ApiResult(loading = true))
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A null page is sent as 0.
                val getUserRoles = repository.getInventoryList(page = page ?: 0, vehicleNumber = vehicleNumber)
                inventoryLiveData.postValue(getUserRoles)
            }
        }
    }
}
