package app.maintenance.offroad2

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.maintenance.filling.ActionType
import app.model.ServerModel
import app.repository.CommonRepository
import app.repository.IncidentRepository
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The off-road / on-road request form: expected on-road date and time, estimated cost, district
 * managers, informed-to, standard and other remark, photos. The previous odometer and the
 * standard remarks load as soon as the form opens.
 */
class OffroadRequestViewModel(application: Application) : AndroidViewModel(application) {
    val commonRepository = CommonRepository()
    val incidentRepository = IncidentRepository()

    var currentOdometer = ""
    var amount = 0.0
    var remark = ""
    var otherRemark = ""
    var selectedDate: Date? = null
    var selectedTime: Date? = null
    var combinedDateTime: Date? = null
    var informedTo = ArrayList<ServerModel>()
    var districts = ArrayList<ServerModel>()
    var remarks = ArrayList<ServerModel>()
    var selectedRemark = ServerModel()
    var selectedImagePaths = ArrayList<String>()

    val previousOdometerResult = MutableLiveData<ApiResult<JsonNode>>()
    val standardRemarkResult = MutableLiveData<ApiResult<List<ServerModel>>>()
    val _expectedDate = MutableLiveData<Date?>()
    val _timeSelected = MutableLiveData<Boolean>()
    val districtLiveData = MutableLiveData<ArrayList<ServerModel>>()
    val odometerValid = MutableLiveData<Boolean>()
    val submitEnabled = MutableLiveData<Boolean>()
    val _submitResult = MutableLiveData<ApiResult<JsonNode>>()

    // What SendMaintenanceRequestContinuation sends, read from the form
    val requestDate: Date? get() = combinedDateTime
    val vehicleNumber: String
        get() = getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .getString("vehicleNumber", "") ?: ""
    val paymentModeList: ArrayList<ServerModel> get() = districts
    val paymentMode: ServerModel get() = selectedRemark
    val selectedPaymentModes: ArrayList<ServerModel> get() = informedTo
    val attachments: ArrayList<String> get() = selectedImagePaths

    init {
        val remarkParams = RequestParams()
        remarkParams.put("remarkType", ActionType.OFF_ROAD_ADD.value)
        standardRemarkResult.value = ApiResult(null, true, null)
        viewModelScope.launch { StandardRemarkContinuation(this@OffroadRequestViewModel, remarkParams)() }
        val odometerParams = RequestParams()
        odometerParams.put("vehicleNumber", vehicleNumber)
        previousOdometerResult.value = ApiResult(null, true, null)
        viewModelScope.launch { PreviousOdometerContinuation(this@OffroadRequestViewModel, odometerParams)() }
    }

    fun updateEstimatedCost(cost: Double) {
        amount = cost
        updateState()
    }

    /**
     * Submit needs the expected on-road date and time, a cost, a district manager and a standard
     * remark ("Other" also needs its text).
     */
    fun updateState() {
        odometerValid.value = currentOdometer.isNotEmpty()
        submitEnabled.value = combinedDateTime != null && amount > 0 && districts.isNotEmpty() &&
            selectedRemark.id > 0 && (!selectedRemark.name.equals("Other", true) || otherRemark.isNotBlank())
    }
}
