package app.click;

import android.app.Application;

import api2.ApiResult;

import app.model.RoleModel;

import ambulance.login.LoginRepository;
import app.model.PrivateAmbLoginResponse;

/**
 * Holds the login form state and the streams the two observers watch. Callers must invoke the
 * update methods after changing a field, because nothing recomputes the enabled flags on its own.
 */
public final class PrivateLoginViewModel extends s1.a_2 {

    public final LoginRepository repository;

    public s1.n_2<ApiResult<x7.o_2>> otpResult;

    public final s1.n_2<ApiResult<PrivateAmbLoginResponse>> loginResult;

    public final s1.n_2<Boolean> loginEnabled;

    public s1.n_2<Boolean> otpEnabled;

    public String vehicleNumber;

    public RoleModel.Role userType;

    public String driverMobile;

    public String paramedicMobile;

    public String driverPassword;

    public String paramedicPassword;

    public boolean passwordHidden;

    public PrivateLoginViewModel(Application application) {
        super(application);
        this.repository = new LoginRepository();
        this.otpResult = new s1.n_2<>();
        new s1.n_2<>();
        this.loginResult = new s1.n_2<>();
        this.loginEnabled = new s1.n_2<>();
        this.otpEnabled = new s1.n_2<>();
        // Fields start as empty strings, so the length checks below don't begin on null.
        this.vehicleNumber = "";
        // OTHER makes updateLoginEnabled post false until a real role is chosen.
        this.userType = RoleModel.Role.OTHER;
        this.driverMobile = "";
        this.paramedicMobile = "";
        this.driverPassword = "";
        this.paramedicPassword = "";
        this.passwordHidden = true;
    }

    // Login is allowed once every mobile number the role needs has 10 digits and its password is not blank
    public final void updateLoginEnabled() {
        // Only the length is compared, and it must be exactly 10 (9 or 11 fails). BOTH needs both
        // number/password pairs, and OTHER always yields false.
        s1.n_2<Boolean> liveData = this.loginEnabled;
        RoleModel.Role role = this.userType;
        liveData.j(Boolean.valueOf(role == RoleModel.Role.BOTH ? this.driverMobile.length() == 10 && !cd.i_2.x(this.driverPassword) && this.paramedicMobile.length() == 10 && !cd.i_2.x(this.paramedicPassword) : role == RoleModel.Role.DRIVER ? this.driverMobile.length() == 10 && !cd.i_2.x(this.driverPassword) : role == RoleModel.Role.PARAMEDIC && this.paramedicMobile.length() == 10 && !cd.i_2.x(this.paramedicPassword)));
    }

    /**
     * The OTP button needs just one number of exactly 10 characters, regardless of role or
     * passwords.
     */
    public final void updateOtpEnabled() {
        this.otpEnabled.j(Boolean.valueOf(this.driverMobile.length() == 10 || this.paramedicMobile.length() == 10));
    }
}
