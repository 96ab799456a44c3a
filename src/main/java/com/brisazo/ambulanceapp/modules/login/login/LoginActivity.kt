/*
 * Collects a vehicle registration typed into four short fields and enables submit once enough of
 * it is present. Each field's listener stores its trimmed text in an OtherRoleLoginViewModel, in
 * vehicleNumber, driverMobile, driverPassword and paramedicMobile in that order despite their
 * names. The listener moves focus forward when a field reaches two characters and back when a
 * one-character field is cleared, then calls updateSubmitButton. That function rebuilds the joined
 * registration into paramedicPassword and toggles submit, whose taps go to ClickDispatcher.
 */
package com.brisazo.ambulanceapp.modules.login.login

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.assessment.UiStateObserver
import app.click.OtherRoleLoginViewModel
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R
import app.incident.details.ClickDispatcher
import app.model.RoleModel
import java.util.Locale
import app.ui.DateUtils

class LoginActivity : AppCompatActivity() {
    lateinit var viewModel: OtherRoleLoginViewModel

    lateinit var activityContext: LoginActivity

    companion object {
        const val DEFAULT_CODE = 0

        // Joins the entered vehicle number parts and enables submit once the required parts are filled
        fun updateSubmitButton(activity: LoginActivity) {
            // Parts one, two and four are required; part three, held in driverPassword, is
            // optional and only changes the joined text.
            val hasVehicleNumber = !activity.viewModel.vehicleNumber.isBlank()

            val hasDriverDetails = !activity.viewModel.driverMobile.isBlank()
            val hasParamedicDetails = !activity.viewModel.paramedicMobile.isBlank()

            val shouldEnableSubmitButton = hasVehicleNumber && hasDriverDetails && hasParamedicDetails

            // Example: parts "ka", "01", "ab" and "1234" give "KA 01 AB 1234", and with part three
            // blank they give "KA 01 1234". The join runs even while submit stays disabled, so
            // after every call paramedicPassword holds the latest text, partial or not.
            val getpass = if (shouldEnableSubmitButton && !activity.viewModel.driverPassword.isBlank()) {
                "${activity.viewModel.vehicleNumber} ${activity.viewModel.driverMobile} ${activity.viewModel.driverPassword} " +
                        "${activity.viewModel.paramedicMobile}"
            } else {
                "${activity.viewModel.vehicleNumber} ${activity.viewModel.driverMobile}" +
                        " ${activity.viewModel.paramedicMobile}"
            }
            // Uppercasing uses the device locale, so locales with special case rules can change
            // letters differently.
            activity.viewModel.paramedicPassword = getpass.uppercase(Locale.getDefault())
            // Each branch sets both the enabled flag and the drawable, so the look always matches
            // whether taps are accepted.
            if (shouldEnableSubmitButton) {
                activity.findViewById<Button>(R.id.btnSubmit).isEnabled = true
                activity.findViewById<Button>(R.id.btnSubmit).background =
                    ContextCompat.getDrawable(activity.activityContext, R.drawable.app_general_button_gradient)
            } else {
                activity.findViewById<Button>(R.id.btnSubmit).isEnabled = false
                activity.findViewById<Button>(R.id.btnSubmit).background =
                    ContextCompat.getDrawable(activity.activityContext, R.drawable.app_general_button_disabled_gradient)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        activityContext = this
        viewModel = ViewModelProvider(this).get(OtherRoleLoginViewModel::class.java)
        val roleType = intent.getSerializableExtra("type") as RoleModel.Role
        viewModel.role = roleType
        // updateSubmitButton at once replaces this look and disables submit until the parts are filled.
        findViewById<Button>(R.id.btnSubmit).background =
            ContextCompat.getDrawable(activityContext, R.drawable.app_general_button_gradient)
        // The view model outlives configuration changes, so this first call can already find
        // stored parts and enable submit.
        updateSubmitButton(this)

        findViewById<Button>(R.id.btnSubmit).setOnClickListener(ClickDispatcher(14, this))

        val editTxtVehicleNumber: TextInputEditText = findViewById(R.id.txtVehicleNumberPart1)
        // The length checks use the untrimmed text while the trimmed text is stored; two
        // characters unlock part two and move focus to it.
        DateUtils.addTextListener(editTxtVehicleNumber){ s ->
            viewModel.vehicleNumber = s.trim().toString()
            findViewById<TextInputEditText>(R.id.txtVehicleNumberPart2).isEnabled = s.length == 2
            if(s.length == 2) {
                findViewById<TextInputEditText>(R.id.txtVehicleNumberPart2).requestFocus()
            }
            updateSubmitButton(this)
        }


        val editTxtDriverMobileNm: TextInputEditText = findViewById(R.id.txtVehicleNumberPart2)
        DateUtils.addTextListener(editTxtDriverMobileNm){ s ->
            findViewById<TextInputEditText>(R.id.txtVehicleNumberPart3).isEnabled = s.length == 2
            findViewById<TextInputEditText>(R.id.txtVehicleNumberPart4).isEnabled = s.length == 2
            if(s.length == 2) {
                findViewById<TextInputEditText>(R.id.txtVehicleNumberPart3).requestFocus()
            }
            // driverMobile still holds the previous text here because it is assigned only below. A
            // one-character value turning blank means the last character was erased, so focus
            // returns to part one. Moving the assignment up would break this check.
            if(s.isBlank()) {
                if(viewModel.driverMobile.length == 1)
                    findViewById<TextInputEditText>(R.id.txtVehicleNumberPart1).requestFocus()
            }
            viewModel.driverMobile = s.trim().toString()
            updateSubmitButton(this)

        }


        val editTxtDriverPass: TextInputEditText = findViewById(R.id.txtVehicleNumberPart3)
        DateUtils.addTextListener(editTxtDriverPass){ s ->
            findViewById<TextInputEditText>(R.id.txtVehicleNumberPart4).isEnabled = s.length == 2
            if(s.length == 2) {
                findViewById<TextInputEditText>(R.id.txtVehicleNumberPart4).requestFocus()
            }
            if(s.isBlank()) {
                if(viewModel.driverPassword.length == 1)
                    findViewById<TextInputEditText>(R.id.txtVehicleNumberPart2).requestFocus()
            }
            viewModel.driverPassword = s.trim().toString()
            updateSubmitButton(this)
        }


        val editTxtParamedicMobileNm: TextInputEditText = findViewById(R.id.txtVehicleNumberPart4)
        DateUtils.addTextListener(editTxtParamedicMobileNm){ s ->
            if(s.isBlank()) {
                if(viewModel.paramedicMobile.length == 1)
                    findViewById<TextInputEditText>(R.id.txtVehicleNumberPart3).requestFocus()
            }
            viewModel.paramedicMobile = s.trim().toString()
            updateSubmitButton(this)
        }

        viewModel.loginResult.observe(this, UiStateObserver(10, this))

    }

}
