/*
 * Runs the form for recording a demo or training session: trainee count, place, purpose, remarks,
 * odometer readings, district managers, a standard remark, a date and time, and attached images.
 * The form state lives in MelveRenViewModel. Text watchers copy each field into the view model and
 * call updateFormValidity, and LiveData results from the view model are observed through
 * MelveRenObserver and MelveRenStateObserver objects, each built with this activity and an integer
 * code. If a TrainingDemoDetails extra named "trainingData" is passed, the form is prefilled from
 * it. Otherwise the stored vehicle number is used to request the previous odometer reading. The
 * view model must exist before the prefill, the watchers and the observers, because all of them
 * write to or read from it.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen

import app.melveren.getPreviousOdometer
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.odometer.attendees.ActionTouchListener
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.brisazo.newmhemsapp.R
import app.melveren.MelveRenClickListener
import app.melveren.MelveRenObserver
import app.melveren.MelveRenStateObserver
import app.melveren.MelveRenViewModel
import app.melveren.TrainingDateClickListener
import app.domain.RequestParams
import app.informed.AddImagesFragment
import app.informed.SelectionCallback
import android.widget.Button
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView
import kotlinx.coroutines.launch
import app.model.TrainingDemoDetails
import api2.ApiResult
import app.ambulance.ui.SheetTouchListener
import app.ui.DateUtils
import java.util.ArrayList
import java.util.Calendar

/**
 * Implements SelectionCallback so that selected image paths can be handed to this screen, which
 * stores them on the view model.
 */
class AddDemoAndTrainingActivity : AppCompatActivity() , SelectionCallback{
    /**
     * Each of these getters calls findViewById on every access and caches nothing, so they only
     * work after setContentView has run in onCreate.
     */
    private val btnSubmit: Button get() = findViewById(R.id.btnSubmit)
    private val calendarTrainingDate: MaterialCalendarView get() = findViewById(R.id.calendarTrainingDate)
    private val etxtCurrentOdometer: TextInputEditText get() = findViewById(R.id.etxtCurrentOdometer)
    private val etxtDistrictManager: TextInputEditText get() = findViewById(R.id.etxtDistrictManager)
    private val etxtNumberOfTrainees: TextInputEditText get() = findViewById(R.id.etxtNumberOfTrainees)
    private val etxtPlace: TextInputEditText get() = findViewById(R.id.etxtPlace)
    private val etxtPreviousOdometer: TextInputEditText get() = findViewById(R.id.etxtPreviousOdometer)
    private val etxtPurposeOfTraining: TextInputEditText get() = findViewById(R.id.etxtPurposeOfTraining)
    private val etxtRemark: TextInputEditText get() = findViewById(R.id.etxtRemark)
    private val etxtStandardRemark: TextInputEditText get() = findViewById(R.id.etxtStandardRemark)
    private val txtLytDistrictManager: TextInputLayout get() = findViewById(R.id.txtLytDistrictManager)
    private val txtLytStandardRemark: TextInputLayout get() = findViewById(R.id.txtLytStandardRemark)

