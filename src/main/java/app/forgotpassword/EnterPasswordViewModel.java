package app.forgotpassword;

import android.app.Application;

import ambulance.login.LoginRepository;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import api2.ApiResult;

import app.model.RoleModel;

import kotlin.jvm.internal.Intrinsics;

import app.domain.JsonNode;

public final class EnterPasswordViewModel extends AndroidViewModel {
    public RoleModel.Role authMode;
    public int lastErrorCode;
    public MutableLiveData<ApiResult<JsonNode>> loginResult = new MutableLiveData<>();
    public LoginRepository loginRepository = new LoginRepository();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> otpResult = new MutableLiveData<>();
    public int retryCount = -1;
    public String sessionToken = "";
    public String userId = "";
    public String mobileNumber = "";

    public EnterPasswordViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();
        this.authMode = RoleModel.Role.BOTH;
        this.lastErrorCode = -1;
    }
}
