/*
 * Sets up the accidental maintenance request form: onCreate inflates the layout, obtains the view
 * model, adds the image-picker fragment and limits both calendars so that today is the earliest
 * date. Every widget then gets a listener object built from this activity and an integer, and the
 * same listener class is reused with different integers for different widgets. Text watchers copy
 * typed values into the view model and mostly ask it to recompute validity, while LiveData
 * observers push view-model state back to the screen. Views are looked up through findCachedView,
 * and image paths chosen in the fragment arrive through onImagesSelected.
 */
package com.brisazo.ambulanceapp.modules.maintenance.accidental

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.accidental.request.AccidentalCheckListener
import app.accidental.request.AccidentalRequestCallback
import app.accidental.request.AccidentalRequestClickListener
import app.accidental.request.AccidentalRequestViewModel
import app.accidental.request.AccidentalTouchListener
import app.accidental.request.DateFieldClickListener
import app.accidental.request.PoliceCheckListener
import app.accidental.request.RadioSelectionListener
import app.accidental.request.RequestFormHandler
import app.accidental.request.SecondaryRadioListener
import app.accidental.request.SelectionTouchListener
import app.informed.AddImagesFragment
import app.informed.SelectionCallback
import app.model.ServerModel
import app.res.IdResources
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import java.util.Calendar

/**
 * Implements SelectionCallback so the image fragment can hand chosen paths back through
 * onImagesSelected.
 */
class AccidentalRequestActivity :AppCompatActivity(), SelectionCallback {

    /**
     * Assigned in onCreate before any listener or watcher is attached, so the callbacks that read
     * it never see it uninitialised.
     */
    lateinit var viewModel : AccidentalRequestViewModel
    
    @JvmField
    var activity: AccidentalRequestActivity?=null
    /**
     * Holds the same instance as activity, but non-null once onCreate has run.
     */
    lateinit var context: AccidentalRequestActivity
    @JvmField
    var selectedImages = arrayListOf<ServerModel>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Must come before every findCachedView call, because findViewById can only find views
        // from the layout inflated here.
        setContentView(R.layout.accidental_maintenance_request_activity) // Set the layout
        activity=this
        context = this
         supportActionBar?.setDisplayHomeAsUpEnabled(true)
         supportActionBar?.setDisplayShowHomeEnabled(true)

        // ViewModelProvider scoped to this activity returns the same view model instance after a
        // configuration change, so entered form state survives rotation.
        viewModel = ViewModelProvider(this).get(AccidentalRequestViewModel::class.java)

        //Initialize add images fragment when created
        val trs = supportFragmentManager.beginTransaction()
        val fragment = AddImagesFragment()
        // After a recreation the fragment is restored with the activity, so it is added only once.
        if (savedInstanceState == null)
            trs.add(R.id.frameAddImages, fragment, "UploadImagesFrag")
        // The commit runs in both cases; after a recreation the transaction is simply empty.
        trs.commit()

        //region => Expected On Road Date and Time Pickers
            //disable edit button for expected on road dateTime
            findCachedView<ImageView>(IdResources.imgEditExpectedOnRoadDateTime).isEnabled = false

            // Read once and reused for both calendars, so the requested and expected-on-road
            // pickers share the same minimum day.
            val currentDate = Calendar.getInstance()
                // Preselects today so the requested date has a value before the user touches the
                // calendar.
                findCachedView<MaterialCalendarView>(IdResources.calendarRequestedDate).setSelectedDate(CalendarDay.today())
                //** MinDate for CalendarView
                val builderRequest = findCachedView<MaterialCalendarView>(IdResources.calendarRequestedDate).state().edit()
                val currentYear = currentDate.get(Calendar.YEAR)
                // Calendar.MONTH and CalendarDay.from both count months from 0.
                val currentMonth = currentDate.get(Calendar.MONTH)
                val currentDay = currentDate.get(Calendar.DAY_OF_MONTH)

                // Edits made through state().edit() stay pending until commit below, so the
                // minimum date takes effect only after the next line.
                builderRequest.setMinimumDate(CalendarDay.from(currentYear, currentMonth, currentDay))
                builderRequest.commit()

            //**End
        findCachedView<MaterialCalendarView>(IdResources.calendarRequestedDate).setOnDateChangedListener(
            RequestFormHandler(
                this,
                0
            )
        )
        // Same listener class as the expected-on-road time button, but built with 1 instead of 0.
        findCachedView<MaterialButton>(IdResources.btnRequestedTime).setOnClickListener(
            AccidentalRequestClickListener(
                this,
                1
            )
        )
        // Built with 1 here and with 0 for the expected-on-road edit icon further down.
        findCachedView<ImageView>(IdResources.imgEditRequestedDateTime).setOnClickListener(
            DateFieldClickListener(this,1)
        )


