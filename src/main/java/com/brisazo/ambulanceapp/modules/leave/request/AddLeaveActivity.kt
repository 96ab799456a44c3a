/*
 * Hosts the leave request form. It reads the leave type and an optional existing leave from the
 * launching intent, and fills the form from that leave when its id is non-zero. Every date and
 * reason change is pushed into LeaveViewModel and followed by validateDates. Date calendars, edit
 * icons and the submit button hand their events to listener objects built with this activity and a
 * mode number. The same listener classes observe the view model's from-date, to-date, validity and
 * submit LiveData, and all views are looked up through a per-activity id cache.
 */
package com.brisazo.ambulanceapp.modules.leave.request

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.equipment.receive.ClickRouter
import app.leaverequest.LeaveClickListener
import app.leaverequest.LeaveFormListener
import app.leaverequest.LeaveToDateListener
import app.leaverequest.LeaveViewModel
import app.ui.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R

class AddLeaveActivity : AppCompatActivity() {
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Memoises findViewById results by id. A missing view yields null and is not stored, so a
     * later call for that id searches the hierarchy again.
     */
    fun getCachedView(id: Int): View? = viewCache[id] ?: run {
        findViewById<View?>(id)?.let { viewCache[id] = it; it }
    }

    lateinit var viewModel: LeaveViewModel

    companion object {
        const val NO_RESULT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_leave_activity)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(LeaveViewModel::class.java)


        val sharedPreferences = getSharedPreferences("generalPref", MODE_PRIVATE)
        // The intent's LeaveType takes priority. Without it the stored loginType preference is
        // used, and -1 if neither exists.
        viewModel.selectedIndex = this.intent.getIntExtra("LeaveType", sharedPreferences.getInt("loginType", -1))
        viewModel.leaveModel = this.intent.getParcelableExtra("LeaveData")
        (getCachedView(R.id.imgEditToDate) as ImageView).isEnabled = false

        // A null model, or one whose id is 0, leaves the form blank, as for a new request.
        val leave = viewModel.leaveModel
        if (leave != null) {
            // Editing an existing leave: initialise dates and text fields from the passed model.
            if (leave.id != 0) {
                viewModel.setFromDate(leave.fromDate)
                (getCachedView(R.id.eTxtToDate) as TextInputEditText).setText(leave.toDate?.let { DateUtils.formatSlashDate(it) })
                viewModel.setToDate(leave.toDate)
                (getCachedView(R.id.eTxtFromDate) as TextInputEditText).setText(leave.fromDate?.let { DateUtils.formatSlashDate(it) })
                (getCachedView(R.id.etxtReason) as TextInputEditText).setText(leave.reason)
                (getCachedView(R.id.etxtReason) as TextInputEditText).setSelection(leave.reason.length)
                // The reason is copied into the view model directly because the text watcher is
                // attached only further down, so the setText above did not reach it. validateDates
                // then runs once on the fully restored dates and reason.
                viewModel.reason = leave.reason
                viewModel.validateDates()
            }
        }

        (getCachedView(R.id.calendarFromDate) as MaterialCalendarView).setOnDateChangedListener(LeaveFormListener(this, 0))
        (getCachedView(R.id.calendarToDate) as MaterialCalendarView).setOnDateChangedListener(LeaveToDateListener(this, 0))
        (getCachedView(R.id.imgEditFromDate) as ImageView).setOnClickListener(LeaveClickListener(this, 0))
        (getCachedView(R.id.imgEditToDate) as ImageView).setOnClickListener(ClickRouter(26, this))
        (getCachedView(R.id.etxtReason) as TextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Null and empty text both set the reason to an empty string. Validation reruns on
                // every text change either way, so the validity state follows each keystroke.
                if (sequence != null && sequence.toString().isNotEmpty()) {
                    viewModel.reason = sequence.toString()
                    viewModel.validateDates()
                } else {
                    viewModel.reason = ""
                    viewModel.validateDates()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }

        })

        // These observers are registered after the restored values were set. LiveData hands its
        // latest value to an observer once it becomes active, so restored dates still reach these
        // listeners.
        viewModel.fromDateSet.observe(this, LeaveFormListener(this, 1))
        viewModel.toDateSet.observe(this, LeaveToDateListener(this, 1))

        viewModel.submitState.observe(this, LeaveFormListener(this, 2))
        viewModel.datesValid.observe(this, LeaveToDateListener(this, 2))
        (getCachedView(R.id.btnSubmit) as Button).setOnClickListener(LeaveClickListener(this, 1))


    }

    // Handle back navigation.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // After home triggers back navigation, the superclass result is still what gets returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unlike getCachedView, this calls findViewById every time and never reads or fills viewCache.
     */
    fun findCachedView(id: Int): View? = findViewById(id)
}
