/*
 * Collects driver and paramedic mobile numbers and passwords for a login that covers both roles.
 * onCreate stores the vehicle number, role and gov-type flag from the intent in a
 * BothLoginViewModel and gives both login buttons the disabled look. It then wires each text field
 * to copy its trimmed text into the view model and rerun its checks. Results come back through
 * four LiveData values, each watched by an observer that receives this activity, while both
 * buttons pass their taps to BothLoginClickListener.
 */
package com.brisazo.ambulanceapp.modules.login.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.assessment.UiStateObserver
import app.click.BothLoginClickListener
import app.click.BothLoginObserver
import app.click.BothLoginViewModel
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R
import app.model.RoleModel
import app.ui.DateUtils
class BothLoginWIthMobileNumberActivity : AppCompatActivity() {

    lateinit var viewModel: BothLoginViewModel
    /**
     * Always this same activity, set at the start of onCreate and used as the Context for drawable
     * lookups.
     */
    lateinit var activityContext: BothLoginWIthMobileNumberActivity

    companion object {
        const val DEFAULT_CODE = 0
    }

    /** The screen's views as its Java observers look them up. */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.both_login_mobilenm_password_activity)
        activityContext = this
        viewModel = ViewModelProvider(this).get(BothLoginViewModel::class.java)
        val vehicleNumber = intent.getStringExtra("vehicleNumber") ?: ""
        // The cast throws if the roleType extra is missing, whereas isGovType falls back to true
        // when absent and is stored as isFirstLoad.
        val roleType = intent.getSerializableExtra("roleType") as RoleModel.Role
        val isGovType = (intent.getBooleanExtra("isGovType", true))
        viewModel.vehicleNumber = vehicleNumber
        viewModel.role = roleType
        viewModel.isFirstLoad = isGovType
        // Only the drawable is swapped here; nothing in this method changes either button's
        // enabled state.
        findViewById<Button>(R.id.btnLogin).background =
            ContextCompat.getDrawable(activityContext, R.drawable.app_general_button_disabled_gradient)

        findViewById<Button>(R.id.btnLoginWithOTP).background =
            ContextCompat.getDrawable(activityContext, R.drawable.app_general_button_disabled_gradient)

        val eTxtDMobileNumber: TextInputEditText = findViewById(R.id.eTxtMobileNumber)
        // The driver fields run checkMobileNumbers as well as validateForm, in a different order
        // for mobile and password.
        DateUtils.addTextListener(eTxtDMobileNumber){ viewModel.driverMobile = it.trim().toString(); viewModel.checkMobileNumbers(); viewModel.validateForm() }
        val eTxtDPassword: TextInputEditText = findViewById(R.id.eTxtPassword)
        DateUtils.addTextListener(eTxtDPassword){ viewModel.driverPassword = it.trim().toString(); viewModel.validateForm(); viewModel.checkMobileNumbers() }
        val eTxtEMobileNumber: TextInputEditText = findViewById(R.id.eTxtMobileNumberEmso)
        DateUtils.addTextListener(eTxtEMobileNumber){ viewModel.paramedicMobile = it.trim().toString(); viewModel.checkMobileNumbers(); viewModel.validateForm() }
        val eTxtEPassword: TextInputEditText = findViewById(R.id.eTxtPasswordEmso)
        // The paramedic password alone runs only validateForm and skips checkMobileNumbers.
        DateUtils.addTextListener(eTxtEPassword){ viewModel.paramedicPassword = it.trim().toString(); viewModel.validateForm() }
        viewModel.canContinue.observe(this, BothLoginObserver(this, 0))
        findViewById<Button>(R.id.btnLoginWithOTP).setOnClickListener(BothLoginClickListener(this, 0))
        viewModel.loginResult.observe(this, BothLoginObserver(this, 1))
        viewModel.isFormValid.observe(this, UiStateObserver(9, this))
        viewModel.loginResponse.observe(this, BothLoginObserver(this, 2))
        findViewById<Button>(R.id.btnLogin).setOnClickListener(BothLoginClickListener(this, 1))
    }
}
