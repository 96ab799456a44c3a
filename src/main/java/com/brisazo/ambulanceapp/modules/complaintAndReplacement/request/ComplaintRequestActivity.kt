/*
 * Runs the create or edit screen for a complaint request. It ties every date calendar, time
 * button, text field and selection sheet to one shared ComplaintRequestViewModel, then observes
 * that view model's LiveData so its results drive the views. The intent's "isEdit" extra picks the
 * path: edit mode loads an existing record in the background behind a loading state, and new mode
 * shows the form at once. All views are found through findCachedView. setSectionVisibility
 * switches the three date/time picker groups, and onImagesSelected passes chosen image paths into
 * the view model. viewModel must be assigned before any listener is attached, because the text
 * watchers read it.
 */
package com.brisazo.ambulanceapp.modules.complaintAndReplacement.request

import util.ViewInflater
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.complaint.callbacks.CheckedChangeListener
import app.complaint.callbacks.ComplaintDetailsLoader
import app.complaint.callbacks.ComplaintRequestCallback
import app.complaint.callbacks.ComplaintRequestObserver
import app.complaint.callbacks.ComplaintRequestViewModel
import app.complaint.callbacks.ComplaintSheetTouchListener
import app.complaint.callbacks.DateTimeClickListener
import app.complaint.callbacks.SheetTouchListener
import app.domain.RequestParams
import app.informed.AddImagesFragment
import app.informed.SelectionCallback
import app.repository.ClickDispatcher
import app.res.IdResources
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import com.calbetra.timepicker.TimePickerExtended
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Implements SelectionCallback, whose onImagesSelected receives lists of image paths; the screen
 * hosts AddImagesFragment in its frameAddImages container.
 */
class ComplaintRequestActivity : AppCompatActivity(), SelectionCallback {

    companion object{
        const val REQUEST_CODE_NONE=0
    }

    /**
     * Points at this instance only from onCreate onward; it is null before onCreate runs.
     */
    @JvmField
    var activity: ComplaintRequestActivity?=null
    @JvmField
    var context: ComplaintRequestActivity? = null


    /**
     * Assigned in onCreate before any listener or observer is registered; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ComplaintRequestViewModel

    /**
     * Read from the "isEdit" intent extra, default false, and copied into viewModel.isEditMode so
     * both sides agree on the mode.
     */
    var isEdit = false

    /**
     * Maps view ids to views already found, and keeps them for the life of the activity.
     */
    val viewCache = mutableMapOf<Int, View>()

    // Looks a view up once and keeps it for later calls
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        // A lookup that misses is not stored, so an id missing from the layout goes back to
        // findViewById on every call. The unchecked cast does not check T here; a wrong type fails
        // with ClassCastException where the caller uses the result.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }




