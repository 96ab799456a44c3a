/*
 * Collects the vehicle OTP screen's inputs and sends them to the login repository to verify the
 * OTP, skip it or resend it. Each call reads vehicleNumber, otp and otpType into a new
 * RequestParams at that moment, so callers must set them first. Results are posted from IO work
 * launched in viewModelScope to otpResult or resendResult.
 */
package otp

import util.ViewInflater
import android.app.Application
import ambulance.login.LoginRepository
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.DriverParamedicModel
import app.model.RoleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class OtpViewModel(application: Application) : AndroidViewModel(application) {

    val loading = MutableLiveData<Boolean>()
    val repository = LoginRepository()
    var otpResult = MutableLiveData<ApiResult<DriverParamedicModel>>()
    var resendResult = MutableLiveData<ApiResult<JsonNode>>()
    @JvmField
    var vehicleNumber = ""
    var otp = ""
    @JvmField
    var otpType = RoleModel.Role.BOTH

    fun requestOtp(skiOtp: Boolean) {
        val request = RequestParams().apply {
            // The enum's ordinal is what gets sent, so reordering RoleModel.Role changes the type
            // value the server receives.
            put("type", otpType.ordinal)
            put("vehicleNumber", vehicleNumber)
            put("otp", otp)
            put("skipotp", skiOtp)
        }
        ViewInflater.setLoading(true, otpResult)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is used rather than setValue because this block runs off the main
                // thread.
                otpResult.postValue(repository.verifyVehicleOtp(request))
            }
        }
    }

    fun verifyOtp() = requestOtp(false)

    /** Goes on without the vehicle OTP; the server answers with the crew all the same. */
    fun skipOtp() = requestOtp(true)

    /** Sends the vehicle OTP again; the answer comes to resendResult. */
    fun requestResend() {
        val request = RequestParams().apply {
            put("type", otpType.ordinal)
            put("vehicleNumber", vehicleNumber)
        }
        viewModelScope.launch { ResendOtpCoroutine(this@OtpViewModel, request)() }
    }
}
