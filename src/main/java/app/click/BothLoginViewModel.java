/*
 * Holds the form state of the both-roles login screen and the LiveData its observers read:
 * loginResult for the OTP request, loginResponse for the password login, and two Booleans derived
 * from the form. The click listener reads these fields to build requests. validateForm and
 * checkMobileNumbers compute the Booleans from the current role, numbers and passwords and post
 * them.
 */
package app.click;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ambulance.login.LoginRepository;

import api2.ApiResult;

import app.model.PrivateAmbLoginResponse;
import app.model.RoleModel;
import app.domain.JsonNode;
import kotlin.text.StringsKt;

public final class BothLoginViewModel extends AndroidViewModel {
    public final LoginRepository loginRepository = new LoginRepository();
    public MutableLiveData<ApiResult<JsonNode>> loginResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<PrivateAmbLoginResponse>> loginResponse = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFormValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> canContinue = new MutableLiveData<>();
    public String vehicleNumber = "";
    /**
     * Starts as OTHER, for which validateForm posts false until a role is chosen.
     */
    public RoleModel.Role role = RoleModel.Role.OTHER;
    public String driverMobile = "";
    public String paramedicMobile = "";
    public String driverPassword = "";
    public String paramedicPassword = "";
    public boolean isFirstLoad = true;

    public BothLoginViewModel(Application application) {
        super(application);
        // Created but never stored.
        new MutableLiveData<>();
    }

    // Mobile numbers of the selected role need 10 digits and their paired fields must not be blank.
    public final void validateForm() {
        // postValue lets this run off the main thread. Length counts characters, not digits.
        // Example: with role DRIVER, driverMobile 9876543210 and a driverPassword of only spaces,
        // the result is false because the password is blank. Any role other than BOTH, DRIVER or
        // PARAMEDIC gives false.
        this.isFormValid.postValue(Boolean.valueOf(this.role == RoleModel.Role.BOTH ? this.driverMobile.length() == 10 && !StringsKt.isBlank(this.driverPassword) && this.paramedicMobile.length() == 10 && !StringsKt.isBlank(this.paramedicPassword) : this.role == RoleModel.Role.DRIVER ? this.driverMobile.length() == 10 && !StringsKt.isBlank(this.driverPassword) : this.role == RoleModel.Role.PARAMEDIC && this.paramedicMobile.length() == 10 && !StringsKt.isBlank(this.paramedicPassword)));
    }

    public final void checkMobileNumbers() {
        MutableLiveData<Boolean> mutableLiveData = this.canContinue;
        Boolean bool = Boolean.FALSE;
        // Unlike validateForm, this ignores the role and passwords and requires both numbers to be
        // 10 characters long.
        if (this.driverMobile.length() == 10 && this.paramedicMobile.length() == 10) {
            bool = Boolean.TRUE;
        }
        mutableLiveData.postValue(bool);
    }
}