    @JvmField
    var activity: AddDemoAndTrainingActivity? = null
    /**
     * A public wrapper over findViewById, so code outside this class that holds the activity can
     * look up its views.
     */
    fun findView(id: Int): View? = findViewById(id)
    /**
     * Assigned in onCreate before any watcher or observer is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MelveRenViewModel

    /**
     * Replaces the view model's options list with the newly selected paths instead of appending to
     * it.
     */
    override fun onImagesSelected(selectedImgsPath: ArrayList<String>) {
        viewModel.options = selectedImgsPath as ArrayList<String>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any view getter is used, since those getters resolve views from this
        // layout.
        setContentView(R.layout.demo_training_add_activity)
        activity = this@AddDemoAndTrainingActivity


        btnSubmit.background = ContextCompat.getDrawable(this@AddDemoAndTrainingActivity, R.drawable.app_general_button_gradient)
        // The provider is scoped to this activity, so the same view model instance, and the form
        // state it holds, survives configuration changes.
        viewModel =
            ViewModelProvider(this@AddDemoAndTrainingActivity).get(MelveRenViewModel::class.java)

        findViewById<TextView>(R.id.txtActivityTitle).text = getString(R.string.activity_title_demo_and_training)

        // Both header icons share one listener class and are told apart only by the integer code,
        // 0 or 1.
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener(MelveRenClickListener(this, 0))
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(MelveRenClickListener(this, 1))


        val fm : FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        val fragmentOne = AddImagesFragment()

        // After a recreation the fragment is restored with the activity, so it is added only once.
        if (savedInstanceState == null)
            ft.add(R.id.frameAddImages,fragmentOne,"UploadImagesFrag")
        ft.commit()

        // getParcelableExtra returns null when the extra is absent, which selects the new-entry
        // branch below instead of the prefill.
        val data = intent.getParcelableExtra<TrainingDemoDetails>("trainingData")
        viewModel.training = data

        // prefill the form when existing training data was passed in
        viewModel.training?.let {
            // The watchers are attached only further down, so these setText calls do not reach the
            // view model; each value is therefore also assigned directly. setSelection puts the
            // cursor at the end of the text, falling back to 0 when the value is null.
            etxtNumberOfTrainees.setText(it.noOfTrainees)
            etxtNumberOfTrainees.setSelection(it.noOfTrainees?.length ?: 0)
            viewModel.trainees = it.noOfTrainees ?: ""
            viewModel.updateFormValidity()

            etxtPlace.setText(it.place)
            etxtPlace.setSelection(it.place?.length?: 0)
            viewModel.place = it.place?:""
            viewModel.updateFormValidity()

            etxtPurposeOfTraining.setText(it.purposeOfTraining?: "")
            etxtPurposeOfTraining.setSelection(it.purposeOfTraining?.length?: 0)
            viewModel.purpose = it.purposeOfTraining?: ""
            viewModel.updateFormValidity()


            // The free-text remark is kept in the view model's filter property, the same property
            // the remark watcher updates later.
            etxtRemark.setText(it.remark?: "")
            viewModel.filter = it.remark?: ""

            val odometer2 = it.endOdometer
            // A recorded end odometer fills the current odometer field and the view model, and
            // then the field is disabled so the reading cannot be edited.
            odometer2?.let { currentOdometer ->
                val cOdometer = currentOdometer.toInt()

                etxtCurrentOdometer.setText(cOdometer.toString())
                etxtCurrentOdometer.setEnabled(true)
                viewModel.setCurrentOdometer(cOdometer)
                etxtCurrentOdometer.setEnabled(false)
            }

            val odometer1 = it.startOdometer
            // A recorded start odometer is shown read-only. When there is none, the field stays
            // enabled for manual entry.
            odometer1?.let { previousOdometer ->
                val pOdometer = previousOdometer.toInt()

                etxtPreviousOdometer.setText(pOdometer.toString())
                etxtPreviousOdometer.setEnabled(true)
                viewModel.previousOdometer = pOdometer
                etxtPreviousOdometer.setEnabled(false)
            }?: run{
                etxtPreviousOdometer.setEnabled(true)
            }


            // A null or empty district manager list leaves the field empty with a "Select" hint.
            // Otherwise the names are joined, for example ["A", "B", "C"] becomes "A , B , C", and
            // the list is stored both as the selection and in the districts LiveData.
            it.districtManager?.let { distManager ->
                if(distManager.isNotEmpty()) {
                    // join the district managers with " , "
                    var disrictString = ""
                    distManager.mapIndexed { i, next ->
                        disrictString = disrictString + (if(i > 0) " , " else "") + next
                    }
                    etxtDistrictManager.setText(disrictString)
                    viewModel.selectedDistricts = distManager
                    viewModel.districts.value = distManager
                    viewModel.updateFormValidity()
                }else{
                    txtLytDistrictManager.setHint("Select")
                }
            }?:run{
                txtLytDistrictManager.setHint("Select")
            }

            // A standard remark whose id is -1 is handled the same as a missing one: nothing is
            // selected and the hint reads "Select".
            it.standardRemark?.let { remark ->
                if(remark.id!=-1) {
                    etxtStandardRemark.setText(remark.name)
                    viewModel.selectedRemark = remark
                    viewModel.updateFormValidity()

                }else{
                    txtLytStandardRemark.setHint("Select")
                }
            }?:run{
                txtLytStandardRemark.setHint("Select")
            }


            // The raw date goes to the view model. The field shows it through
            // DateUtils.formatDateTime12, and a null date sets null text, which leaves the field
            // empty.
            viewModel.trainingDateTime = it.trainingDate
            viewModel.updateFormValidity()

            findViewById<TextInputEditText>(R.id.eTxtTrainingDateTime).setText(it.trainingDate?.let { dateTime ->
                DateUtils.formatDateTime12(dateTime)
            })
        }?: run {
            // New-entry path: the vehicle number comes from the "generalPref" preferences and
            // defaults to "" when it was never stored.
            val sharedPreferences = viewModel.getApplication<Application>().getSharedPreferences(
                "generalPref",
                Activity.MODE_PRIVATE
            )

            val vehicleNumber = sharedPreferences.getString("vehicleNumber", "")

            val param = RequestParams()
            param.put("vehicleNumber", vehicleNumber)

            // The loading state is set before the request is launched. The detailsResult observer
            // is registered later, but LiveData still delivers this latest value to it once the
            // activity is active.
            viewModel.detailsResult.value = ApiResult(loading = true)

            // viewModelScope ties the request to the view model, so it is cancelled when the view
            // model is cleared, not when the activity is recreated.
            viewModel.viewModelScope.launch {
                viewModel.getPreviousOdometer(param)
            }
        }
        // Today is preselected and also set as the minimum date, so earlier days cannot be chosen
        // in the calendar.
        calendarTrainingDate.setSelectedDate(CalendarDay.today())
        val cal: Calendar = Calendar.getInstance()
        calendarTrainingDate.state().edit()
            .setMinimumDate(
                CalendarDay.from(
                    cal.get(Calendar.YEAR), cal.get(
                        Calendar.MONTH
                    ), cal.get(Calendar.DAY_OF_MONTH)
                )
            )
            .commit()

        // Calendar date changes are handled by observer code 2. The time button and the edit icon
        // beside the date field get their own listener codes below.
        calendarTrainingDate.setOnDateChangedListener(MelveRenObserver(this, 2))


        viewModel.calendarSelection.observe(this@AddDemoAndTrainingActivity,MelveRenStateObserver(this, 2))
        viewModel.timePickerShown.observe(this@AddDemoAndTrainingActivity,MelveRenObserver(this, 3))
        findViewById<MaterialButton>(R.id.btnTrainingTime).setOnClickListener(MelveRenClickListener(this, 2))
        findViewById<ImageView>(R.id.imgEditTrainingDateTime).setOnClickListener(TrainingDateClickListener(this, 1))

        // The other-remarks text is not stored anywhere. Every change, empty or not, only triggers
        // a new validity check.
        val textWatcherOtherRemarks =  object :  TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                if (charSequence == null || charSequence.length == 0) {
                    viewModel.updateFormValidity()

                } else {
                    viewModel.updateFormValidity()
                }

            }

