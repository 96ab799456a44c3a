/*
 * Collects a breakdown maintenance request on one form and feeds it into a
 * BreakdownRequestViewModel. onCreate does all the wiring: it mounts an AddImagesFragment whose
 * picks arrive through onImagesSelected, sets today as the calendar's earliest date, and sends
 * typed text into view-model fields and revalidation calls. It also attaches touch listeners to
 * the picker fields. The view model answers through LiveData, whose observers (each built with
 * this activity and an integer) turn it back into UI, and the submit button hands off to
 * BreakdownRequestClickListener.
 */
package com.brisazo.ambulanceapp.modules.maintenance.breakdown

import android.view.View
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.brisazo.newmhemsapp.R
import app.incident.details.ClickDispatcher
import app.informed.AddImagesFragment
import app.informed.SelectionCallback
import java.util.Calendar
import android.widget.Button
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import android.widget.RadioGroup
import com.google.android.material.textfield.TextInputEditText
import app.maintenance.request.BreakdownRequestClickListener
import app.maintenance.request.BreakdownRequestObserver
import app.maintenance.request.BreakdownRequestUpdater
import app.maintenance.request.BreakdownRequestViewModel
import app.maintenance.request.DistrictTypeTouchListener
import app.maintenance.request.RequestTypeListener
import app.maintenance.request.SelectionSheetTouchListener

class BreakdownRequestActivity : AppCompatActivity(), SelectionCallback {
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * A view is cached by id after its first successful lookup. A null result is looked up again
     * on each call, because getOrPut treats a stored null as absent.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * This getter calls findViewById on every access rather than keeping the view.
     */
    private val calendarExpectedOnRoadDate: MaterialCalendarView get() = findViewById(R.id.calendarExpectedOnRoadDate)
    lateinit var viewModel: BreakdownRequestViewModel
    /**
     * Assigned to this activity in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: BreakdownRequestActivity

    /**
     * Called through SelectionCallback. Each call assigns the received list to selectedItems,
     * replacing whatever was there before.
     */
    override fun onImagesSelected(selectedImgsPath: ArrayList<String?>) {
        viewModel.selectedItems = selectedImgsPath
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.breakdown_maintenance_request_activity)
        context = this@BreakdownRequestActivity
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(BreakdownRequestViewModel::class.java)
        // replace removes any fragment already in frameAddImages, so a recreated activity ends up
        // with one fresh AddImagesFragment under the tag.
        supportFragmentManager.beginTransaction().replace(
            R.id.frameAddImages, AddImagesFragment(), "UploadImagesFrag"
        ).commit()
        val instance = Calendar.getInstance()
        val stateBuilder = calendarExpectedOnRoadDate.state().edit()
        // Calendar.MONTH and CalendarDay.from both count months from 0.
        stateBuilder.setMinimumDate(CalendarDay.from(
            instance[Calendar.YEAR], instance[Calendar.MONTH], instance[Calendar.DAY_OF_MONTH]
        ))
        // The edited calendar state only takes effect on commit; without it, earlier days would
        // stay selectable.
        stateBuilder.commit()
        // LiveData observers registered with this activity as owner receive values only while it
        // is started and are removed when it is destroyed.
        calendarExpectedOnRoadDate.setOnDateChangedListener(BreakdownRequestObserver(this, 0))
        findViewById<RadioGroup>(R.id.radioGroupBrSeverity).setOnCheckedChangeListener(RequestTypeListener(this, 0))
        viewModel.otherTypeLiveData.observe(this, BreakdownRequestObserver(this, 3))
        viewModel.dateLiveData.observe(this, BreakdownRequestUpdater(this, 2))
        viewModel.submitEnabledLiveData.observe(this, BreakdownRequestObserver(this, 4))
        viewModel.loadingLiveData.observe(this, BreakdownRequestUpdater(this, 3))
        findViewById<MaterialButton>(R.id.btnExpectedOnRoadTime).setOnClickListener(BreakdownRequestClickListener(this, 1))
        findViewById<ImageView>(R.id.imgEditExpectedOnRoadDateTime).setOnClickListener(ClickDispatcher(23, this))
        // The estimate field is read as a number. It feeds setDistance through a three-way choice
        // in onTextChanged.
        findViewById<TextInputEditText>(R.id.eTxtEstimateCost).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                if (s.isNullOrEmpty()) {
                    viewModel.setDistance(0.0)
                } else
                    if (s.toString() == ".") {
                        viewModel.setDistance(0.0)
                    } else
                        viewModel.setDistance(s.toString().toDouble())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<TextInputEditText>(R.id.eTxtOtherRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Both branches call updateFormValidity, so every edit triggers a recheck. This
                // watcher does not store the text.
                if (s.isNullOrEmpty()) {
                    viewModel.updateFormValidity()
                } else {
                    viewModel.updateFormValidity()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<TextInputEditText>(R.id.eTxtOtherBreakdownType).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            // The text, or "" when the field is empty, is assigned to otherRemark before
            // updateFormValidity is called.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.otherRemark = ""
                    viewModel.updateFormValidity()
                } else {
                    val remarks = s.toString()
                    viewModel.otherRemark = remarks
                    viewModel.updateFormValidity()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<TextInputEditText>(R.id.etxtRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The remark is stored as remarkText, with "" for empty. Unlike the other watchers,
            // this one never calls updateFormValidity.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.remarkText = ""
                } else {
                    val remarks = s.toString()
                    viewModel.remarkText = remarks
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // These five fields use two listener classes. Each field gets a distinct pairing of class
        // and integer argument, so changing a number can make two fields share one.
        findViewById<TextInputEditText>(R.id.etxtBreakdownType).setOnTouchListener(DistrictTypeTouchListener(this, 1))
        findViewById<TextInputEditText>(R.id.etxtWorkshopName).setOnTouchListener(SelectionSheetTouchListener(this, 2))
        findViewById<TextInputEditText>(R.id.etxtInformedTo).setOnTouchListener(SelectionSheetTouchListener(this, 0))
        findViewById<TextInputEditText>(R.id.etxtDistrictManager).setOnTouchListener(DistrictTypeTouchListener(this, 0))
        findViewById<TextInputEditText>(R.id.etxtStandardRemark).setOnTouchListener(SelectionSheetTouchListener(this, 1))
        viewModel.workshopListLiveData.observe(this, BreakdownRequestObserver(this, 1))
        viewModel.errorLiveData.observe(this, BreakdownRequestUpdater(this, 0))
        viewModel.toastLiveData.observe(this, BreakdownRequestObserver(this, 2))
        viewModel.formValidLiveData.observe(this, BreakdownRequestUpdater(this, 1))
        // Submission is left entirely to BreakdownRequestClickListener, built with this activity
        // and 0; the same class with 1 serves the on-road time button.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(BreakdownRequestClickListener(this, 0))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
