/*
 * Drives the form for updating a fuel or oxygen filling. The station type from the launching
 * intent picks the remark category, title and hint. Two requests start at once in the ViewModel's
 * scope, one for standard remarks and one for the previous odometer reading. Text watchers copy
 * each field into UpdateFillingStatusViewModel and ask it to revalidate, while a calendar limited
 * to today onward and a time button feed the on-road date and time. LiveData observers, each given
 * an integer code, receive the ViewModel's results. The ViewModel must be assigned and fillingType
 * set before either request is built, because both read it.
 */
package com.brisazo.ambulanceapp.modules.oxygenFuelFilling

import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.domain.RequestParams
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R

import app.maintenance.filling.ActionType

import app.oxygen.filling.FillingClickListener
import app.oxygen.filling.FillingStatusObserver
import app.oxygen.filling.GetPreviousOdometerContinuation
import app.oxygen.filling.GetStandardRemarkContinuation
import app.oxygen.filling.UpdateFillingClickListener
import app.oxygen.filling.UpdateFillingObserver
import app.oxygen.filling.UpdateFillingStatusViewModel

import app.odometer.attendees.ActionTouchListener

import kotlinx.coroutines.launch
import util.ViewInflater

import java.util.Calendar
import app.maintenance.filling.StationType

class UpdateFillingStatusActivity : AppCompatActivity() {
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * getOrPut treats a stored null as absent, so an id that found no view is looked up again on
     * the next call instead of being cached as missing.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    lateinit var viewModel: UpdateFillingStatusViewModel
    /**
     * Once onCreate runs, both this field and activity point at the same instance; before then,
     * reading context throws while activity is null.
     */
    lateinit var context: UpdateFillingStatusActivity
    @JvmField
    var activity: UpdateFillingStatusActivity? = null
    companion object {
        const val defaultValue = 0
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_filling_status_activity)
        activity = this
        context = this
        viewModel = ViewModelProvider(this).get(
            UpdateFillingStatusViewModel::class.java)
        // The intent must carry a StationType under FillingType; if the extra is missing, null is
        // cast to a non-null type, which throws and ends onCreate.
        val fillingType = intent.getSerializableExtra("FillingType") as StationType
        viewModel.fillingType = fillingType
        val remarkRequestParams = RequestParams()
        // OXYGEN maps to the oxygen update action value, and every other station type maps to the
        // fuel one.
        remarkRequestParams.put("remarkType",
            if (viewModel.fillingType == StationType.OXYGEN) ActionType.OXYGEN_FILLING_UPDATE.value else ActionType.FUEL_FILLING_UPDATE.value)
        ViewInflater.setLoading(true, viewModel.remarksResult)
        // viewModelScope cancels the request when the ViewModel is cleared, not when the activity
        // is recreated on rotation.
        viewModel.viewModelScope.launch { GetStandardRemarkContinuation(viewModel,
            remarkRequestParams).invokeSuspend() }

        val requestParams = RequestParams()
        requestParams.put("odometerType", viewModel.fillingType?.value)
        // Reads preferences through the ViewModel's Application; an absent vehicleNumber is sent
        // as an empty string.
        val preferences = viewModel.getApplication<Application>()
            .getSharedPreferences("generalPref", MODE_PRIVATE)
        requestParams.put("vehicleNumber", preferences.getString("vehicleNumber", ""))
        // The previous-odometer request is paired with submitResult, the same LiveData observed
        // below with UpdateFillingObserver code 0.
        ViewInflater.setLoading(true, viewModel.submitResult)
        viewModel.viewModelScope.launch { GetPreviousOdometerContinuation(viewModel,
            requestParams).invokeSuspend() }
        (findViewById<View>(R.id.txtActivityTitle) as TextView).text =
            if (viewModel.fillingType == StationType.OXYGEN) {
                (findViewById<View>(R.id.txtLytFuelFillingTypeRemark) as TextInputLayout).hint =
                    getString(R.string.oxygen_filling_remark)
                "Update Oxygen Filling Status"
            } else {
                (findViewById<View>(R.id.txtLytFuelFillingTypeRemark) as TextInputLayout).hint =
                    getString(R.string.fuel_filling_remark)
                "Update Fuel Filling Status"
            }
        // The back arrow and details icon share UpdateFillingClickListener with codes 0 and 1; the
        // on-road time button uses code 2.
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener(
            UpdateFillingClickListener(this,
                0))
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(
            UpdateFillingClickListener(this,
                1))
        val calenderOnRoadDate = findViewById<MaterialCalendarView>(R.id.calendarOnRoadDate)
        val calendar = Calendar.getInstance()
        // Days before today cannot be picked
        (calenderOnRoadDate.state().edit()
            ?.setMinimumDate(CalendarDay.from(calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]))
            ?.commit())
        // The UpdateFillingObserver with code 2 doubles as the calendar's date listener, so each
        // picked date goes to it.
        calenderOnRoadDate.setOnDateChangedListener(UpdateFillingObserver(this, 2))
        findViewById<MaterialButton>(R.id.btnOnRoadTime).setOnClickListener(
            UpdateFillingClickListener(this,
                2))
        findViewById<ImageView>(R.id.imgEditOnRoadDateTime).setOnClickListener(
            FillingClickListener(this,
                0))
        viewModel.dateTimeResult.observe(this, FillingStatusObserver(this, 1))
        viewModel.canSubmit.observe(this, UpdateFillingObserver(this, 3))
        (findViewById<View>(R.id.etxtFuelFillingTypeRemark) as TextInputEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Each keystroke stores the whole text and reruns validateForm, so form validity
                // follows every edit.
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.fuelRemark = sequence.toString()
                    viewModel.validateForm()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        (findViewById<View>(R.id.etxtCurrentOdometer) as TextInputEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null or empty text becomes an empty string before it reaches
                    // onEndOdometerChanged; unlike the two remark watchers, this watcher does not
                    // call validateForm itself.
                    if (sequence == null || sequence.isEmpty()) {
                        viewModel.onEndOdometerChanged("")
                    } else {
                        viewModel.onEndOdometerChanged(sequence.toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        (findViewById<View>(R.id.eTxtRemark) as TextInputEditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text becomes an empty otherRemark; validateForm runs in either
                // case.
                if (sequence == null || sequence.isEmpty()) {
                    viewModel.otherRemark = ""
                    viewModel.validateForm()
                } else {
                    viewModel.otherRemark = sequence.toString()
                    viewModel.validateForm()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        (findViewById<View>(R.id.etxtStandardRemark) as TextInputEditText).setOnTouchListener(
            ActionTouchListener(
                7,
                this))
        // Registered after the watchers and requests are set up; LiveData still delivers its
        // current value to each new observer once the activity starts.
        viewModel.hasRemark.observe(this,
            UpdateFillingObserver(this, 4))
        viewModel.remarksResult.observe(this, FillingStatusObserver(this, 2))
        // UpdateFillingObserver codes 0 to 4 cover submitResult, isFormValid, date changes,
        // canSubmit and hasRemark; FillingStatusObserver codes 0 to 2 cover updateResult,
        // dateTimeResult and remarksResult.
        viewModel.submitResult.observe(this, UpdateFillingObserver(this, 0))
        viewModel.updateResult.observe(this, FillingStatusObserver(this, 0))
        viewModel.isFormValid.observe(this, UpdateFillingObserver(this, 1))
    }

    /**
     * The up arrow goes back; the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
