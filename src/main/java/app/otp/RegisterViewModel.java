/*
 * Holds registration form state: LiveData holders for OTP and resend results, a LoginRepository, a
 * submitEnabled flag and the form strings. Nothing here posts to submitEnabled, so it has no value
 * until other code sets it.
 */
package app.otp;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ambulance.login.LoginRepository;

import app.model.RoleModel;

import api2.ApiResult;

import app.domain.JsonNode;

// [CLASS] 대상: RegisterViewModel (AndroidViewModel, API2 기반)
public final class RegisterViewModel extends AndroidViewModel {
    public MutableLiveData<ApiResult<JsonNode>> otpState;
    public MutableLiveData<ApiResult<JsonNode>> resendState;
    public LoginRepository validator;
    public MutableLiveData<Boolean> submitEnabled;
    public String name;
    public String email;
    public String address;
    public RoleModel.Role mode;
    public String firstField;
    public String mobile;

    public RegisterViewModel(Application application) {
        super(application);

        this.otpState = new MutableLiveData<>();
        this.resendState = new MutableLiveData<>();
        this.validator = new LoginRepository();
        this.submitEnabled = new MutableLiveData<>();
        // Strings start as "" rather than null, so reads made before any input get an empty
        // string.
        this.name = "";
        this.email = "";
        this.address = "";
        this.mode = RoleModel.Role.BOTH;
        this.firstField = "";
        this.mobile = "";
    }
}
