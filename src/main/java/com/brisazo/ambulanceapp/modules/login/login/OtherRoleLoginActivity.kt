/*
 * Lets a user of the other role type a user name and go on by OTP or by password. Each keystroke
 * hands the trimmed name to LoginWithOptionViewModel, and its isLoginEnabled state repaints both
 * buttons. The click listeners only forward to the view model. Answers come back through
 * otpLiveData, which opens UserOtpActivity, and through validateUserLiveData, which a shared
 * observer handles. openActivity carries the login type and user name forward as extras, so both
 * must be set on the view model before it runs.
 */
package com.brisazo.ambulanceapp.modules.login.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ambulance.login.LoginWithOptionViewModel
import app.click.OtherRoleLoginObserver
import app.model.RoleModel
import app.res.IdResources
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.ambulanceapp.modules.login.userOtp.UserOtpActivity
import com.brisazo.newmhemsapp.R

class OtherRoleLoginActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set to this in onCreate and used as the Context for every drawable lookup on this screen.
     */
    lateinit var ctxt: OtherRoleLoginActivity
    lateinit var viewModel: LoginWithOptionViewModel

    /** The screen's views as its Java observers look them up. */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.other_role_login_activity)
        ctxt = this

        // ViewModelProvider scopes the view model to this activity, so the typed name and login
        // type survive a configuration change such as rotation.
        viewModel = ViewModelProvider(this).get(LoginWithOptionViewModel::class.java)
        // Set before any listener is attached; openActivity later sends this value as the "type"
        // extra.
        viewModel.loginType = RoleModel.Role.OTHER_ROLE

        // Both buttons start with the disabled look and keep it until isLoginEnabled first emits.
        findViewById<Button>(IdResources.btnLoginWithOtp).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient)

        findViewById<Button>(IdResources.btnLoginWithPassword).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient)

        // TextWatcher
        findViewById<TextInputEditText>(IdResources.etxtUserName).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null or empty text is reported as "" so the view model sees a cleared field;
                    // otherwise surrounding spaces are dropped, so "  ravi " becomes "ravi".
                    if (s != null && s.toString().isNotEmpty()) {
                        viewModel.onUserNameChanged(s.toString().trim())
                    } else {
                        viewModel.onUserNameChanged("")
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        // Observers
        viewModel.isLoginEnabled.observe(this, Observer { isEnabled ->

            val btnOtp = findViewById<Button>(IdResources.btnLoginWithOtp)
            val btnPass = findViewById<Button>(IdResources.btnLoginWithPassword)

            // This observer only swaps the backgrounds: true gives both buttons the normal
            // gradient and false gives both the disabled one.
            if (isEnabled) {

                btnOtp.background = ContextCompat.getDrawable(
                    ctxt,
                    R.drawable.app_general_button_gradient
                )

                btnPass.background = ContextCompat.getDrawable(
                    ctxt,
                    R.drawable.app_general_button_gradient
                )

            } else {

                btnOtp.background = ContextCompat.getDrawable(
                    ctxt,
                    R.drawable.app_general_button_disabled_gradient
                )

                btnPass.background = ContextCompat.getDrawable(
                    ctxt,
                    R.drawable.app_general_button_disabled_gradient
                )
            }
        })

        // enables or disables both buttons together
        viewModel.isLoginEnabled.observe(this, OtherRoleLoginObserver(this, 0))

        viewModel.otpLiveData.observe(this, Observer {
            // Only a sent OTP opens the next screen; a refusal leaves the user here.
            if (it.data != null) {
                // The next screen gets the current login type and user name as extras.
                openActivity(UserOtpActivity::class.java)
            }
        })

        // A known user goes on to the password screen; an unknown one gets the invalid-user sheet.
        viewModel.validateUserLiveData.observe(this, OtherRoleLoginObserver(this, 1))

        // CLICK LISTENERS

        findViewById<Button>(IdResources.btnLoginWithOtp).setOnClickListener {
            // The click is forwarded unconditionally; whether anything is sent is left to the view
            // model.
            viewModel.onLoginWithOTPClicked()
        }

        findViewById<Button>(IdResources.btnLoginWithPassword).setOnClickListener {
            viewModel.onLoginWithPasswordClicked()
        }
    }

    // Opens the given screen with the selected login type and user name
    fun openActivity(target: Class<out AppCompatActivity>) {
        val intent = Intent(this, target)
        // EnterPasswordActivity reads this "type" key with a hard cast to RoleModel.Role, so this
        // extra must always be present when that screen is the target.
        intent.putExtra("type", viewModel.loginType)
        intent.putExtra("userName", viewModel.userName)
        startActivity(intent)
    }
}