    /**
     * Order matters: the layout is set before any view lookup, the view model is created before
     * the watchers that use it, and observers are attached last.
     */
    override fun onCreate(savedInstance: Bundle?){

        super.onCreate(savedInstance)
        setContentView(R.layout.complaint_request_activity)
        activity=this
        context = this
        val actionBar=supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // configuration changes while onCreate runs again.
        viewModel = ViewModelProvider(this).get(ComplaintRequestViewModel::class.java)



        // Runs on every onCreate, including recreation, so the frameAddImages container is
        // replaced with a newly built AddImagesFragment tagged "UploadImagesFrag" each time.
        // commit schedules the transaction and does not run it at once.
        val fragmentManager: FragmentManager = (this).supportFragmentManager

        val transaction: FragmentTransaction= (fragmentManager.beginTransaction())
        transaction.replace(R.id.frameAddImages, AddImagesFragment(), "UploadImagesFrag")


        run { transaction.commit() }

        // A missing "id" extra becomes an empty string through orEmpty, and that value still goes
        // into viewModel.searchText.
        isEdit = intent.getBooleanExtra("isEdit", false)
        viewModel.isEditMode = isEdit
        val selectedId = intent.getStringExtra("id").orEmpty()

        viewModel.searchText = selectedId
        // Edit mode hides nothing here. The loading state is set on remarkResult first, and the
        // fetch then runs in viewModelScope. That coroutine is tied to the view model, not to this
        // activity instance, so a rotation does not cancel it.
        if (isEdit) {


            // The selected id is sent under the key "eqpbreakdownid".
            val params = RequestParams().apply {
                put("eqpbreakdownid", selectedId)
            }


            ViewInflater.setLoading(true, viewModel.remarkResult)

            viewModel.viewModelScope.launch { ComplaintDetailsLoader(viewModel, params).load() }

        } else {

            // New mode shows the form and the submit button right away and hides the fetch
            // progress bar. Each !! throws NullPointerException if the layout lacks that id.
            findCachedView<LinearLayout>(IdResources.lytParent)!!.visibility = View.VISIBLE
            findCachedView<ProgressBar>(IdResources.progressFetchDetails)!!.visibility = View.GONE
            findCachedView<Button>(IdResources.btnSubmit)!!.visibility = View.VISIBLE
        }
        // Attached in both modes, so remarkResult updates reach ComplaintRequestObserver only
        // while this activity's lifecycle is active.
        viewModel.remarkResult.observe(this, ComplaintRequestObserver(this, 0))





        // Read once, so the start-from-base and breakdown calendars share the same cap: the
        // device's current year, month and day.
        val currentSMT: Calendar = Calendar.getInstance()
        findCachedView<MaterialCalendarView>(IdResources.calendarStartFromBaseDate)!!
            .state().edit()
            .setMaximumDate(
                CalendarDay.from(
                    currentSMT.get(
                        Calendar.YEAR
                    ), currentSMT.get(Calendar.MONTH),
                    currentSMT.get(Calendar.DAY_OF_MONTH)
                )
            )
            .commit();

        // Each listener is built with this activity and an integer. Within this method the
        // integers used with any one listener class are all different.
        findCachedView<MaterialCalendarView>(IdResources.calendarStartFromBaseDate)!!
            .setOnDateChangedListener(ComplaintRequestCallback(this, 0))

        findCachedView<MaterialButton>(IdResources.btnSetStartFromBaseTime)!!.setOnClickListener(DateTimeClickListener(this,1))



        findCachedView<MaterialCalendarView>(IdResources.calendarBreakdownDate)!!
            .state().edit()
            .setMaximumDate(
                CalendarDay.from(
                    currentSMT.get(Calendar.YEAR), currentSMT.get(
                        Calendar.MONTH
                    ),
                    currentSMT.get(Calendar.DAY_OF_MONTH)
                )
            )
            .commit();


        findCachedView<MaterialCalendarView>(IdResources.calendarBreakdownDate)!!
            .setOnDateChangedListener(ComplaintRequestCallback(this, 7))
        findCachedView<MaterialButton>(IdResources.btnSetBreakdownTime)!!.setOnClickListener(DateTimeClickListener(this,2))

        // Unlike the other two calendars, the at-scene calendar gets no maximum date.
        findCachedView<MaterialCalendarView>(IdResources.calendarAtSceneDate)!!
            .setOnDateChangedListener(ComplaintRequestCallback(this, 18))

        findCachedView<MaterialButton>(IdResources.btnSetAtSceneTime)!!.setOnClickListener(
            DateTimeClickListener(this,4))


        findCachedView<TextInputEditText>(IdResources.eTxtBreakdownDate)!!.setOnTouchListener(
            ComplaintSheetTouchListener(this,8))

        findCachedView<ImageView>(IdResources.imgBreakdownDate)!!.setOnClickListener(DateTimeClickListener(this,5))



        findCachedView<ImageView>(IdResources.imgEditStartFromBase)!!.setOnClickListener(ClickDispatcher(12,this))

        findCachedView<TextInputEditText>(IdResources.eTxtExpOnRoadDate)!!.setOnTouchListener(
            ComplaintSheetTouchListener(this,0))

        findCachedView<ImageView>(IdResources.imgEditStartAtScene)!!.setOnClickListener(DateTimeClickListener(this,0))


        // Both branches make the same call. The base location text is not stored in the view model
        // here; only a fresh submit-state check is triggered.
        findCachedView<TextInputEditText>(IdResources.etxtBaseLocation)!!.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s==null||s.length==0) {
                    viewModel.updateSubmitState()
                    return
                }
                viewModel.updateSubmitState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The serial number text goes into viewModel.vehicleNumber, and empty input stores "".
        // Each edit triggers a submit-state check.
        findCachedView<TextInputEditText>(IdResources.etxtEquSerialNumber)!!.addTextChangedListener(object:
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s==null||s.length==0) {
                    viewModel.vehicleNumber = ""
                    viewModel.updateSubmitState()
                    return
                }
                run {
                    viewModel.vehicleNumber = s.toString()
                    viewModel.updateSubmitState()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findCachedView<RadioGroup>(IdResources.radioGroupOffRoadAmb)!!.setOnCheckedChangeListener(
            CheckedChangeListener(this,0))


        // The selection fields open their sheets through touch listeners, not click listeners, and
        // alternate between SheetTouchListener and ComplaintSheetTouchListener.
        findCachedView<TextInputEditText>(IdResources.etxtState)!!.setOnTouchListener(
            SheetTouchListener(this,0))

        findCachedView<TextInputEditText>(IdResources.etxtDistrict)!!.setOnTouchListener(
            ComplaintSheetTouchListener(this,1))

        findCachedView<TextInputEditText>(IdResources.etxtEquipmentName)!!.setOnTouchListener(
            SheetTouchListener(this,1))

        findCachedView<TextInputEditText>(IdResources.etxtEquipmentType)!!.setOnTouchListener(
            ComplaintSheetTouchListener(this,2))

        findCachedView<TextInputEditText>(IdResources.etxtShift)!!.setOnTouchListener(
            SheetTouchListener(this,2))

        findCachedView<TextInputEditText>(IdResources.etxtServiceCenter)!!.setOnTouchListener(
            ComplaintSheetTouchListener(this,3))


        findCachedView<TextInputEditText>(IdResources.etxtEmt)!!.setOnTouchListener(
            SheetTouchListener(this,3))

        findCachedView<TextInputEditText>(IdResources.etxtPilot)!!.setOnTouchListener(
            SheetTouchListener(this,4))

        findCachedView<TextInputEditText>(IdResources.etxtAmbStatus)!!.setOnTouchListener(
            ComplaintSheetTouchListener(this,4))

        findCachedView<TextInputEditText>(IdResources.etxtProblemObserved)!!.setOnTouchListener(
            SheetTouchListener(this,5))

        findCachedView<TextInputEditText>(IdResources.etxtBreakdownSeverity)!!.setOnTouchListener(
            ComplaintSheetTouchListener(this,5))

        // A view keeps only one touch listener, so this replaces the
        // ComplaintSheetTouchListener(this,2) set on etxtEquipmentType above. The same happens to
        // etxtShift and etxtServiceCenter in the next two calls.
        findCachedView<TextInputEditText>(IdResources.etxtEquipmentType)!!.setOnTouchListener(
            SheetTouchListener(this,6))

        findCachedView<TextInputEditText>(IdResources.etxtShift)!!.setOnTouchListener(
            ComplaintSheetTouchListener(this,6))

        findCachedView<TextInputEditText>(IdResources.etxtServiceCenter)!!.setOnTouchListener(
            SheetTouchListener(this,7))


        findCachedView<TextInputEditText>(IdResources.eTxtEstimateCost)!!.addTextChangedListener(object:
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s==null||s.length == 0) {
                    viewModel.setDistance(0.0)
                    return;
                }

                if (!s.toString().equals(".")) {

                    viewModel.setDistance(s.toString().toDouble())

                } else {
                    viewModel.setDistance(0.0)
                }


            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // Empty input stores "", so otherText is never null after an edit, and each change
        // triggers a submit-state check.
        findCachedView<TextInputEditText>(IdResources.eTxtOtherRemark)!!.addTextChangedListener(object:
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s==null||s.length==0) {
                    viewModel.otherText = ""
                    viewModel.updateSubmitState()
                    return
                }
                run {
                    viewModel.otherText = s.toString()
                    viewModel.updateSubmitState()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // Unlike most of the other text watchers, this one only stores remarkText and does not
        // call updateSubmitState.
        findCachedView<TextInputEditText>(IdResources.etxtRemark)!!.addTextChangedListener(object:
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s==null||s.length==0) {
                    viewModel.remarkText = ""
                    return;
                }
                run {
                    viewModel.remarkText = s.toString()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // Mirrors the other-remark watcher, but stores the text in remarkTextExtra.
        findCachedView<TextInputEditText>(IdResources.etxtOffroadRemark)!!.addTextChangedListener(object:
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s==null||s.length==0) {
                    viewModel.remarkTextExtra = ""
                    viewModel.updateSubmitState()
                    return
                }
                run {
                    viewModel.remarkTextExtra = s.toString()
                    viewModel.updateSubmitState()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Empty input maps to 0; otherwise the text is parsed with toInt, so "1500" gives
        // setSelectedCount(1500).
        findCachedView<TextInputEditText>(IdResources.etxtCurrentOdometer)!!.addTextChangedListener(object:
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s==null||s.length==0) {
                    viewModel.setSelectedCount(0)
                    return
                }
                viewModel.setSelectedCount(s.toString().toInt())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findCachedView<TextInputEditText>(IdResources.etxtStandardRemark)!!.setOnTouchListener(
            ComplaintSheetTouchListener(this,7))

        findCachedView<TextInputEditText>(IdResources.etxtAmbNumber)!!.setOnTouchListener(
            SheetTouchListener(this,8))

        // Every LiveData below is observed with this activity as lifecycle owner, so the observers
        // detach when it is destroyed. Callbacks and observers are told apart only by their
        // integer.
        viewModel.countValid.observe(this, ComplaintRequestCallback(this,1))


        viewModel.districtList.observe(this, ComplaintRequestCallback(this,2))

        viewModel.formValid.observe(this, ComplaintRequestObserver(this, 1))


        viewModel.serviceCenterList.observe(this, ComplaintRequestCallback(this,3))

        viewModel.pilotList.observe(this, ComplaintRequestObserver(this, 2))

        viewModel.stateList.observe(this, ComplaintRequestCallback(this,4))


        viewModel.equipmentTypeList.observe(this, ComplaintRequestObserver(this, 3))

        viewModel.districtSelection.observe(this, ComplaintRequestCallback(this, 5))



        viewModel.destinationSelection.observe(this, ComplaintRequestObserver(this, 4))

        viewModel.stateSelection.observe(this, ComplaintRequestCallback(this,6))

        viewModel.equipmentTypeSelection.observe(this, ComplaintRequestObserver(this, 5))

        viewModel.equipmentNameSelection.observe(this, ComplaintRequestObserver(this, 6))

        viewModel.vehicleResult.observe(this, ComplaintRequestCallback(this,8))

        viewModel.remarkList.observe(this, ComplaintRequestObserver(this, 7))

        viewModel.vehicleList.observe(this, ComplaintRequestCallback(this,9))

        viewModel.equipmentNameList.observe(this, ComplaintRequestObserver(this, 8))

        viewModel.vehicleSelection.observe(this, ComplaintRequestCallback(this,10))

        viewModel.shiftList.observe(this, ComplaintRequestObserver(this, 9))



        viewModel.emtList.observe(this, ComplaintRequestCallback(this,11))

        viewModel.equipmentListResult.observe(this, ComplaintRequestObserver(this, 10))




        viewModel.destinationList.observe(this, ComplaintRequestCallback(this,12))

        viewModel.vehicleNumberResult.observe(this, ComplaintRequestCallback(this,13))

        viewModel.serviceCenterResult.observe(this, ComplaintRequestObserver(this, 11))



        viewModel.submitEnabled.observe(this, ComplaintRequestCallback(this,14))

        // The submit click goes to DateTimeClickListener with code 3, the same listener class used
        // for the time buttons and date icons.
        findCachedView<Button>(IdResources.btnSubmit)!!.setOnClickListener(
            DateTimeClickListener(this,3))

        viewModel.returnVisible.observe(this, ComplaintRequestCallback(this,15))

        // startDateVisible also gets a second observer, ComplaintRequestObserver(this, 13), below.
        // LiveData keeps both, so each change reaches code 12 and code 13.
        viewModel.startDateVisible.observe(this, ComplaintRequestObserver(this, 12))

        viewModel.endDateVisible.observe(this, ComplaintRequestCallback(this,16))

        viewModel.startDateVisible.observe(this, ComplaintRequestObserver(this, 13))

        viewModel.startVisible.observe(this, ComplaintRequestCallback(this,17))

        viewModel.endDateValid.observe(this, ComplaintRequestObserver(this, 14))


    }


    /**
     * The up arrow calls onBackPressed, and then the call still falls through to super, whose
     * result is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

        }
        return super.onOptionsItemSelected(item)
    }






    /**
     * Every parameter defaults to View.GONE, so callers name only the parts to show. For example,
     * setSectionVisibility(breakdownCalendar = View.VISIBLE) shows the breakdown calendar and
     * hides the other eight views.
     */
    fun setSectionVisibility(
        breakdownCalendar: Int = View.GONE,
        breakdownTimePicker: Int = View.GONE,
        breakdownUpdateButton: Int = View.GONE,
        startCalendar: Int = View.GONE,
        startTimePicker: Int = View.GONE,
        startUpdateButton: Int = View.GONE,
        onSceneCalendar: Int = View.GONE,
        onSceneTimePicker: Int = View.GONE,
        onSceneUpdateButton: Int = View.GONE
    ) {




        findCachedView<MaterialCalendarView>(IdResources.calendarBreakdownDate)!!.visibility = breakdownCalendar
        findCachedView<TimePickerExtended>(IdResources.pickerBreakdownTime)!!.visibility = breakdownTimePicker
        findCachedView<MaterialButton>(IdResources.btnSetBreakdownTime)!!.visibility = breakdownUpdateButton

        findCachedView<MaterialCalendarView>(IdResources.calendarStartFromBaseDate)!!.visibility = startCalendar
        findCachedView<TimePickerExtended>(IdResources.pickerStartFromBaseTime)!!.visibility = startTimePicker
        findCachedView<MaterialButton>(IdResources.btnSetStartFromBaseTime)!!.visibility = startUpdateButton

        findCachedView<MaterialCalendarView>(IdResources.calendarAtSceneDate)!!.visibility = onSceneCalendar
        findCachedView<TimePickerExtended>(IdResources.pickerAtSceneTime)!!.visibility = onSceneTimePicker
        findCachedView<MaterialButton>(IdResources.btnSetAtSceneTime)!!.visibility = onSceneUpdateButton
    }


    /**
     * Assigns the received list to remarkValues, replacing any earlier selection instead of adding
     * to it.
     */
    override fun onImagesSelected(selectedImgsPath: ArrayList<String>) {

        viewModel.remarkValues = selectedImgsPath


    }

}
