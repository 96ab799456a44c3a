/*
 * Sets up a single-field OTP screen that can fill itself from an SMS. onCreate copies Intent
 * extras into a RegisterViewModel and wires the verify, resend and state observers. onResume
 * starts the Google Play services SMS Retriever and registers smsReceiver for
 * SMS_RETRIEVED_ACTION, with this activity as its listener. When a code arrives, onOtpReceived
 * writes it into the OTP field, and the field's text watcher then updates viewModel.mobile and
 * submitEnabled exactly as for typed input. The receiverRegistered flag links onResume, onPause
 * and onOtpReceived: whichever of the last two runs first unregisters the receiver, and the other
 * skips it.
 */
package com.brisazo.ambulanceapp.modules.login.userOtp

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.assessment.UiStateObserver
import app.click.ClickHandler
import app.incident.details.ClickDispatcher
import app.model.RoleModel
import app.otp.RegisterViewModel
import app.otp.UserOtpObserver
import app.res.IdResources

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.ambulanceapp.business.SmsReceiverBroadcast
import com.brisazo.newmhemsapp.R

import callbacks.FailureListener
import callbacks.SuccessListener

import listener.OtpReceiverListener

class UserOtpActivity : AppCompatActivity(), OtpReceiverListener {
    lateinit var viewModel: RegisterViewModel
    lateinit var activity: UserOtpActivity
    /**
     * A single receiver instance is reused across every resume and pause cycle. Its listener is
     * set again on each onResume.
     */
    val smsReceiver = SmsReceiverBroadcast()

    // Tracks whether smsReceiver is currently registered, so it is never unregistered twice
    private var receiverRegistered = false

    companion object {

        const val DEFAULT_CODE: Int = 0

    }

    /** The screen's views as its Java observers look them up. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.otp_activity)
        activity = this

       viewModel =
            ViewModelProvider(
                this@UserOtpActivity
            )[RegisterViewModel::class.java]

        viewModel.name = intent.getStringExtra("vehicleNumber") ?: ""

        viewModel.mode =
            intent.getSerializableExtra(
                "type"
            ) as RoleModel.Role


       viewModel.address = intent.getStringExtra("paramedicMobile") ?: ""

       viewModel.email = intent.getStringExtra("driverMobile") ?: ""

       // Unlike the two-field screen, firstField here comes from the "userName" extra.
       viewModel.firstField = intent.getStringExtra("userName") ?: ""

        val txtSkippOtp = findViewById<TextView>(IdResources.txtSkippOtp)
        txtSkippOtp.visibility = View.GONE

        findViewById<Button>(IdResources.btnVerify).background = ContextCompat.getDrawable(activity, R.drawable.app_general_button_gradient)

        /**
        Listeners
         */
        viewModel.submitEnabled.observe(
            this@UserOtpActivity,
            UserOtpObserver(this, 0)
        )

        findViewById<Button>(IdResources.btnVerify).setOnClickListener(ClickHandler(4, this))

        findViewById<TextView>(IdResources.txtResendOtp).setOnClickListener(ClickDispatcher(20, this))

        viewModel.otpState.observe(this, UiStateObserver(12, this))

        viewModel.resendState.observe(this, UserOtpObserver(this, 1))

        findViewById<TextInputEditText>(IdResources.eTxtOTP).addTextChangedListener(object : TextWatcher {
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
                // This watcher sets mobile and submitEnabled directly instead of going through a
                // setter. For example, "123456" gives mobile "123456" and enables submit. Text of
                // only spaces passes the length check but is trimmed to "", so submit is disabled.
                if (charSequence != null && charSequence.toString().length > 0) {
                    val value = charSequence.toString().trim()
                    viewModel.mobile = value
                    viewModel.submitEnabled.value = value.length > 0
                } else {
                    viewModel.mobile = ""
                    viewModel.submitEnabled.value = false
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()

        //Start sms Retriever Client
        val task = SmsRetriever.getClient(this).startSmsRetriever()
        // TaskExecutors.MAIN_THREAD makes the success and failure callbacks run on the main
        // thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SuccessListener(1))

        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, FailureListener(2))

        // The listener is set before registration, so a broadcast that arrives immediately
        // afterwards already has a target.
        smsReceiver.listener = this

        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The flagged overload and RECEIVER_EXPORTED exist only from API 33. Older versions
        // use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The SMS_RETRIEVED broadcast comes from another app, so the receiver must be
            // exported. SEND_PERMISSION limits delivery to senders that hold that permission.
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsReceiver, intentFilter)
        }
        // The flag is set after either registration branch, so onPause and onOtpReceived know
        // there is a receiver to remove.
        receiverRegistered = true
    }

    /**
     * Nothing happens on timeout, and the field can still be filled in by hand.
     */
    override fun onTimeout() {}

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. That would happen here if onOtpReceived had already removed it.
        if (receiverRegistered) {
            unregisterReceiver(smsReceiver)
            receiverRegistered = false
        }
    }

    override fun onOtpReceived(otp: String?) {
        // setText fires the text watcher, so an SMS code follows the same path as typed input. A
        // null otp leaves the field empty.
        findViewById<TextInputEditText>(IdResources.eTxtOTP).setText(otp)
        Log.e("OTP Received", "OTP filled in from SMS")
        // Removing the receiver after the first code stops later messages from overwriting the
        // field. It is registered again on the next onResume.
        if (receiverRegistered) {
            unregisterReceiver(smsReceiver)
            receiverRegistered = false
        }
    }

}