            override fun afterTextChanged(editable: Editable) {}
        }

        // Mirrors the remark text into filter, clearing it to "" when the field empties. This
        // watcher does not trigger a validity check.
        val textWatcherRemarks =  object :  TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                if (charSequence == null || charSequence.length == 0) {
                    viewModel.filter = ""

                } else {
                    viewModel.filter = charSequence.toString()
                }

            }

            override fun afterTextChanged(editable: Editable) {}
        }

        // An emptied field passes -1 to setCurrentOdometer. Any other text is parsed with toInt
        // before it is passed on.
        val textWatcherCurrentOdometer =  object :  TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                if (charSequence == null || charSequence.length == 0) {
                    viewModel.setCurrentOdometer(-1)

                } else {
                        viewModel.setCurrentOdometer(charSequence.toString().toInt())
                }

            }

            override fun afterTextChanged(editable: Editable) {}
        }

        // Values are trimmed, so input of only spaces, such as "  ", is stored as "" just like an
        // empty field. Validity is checked again after every change. The purpose and place
        // watchers below follow the same pattern.
        val textWatcherNumberOfTrainees =  object :  TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                if (charSequence == null || charSequence.length == 0) {
                    viewModel.trainees =""
                    viewModel.updateFormValidity()

                } else {
                    viewModel.trainees = charSequence.toString().trim()
                    viewModel.updateFormValidity()
                }

            }

            override fun afterTextChanged(editable: Editable) {}
        }

        val textWatcherTrainingPurpose =  object :  TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                if (charSequence == null || charSequence.length == 0) {
                    viewModel.purpose =""
                    viewModel.updateFormValidity()

                } else {
                    viewModel.purpose = charSequence.toString().trim()
                    viewModel.updateFormValidity()
                }

            }

            override fun afterTextChanged(editable: Editable) {}
        }

        val textWatcherTrainingPlace = object :  TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                if (charSequence == null || charSequence.length == 0) {
                    viewModel.place =""
                    viewModel.updateFormValidity()

                } else {
                    viewModel.place = charSequence.toString().trim()
                    viewModel.updateFormValidity()
                }

            }

            override fun afterTextChanged(editable: Editable) {}
        }

        // The watchers are attached only after the prefill above, so prefilled text fires them
        // only when the user edits it.
        findViewById<TextInputEditText>(R.id.eTxtOtherRemark).addTextChangedListener(textWatcherOtherRemarks)
        etxtRemark.addTextChangedListener(textWatcherRemarks)
        etxtCurrentOdometer.addTextChangedListener(textWatcherCurrentOdometer)
        etxtNumberOfTrainees.addTextChangedListener(textWatcherNumberOfTrainees)
        etxtPurposeOfTraining.addTextChangedListener(textWatcherTrainingPurpose)
        etxtPlace.addTextChangedListener(textWatcherTrainingPlace)

        // These two fields respond to touch through separate listener classes, with codes 6 and 8.
        etxtDistrictManager.setOnTouchListener(SheetTouchListener(6, this))
        etxtStandardRemark.setOnTouchListener(ActionTouchListener(8,this))

        // Each observer is constructed with this activity and a code, registered on the view model
        // LiveData it handles.
        viewModel.detailsResult.observe(this@AddDemoAndTrainingActivity,MelveRenStateObserver(this, 3))
        viewModel.remarksResult.observe(this@AddDemoAndTrainingActivity,MelveRenObserver(this, 0))
        viewModel.submitResult.observe(this@AddDemoAndTrainingActivity,MelveRenStateObserver(this, 0))
        viewModel.odometerValid.observe(this@AddDemoAndTrainingActivity,MelveRenObserver(this, 1))
        viewModel.isFormValid.observe(this@AddDemoAndTrainingActivity,MelveRenStateObserver(this, 1))

        // The submit button uses code 0 of the same listener class as the date edit icon, which
        // uses code 1.
        btnSubmit.setOnClickListener(TrainingDateClickListener(this, 0))

    }

    /**
     * The Up/home item triggers back navigation, and the superclass result is still returned for
     * every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_ZERO = 0
    }
}
