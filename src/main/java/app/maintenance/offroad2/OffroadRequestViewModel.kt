/*
 * Holds the off-road request form's values in public fields the screen writes directly.
 * submitEnabled and odometerValid are recomputed by updateState. On construction it posts loading
 * to both result LiveData and launches the standard remark and previous odometer requests in
 * viewModelScope. Each request gets its own continuation object and params. The getters in the
 * middle show form fields under the names the send step reads, so that mapping lives only here.
 */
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
    @JvmField val commonRepository = CommonRepository()
    @JvmField val incidentRepository = IncidentRepository()

    @JvmField var currentOdometer = ""
    @JvmField var amount = 0.0
    @JvmField var remark = ""
    @JvmField var otherRemark = ""
    @JvmField var selectedDate: Date? = null
    @JvmField var selectedTime: Date? = null
    @JvmField var combinedDateTime: Date? = null
    @JvmField var informedTo = ArrayList<ServerModel>()
    @JvmField var districts = ArrayList<ServerModel>()
    @JvmField var remarks = ArrayList<ServerModel>()
    @JvmField var selectedRemark = ServerModel()
    @JvmField var selectedImagePaths = ArrayList<String>()

    @JvmField val previousOdometerResult = MutableLiveData<ApiResult<JsonNode>>()
    @JvmField val standardRemarkResult = MutableLiveData<ApiResult<List<ServerModel>>>()
    @JvmField val _expectedDate = MutableLiveData<Date?>()
    @JvmField val _timeSelected = MutableLiveData<Boolean>()
    @JvmField val districtLiveData = MutableLiveData<ArrayList<ServerModel>>()
    @JvmField val odometerValid = MutableLiveData<Boolean>()
    @JvmField val submitEnabled = MutableLiveData<Boolean>()
    @JvmField val _submitResult = MutableLiveData<ApiResult<JsonNode>>()

    // What SendMaintenanceRequestContinuation sends, read from the form
    val requestDate: Date? get() = combinedDateTime
    /**
     * Read from generalPref on every access; a missing or null entry gives an empty string.
     */
    val vehicleNumber: String
        get() = getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .getString("vehicleNumber", "") ?: ""
    /**
     * The send step's payment names map onto form fields: paymentModeList is the district list,
     * paymentMode is the selected remark, and selectedPaymentModes is the informed-to list.
     */
    val paymentModeList: ArrayList<ServerModel> get() = districts
    val paymentMode: ServerModel get() = selectedRemark
    val selectedPaymentModes: ArrayList<ServerModel> get() = informedTo
    val attachments: ArrayList<String> get() = selectedImagePaths

    init {
        val remarkParams = RequestParams()
        remarkParams.put("remarkType", ActionType.OFF_ROAD_ADD.value)
        // Loading is posted before each launch, so observers see it before either continuation
        // runs.
        standardRemarkResult.value = ApiResult(null, true, null)
        viewModelScope.launch { StandardRemarkContinuation(this@OffroadRequestViewModel, remarkParams)() }
        val odometerParams = RequestParams()
        // The odometer lookup is keyed on the stored vehicle number, which is empty when none is
        // stored.
        odometerParams.put("vehicleNumber", vehicleNumber)
        previousOdometerResult.value = ApiResult(null, true, null)
        viewModelScope.launch { PreviousOdometerContinuation(this@OffroadRequestViewModel, odometerParams)() }
    }

    /**
     * A cost change re-evaluates the flags at once. Writing the other fields needs an explicit
     * updateState call.
     */
    fun updateEstimatedCost(cost: Double) {
        amount = cost
        updateState()
    }

    /**
     * Submit needs the expected on-road date and time, a cost, a district manager and a standard
     * remark ("Other" also needs its text).
     */
    fun updateState() {
        // odometerValid depends only on currentOdometer and does not gate submit.
        odometerValid.value = currentOdometer.isNotEmpty()
        // Example: with a date set, amount 250.0, one district, remark id 4 named "other" and
        // otherRemark of two spaces, the result is false. The name check ignores case and blank
        // text fails. Any other remark name skips the text check. An amount of 0 or a remark id of
        // 0 blocks submit on its own.
        submitEnabled.value = combinedDateTime != null && amount > 0 && districts.isNotEmpty() &&
            selectedRemark.id > 0 && (!selectedRemark.name.equals("Other", true) || otherRemark.isNotBlank())
    }
}
