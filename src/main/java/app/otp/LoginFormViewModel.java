/*
 * Holds the state of a login form and recomputes submitEnabled from the mobile and code strings
 * each time either setter runs. The mode field, BOTH by default, decides whether both strings must
 * be non-empty or only the one just set. Both strings start as "", so the length checks cannot
 * fail before input arrives.
 */
package app.otp;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ambulance.login.LoginRepository;

import app.model.RoleModel;

import api2.ApiResult;

import app.domain.JsonNode;

// [CLASS] 대상: LoginFormViewModel (AndroidViewModel, API2 기반)
public final class LoginFormViewModel extends AndroidViewModel {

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
    public String code;

    public LoginFormViewModel(Application application) {
        super(application);

        this.otpState = new MutableLiveData<>();
        this.resendState = new MutableLiveData<>();
        this.validator = new LoginRepository();
        this.submitEnabled = new MutableLiveData<>();
        this.name = "";
        this.email = "";
        this.address = "";
        this.mode = RoleModel.Role.BOTH;
        this.firstField = "";
        this.mobile = "";
        this.code = "";
    }

    // BOTH 모드에서는 두 값이 모두 입력되어야 제출 가능
    public final void setMobile(String value) {
        // A null value would throw NullPointerException at length() below.
        this.mobile = value;
        if (this.mode == RoleModel.Role.BOTH) {
            // postValue hands the value to the main thread, so observers see it later, and only
            // the last of several quick posts is delivered. Example: in BOTH mode with code "",
            // setMobile("98") posts false.
            this.submitEnabled.postValue(this.mobile.length() > 0 && this.code.length() > 0);
        } else {
            // Outside BOTH only the string just set counts, so submitEnabled reflects whichever
            // setter ran last: setMobile("9") posts true, then setCode("") posts false.
            this.submitEnabled.postValue(this.mobile.length() > 0);
        }
    }

    public final void setCode(String value) {
        this.code = value;
        if (this.mode == RoleModel.Role.BOTH) {
            this.submitEnabled.postValue(this.mobile.length() > 0 && this.code.length() > 0);
        } else {
            this.submitEnabled.postValue(this.code.length() > 0);
        }
    }
}
