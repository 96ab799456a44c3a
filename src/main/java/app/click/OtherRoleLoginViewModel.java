/*
 * Holds the other-role login form's entered values and the LiveData that carries the vehicle-info
 * result to observers; the constructor only passes the application to AndroidViewModel.
 */
package app.click;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ambulance.login.LoginRepository;

import api2.ApiResult;

import app.model.RoleModel;
import app.model.VehicleInfo;

public final class OtherRoleLoginViewModel extends AndroidViewModel {
    /**
     * One LoginRepository is created per view model and kept for its lifetime.
     */
    public final LoginRepository disposables = new LoginRepository();
    public final MutableLiveData<ApiResult<VehicleInfo>> loginResult = new MutableLiveData<>();
    /** The same LiveData, under the name the submit click marks as loading. */
    public final MutableLiveData<ApiResult<VehicleInfo>> response = loginResult;
    public String vehicleNumber = "";
    public String driverMobile = "";
    public String paramedicMobile = "";
    public String driverPassword = "";
    public String paramedicPassword = "";
    /**
     * Defaults to BOTH, unlike BothLoginViewModel, which starts at OTHER.
     */
    public RoleModel.Role role = RoleModel.Role.BOTH;

    public OtherRoleLoginViewModel(Application application) {
        super(application);
    }
}
