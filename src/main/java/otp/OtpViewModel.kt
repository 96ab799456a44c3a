package otp

import a.ViewInflater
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
import s1.BaseViewModel
import s1.MutableLiveData2

class OtpViewModel(application: Application) : BaseViewModel(application) {

    val loading = MutableLiveData2<Boolean>()
    val repository = LoginRepository()
    var otpResult = MutableLiveData2<ApiResult<DriverParamedicModel>>()
    var resendResult = MutableLiveData2<ApiResult<JsonNode>>()
    var vehicleNumber = ""
    var otp = ""
    var otpType = RoleModel.Role.BOTH

    /**
     * vehicleNumber and otp are read when this is called, and skiOtp is sent as skipotp.
     */
    fun requestOtp(skiOtp: Boolean) {
        val request = RequestParams().apply {
            // The role is sent by its ordinal, so reordering RoleModel.Role entries changes the
            // type value sent.
            put("type", otpType.ordinal)
            put("vehicleNumber", vehicleNumber)
            put("otp", otp)
            put("skipotp", skiOtp)
        }
        // Posted before the launch, so this state reaches otpResult ahead of the repository
        // result.
        ViewInflater.postState(null, true, null, 5, otpResult)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                otpResult.setValue(repository.vehicleOtp(request))
            }
        }
    }
}
