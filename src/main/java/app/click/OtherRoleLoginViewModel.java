package app.click;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ambulance.login.LoginRepository;

import api2.ApiResult;

import app.model.RoleModel;
import app.model.VehicleInfo;

/**
 * Holds the form state for the other-role login. The role starts as BOTH, not OTHER as in
 * BothLoginViewModel. The strings start empty, never null.
 */
public final class OtherRoleLoginViewModel extends AndroidViewModel {
    public final LoginRepository loginRepository = new LoginRepository();
    public MutableLiveData<ApiResult<VehicleInfo>> vehicleInfoResult = new MutableLiveData<>();
    public String vehicleNumber = "";
    public String driverMobile = "";
    public String paramedicMobile = "";
    public String driverPassword = "";
    public String paramedicPassword = "";
    public RoleModel.Role role = RoleModel.Role.BOTH;

    public OtherRoleLoginViewModel(Application application) {
        super(application);
    }
}
