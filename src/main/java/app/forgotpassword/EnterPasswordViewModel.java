/*
 * Holds the password screen's login state and builds the login request. onSubmitClicked posts a
 * loading result to loginResult at once, then launches EnterPasswordCoroutine in the view model's
 * scope with that request. The fields userRequest and onSubmitClicked read must be filled in
 * before submitting: authMode, sessionToken, lastErrorCode, retryCount, userId and mobileNumber.
 */
package app.forgotpassword;

import android.app.Application;
import android.content.Context;

import ambulance.login.LoginRepository;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.JsonObject;

import api2.ApiResult;

import app.model.RoleModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import app.domain.JsonNode;


public final class EnterPasswordViewModel extends AndroidViewModel {
    /**
     * Starts as BOTH; only OTHER_ROLE switches the request from the crew fields to a user name.
     */
    public RoleModel.Role authMode;
    /**
     * Sent as "pilotId" in the crew form of the request.
     */
    public int lastErrorCode;
    public MutableLiveData<ApiResult<JsonNode>> loginResult = new MutableLiveData<>();
    public LoginRepository loginRepository = new LoginRepository();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> otpResult = new MutableLiveData<>();
    /**
     * Sent as "emtId" in the crew form of the request.
     */
    public int retryCount = -1;
    /**
     * Sent as "userName" for OTHER_ROLE; after a successful login the observer also stores it as
     * the session token.
     */
    public String sessionToken = "";
    /**
     * Sent as "vehicleNumber", and stored as the user id after a successful login.
     */
    public String userId = "";
    /**
     * Trimmed and sent as "password".
     */
    public String mobileNumber = "";

    public EnterPasswordViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();
        this.authMode = RoleModel.Role.BOTH;
        this.lastErrorCode = -1;
    }

    /** Logs in with the typed password; the answer comes to loginResult. */
    public final void onSubmitClicked() {
        JsonObject request = userRequest();
        request.addProperty("vehicleNumber", userId);
        // The device id comes from the "generalPref" preferences, and is 0 when it was never
        // stored.
        request.addProperty("deviceId", getApplication().getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("deviceId", 0));
        request.addProperty("otp", "");
        request.addProperty("password", mobileNumber.trim());
        // A password login is the OTP check with the OTP skipped.
        request.addProperty("skipotp", Boolean.TRUE);
        // Posting loading first lets the observer show progress straight away. LiveData's setValue
        // must run on the main thread, so this method must be called from it.
        loginResult.setValue(new ApiResult<>(null, true, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new EnterPasswordCoroutine(this, request, null));
    }

    /**
     * Who is logging in: the user name for the other roles, else the crew ids (-1, none, is sent
     * as null). "type" is the role's ordinal.
     */
    private JsonObject userRequest() {
        JsonObject request = new JsonObject();
        // Roles are compared by ordinal, and the same ordinal is sent as "type".
        if (authMode.ordinal() == RoleModel.Role.OTHER_ROLE.ordinal()) {
            request.addProperty("userName", sessionToken);
        } else {
            request.addProperty("pilotId", lastErrorCode != -1 ? Integer.valueOf(lastErrorCode) : null);
            request.addProperty("emtId", retryCount != -1 ? Integer.valueOf(retryCount) : null);
            request.addProperty("pilotLoginType", "D");
            request.addProperty("emtLoginType", "P");
        }
        request.addProperty("type", authMode.ordinal());
        return request;
    }
}
