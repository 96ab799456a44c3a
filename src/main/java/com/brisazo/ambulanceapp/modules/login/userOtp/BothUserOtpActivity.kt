/*
 * Sets up a two-field OTP screen. It copies login details from the launching Intent into a
 * LoginFormViewModel, hides the password-login button and the skip link, and attaches listeners to
 * the verify and resend controls. Text typed in the driver OTP field reaches the view model
 * through setMobile, and text in the EMSO field through setCode. Separate observer objects, each
 * given this activity, watch submitEnabled, otpState and resendState. The view model is fetched
 * and filled before any listener is attached, because the text watchers call into it.
 */
package com.brisazo.ambulanceapp.modules.login.userOtp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.click.ClickHandler
import app.incident.details.ClickDispatcher
import app.model.RoleModel
import app.observers.CloseListener
import app.otp.BothUserOtpObserver
import app.otp.LoginFormViewModel
import app.res.IdResources

import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R

class BothUserOtpActivity : AppCompatActivity() {
    lateinit var viewModel: LoginFormViewModel
    lateinit var activity: BothUserOtpActivity
    @JvmField val context: BothUserOtpActivity = this

    companion object {

        const val DEFAULT_CODE: Int = 0

    }

    /** The screen's views as its Java observers look them up. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.both_login_otp_activity)
        activity = this

        // Scoped to this activity, the provider returns the same instance after a configuration
        // change, so the extras are written again into the retained model each time the activity
        // is recreated.
        viewModel =
            ViewModelProvider(
                this@BothUserOtpActivity
            )[LoginFormViewModel::class.java]

        // A missing extra becomes an empty string rather than null.
        viewModel.name = intent.getStringExtra("vehicleNumber") ?: ""

        // The launching Intent must carry a RoleModel.Role under "type". A missing extra yields
        // null, and this cast to a non-null type then throws.
        viewModel.mode =
            intent.getSerializableExtra(
                "type"
            ) as RoleModel.Role


        viewModel.address = intent.getStringExtra("paramedicMobile") ?: ""

        viewModel.email = intent.getStringExtra("driverMobile") ?: ""

        // firstField is filled from the same "driverMobile" extra as email.
        viewModel.firstField = intent.getStringExtra("driverMobile") ?: ""

        val btnLoginWithPassword = findViewById<Button>(IdResources.btnLoginWithPassword)
        val txtSkippOtp = findViewById<TextView>(IdResources.txtSkippOtp)
        btnLoginWithPassword.visibility = View.GONE
        txtSkippOtp.visibility = View.GONE

        btnLoginWithPassword.background = ContextCompat.getDrawable(activity, R.drawable.app_general_button_gradient)
        findViewById<Button>(IdResources.btnVerify).background = ContextCompat.getDrawable(activity, R.drawable.app_general_button_gradient)

        /**
        Listeners
         */
        viewModel.submitEnabled.observe(
            this@BothUserOtpActivity,
            BothUserOtpObserver(this, 0)
        )

        findViewById<Button>(IdResources.btnVerify).setOnClickListener(ClickDispatcher(19, this))

        findViewById<TextView>(IdResources.txtResendOtp).setOnClickListener(ClickHandler(3, this))

        viewModel.otpState.observe(this, CloseListener(28, this))

        viewModel.resendState.observe(this, BothUserOtpObserver(this, 1))

        findViewById<TextInputEditText>(IdResources.eTxtDriverOTP).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int

            ) {
            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Input is trimmed before it is stored. For example, " 1234 " is stored as "1234".
                // A field holding only spaces passes the length check and is stored as "". Null or
                // empty text also clears the value.
                if (charSequence != null && charSequence.toString().length > 0) {
                    viewModel.setMobile(charSequence.toString().trim())
                } else {
                    viewModel.setMobile("")
                }
            }
        })

        findViewById<TextInputEditText>(IdResources.eTxtEmsoOTP).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int

            ) {
            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Uses the same trimming and clearing rule as the driver field, but routes the
                // value through setCode.
                if (charSequence != null && charSequence.toString().length > 0) {
                    viewModel.setCode(charSequence.toString().trim())
                } else {
                    viewModel.setCode("")
                }
            }
        })

    }

}
