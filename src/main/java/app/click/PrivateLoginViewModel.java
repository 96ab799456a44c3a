/*
 * Holds the private ambulance login form and runs its two requests, password login and OTP send,
 * with each outcome exposed through LiveData. The public fields hold what the user has entered,
 * and the update methods post whether each button may be enabled. login and sendOtp first set a
 * loading result synchronously, then launch a coroutine in viewModelScope to deliver the final
 * result to loginResult or otpResult.
 */
package app.click;

import android.app.Application;
import android.content.Context;

import api2.ApiResult;

import app.model.PrivateAmbLoginResponse;
import app.model.RoleModel;

import ambulance.login.LoginRepository;
import androidx.lifecycle.ViewModelKt;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.domain.JsonNode;
import kotlin.text.StringsKt;

public final class PrivateLoginViewModel extends AndroidViewModel {

    public final LoginRepository disposables;

    public MutableLiveData<ApiResult<JsonNode>> otpResult;

    public final MutableLiveData<ApiResult<PrivateAmbLoginResponse>> loginResult;

    public final MutableLiveData<Boolean> loginEnabled;

    public MutableLiveData<Boolean> otpEnabled;

    public String vehicleNumber;

    /**
     * Starts as OTHER, for which updateLoginEnabled always posts false. sendOtp sends its ordinal
     * as type.
     */
    public RoleModel.Role userType;

    public String driverMobile;

    public String paramedicMobile;

    public String driverName;

    public String paramedicName;

    public boolean passwordHidden;

    /** False for a private ambulance: the screen then offers no OTP login. */
    public boolean isActive = true;

    public PrivateLoginViewModel(Application application) {
        super(application);
        this.disposables = new LoginRepository();
        this.otpResult = new MutableLiveData<>();
        new MutableLiveData<>();
        this.loginResult = new MutableLiveData<>();
        this.loginEnabled = new MutableLiveData<>();
        this.otpEnabled = new MutableLiveData<>();
        this.vehicleNumber = "";
        this.userType = RoleModel.Role.OTHER;
        this.driverMobile = "";
        this.paramedicMobile = "";
        this.driverName = "";
        this.paramedicName = "";
        this.passwordHidden = true;
    }

    // Login is allowed once every mobile number the role needs has 10 digits and its password is not blank
    public final void updateLoginEnabled() {
        MutableLiveData<Boolean> liveData = this.loginEnabled;
        RoleModel.Role role = this.userType;
        // For example, DRIVER with a 10-character driverMobile and a blank driverName posts false,
        // and OTHER always posts false. Only the length is counted, so the characters are not
        // checked to be digits.
        liveData.postValue(Boolean.valueOf(role == RoleModel.Role.BOTH ? this.driverMobile.length() == 10 && !StringsKt.isBlank(this.driverName) && this.paramedicMobile.length() == 10 && !StringsKt.isBlank(this.paramedicName) : role == RoleModel.Role.DRIVER ? this.driverMobile.length() == 10 && !StringsKt.isBlank(this.driverName) : role == RoleModel.Role.PARAMEDIC && this.paramedicMobile.length() == 10 && !StringsKt.isBlank(this.paramedicName)));
    }

    public final void updateOtpEnabled() {
        // If either number reaches length 10, OTP is enabled, whatever the role.
        this.otpEnabled.postValue(Boolean.valueOf(this.driverMobile.length() == 10 || this.paramedicMobile.length() == 10));
    }

    /** The mobile number of the chosen role has its 10 digits. */
    public final boolean isFormValid() {
        // Every role other than PARAMEDIC, BOTH included, is judged on driverMobile alone.
        String mobile = userType == RoleModel.Role.PARAMEDIC ? paramedicMobile : driverMobile;
        return mobile.length() == 10;
    }

    /** Logs in with mobile number and password; the answer comes to loginResult. */
    public final void login() {
        // setValue must run on the main thread, and it lets the observer show progress before the
        // coroutine starts.
        loginResult.setValue(new ApiResult<>(null, true, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PrivateLoginCoroutine(this, null));
    }

    /** Sends the login OTP to the role's mobile number; the answer comes to otpResult. */
    public final void sendOtp() {
        JsonObject request = new JsonObject();
        request.addProperty("type", userType.ordinal());
        request.addProperty("vehicleNumber", vehicleNumber);
        // deviceId defaults to 0 when generalPref has none stored.
        request.addProperty("deviceId", getApplication().getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("deviceId", 0));
        request.addProperty("pilotMobile", driverMobile);
        request.addProperty("emtMobile", paramedicMobile);
        // Sets the loading result only after the request body is built, so the body holds the
        // field values as they were at this call.
        otpResult.setValue(new ApiResult<>(null, true, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PrivateCallOtpCoroutine(this, request, null));
    }
}
