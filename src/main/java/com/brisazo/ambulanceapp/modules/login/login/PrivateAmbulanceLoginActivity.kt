package com.brisazo.ambulanceapp.modules.login.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.click.PrivateLoginViewModel
import app.model.RoleModel
import app.res.IdResources
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.ambulanceapp.modules.login.password.EnterPasswordActivity
import com.brisazo.ambulanceapp.modules.login.userOtp.UserOtpActivity
import com.brisazo.newmhemsapp.R
import app.ui.DateUtils

class PrivateAmbulanceLoginActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_ID = 0
    }

    lateinit var context: PrivateAmbulanceLoginActivity
    lateinit var viewModel: PrivateLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.private_ambulance_login_activity)
        context = this

        // ================= ViewModel =================
        viewModel = ViewModelProvider(this).get(PrivateLoginViewModel::class.java)

        // ================= FROM INTENT =================
        viewModel.vehicleNumber =
            intent.getStringExtra("vehicleNumber") ?: ""

        // Hard cast: a missing "roleType" extra throws here and the screen fails on open, so every
        // caller must pass a RoleModel.RoleType.
        viewModel.userType =
            intent.getSerializableExtra("roleType") as RoleModel.RoleType

        // A missing "isGovType" counts as true, so the OTP button is shown unless the caller
        // passes false.
        viewModel.isActive =
            intent.getBooleanExtra("isGovType", true)

        // ================= Visibility
        findViewById<Button>(IdResources.btnLoginWithOTP).visibility =
            if (viewModel.isActive) View.VISIBLE else View.GONE

        // ================= Button backgrounds =================
        findViewById<Button>(IdResources.btnLogin).background =
            ContextCompat.getDrawable(
                context,
                R.drawable.app_general_button_disabled_gradient
            )

        // Starts with the disabled look until the otpEnabled and loginEnabled observers emit.
        findViewById<Button>(IdResources.btnLoginWithOTP).background =
            ContextCompat.getDrawable(
                context,
                R.drawable.app_general_button_disabled_gradient
            )

        // ================= INPUT LOGIC =================
        DateUtils.addTextListener(findViewById<TextInputEditText>(IdResources.eTxtMobileNumber)){ s ->

                if (viewModel.userType == RoleModel.RoleType.PARAMEDIC) {
                    // The mobile field fills the value for the role passed in. For any role other
                    // than PARAMEDIC or DRIVER, the text is ignored.
                    viewModel.paramedicMobile = s.trim()
                    // Both flags are refreshed because the mobile number feeds OTP and password
                    // login alike.
                    viewModel.updateOtpEnabled()
                    viewModel.updateLoginEnabled()
                } else if (viewModel.userType == RoleModel.RoleType.DRIVER) {
                    viewModel.driverMobile = s.trim()
                    viewModel.updateLoginEnabled()
                    viewModel.updateOtpEnabled()
                }
            }

        DateUtils.addTextListener(findViewById<TextInputEditText>(IdResources.eTxtPassword)){ s ->

                if (viewModel.userType == RoleModel.RoleType.PARAMEDIC) {
                    // Only the login flag is refreshed here. The OTP flag stays as the mobile
                    // field last set it.
                    viewModel.paramedicName = s.trim()
                    viewModel.updateLoginEnabled()
                } else if (viewModel.userType == RoleModel.RoleType.DRIVER) {
                    viewModel.driverName = s.trim()
                    viewModel.updateLoginEnabled()
                }
            }

        // ================= OTP BUTTON =================
        findViewById<Button>(IdResources.btnLoginWithOTP).setOnClickListener {

            // The background alone does not disable the button, so clicks are dropped here while
            // isFormValid is false.
            if (viewModel.isFormValid) {
                viewModel.sendOtp()
            }
        }

        viewModel.otpResult.observe(this, Observer {

            if (it) {

                val intent =
                    Intent(
                        context,
                        UserOtpActivity::class.java
                    )

                intent.putExtra("type", viewModel.userType)

                // The mobile number goes under the active role's key. Any role other than
                // PARAMEDIC sends driverMobile.
                intent.putExtra("vehicleNumber", viewModel.vehicleNumber)
                intent.putExtra(
                    if (viewModel.userType == RoleModel.RoleType.PARAMEDIC) "paramedicMobile" else "driverMobile",
                    if (viewModel.userType == RoleModel.RoleType.PARAMEDIC)
                        viewModel.paramedicMobile
                    else
                        viewModel.driverMobile
                )

                // "paramedicId" is only put for a paramedic. A driver gets no id extra on the OTP
                // path.
                if (viewModel.userType == RoleModel.RoleType.PARAMEDIC) {
                    intent.putExtra("paramedicId", 1)
                }

                startActivity(intent)
            }
        })

        // ================= PASSWORD LOGIN =================
        viewModel.loginResult.observe(this, Observer {

            if (it) {

                val intent =
                    Intent(
                        context,
                        EnterPasswordActivity::class.java
                    )

                intent.putExtra("type", viewModel.userType)

                // EnterPasswordActivity reads a missing "paramedicId" or "driverId" as -1, so only
                // the id matching the role arrives set.
                if (viewModel.userType == RoleModel.RoleType.PARAMEDIC) {

                    intent.putExtra("paramedicId", 1)

                } else if (viewModel.userType == RoleModel.RoleType.DRIVER) {

                    intent.putExtra("driverId", 1)
                }

                startActivity(intent)
            }
        })

        // ================= BUTTON OBSERVERS =================
        viewModel.otpEnabled.observe(this, Observer {

            // Only the background follows otpEnabled. Visibility stays as isActive set it in
            // onCreate.
            findViewById<Button>(IdResources.btnLoginWithOTP)
                .background = ContextCompat.getDrawable(
                context,
                if (it)
                    R.drawable.app_general_button_gradient
                else
                    R.drawable.app_general_button_disabled_gradient
            )
        })

        viewModel.loginEnabled.observe(this, Observer {

            findViewById<Button>(IdResources.btnLogin)
                .background = ContextCompat.getDrawable(
                context,
                if (it)
                    R.drawable.app_general_button_gradient
                else
                    R.drawable.app_general_button_disabled_gradient
            )
        })

        findViewById<Button>(IdResources.btnLogin).setOnClickListener {

            if (viewModel.isFormValid) {
                viewModel.login()
            }
        }
    }
}