            //** MinDate for CalendarView
            val builderExpected = findCachedView<MaterialCalendarView>(IdResources.calendarExpectedOnRoadDate).state().edit()
            // Reuses the year, month and day read for the requested calendar, so no date before
            // today can be picked here either.
            builderExpected.setMinimumDate(CalendarDay.from(currentYear, currentMonth, currentDay))
            builderExpected.commit()
            //**End
        findCachedView<MaterialCalendarView>(IdResources.calendarExpectedOnRoadDate).setOnDateChangedListener(AccidentalRequestCallback(this, 5))
        //endregion

        //region => to detect selected accidental type
      findCachedView<CheckBox>(IdResources.chkFire).setOnCheckedChangeListener(AccidentalCheckListener(this, 0))
      // Police gets its own listener class, while fire and insurance share AccidentalCheckListener
      // with 0 and 1.
      findCachedView<CheckBox>(IdResources.chkPolice).setOnCheckedChangeListener(PoliceCheckListener(this))
      findCachedView<CheckBox>(IdResources.chkInsurance).setOnCheckedChangeListener(AccidentalCheckListener(this, 1))
        //endregion

        //region => To detect which accidental severity is selected or not
        findCachedView<RadioGroup>(IdResources.radioGroupAccSeverity).setOnCheckedChangeListener(RadioSelectionListener(this,
            1))

        //endregion

        //region => towing required
        findCachedView<RadioGroup>(IdResources.radioGroupTowingRequired).setOnCheckedChangeListener(SecondaryRadioListener(this,
            1))
        //endregion

        //region => vehicle damage extent
        findCachedView<RadioGroup>(IdResources.radioGroupDamageExtent).setOnCheckedChangeListener(RadioSelectionListener(this,
            2))

        //endregion

        //region => Police Feedback
        findCachedView<RadioGroup>(IdResources.radioGroupPoliceOnScene).setOnCheckedChangeListener(RadioSelectionListener(this,
            0))

        // Shares SecondaryRadioListener with the towing group; the integer argument is the only
        // difference between the two.
        findCachedView<RadioGroup>(IdResources.radioGroupFireOnScene).setOnCheckedChangeListener(SecondaryRadioListener(this,
            0))






        //endregion



        //region => Observations
        viewModel.accidentalTypeIsOther.observe(this, AccidentalRequestCallback(this, 0))
        // Observers bound to this lifecycle only receive updates while the activity is at least
        // started, and they are removed when it is destroyed.
        viewModel.startDateData.observe(this, RequestFormHandler(this, 1))
        viewModel.canSubmit.observe(this, AccidentalRequestCallback(this, 1))
        viewModel.endDateData.observe(this, RequestFormHandler(this, 2))
        viewModel.isLoading.observe(this, AccidentalRequestCallback(this, 2))
        // This LiveData is also written directly by the odometer watcher below, which then
        // triggers this observer.
        viewModel.workshopSelected.observe(this, RequestFormHandler(this, 3))
        //endregion



        //Handle Clicks
        findCachedView<MaterialButton>(IdResources.btnExpectedOnRoadTime).setOnClickListener(
            AccidentalRequestClickListener(this, 0))
        // The icon was disabled earlier in onCreate, and a disabled view does not perform clicks,
        // so this listener stays inactive until something enables the icon.
        findCachedView<ImageView>(IdResources.imgEditExpectedOnRoadDateTime).setOnClickListener(
            DateFieldClickListener(this,0)
        )
        //**End**/

