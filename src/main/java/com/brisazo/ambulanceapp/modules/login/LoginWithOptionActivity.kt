/*
 * Offers a choice between password and OTP login for a crew context received through intent
 * extras: role, vehicle number, and driver and paramedic ids and mobiles. onCreate copies these
 * values into LoginWithOptionViewModel. It then sizes a placeholder so the content fills the
 * stored device height, wires the buttons to click handlers, and sends otpLiveData changes to a
 * CloseListener. openActivityWithExtras passes the same values on to the next screen.
 */
package com.brisazo.ambulanceapp.modules.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import ambulance.login.LoginWithOptionViewModel
import app.equipment.receive.ClickRouter
import app.incident.details.ClickDispatcher
import app.model.RoleModel
import app.observers.CloseListener
import com.brisazo.newmhemsapp.R

/**
 * Screen where the user can choose to login with password
 * or login with OTP.
 */
class LoginWithOptionActivity : AppCompatActivity() {
    lateinit var viewModel: LoginWithOptionViewModel
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Set to this activity in onCreate and used as the Context when loading the button drawables.
     */
    lateinit var ctxt: LoginWithOptionActivity
    /**
     * Memoises views by id; a null lookup is not stored and is retried on the next call.
     */
    fun getCachedView(id: Int): View? = viewCache[id] ?: run {
        findViewById<View?>(id)?.let { viewCache[id] = it; it }
    }

    companion object {
        const val NO_RESULT = 0
    }
    /**
     * Forwards the extras read in onCreate, so the keys here must match those.
     */
    fun openActivityWithExtras(activity: Class<AppCompatActivity>) {
        // The ids and mobiles are forwarded even when they still hold the -1 or empty-string
        // defaults applied in onCreate.
        val intent = Intent(this, activity)
        intent.putExtra("type", viewModel.loginType)
        intent.putExtra("vehicleNumber", viewModel.vehicleNumber)
        intent.putExtra("driverId", viewModel.pilotId)
        intent.putExtra("paramedicId", viewModel.emtId)
        intent.putExtra("driverMobile", viewModel.pilotMobile)
        intent.putExtra("paramedicMobile", viewModel.emtMobile)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_with_option_activity)
        ctxt = this
        viewModel = ViewModelProvider(this).get(LoginWithOptionViewModel::class.java)

        // Missing string extras become empty strings and missing ids become -1, so these view
        // model fields never hold null.
        viewModel.vehicleNumber = intent.getStringExtra("vehicleNumber") ?: ""
        // Callers must pass "type" as a RoleModel.Role. A missing or differently typed extra
        // makes this cast throw.
        viewModel.loginType = intent.getSerializableExtra("type") as RoleModel.Role
        viewModel.pilotId = intent.getIntExtra("driverId", -1)
        viewModel.emtId = intent.getIntExtra("paramedicId", -1)
        viewModel.pilotMobile = intent.getStringExtra("driverMobile") ?: ""
        viewModel.emtMobile = intent.getStringExtra("paramedicMobile") ?: ""


        // Adjust layout to fill available screen height.
        getCachedView(R.id.viewPlaceHolder)!!.layoutParams.height = 0
        // This is the same LayoutParams object whose height was just zeroed, so writing its height
        // resizes the placeholder directly.
        val lytParentViewLP = getCachedView(R.id.viewPlaceHolder)!!.layoutParams
        val sharedPreferences = getSharedPreferences("generalPref", MODE_PRIVATE)
        // Falls back to 0 when the preference is absent.
        val deviceHeight = sharedPreferences.getInt("deviceHeight", 0)
        (getCachedView(R.id.lytParent))!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The placeholder takes whatever height remains after the content's unconstrained measured
        // height. For example, a deviceHeight of 1920 and a measured 1500 give 420 pixels. Its
        // height was zeroed beforehand, so if it sits inside lytParent it adds nothing to that
        // measurement.
        lytParentViewLP.height = deviceHeight - (getCachedView(R.id.lytParent))!!.measuredHeight
        // Changing layoutParams.height alone does not start a layout pass, so requestLayout is
        // needed for the new height to apply.
        getCachedView(R.id.viewPlaceHolder)!!.requestLayout()


        (getCachedView(R.id.btnResendOTP)!! as Button).setBackground(ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient))
        (getCachedView(R.id.btnLoginWithPassword)!! as Button).setBackground(ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient))
        (getCachedView(R.id.btnLoginWithPassword) as Button).setOnClickListener(ClickDispatcher(11, this))
        (getCachedView(R.id.btnLoginWithOTP) as Button).setOnClickListener(ClickRouter(28, this))

        // Each otpLiveData change is delivered to a CloseListener built with this activity.
        viewModel.otpLiveData.observe(this, CloseListener(25, this))
    }
}
