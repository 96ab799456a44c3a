/*
 * Collects an off-road maintenance request and submits it through OffroadRequestViewModel. The
 * request covers the expected on-road date and time, remarks, estimated cost, images and the
 * informed-to and district manager fields. onCreate adds the image fragment and limits the
 * calendar to today onward. It copies text edits straight into the view model and routes date,
 * touch and click events to listener classes bound to this activity. The view model's LiveData for
 * date, time, odometer validity, standard remark, previous odometer, submit result and submit
 * enabled is observed for the activity's lifetime.
 */
package com.brisazo.ambulanceapp.modules.maintenance.offRoad

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.odometer.attendees.ActionTouchListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import app.incident.details.ClickDispatcher
import app.informed.AddImagesFragment
import app.informed.SelectionCallback
import app.maintenance.offroad2.OffroadRequestViewModel
import app.maintenance.offroad2.RequestClickListener
import app.maintenance.offroad2.RequestObserver
import app.maintenance.offroad2.RequestTouchListener
import app.maintenance.offroad2.RequestUiObserver
import app.res.IdResources
import java.util.Calendar

class OffroadRequestActivity : AppCompatActivity(), SelectionCallback{
    /**
     * Receives the paths chosen in the image fragment; the new list replaces any earlier selection
     * in the view model rather than being added to it.
     */
    override fun onImagesSelected(selectedImgsPath: ArrayList<String>) {
        viewModel.selectedImagePaths = selectedImgsPath
    }

    lateinit var viewModel:OffroadRequestViewModel
    @JvmField
    var thisActivity:OffroadRequestActivity? = null
    lateinit var context: OffroadRequestActivity
    /**
     * getOrPut stores an entry only when the key is missing or maps to null, so ids that
     * findViewById cannot resolve are looked up again each time.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
    /**
     * Same lookup as the cached method above, under a readable name.
     */
    fun findCachedView(id: Int): View? = `_$_findCachedViewById`(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.off_road_maintenance_request_activity)
        thisActivity = this
        context = this
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(OffroadRequestViewModel::class.java)

        // On recreation the fragment manager restores the fragment it already holds. Adding it
        // only when there is no saved state keeps a single copy in frameAddImages.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().apply {
                // Added on the first onCreate under the tag "UploadImagesFrag"; onImagesSelected on this
                // activity receives its selections.
                add(R.id.frameAddImages,AddImagesFragment(),"UploadImagesFrag")
                commit()
            }

        // The expected on-road date cannot be earlier than today
        val currentCalendar = Calendar.getInstance()
        // Edits to the calendar state take effect only when commit() is called on the editor.
        findViewById<MaterialCalendarView>(IdResources.calendarExpectedOnRoadDate).state().edit()
            .setMinimumDate(CalendarDay.from(currentCalendar.get(Calendar.YEAR),currentCalendar.get(Calendar.MONTH),currentCalendar.get(Calendar.DAY_OF_MONTH)))
            .commit()


        findViewById<MaterialCalendarView>(IdResources.calendarExpectedOnRoadDate)
            .setOnDateChangedListener(RequestUiObserver(this, 0))


        viewModel._expectedDate.observe(this, RequestObserver(this, 2))

        viewModel._timeSelected.observe(this, RequestUiObserver(this, 2))

        viewModel.odometerValid.observe(this, RequestObserver(this, 3))

        findViewById<MaterialButton>(IdResources.btnExpectedOnRoadTime).setOnClickListener(RequestClickListener(this, 1))

        findViewById<ImageView>(IdResources.imgEditExpectedOnRoadDateTime).setOnClickListener(ClickDispatcher(25, this))


        findViewById<TextInputEditText>(IdResources.eTxtOtherRemark).addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or null text is stored as "", so otherRemark never holds null after an
                // edit; updateState runs after every change either way.
                if(s.isNullOrEmpty()){
                    viewModel.otherRemark = ""
                    viewModel.updateState()
                }else{
                    viewModel.otherRemark = s.toString()
                    viewModel.updateState()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })


        findViewById<TextInputEditText>(IdResources.etxtRemark).addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Unlike the other remark field, edits here only store the text and do not call
                // updateState.
                if(s.isNullOrEmpty()){
                    viewModel.remark = ""
                }else{
                    viewModel.remark = s.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })


        findViewById<TextInputEditText>(IdResources.eTxtEstimateCost).addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.isNullOrEmpty()){
                    viewModel.updateEstimatedCost(0.0)
                }else if(!(s.toString() == ".")){
                    viewModel.updateEstimatedCost(s.toString().toDouble())
                }else{
                    viewModel.updateEstimatedCost(0.0)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })


        // These three fields react to touch rather than typing; each touch goes to a listener
        // bound to this activity.
        findViewById<TextInputEditText>(IdResources.etxtInformedTo).setOnTouchListener(RequestTouchListener(this, 0))
        findViewById<TextInputEditText>(IdResources.etxtDistrictManager).setOnTouchListener(ActionTouchListener(5,this))
        findViewById<TextInputEditText>(IdResources.etxtStandardRemark).setOnTouchListener(RequestTouchListener(this, 1))
        // Observers bound to this activity get updates only while it is at least started, and
        // LiveData removes them when it is destroyed.
        viewModel.standardRemarkResult.observe(this, RequestObserver(this, 4))
        viewModel.previousOdometerResult.observe(this, RequestObserver(this, 0))
        viewModel._submitResult.observe(this, RequestUiObserver(this, 1))
        viewModel.submitEnabled.observe(this, RequestObserver(this, 1))


        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(RequestClickListener(this, 0))

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            // super is still called after the back press, and its result is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
