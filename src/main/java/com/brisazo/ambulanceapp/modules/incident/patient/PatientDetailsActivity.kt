/*
 * A form for creating or editing a patient of the current incident. onCreate shows or hides the
 * medical-info card, the on-scene card and the remark field, depending on whether this is an
 * on-scene call. It then starts loading the case-type list, and in edit mode also the existing
 * patient. Each text field writes straight into a PatientFormViewModel property. Some fields then
 * call updateSubmitState, while others only store their value. The view model's many LiveData
 * streams are rendered by PatientDataObserver and PatientFormObserver instances. Touch and click
 * handling goes to listener objects, and the action bar shows the patient's position as
 * "position/size".
 */
package com.brisazo.ambulanceapp.modules.incident.patient

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.util.Coroutines
import app.domain.RequestParams
import app.incident.patient.GetCaseTypeListContinuation
import app.incident.patient.PatientActionClickListener
import app.incident.patient.PatientDataObserver
import app.incident.patient.PatientDetailsClickListener2
import app.incident.patient.PatientDetailsLoader
import app.incident.patient.PatientDetailsTouchListener
import app.incident.patient.PatientFormObserver
import app.incident.patient.PatientFormViewModel
import app.odometer.attendees.ActionTouchListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.launch
import util.ViewInflater
import app.ui.DateUtils

class PatientDetailsActivity : LocationHandlingBaseActivity() {
    lateinit var viewModel: PatientFormViewModel

    private var isEdit: Boolean = false
    /**
     * This value and patientSize come only from intent extras and are used only for the menu
     * title.
     */
    private var patientPosition = 0
    private var patientSize = 0

