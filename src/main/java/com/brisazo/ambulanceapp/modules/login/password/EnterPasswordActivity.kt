/*
 * Takes a password and submits it through EnterPasswordViewModel, for a role and user handed over
 * by the previous screen. Intent extras are copied into view model fields up front. The password
 * field keeps the view model's text and its isLoading flag current, and an observer on that flag
 * drives the submit button. Submit clicks go to the view model and forgot-password clicks go to a
 * dispatcher. Observers on loginResult and otpResult show the outcomes of both requests.
 */
package com.brisazo.ambulanceapp.modules.login.password

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.forgotpassword.EnterPasswordObserver
import app.observers.CloseListener
import app.incident.details.ClickDispatcher
import app.forgotpassword.EnterPasswordViewModel
import app.model.RoleModel
import app.res.IdResources
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R

class EnterPasswordActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Holds this activity; it is used as the Context for the drawable lookup on the submit button.
     */
    lateinit var context: EnterPasswordActivity
    lateinit var viewModel: EnterPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The content view must be set before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.enter_password_activity)

        context = this

        // ✅ ViewModel
        viewModel = ViewModelProvider(this)
            .get(EnterPasswordViewModel::class.java)

        // ✅ UI INIT
        val txtForgotPassword = findViewById<TextView>(IdResources.txtForgotPassword)
        // The or keeps the existing paint flags and adds the underline.
        txtForgotPassword.paintFlags =
            txtForgotPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        txtForgotPassword.text = getString(R.string.forgot_password)

        // Default button state
        val btnSubmit = findViewById<Button>(IdResources.btnSubmit)
        // Submit starts with the disabled look until the password observer switches it.
        btnSubmit.background = ContextCompat.getDrawable(
            context,
            R.drawable.app_general_button_disabled_gradient
        )

        // =======================
        // 📥 RECEIVE INTENT DATA
        // =======================

        val vehicleNumber = intent.getStringExtra("vehicleNumber") ?: ""
        // This is a hard cast, so a missing "type" extra throws and the screen fails on open;
        // OtherRoleLoginActivity always sends this key.
        val roleType = intent.getSerializableExtra("type") as RoleModel.Role
        // A missing id falls back to -1; driverId uses the same fallback.
        val paramedicId = intent.getIntExtra("paramedicId", -1)
        val driverId = intent.getIntExtra("driverId", -1)
        // A missing user name becomes "", so the view model never receives null.
        val userName = intent.getStringExtra("userName") ?: ""

        // ✅ Pass values to ViewModel
        viewModel.userId = vehicleNumber
        viewModel.authMode = roleType

        // These are copied as they stand, with no check on the -1 or "" fallbacks.
        viewModel.lastErrorCode = driverId
        viewModel.retryCount = paramedicId
        viewModel.sessionToken = userName

        // =======================
        // 🔥 CLICK LISTENERS
        // =======================

        btnSubmit.setOnClickListener {
            // The click is forwarded whatever the button's current look.
            viewModel.onSubmitClicked()
        }

        // BOTH picks the crew member in the forgot-password sheet; other roles send the request
        // at once.
        txtForgotPassword.setOnClickListener(ClickDispatcher(17, this))

        // =======================
        // 🔥 VIEWMODEL OBSERVERS
        // =======================

        // The forgot-password answer: the new password is shown, or the server's error.
        viewModel.otpResult.observe(this, EnterPasswordObserver(this, 0))

        // Submit is enabled, with its enabled look, once a password is typed.
        viewModel.isLoading.observe(this, CloseListener(26, this))


        findViewById<TextInputEditText>(IdResources.eTxtPassword).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No action needed
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // A null or emptied field clears the stored text and sets the flag to false,
                    // returning submit to its disabled state.
                    if (s.isNullOrEmpty()) {

                        viewModel.mobileNumber = ""
                        viewModel.isLoading.value = false

                    } else {

                        val text = s.toString()
                        // The text is stored as typed, without trimming, so spaces count toward
                        // it.
                        viewModel.mobileNumber = text

                        // update button state
                        viewModel.isLoading.value = text.isNotEmpty()
                    }
                }


                // Everything happens in onTextChanged, so this callback stays empty.
                override fun afterTextChanged(s: Editable?) {

                    // nothing needed
                }
            }
        )

        // A successful login is stored and opens the dashboard; a refusal shows its sheet.
        viewModel.loginResult.observe(this, EnterPasswordObserver(this, 1))

        txtForgotPassword.text

    }
}
