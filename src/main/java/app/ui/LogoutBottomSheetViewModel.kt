/*
 * Holds the logout form state and derives from it whether submit is allowed. Each setter stores
 * its input, updates the matching LiveData and then recomputes submitEnabled, so the sheet only
 * has to observe. Creating the view model starts loading the previous reading at once.
 * callLogoutApi sends the form and publishes loading, then the server result, on logoutResult.
 */
package app.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.dashboard.DashboardRepository
import app.domain.JsonNode
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The closing odometer of the shift on OdometerBottomSheet: the previous reading, the end reading
 * with its photo and the remark, then the logout.
 */
class LogoutBottomSheetViewModel(application: Application) : AndroidViewModel(application) {
    val logoutRepository = DashboardRepository()

    /** The previous odometer reading, from getOdometerDetails. */
    val vehicleLoadResult = MutableLiveData<ApiResult<JsonNode?>>()
    val logoutResult = MutableLiveData<ApiResult<*>>()

    /** Whether the previous reading is known and shown. */
    val lastOdometerVisible = MutableLiveData<Boolean>()
    val odometerValid = MutableLiveData<Boolean>()
    val submitEnabled = MutableLiveData(false)

    @JvmField
    val photoPathLiveData = MutableLiveData<String?>()

    @JvmField
    var lastOdometer = -1

    @JvmField
    var photoPath: String? = null

    /** The closing remark picked in the sheet's radio group. */
    @JvmField
    var remark = ""

    private var odometer = -1

    init {
        val request = RequestParams()
        // 1 asks for the reading to close the shift with; the login sheet asks with 2.
        request.put("loginLogoutType", 1)
        // An empty vehicle number is sent when none is stored.
        request.put("vehicleNumber", preferences().getString("vehicleNumber", ""))
        vehicleLoadResult.value = ApiResult(loading = true)
        viewModelScope.launch { getOdometerDetails(request) }
    }

    /** Takes the previous reading from the getOdometerDetails answer. */
    fun setLastOdometer(reading: Int) {
        lastOdometer = reading
        // -1 marks that there is no previous reading, so visibility is false for that value alone.
        lastOdometerVisible.value = reading != -1
        updateSubmitState()
    }

    fun setOdometer(reading: Int) {
        odometer = reading
        // The end reading may not be below the previous one; -1 means the field is empty.
        odometerValid.value = reading != -1 && reading >= lastOdometer
        updateSubmitState()
    }

    fun setPhoto(path: String?) {
        photoPath = path
        photoPathLiveData.value = path
        updateSubmitState()
    }

    /** Submit needs a valid end reading, its photo and a remark. */
    fun updateSubmitState() {
        // With lastOdometer 12000, an end reading of 11990 keeps submit off, while 12005 turns it
        // on once a photo path is set and remark is not empty. remark has no setter, so code that
        // changes it must call this for submitEnabled to follow.
        submitEnabled.value = odometer != -1 && odometer >= lastOdometer && photoPath != null && remark.isNotEmpty()
    }

    /** Sends the closing odometer, its photo and the remark; the server ends the session. */
    fun callLogoutApi() {
        logoutResult.value = ApiResult<Any>(loading = true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                logoutResult.postValue(
                    logoutRepository.logoutWithOdometerDetails(getApplication(), photoPath ?: "", odometer, remark)
                )
            }
        }
    }

    private fun preferences() = getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE)
}
