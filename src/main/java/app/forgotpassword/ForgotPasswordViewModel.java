/*
 * Holds the state of the forgot-password sheet: the mobile number typed so far, a LiveData flag
 * telling whether it is valid, a LiveData for the submit result, and the role, flow id, source id
 * and user name the sheet copies in. Defaults of "", BOTH and -1 stay in place until the sheet
 * assigns its own values.
 */
package app.forgotpassword;

import android.app.Application;

import api2.ApiResult;
import app.domain.JsonNode;
import ambulance.login.LoginRepository;
import app.model.RoleModel;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ForgotPasswordViewModel extends AndroidViewModel {
    public MutableLiveData<Boolean> mobileValid = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> submitResult = new MutableLiveData<>();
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
        // For example "98765" gives false and any 10-character string gives true; setValue must be
        // called on the main thread, which holds since the text watcher calls it.
        mobileValid.setValue(value.length() > 0 && mobileNumber.length() == 10);
    }
}
