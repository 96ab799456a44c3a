/*
 * Holds the state of the login odometer form and works out whether the reading is valid and
 * whether submit may be enabled. The setters and the radio listener write the plain fields, then
 * updateSubmitEnabled recomputes the flag and posts it to submitEnabled. Construction also starts
 * a coroutine that fetches odometer details for the saved vehicle number, after logoutResult is
 * handed to ViewInflater.setLoading.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import api2.ApiResult;
import app.dashboard.DashboardRepository;
import app.domain.RequestParams;
import util.PreferenceUtils;
import util.ViewInflater;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;

public final class LoginViewModel extends AndroidViewModel {
    public final DashboardRepository busyState;
    public String vehicleNumber;
    /**
     * The largest rise over prevOdometer that still counts as valid; the constructor sets it to
     * 1000.
     */
    public final int maxOdometerDelta;
    /**
     * Starts at -1 and is replaced by the reading that the odometer lookup returns.
     */
    public int prevOdometer;
    public int odometer;
    public String loginLogoutType;

    public MutableLiveData<Boolean> odometerValid = new MutableLiveData<Boolean>();

    public MutableLiveData<Boolean> submitEnabled = new MutableLiveData<Boolean>();
    public MutableLiveData<String> vehicleNumberLive = new MutableLiveData<String>();

    public MutableLiveData<ApiResult<JsonElement>> loginResult = new MutableLiveData<ApiResult<JsonElement>>();

    public MutableLiveData<ApiResult<JsonElement>> logoutResult = new MutableLiveData<ApiResult<JsonElement>>();
    public MutableLiveData<Boolean> odometerError = new MutableLiveData<Boolean>();

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
        vehicleNumberLive.postValue(vehicleNumber);

        updateSubmitEnabled();
    }

    public final void setOdometer(int odometer) {
        this.odometer = odometer;
        int min = prevOdometer;
        // Example with prevOdometer 5000: 5600 is valid, 6200 is not (a rise of 1200, over 1000)
        // and 4990 is not. While prevOdometer is still -1, any reading from 0 to 999 passes.
        odometerValid.postValue(odometer != -1 && odometer >= min && odometer - min <= maxOdometerDelta);

        updateSubmitEnabled();
    }

    public final void updateSubmitEnabled() {
        // Repeats the odometer test from setOdometer and adds two more: vehicleNumber must be
        // non-null and loginLogoutType non-empty. loginLogoutType must therefore never be null
        // when this runs.
        submitEnabled
                .postValue(
                        odometer != -1 &&
                                odometer >= prevOdometer &&
                                vehicleNumber != null &&
                                loginLogoutType.length() > 0 &&
                                odometer - prevOdometer <= maxOdometerDelta
                );
    }

    public LoginViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        busyState = new DashboardRepository();

        maxOdometerDelta = 1000;

        // The request sends loginLogoutType 2, together with the vehicleNumber value that
        // PreferenceUtils.getString reads using the generalPref and vehicleNumber keys, with an
        // empty default.
        final JsonObject params = new JsonObject();
        params.addProperty("loginLogoutType", 2);
        params.addProperty("vehicleNumber",
                PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));

        ViewInflater.setLoading(true, logoutResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FetchOdometerDetailsCoroutine(this, new RequestParams(params)));

        // -1 marks both readings as unknown, and the empty type keeps submit disabled until a
        // radio option is chosen.
        this.prevOdometer = -1;
        this.odometer = -1;
        this.loginLogoutType = "";
    }
}
