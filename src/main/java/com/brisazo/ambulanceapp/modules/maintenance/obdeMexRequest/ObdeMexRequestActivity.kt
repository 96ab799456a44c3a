/*
 * Collects the fields of a new request and passes every edit into ObdeMexRequestViewModel, which
 * holds the form state and decides whether submitting is allowed. Images come in through the
 * SelectionCallback from the AddImagesFragment that is hosted in frameAddImages. The expected
 * on-road date is limited to today or later. Typing into most text fields stores the value and
 * then calls updateSubmitEnabled. Date, validity, type, vehicle, create and submit-enabled results
 * come back through LiveData observers that are registered at the end of onCreate.
 */
package com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest

import android.view.View
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.click.ClickHandler
import app.informed.AddImagesFragment
import app.informed.SelectionCallback
import app.res.IdResources
import app.obdemex.ObdeMexRequestClickListener
import app.obdemex.ObdeMexRequestSelectionTouchListener
import app.obdemex.ObdeMexRequestStateObserver
import app.obdemex.ObdeMexRequestTouchListener
import app.obdemex.ObdeMexRequestUiListener
import app.obdemex.ObdeMexRequestViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import java.util.Calendar

class ObdeMexRequestActivity : AppCompatActivity(), SelectionCallback {
    /**
     * Caches views by id for the life of this activity instance. getOrPut also treats a stored
     * null as missing, so an id that is not found is searched again on each call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
    fun `_$_findCachedViewById`(id: Int): View? = findCachedView(id)

    /**
     * self and context are both set to this in onCreate. Reading context before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private var self: ObdeMexRequestActivity? = null
    lateinit var context: ObdeMexRequestActivity
    /**
     * Passes the selected image paths to the view model without changing them.
     */
    override fun onImagesSelected(selectedImgsPath: ArrayList<String>) {
        viewModel.setSelectedImages(selectedImgsPath)
    }

    lateinit var viewModel: ObdeMexRequestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tyre_life_maintenance_request_activity)
        self = this
        context = this
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Comes from ViewModelProvider, so the form state survives a configuration change. It is
        // assigned before any listener or observer below is registered.
        viewModel = ViewModelProvider(this).get(ObdeMexRequestViewModel::class.java)

        // After a recreation the fragment is restored with the activity, so it is added only once.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().apply {
                // The tag "UploadImagesFrag" lets the fragment manager find this fragment by tag
                // later.
                add(R.id.frameAddImages, AddImagesFragment(), "UploadImagesFrag")
                commit()
            }
        // Today is the earliest selectable on-road date
        val cal = Calendar.getInstance()
        findViewById<MaterialCalendarView>(IdResources.calendarExpectedOnRoadDate)
            .state().edit()
            .setMinimumDate(CalendarDay.from(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)))
            .commit()

        findViewById<MaterialCalendarView>(IdResources.calendarExpectedOnRoadDate).setOnDateChangedListener(ObdeMexRequestUiListener(this, 0))
        findViewById<MaterialButton>(IdResources.btnExpectedOnRoadTime).setOnClickListener(ClickHandler(12, this))
        findViewById<ImageView>(IdResources.imgEditExpectedOnRoadDateTime).setOnClickListener(ObdeMexRequestClickListener(this, 1))
        // Stores the UID field through setLocationData. A null or empty value is stored as "", and
        // in both branches updateSubmitEnabled runs after the value is stored, so the check sees
        // the new text.
        findViewById<TextInputEditText>(IdResources.etxtUIDNumber).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.setLocationData("")
                    viewModel.updateSubmitEnabled()
                } else {
                    viewModel.setLocationData(s.toString())
                    viewModel.updateSubmitEnabled()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Copies the remark field into driverName, where null or empty becomes "", and then
        // rechecks whether submit is enabled.
        findViewById<TextInputEditText>(IdResources.etxtTyreRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.driverName = ""
                    viewModel.updateSubmitEnabled()
                } else {
                    viewModel.driverName = s.toString()
                    viewModel.updateSubmitEnabled()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Parses the estimate field into setDistance. Empty text gives 0.0. A lone "." also gives
        // 0.0, because "." cannot be parsed as a Double. For example "12.5" gives 12.5 and ".5"
        // gives 0.5. This watcher does not call updateSubmitEnabled.
        findViewById<TextInputEditText>(IdResources.eTxtEstimateCost).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (s.isNullOrEmpty()) viewModel.setDistance(0.0)
                else {
                    if (s.toString() == ".") viewModel.setDistance(0.0)
                    else viewModel.setDistance(s.toString().toDouble())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Copies the field into otherRemark, where empty becomes "", and then rechecks whether
        // submit is enabled.
        findViewById<TextInputEditText>(IdResources.eTxtOtherRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.otherRemark = ""
                    viewModel.updateSubmitEnabled()
                } else {
                    viewModel.otherRemark = s.toString()
                    viewModel.updateSubmitEnabled()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Only stores notes. It does not call updateSubmitEnabled, so editing this field does not
        // by itself change whether submit is enabled.
        findViewById<TextInputEditText>(IdResources.etxtRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.notes = ""
                } else {
                    viewModel.notes = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Copies the field into contact, where empty becomes "", and then rechecks whether submit
        // is enabled.
        findViewById<TextInputEditText>(IdResources.eTxtTyreModel).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.contact = ""
                    viewModel.updateSubmitEnabled()
                } else {
                    viewModel.contact = s.toString()
                    viewModel.updateSubmitEnabled()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // These four fields react to touch, not typing. Two listener classes are each used with
        // the indices 0 and 1.
        findViewById<TextInputEditText>(IdResources.etxtTyreType).setOnTouchListener(ObdeMexRequestTouchListener(this, 0))
        findViewById<TextInputEditText>(IdResources.etxtInformedTo).setOnTouchListener(ObdeMexRequestSelectionTouchListener(this, 0))
        findViewById<TextInputEditText>(IdResources.etxtDistrictManager).setOnTouchListener(ObdeMexRequestTouchListener(this, 1))
        findViewById<TextInputEditText>(IdResources.etxtStandardRemark).setOnTouchListener(ObdeMexRequestSelectionTouchListener(this, 1))

        // Observers bound to this activity receive values only while it is at least started, and
        // they are removed when it is destroyed.
        viewModel.dateLive.observe(this, ObdeMexRequestStateObserver(this, 2))
        viewModel.validLive.observe(this, ObdeMexRequestUiListener(this, 2))

        viewModel.typesResult.observe(this, ObdeMexRequestStateObserver(this, 3))
        viewModel.vehicleResult.observe(this, ObdeMexRequestStateObserver(this, 0))
        viewModel.createResult.observe(this, ObdeMexRequestUiListener(this, 1))
        viewModel.submitEnabled.observe(this, ObdeMexRequestStateObserver(this, 1))
        // The submit listener is attached last, after every input listener and observer is in
        // place.
        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(ObdeMexRequestClickListener(this, 0))
    }


    /**
     * Treats the Up arrow as a back press and still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