        //estimated cost text change
        findCachedView<TextInputEditText>(IdResources.eTxtEstimateCost).addTextChangedListener(object :  TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if(charSequence.isNullOrEmpty()){
                    viewModel.setDistance(0.0)
                }else if(charSequence.toString()!= ("."))
                    viewModel.setDistance(charSequence.toString().toDouble())
                else{
                    viewModel.setDistance(0.0)
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        //

        //other remarks text
        findCachedView<TextInputEditText>(IdResources.eTxtOtherRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The text itself is not stored here; both branches only ask the view model to
                // recompute validity.
                if (p0.isNullOrEmpty()) {
                    viewModel.updateFormValidity()
                } else {
                    viewModel.updateFormValidity()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })


        //current odometer reading text
        findCachedView<TextInputEditText>(IdResources.etxtCurrentOdometer).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Empty input stores -1, so the comparison below is false whenever kmText holds a
                // number of -1 or more.
                if (p0.isNullOrEmpty()) {
                    viewModel.kmReading = -1
                    viewModel.workshopSelected.value = viewModel.kmReading > viewModel.kmText.toInt()
                    viewModel.updateFormValidity()
                } else {
                    viewModel.kmReading = p0.toString().toInt()
                    // Worked example: with kmText "5000", typing 5200 gives 5200 > 5000, so true
                    // is posted to workshopSelected, while 4800 posts false.
                    viewModel.workshopSelected.value = viewModel.kmReading > viewModel.kmText.toInt()
                    viewModel.updateFormValidity()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        //**End text watcher**/

        //other accidental type
        findCachedView<TextInputEditText>(IdResources.eTxtOtherAccidentalType).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Text from the other-accidental-type field is written into otherRemarkText, and
                // an empty field stores an empty string.
                if (p0.isNullOrEmpty()) {
                    viewModel.otherRemarkText = ""
                    viewModel.updateFormValidity()
                } else {
                    viewModel.otherRemarkText = p0.toString()
                    viewModel.updateFormValidity()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        //vehicle remarks
        findCachedView<TextInputEditText>(IdResources.etxtRemark).addTextChangedListener(object :  TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Text from the remark field is stored in vehicleNumber, and unlike the other
                // watchers it does not trigger updateFormValidity.
                if(charSequence.isNullOrEmpty()){
                    viewModel.vehicleNumber = ""
                }
                else{
                    viewModel.vehicleNumber = charSequence.toString()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })

        //** End text Watchers**//


        findCachedView<TextInputEditText>(IdResources.etxtAccidentalType).setOnTouchListener(AccidentalTouchListener(this,
            0
        ))
        // Touch listeners rather than focus or text listeners are attached to these fields, so a
        // tap is handled before any typing happens.
        findCachedView<TextInputEditText>(IdResources.etxtWorkshopName).setOnTouchListener(SelectionTouchListener(this,0)
        )

        findCachedView<TextInputEditText>(IdResources.etxtInformedTo).setOnTouchListener(AccidentalTouchListener(this,1))
        findCachedView<TextInputEditText>(IdResources.etxtDistrictManager).setOnTouchListener(
            SelectionTouchListener(this,1)
        )
        findCachedView<TextInputEditText>(IdResources.etxtStandardRemark).setOnTouchListener(
            AccidentalTouchListener(this,2)
        )

        //**End Touch Listener**//

        //remarks list
        viewModel.remarksResource.observe(this,
            AccidentalRequestCallback(this,
                3
            ))
        // RequestFormHandler serves as date listener and observer here, built with 0 through 5
        // across its uses.
        viewModel.submitResult.observe(this, RequestFormHandler(this,4))
        viewModel.saveResult.observe(this,
            AccidentalRequestCallback(this,
                4
            ))
        //**End

        viewModel.formValid.observe(this, RequestFormHandler(this,5))

        //submit button click
        findCachedView<Button>(IdResources.btnSubmit).setOnClickListener(
            AccidentalRequestClickListener(
                this,
                2
            )
        )


    }

/**
 * Maps a view id to the view found for it and lives as long as this activity instance, so entries
 * never outlive the layout they came from.
 */
val viewCache = mutableMapOf<Int, View>()

    /**
     * Generic method to get cached view or find and cache it
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T {
        // A cache hit returns the stored view without another findViewById traversal.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            // A null result is not cached, so a later call for the same id searches the hierarchy
            // again.
            if (view != null) {
                viewCache[id] = view
            }
        }
        // Unchecked cast: the caller's type argument decides T, and a mismatch fails only where
        // the result is used as that type.
        return view as T
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The action-bar up arrow enabled in onCreate is handled as a back press.
            android.R.id.home-> onBackPressed()
        }
        // The super result is returned even after handling home, so the base class still sees
        // every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onImagesSelected(selectedImgsPath: ArrayList<String>) {
        // Replaces the whole attachment list with the latest selection from the fragment instead
        // of appending to it.
        viewModel.attachmentNames =selectedImgsPath
    }

    companion object{

        /**
         * Compile-time constant that other code can reach as
         * AccidentalRequestActivity.INITIAL_VALUE without an instance.
         */
        const val INITIAL_VALUE = 0
    }
}
