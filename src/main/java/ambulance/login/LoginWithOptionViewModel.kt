/*
 * Holds the login screen's input and makes two server calls: an OTP request and a user name check
 * for password login. Each call first passes its LiveData to ViewInflater.setLoading(true, ...).
 * It then runs the repository call on the IO dispatcher and posts the result into that same
 * LiveData for the screen to observe.
 */
package ambulance.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import util.ViewInflater
import api2.ApiResult
import app.domain.RequestParams
import app.model.RoleModel.Role
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.domain.JsonNode

class LoginWithOptionViewModel(application: Application) : AndroidViewModel(application)  {
    var otpLiveData = MutableLiveData<ApiResult<JsonNode>>()
    @JvmField
    var validateUserLiveData = MutableLiveData<ApiResult<JsonNode>>()
    var repository = LoginRepository()
    var isLoginEnabled = MutableLiveData<Boolean>()
    @JvmField
    var vehicleNumber = ""
    /**
     * pilotId and emtId stay -1 until set, and requestOtp sends them as they are for every role
     * but OTHER_ROLE.
     */
    var pilotId = -1
    var emtId = -1
    var pilotMobile = ""
    var emtMobile = ""
    var loginType =Role.BOTH
    @JvmField
    var userName = ""
    fun requestOtp() {
        val request = RequestParams()
        // Other roles log in by user name, crew members by vehicle and staff ids
        if (loginType.ordinal == Role.OTHER_ROLE.ordinal) {
            request.put("userName", userName)
        } else {
            request.put("vehicleNumber", vehicleNumber)
            request.put("emtId", emtId)
            request.put("pilotId", pilotId)
        }
        // The role is sent as its enum ordinal, so reordering Role changes the value the server
        // gets.
        request.put("type", loginType.ordinal)
        ViewInflater.setLoading(true, otpLiveData)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = repository.userOtp(request)
                otpLiveData.postValue(result)
            }
        }
    }
    fun onUserNameChanged(value: String){
        userName = value
        // Any non-empty name enables login, so a name of a single space does too.
        isLoginEnabled.postValue(value.isNotEmpty())
    }

    fun onLoginWithOTPClicked() = requestOtp()

    /** Checks the user name with the server; a known user goes on to the password screen. */
    fun onLoginWithPasswordClicked() {
        val request = JsonObject()
        request.addProperty("userName", userName)
        request.addProperty("type", loginType.ordinal)
        ViewInflater.setLoading(true, validateUserLiveData)
        // ValidateUserCoroutine posts its result into validateUserLiveData; the null fills its
        // unused continuation argument.
        viewModelScope.launch(block = ValidateUserCoroutine(this, request, null))
    }
}
