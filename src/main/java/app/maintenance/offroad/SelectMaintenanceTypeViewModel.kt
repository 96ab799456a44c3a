package app.maintenance.offroad

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api2.ApiResult
import app.model.OffRoadStatusModel
import app.repository.CommonRepository

/**
 * The maintenance type picked on the selection screen and the ambulance's off-road status that
 * decides where the pick leads.
 */
class SelectMaintenanceTypeViewModel(application: Application) : AndroidViewModel(application) {
    val repository = CommonRepository()
    var maintenanceFor: OffRoadStatusModel.ServerStatus? = null
    val offRoadStatusResponse = MutableLiveData<ApiResult<OffRoadStatusModel>>()

    fun fetchOffRoadStatus() {
        OffRoadStatusCoroutine(this).getOffRoadStatus()
    }
}
