package app.forgotpassword;

import android.app.Application;

import api2.ApiResult;
import app.domain.JsonNode;
import lifecycle.BaseViewModel;
import lifecycle.MutableLiveData2;
import ambulance.login.LoginRepository;
import app.model.RoleModel;

public final class ForgotPasswordViewModel extends BaseViewModel {
    public MutableLiveData2<Boolean> mobileValid = new MutableLiveData2<>();
    public MutableLiveData2<ApiResult<JsonNode>> submitResult = new MutableLiveData2<>();
    public LoginRepository disposables = new LoginRepository();
    public String mobileNumber = "";
    public RoleModel.Role type = RoleModel.Role.BOTH;
    public int flowId = -1;
    public int sourceId = -1;
    public String userName = "";

    public ForgotPasswordViewModel(Application application) {
        super(application);
    }

    // A mobile number is valid once it has exactly 10 characters
    public final void setMobileNumber(String value) {
        mobileNumber = value;
        // Only the length is tested, so "abcdefghij" counts as valid and "98765 4321" (11
        // characters) does not. The length > 0 test adds nothing beyond == 10.
        mobileValid.setValue(value.length() > 0 && mobileNumber.length() == 10);
    }
}