    /**
     * Activity context reference.
     */
    lateinit var context: PatientDetailsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_details_activity)
        context = this
        viewModel = ViewModelProvider(this)[PatientFormViewModel::class.java]

        // The medical-info card appears only when this is not an on-scene call, and the on-scene
        // card and remark field appear only when it is, so exactly one group is visible.
        findViewById<CardView>(R.id.REFCardMedicalInfo).visibility =
            if(!Coroutines.isOnSceneCall(this)){ View.VISIBLE }else {View.GONE }
        findViewById<CardView>(R.id.cardOnSceneDetails).visibility =
           if (Coroutines.isOnSceneCall(this)){View.VISIBLE} else {View.GONE}
        findViewById<TextInputLayout>(R.id.tilRemark).visibility =
            if (Coroutines.isOnSceneCall(this)){View.VISIBLE}else{View.GONE}

        // The case-type request carries only the incident id, which falls back to "-1" when none
        // is stored.
        val requestParams = RequestParams()
        requestParams.put(
            "incidentId", viewModel.getApplication<Application>()
                .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                .getString("incidentId", "-1")
        )
        // levelsLiveData is marked as loading before the coroutine starts. Its observer is added
        // later, and LiveData still hands that observer the latest value once the activity is
        // started.
        ViewInflater.setLoading(true, viewModel.levelsLiveData)
        viewModel.viewModelScope.launch {
            GetCaseTypeListContinuation(viewModel,requestParams).invokeSuspend()
        }
        val addPatientView = findViewById<Button>(R.id.btnAddPatient)
        // The Add button starts with the disabled-style background; nothing in onCreate changes it
        // back.
        addPatientView.background =
            ContextCompat.getDrawable(context, R.drawable.app_general_button_disabled_gradient)
        findViewById<TextView>(R.id.txtActivityTitle).text =
            getString(R.string.activity_title_patient_details)
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener(
            PatientDetailsClickListener2(
                this, 0
            )
        )
        // Extras and their defaults: isEdit is false, patientId is -1 and stored as currentIndex,
        // count is 0 and patientSize is 0.
        isEdit = intent.getBooleanExtra("isEdit", false)
        viewModel.currentIndex = intent.getIntExtra("patientId", -1)
        patientPosition = intent.getIntExtra("count", 0)
        patientSize = intent.getIntExtra("patientSize", 0)
        Coroutines.getPreferences(this).getBoolean("pcfRequired", false)
        // Called after the position and size are read, so onPrepareOptionsMenu builds the title
        // from these values rather than from zeros.
        invalidateOptionsMenu()
        // isSceneCall is set from pcfRequired (default false) before the first updateSubmitState,
        // so that first evaluation already reflects it.
        viewModel.isSceneCall =
            Coroutines.getPreferences(context).getBoolean("pcfRequired", false)
        viewModel.updateSubmitState()
        // In edit mode, the patient whose id is in currentIndex is loaded and genderLiveData is
        // marked as loading. Otherwise the empty form is shown at once, with the progress bar
        // hidden.
        if (isEdit) {
            val rp = RequestParams()
            rp.put("patientId", viewModel.currentIndex)
            ViewInflater.setLoading(true, viewModel.genderLiveData)
            viewModel.viewModelScope.launch {
                PatientDetailsLoader(viewModel,rp).load()
            }
        } else {
            findViewById<ScrollView>(R.id.scrollDetails).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.progressGetDetails).visibility = View.GONE
            addPatientView.visibility = View.VISIBLE
        }

        viewModel.genderLiveData.observe(this, PatientDataObserver(this, 2))
        // Five input layouts are marked as required: first name, last name, age, gender and age
        // type.
        DateUtils.markRequiredLayout(findViewById<TextInputLayout>(R.id.tilFirstName))
        DateUtils.markRequiredLayout(findViewById<TextInputLayout>(R.id.tilLastName))
        DateUtils.markRequiredLayout(findViewById<TextInputLayout>(R.id.tilAge))
        DateUtils.markRequiredLayout(findViewById<TextInputLayout>(R.id.txtLytGender))
        DateUtils.markRequiredLayout(findViewById<TextInputLayout>(R.id.txtLytAgeType))

        // A user type of 2 inserts destination_title into the question; any other type inserts
        // hospital_title.
        findViewById<TextView>(R.id.txtPatientAvailable).text =
            getString(
                R.string.patient_available_or_not,
                getString(if (Coroutines.getUserType(context) == 2) R.string.destination_title else R.string.hospital_title)
            )
        findViewById<TextView>(R.id.txtSelectProviderImpression).setOnClickListener(
            PatientActionClickListener(
                this, 2
            )
        )
        viewModel.selectedLevelLiveData.observe(this, PatientFormObserver(this, 2))
        viewModel.previousLevelLiveData.observe(this, PatientDataObserver(this, 3))

        findViewById<TextView>(R.id.txtSelectCaseType).setOnTouchListener(
            PatientDetailsTouchListener(
                this, 2
            )
        )
        viewModel.levelsLiveData.observe(this, PatientDataObserver(this, 4))

        viewModel.patientLiveData.observe(this, PatientFormObserver(this, 3))
        viewModel.nameLiveData.observe(this, PatientDataObserver(this, 5))
        viewModel.errorLiveData.observe(this, PatientFormObserver(this, 4))
        viewModel.levelLiveData.observe(this, PatientDataObserver(this, 0))
        viewModel.ageLiveData.observe(this, PatientFormObserver(this, 0))
        viewModel.canSubmitLiveData.observe(this, PatientDataObserver(this, 1))
        viewModel.sceneCallLiveData.observe(this, PatientFormObserver(this, 1))

        // Each watcher copies the field's text on every change, and null or empty text is stored
        // as "". The watchers for first name, PCF id, remark and last name then call
        // updateSubmitState. The watchers for the Ayushman id, middle name and age only store the
        // value.
        findViewById<TextInputEditText>(R.id.eTxtFirstName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString().isNotEmpty()) {
                    val name = s.toString()
                    viewModel.name = name
                    viewModel.updateSubmitState()
                } else {
                    viewModel.name = ""
                    viewModel.updateSubmitState()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The text is stored in viewModel.phone and does not re-evaluate the submit state.
        findViewById<TextInputEditText>(R.id.eTxtAyushmanId).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString().isNotEmpty()) {
                    val phone = s.toString()
                    viewModel.phone = phone
                } else {
                    viewModel.phone = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The text is stored in viewModel.address, and the submit state is recomputed.
        findViewById<TextInputEditText>(R.id.eTxtPCFId).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString().isNotEmpty()) {
                    val address = s.toString()
                    viewModel.address = address
                    viewModel.updateSubmitState()
                } else {
                    viewModel.address = ""
                    viewModel.updateSubmitState()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The text is stored in viewModel.identifier, without a submit-state update.
        findViewById<TextInputEditText>(R.id.eTxtMiddleName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString().isNotEmpty()) {
                    val identifier = s.toString()
                    viewModel.identifier = identifier
                } else {
                    viewModel.identifier = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        findViewById<TextInputEditText>(R.id.eTxtRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString().isNotEmpty()) {
                    val notes = s.toString()
                    viewModel.notes = notes
                    viewModel.updateSubmitState()
                } else {
                    viewModel.notes = ""
                    viewModel.updateSubmitState()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The last-name text is stored in viewModel.district, and the submit state is recomputed.
        findViewById<TextInputEditText>(R.id.eTxtLastName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString().isNotEmpty()) {
                    val info = s.toString()
                    viewModel.district = info
                    viewModel.updateSubmitState()
                } else {
                    viewModel.district = ""
                    viewModel.updateSubmitState()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        findViewById<TextInputEditText>(R.id.eTxtAge).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString().isNotEmpty()) {
                    // toIntOrNull gives null, so age 0, for text that is not a whole number or
                    // exceeds Int range, e.g. "99999999999". Empty text maps to 0 instead.
                    val age: Int = s.toString().toIntOrNull() ?: 0
                    // For example, "12" sets age to 12. Age changes do not call updateSubmitState.
                    viewModel.age = age
                } else {
                    viewModel.age = 0
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // PatientActionClickListener is attached with arguments 0, 1 and 2 to the Add button, the
        // Yes layout and the provider-impression text. PatientDetailsClickListener2 is attached
        // with 0, 1 and 2 to the back arrow, the No layout and the details icon.
        findViewById<Button>(R.id.btnAddPatient).setOnClickListener(
            PatientActionClickListener(
                this, 0
            )
        )
        findViewById<TextInputEditText>(R.id.etxtGender).setOnTouchListener(
            PatientDetailsTouchListener(
                this, 0
            )
        )
        // Age type uses ActionTouchListener, which takes its integer first and the activity
        // second, unlike the patient listeners.
        findViewById<TextInputEditText>(R.id.etxtAgeType).setOnTouchListener(
            ActionTouchListener(
                3, this
            )
        )
        findViewById<TextInputEditText>(R.id.etxtBloodGroup).setOnTouchListener(
            PatientDetailsTouchListener(
                this, 1
            )
        )
        findViewById<LinearLayout>(R.id.lytYes).setOnClickListener(
            PatientActionClickListener(
                this, 1
            )
        )
        findViewById<LinearLayout>(R.id.lytNo).setOnClickListener(
            PatientDetailsClickListener2(
                this, 1
            )
        )
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(
            PatientDetailsClickListener2(
                this, 2
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflated menu contains menuPatientCount, whose title is filled in by
        // onPrepareOptionsMenu.
        menuInflater.inflate(R.menu.menu_patient_count, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val showPatientCount = menu.findItem(R.id.menuPatientCount)
        // For example, count 2 and patientSize 5 give "2/5", and no extras give "0/0". The safe
        // call skips the title when the item is not found.
        showPatientCount?.title = "${patientPosition}/${patientSize}"
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Both helpers call findViewById directly every time; neither caches the view.
     */
    fun findCachedView(id: Int): View? = findViewById(id)
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    companion object {
        const val defaultCount = 0
    }
}
