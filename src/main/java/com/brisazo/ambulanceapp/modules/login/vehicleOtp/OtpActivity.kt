/*
 * Collects a one-time password for a vehicle login and hands the verify, resend and skip actions
 * to OtpViewModel. The code can be typed or filled in automatically from an SMS. onCreate copies
 * the role and vehicle number from the intent into the view model, wires the buttons and the text
 * field, and observes the loading, resend and OTP results. While the activity is resumed, it
 * starts the SMS Retriever and registers SmsReceiverBroadcast. onOtpReceived and onPause both
 * unregister that receiver, and receiverRegistered makes sure this happens at most once per
 * resume.
 */
package com.brisazo.ambulanceapp.modules.login.vehicleOtp

import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.observers.CloseListener
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.ambulanceapp.business.SmsReceiverBroadcast
import app.model.RoleModel
import com.brisazo.newmhemsapp.R
import listener.OtpReceiverListener
import otp.OtpViewModel

class OtpActivity : AppCompatActivity(), OtpReceiverListener {

    lateinit var viewModel: OtpViewModel
    lateinit var context: OtpActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.otp_activity)

        context = this
        viewModel = ViewModelProvider(this).get(OtpViewModel::class.java)
        // Throws if the "type" extra is missing or is not a RoleModel.Role.
        val otpTypeInString = intent.getSerializableExtra("type") as RoleModel.Role
        val vehicleNumberFromIntent = intent.getStringExtra("vehicleNumber")

        // A missing "vehicleNumber" extra is stored as an empty string, so the view model never
        // holds null here.
        viewModel.vehicleNumber = vehicleNumberFromIntent ?: ""
        viewModel.otpType = otpTypeInString

        val btnVerify = findViewById<Button>(R.id.btnVerify)
        btnVerify.background = ContextCompat.getDrawable(context, R.drawable.app_general_button_disabled_gradient)

        //observers
        viewModel.loading.observe(this, Observer {
            if (it == true) {
                findViewById<LinearProgressIndicator>(R.id.progress_indicator).visibility = View.VISIBLE
            } else {
                findViewById<LinearProgressIndicator>(R.id.progress_indicator).visibility = View.GONE
            }
        })
        // The underline flag is OR'd into the existing paint flags, so any flags already set on
        // the view are kept.
        findViewById<TextView>(R.id.txtResendOtp).paintFlags = findViewById<TextView>(R.id.txtResendOtp).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.txtResendOtp).text = getString(R.string.resend_otp)
        findViewById<TextView>(R.id.txtSkippOtp).paintFlags = findViewById<TextView>(R.id.txtResendOtp).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.txtSkippOtp).text = getString(R.string.skipp_otp)
        findViewById<TextView>(R.id.txtResendOtp).setOnClickListener {
            viewModel.requestResend()
        }
        findViewById<TextView>(R.id.txtSkippOtp).setOnClickListener {
            viewModel.skipOtp()
        }
        // Verification works on the view model's state, which the text watcher below keeps in step
        // with the field before any click can happen.
        findViewById<Button>(R.id.btnVerify).setOnClickListener {
            viewModel.verifyOtp()
        }

        findViewById<TextInputEditText>(R.id.eTxtOTP).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text clears the stored OTP. Otherwise the text is trimmed first,
                // so " 1234 " is stored as "1234", while text of only spaces is stored as "" and
                // sets loading to false.
                if (s != null && s.toString().isNotEmpty()) {
                    val otpContent = s.toString().trim()
                    viewModel.otp = otpContent
                    viewModel.loading.value = otpContent.isNotEmpty()
                } else {
                    viewModel.otp = ""
                    viewModel.loading.value = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // A non-null resend result empties the field so the new code can be entered; the watcher
        // then sees empty text and clears viewModel.otp.
        viewModel.resendResult.observe(this, Observer {
            if (it != null) {
                findViewById<TextInputEditText>(R.id.eTxtOTP).text?.clear()
                Toast.makeText(this, getString(R.string.otp_sent_successfully), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, getString(R.string.error_while_sending_otp), Toast.LENGTH_LONG).show()
            }
        })

        // The verified (or skipped) OTP brings the vehicle's crew: they are picked on the next
        // screen. A refusal shows its sheet.
        viewModel.otpResult.observe(this, CloseListener(0, this))
    }

    override fun onTimeout() {
    }

    override fun onOtpReceived(otp: String) {
        // setText fires the text watcher registered in onCreate, so an auto-filled code reaches
        // viewModel.otp the same way a typed one does.
        findViewById<TextInputEditText>(R.id.eTxtOTP).setText(otp)
        Log.e("OTP Received", otp)

        // onPause unregisters too, and unregisterReceiver throws for a receiver that is not
        // registered, so the flag keeps a code arriving before a pause from causing a second call.
        if (receiverRegistered) {
            unregisterReceiver(smsReceiver)
            receiverRegistered = false
        }
    }

    /**
     * A single receiver instance is reused across every resume and pause cycle.
     */
    var smsReceiver: SmsReceiverBroadcast = SmsReceiverBroadcast()

    // the receiver may already be unregistered once an OTP has arrived
    private var receiverRegistered = false

    override fun onResume() {
        super.onResume()

        // To Read OTP SMS Automatically
        val client: SmsRetrieverClient = SmsRetriever.getClient(this)
        // Asks Play services to start listening for an SMS; nothing is done with the task's
        // success or failure.
        val task: Task<Void> = client.startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }

        // The receiver is given this activity before it is registered, so it already has it when a
        // broadcast arrives.
        smsReceiver.activity = this
        val intentFilter = IntentFilter()
        // Only SMS Retriever broadcasts reach the receiver.
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        registerReceiver(smsReceiver, intentFilter)
        receiverRegistered = true
    }

    override fun onPause() {
        super.onPause()
        if (receiverRegistered) {
            unregisterReceiver(smsReceiver)
            receiverRegistered = false
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
