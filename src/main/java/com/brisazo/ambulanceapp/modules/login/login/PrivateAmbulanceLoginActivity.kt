/*
 * Signs in a paramedic or a driver with a mobile number and a second field, either by password or
 * by OTP. The launching intent supplies the vehicle number, the role and whether OTP is offered.
 * Text changes store per-role values in PrivateLoginViewModel and ask it to recompute otpEnabled
 * and loginEnabled, whose observers swap the button looks. Clicks call sendOtp or login only while
 * isFormValid holds, and the otpResult and loginResult observers move the user on. The role is
 * read from the intent before the text listeners are attached, because each listener branches on
 * it.
 */
package com.brisazo.ambulanceapp.modules.login.login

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
import app.click.LoginResultObserver
import app.click.OtpLoginObserver
import com.brisazo.newmhemsapp.R
import app.ui.DateUtils

class PrivateAmbulanceLoginActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned to this in onCreate; it serves as the Context for drawable lookups.
     */
    lateinit var context: PrivateAmbulanceLoginActivity
    lateinit var viewModel: PrivateLoginViewModel

    /** The screen's views as its Java observers look them up. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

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
        // caller must pass a RoleModel.Role.
        viewModel.userType =
            intent.getSerializableExtra("roleType") as RoleModel.Role

        // A missing "isGovType" counts as true, which keeps the OTP button visible; false hides it
        // with GONE, so it takes no space in the layout.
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

        // Both buttons start with the disabled look until otpEnabled and loginEnabled first emit.
        findViewById<Button>(IdResources.btnLoginWithOTP).background =
            ContextCompat.getDrawable(
                context,
                R.drawable.app_general_button_disabled_gradient
            )

        // ================= INPUT LOGIC =================
        DateUtils.addTextListener(findViewById<TextInputEditText>(IdResources.eTxtMobileNumber)){ s ->

                if (viewModel.userType == RoleModel.Role.PARAMEDIC) {
                    // For a paramedic the trimmed number is stored and both enabled states are
                    // recomputed. A role other than PARAMEDIC or DRIVER matches neither branch, so
                    // its typing is ignored.
                    viewModel.paramedicMobile = s.trim()
                    viewModel.updateOtpEnabled()
                    viewModel.updateLoginEnabled()
                } else if (viewModel.userType == RoleModel.Role.DRIVER) {
                    // For a driver the same two recomputations run, in the opposite order.
                    viewModel.driverMobile = s.trim()
                    viewModel.updateLoginEnabled()
                    viewModel.updateOtpEnabled()
                }
            }

        DateUtils.addTextListener(findViewById<TextInputEditText>(IdResources.eTxtPassword)){ s ->

                if (viewModel.userType == RoleModel.Role.PARAMEDIC) {
                    // This field's trimmed text is stored under the role's name field, and only
                    // the login state is recomputed here, not the OTP state.
                    viewModel.paramedicName = s.trim()
                    viewModel.updateLoginEnabled()
                } else if (viewModel.userType == RoleModel.Role.DRIVER) {
                    viewModel.driverName = s.trim()
                    viewModel.updateLoginEnabled()
                }
            }

        // ================= OTP BUTTON =================
        findViewById<Button>(IdResources.btnLoginWithOTP).setOnClickListener {

            // The button's look alone does not block the click; a press with an invalid form just
            // does nothing.
            if (viewModel.isFormValid) {
                viewModel.sendOtp()
            }
        }

        // A sent OTP opens the user OTP screen with the role's mobile number.
        viewModel.otpResult.observe(this, OtpLoginObserver(this, 0))

        // ================= PASSWORD LOGIN =================
        // A login stores the session and opens the dashboard; a refusal shows its sheet.
        viewModel.loginResult.observe(this, LoginResultObserver(this, 0))

        // ================= BUTTON OBSERVERS =================
        viewModel.otpEnabled.observe(this, Observer {

            // true gives the OTP button the normal gradient, and false gives it the disabled one.
            findViewById<Button>(IdResources.btnLoginWithOTP)
                .background = ContextCompat.getDrawable(
                context,
                if (it)
                    R.drawable.app_general_button_gradient
                else
                    R.drawable.app_general_button_disabled_gradient
            )
        })

        // This mirrors the OTP observer for the password login button.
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

            // This guard is the same as on the OTP button, so neither login path runs while the
            // form is invalid.
            if (viewModel.isFormValid) {
                viewModel.login()
            }
        }
    }
}
