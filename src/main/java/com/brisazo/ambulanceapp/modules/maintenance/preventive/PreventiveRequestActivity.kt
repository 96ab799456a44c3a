/*
 * Runs the screen for filing a preventive maintenance request, and keeps its form state in a
 * PreventiveRequestViewModel. onCreate inflates the layout, adds the image-upload fragment and
 * wires up each input. Text watchers push the cost, remark and location into the view model and
 * ask it to recompute submit state. Date, radio, touch and click events go to shared listener
 * classes that receive this activity. The view model's LiveData streams for remark types, save,
 * delete, submit-enabled, visibility and editability are observed by observer classes that also
 * hold this activity, so results flow back to the UI. Selected image paths arrive through the
 * SelectionCallback method and are stored on the view model.
 */
package com.brisazo.ambulanceapp.modules.maintenance.preventive

import android.view.View
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.incident.details.ClickDispatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import app.maintenance.request.RequestTypeListener
import app.preventive.viewmodel.PreventiveRequestClickListener
import app.preventive.viewmodel.PreventiveRequestObserver
import app.preventive.viewmodel.PreventiveRequestStateObserver
import app.preventive.viewmodel.PreventiveRequestTouchListener
import app.preventive.viewmodel.PreventiveRequestViewModel
import app.ambulance.ui.SheetTouchListener
import app.informed.AddImagesFragment
import app.informed.SelectionCallback
import java.util.Calendar

class PreventiveRequestActivity: AppCompatActivity(), SelectionCallback {
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Memoises view lookups by resource id. getOrPut treats a stored null as absent, so an id that
     * found no view is looked up again on the next call.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Set to this in onCreate before any listener is built. Every listener and observer below
     * reads it with !!, so that assignment must come first.
     */
    var activity: PreventiveRequestActivity? = null
    lateinit var context: PreventiveRequestActivity
    lateinit var viewModel: PreventiveRequestViewModel
    companion object {
      const val NONE = 0
    }

    /**
     * Stores the list received, as it stands, on the view model's errors property, replacing any
     * earlier selection.
     */
    override fun onImagesSelected(selectedImgsPath: ArrayList<String>) {
        viewModel.errors = selectedImgsPath
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preventive_maintenance_request_activity)
        this.activity = this
        context = this
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)  //sets up the back button in action bar
        // ViewModelProvider returns the same instance across configuration changes, so fields
        // typed so far survive a rotation.
        viewModel = ViewModelProvider(this)[PreventiveRequestViewModel::class.java]
        // After a recreation the fragment is restored with the activity, so it is added only once.
        if (savedInstanceState == null)
            supportFragmentManager.commit {
                add(R.id.frameAddImages, AddImagesFragment(), "UploadImagesFrag")
            }

        // Calendar.MONTH and CalendarDay.from both count months from 0.
        val calendar = Calendar.getInstance()
        // The date-change listener is built with NONE as its integer argument.
        findViewById<MaterialCalendarView>(R.id.calendarExpectedOnRoadDate).apply {
            // Today is the earliest selectable date
            state().edit()
                .setMinimumDate(CalendarDay.from(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]))
                .commit()
            setOnDateChangedListener(PreventiveRequestObserver(activity!!, NONE))
        }
        findViewById<TextInputEditText>(R.id.eTxtEstimateCost).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty())
                    viewModel.setAmount(0.0)
                else {
                    if (s.toString() != ".")
                        viewModel.setAmount(s.toString().toDouble())
                    else viewModel.setAmount(0.0)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Radio selection, LiveData changes and clicks each go to a listener class built with this
        // activity and an integer argument, so one class serves several views.
        findViewById<RadioGroup>(R.id.radioGroupScheduleService).setOnCheckedChangeListener(RequestTypeListener(activity!!, 1))
        viewModel.lastUpdated.observe(this, PreventiveRequestObserver(activity!!, 3))
        viewModel.visible.observe(this, PreventiveRequestStateObserver(activity!!, 2))
        viewModel.editable.observe(this, PreventiveRequestObserver(activity!!, 4))

        findViewById<MaterialButton>(R.id.btnExpectedOnRoadTime).setOnClickListener(ClickDispatcher(27, activity!!))
        findViewById<ImageView>(R.id.imgEditExpectedOnRoadDateTime).setOnClickListener(PreventiveRequestClickListener(activity!!, 1))

        findViewById<TextInputEditText>(R.id.eTxtOtherRemark).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any edit, empty or not, only asks the view model to recompute submit state. The text
            // itself is not stored here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.isNullOrEmpty()) viewModel.updateSubmitState()
                else
                    viewModel.updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        findViewById<TextInputEditText>(R.id.eTxtServiceName).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The service name text is stored in viewModel.remark, becoming an empty string when
            // the field empties. Submit state is recomputed after every change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.isNullOrEmpty()) viewModel.remark = ""
                else {
                    val remark = s.toString()
                    viewModel.remark = remark
                }
                viewModel.updateSubmitState()
            }

            override fun afterTextChanged(p0: Editable?) {}

        })

        findViewById<TextInputEditText>(R.id.etxtRemark).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // This field's text goes to viewModel.location. Unlike the fields above, it does not
            // recompute submit state.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.isNullOrEmpty()) viewModel.location = ""
                else {
                    val remark = s.toString()
                    viewModel.location = remark
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        // These fields react to touch instead of typing, and each hands off to a touch listener
        // with its own integer argument.
        findViewById<TextInputEditText>(R.id.etxtWorkshopName).setOnTouchListener(PreventiveRequestTouchListener(activity!!, 1))
        findViewById<TextInputEditText>(R.id.etxtInformedTo).setOnTouchListener(SheetTouchListener(5, activity!!))
        findViewById<TextInputEditText>(R.id.etxtDistrictManager).setOnTouchListener(PreventiveRequestTouchListener(activity!!, 2))
        findViewById<TextInputEditText>(R.id.etxtStandardRemark).setOnTouchListener(PreventiveRequestTouchListener(activity!!, 0))
        viewModel.remarkTypesData.observe(this, PreventiveRequestObserver(activity!!, 1))

        // Save, delete and submit-enabled results arrive as LiveData. The observers are bound to
        // this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.saveResult.observe(this, PreventiveRequestStateObserver(activity!!, 0))
        viewModel.deleteResult.observe(this, PreventiveRequestObserver(activity!!, 2))
        viewModel.submitEnabled.observe(this, PreventiveRequestStateObserver(activity!!, 1))
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(PreventiveRequestClickListener(activity!!, 0))
    }

    /**
     * The action bar's up button is treated as back. The call still falls through to super for
     * every item, home included.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
