/*
 * Binds the visitor form to VisitorsViewModel. A visit passed in the intent is first copied into
 * both the fields and the view model. Trimmed-text watchers are attached after that, so later
 * edits update the view model and mostly call validateForm. Validity, the date range and submit
 * results come back as LiveData, and isFormValid both drives a numbered observer and enables the
 * submit button directly. The visit date comes from a calendar and then a time picker, each
 * handled by numbered listener classes.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement.visitors

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ambulance.ui.SheetTouchListener
import app.model.VisitorDetails
import app.obdemex.ActionClickListener
import app.odometer.attendees.ActionTouchListener
import app.ui.CallDialogHelper
import app.visitors.AddVisitorsClickListener
import app.visitors.AddVisitorsStateObserver
import app.visitors.AddVisitorsUiObserver
import app.visitors.VisitorsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R

/**
 * A crew member logs a visit: who came, to whom, from which organisation, why, when, the
 * district managers informed and a standard remark. A visit passed in "visitorsData" is edited.
 */
class AddVisitorsActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_FLAG = 0
    }

    lateinit var viewModel: VisitorsViewModel
    lateinit var context: AddVisitorsActivity
    @JvmField
    var activity: AddVisitorsActivity? = null
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * getOrPut treats a stored null as absent, so an id missing from the layout is looked up again
     * on each call.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Another name for findCachedView, with the same caching.
     */
    fun findCachedViewById(id: Int): View? = findCachedView(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.visitors_add_activity)
        context = this
        activity = this
        viewModel = ViewModelProvider(this).get(VisitorsViewModel::class.java)

        findViewById<TextView>(R.id.txtActivityTitle).text = getString(R.string.form_visitors_title)
        // Starts with the disabled look; the isFormValid observers take over once the view model
        // reports validity.
        findViewById<Button>(R.id.btnSubmit).background =
            ContextCompat.getDrawable(this, R.drawable.app_general_button_disabled_gradient)
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener(AddVisitorsClickListener(this, 0))
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener { CallDialogHelper.showCallDialog(this) }
        // A missing vehicleNumber preference becomes an empty string, never null.
        viewModel.vehicleNumber =
            getSharedPreferences("generalPref", Context.MODE_PRIVATE).getString("vehicleNumber", "") ?: ""

        // An existing visit fills the form; the watchers below are not attached yet, so each
        // value is copied into the view model too.
        intent.getParcelableExtra<VisitorDetails>("visitorsData")?.let {
            viewModel.visitor = it
            findViewById<TextInputEditText>(R.id.eTxtVisitorName).setText(it.visitorName)
            // Null fields of the saved visit become empty strings in the view model, while setText
            // shows nothing for them.
            viewModel.visitorName = it.visitorName ?: ""
            findViewById<TextInputEditText>(R.id.eTxtPurposeOfVisit).setText(it.purposeOfVisit)
            viewModel.purpose = it.purposeOfVisit ?: ""
            findViewById<TextInputEditText>(R.id.eTxtOrganisation).setText(it.organisation)
            viewModel.company = it.organisation ?: ""
            findViewById<TextInputEditText>(R.id.eTxtVisitorEmail).setText(it.email)
            // Email and phone go through setters rather than plain fields, as their watchers below
            // also do.
            viewModel.setEmail(it.email ?: "")
            findViewById<TextInputEditText>(R.id.eTxtContactNumber).setText(it.contactNumber)
            viewModel.setPhoneNumber(it.contactNumber ?: "")
            findViewById<TextInputEditText>(R.id.eTxtRemark).setText(it.remark)
            viewModel.remarks = it.remark ?: ""
            // The standard remark and the managers are copied only when present; otherwise the
            // view model keeps its own values.
            it.standardRemark?.let { remark ->
                viewModel.selectedRecord = remark
                findViewById<TextInputEditText>(R.id.etxtStandardRemark).setText(remark.name)
            }
            it.districtManager?.let { managers ->
                viewModel.selectedVisitors = managers
                // Names are joined with " , ": managers named A and B show as "A , B", and a
                // manager without a name adds an empty part.
                findViewById<TextInputEditText>(R.id.etxtDistrictManager)
                    .setText(managers.joinToString(" , ") { manager -> manager.name ?: "" })
            }
            // The date is copied as it is, with no calendar or text field updated here.
            viewModel.visitDate = it.visitedDate
            // Validation runs once after all values are in, so an edited visit can start with
            // submit already enabled.
            viewModel.validateForm()
        }

        findViewById<TextInputEditText>(R.id.eTxtVisitorName).addTextListener {
            viewModel.visitorName = it
            viewModel.validateForm()
        }
        findViewById<TextInputEditText>(R.id.eTxtVisitedTo).addTextListener {
            viewModel.visitedTo = it
            viewModel.validateForm()
        }
        findViewById<TextInputEditText>(R.id.eTxtOrganisation).addTextListener {
            viewModel.company = it
            viewModel.validateForm()
        }
        findViewById<TextInputEditText>(R.id.eTxtPurposeOfVisit).addTextListener {
            viewModel.purpose = it
            viewModel.validateForm()
        }
        findViewById<TextInputEditText>(R.id.eTxtContactNumber).addTextListener {
            viewModel.setPhoneNumber(it)
        }
        findViewById<TextInputEditText>(R.id.eTxtVisitorEmail).addTextListener {
            viewModel.setEmail(it)
            viewModel.validateForm()
        }
        findViewById<TextInputEditText>(R.id.eTxtRemark).addTextListener {
            viewModel.remarks = it
            viewModel.validateForm()
        }

        // Visit date: the field opens the calendar, a day opens the time picker, and the time
        // button completes the date.
        findViewById<TextInputEditText>(R.id.eTxtVisitedDateTime).setOnClickListener(ActionClickListener(8, this))
        findViewById<MaterialCalendarView>(R.id.calendarVisitedDate).setOnDateChangedListener(AddVisitorsUiObserver(this, 0))
        findViewById<MaterialButton>(R.id.btnVisitedTime).setOnClickListener(AddVisitorsClickListener(this, 2))
        findViewById<TextInputEditText>(R.id.etxtDistrictManager).setOnTouchListener(SheetTouchListener(7, this))
        findViewById<TextInputEditText>(R.id.etxtStandardRemark).setOnTouchListener(ActionTouchListener(9, this))

        viewModel.visitorsResult.observe(this, AddVisitorsUiObserver(this, 0))
        viewModel.isFormValid.observe(this, AddVisitorsUiObserver(this, 1))
        // A null value counts as invalid, so the button stays disabled until the view model
        // reports true.
        viewModel.isFormValid.observe(this) { findViewById<Button>(R.id.btnSubmit).isEnabled = it == true }
        viewModel.isNameValid.observe(this, AddVisitorsUiObserver(this, 3))
        viewModel.isPhoneValid.observe(this, AddVisitorsUiObserver(this, 4))
        viewModel.isEmailValid.observe(this, AddVisitorsStateObserver(this, 2))
        viewModel.dateRange.observe(this, AddVisitorsStateObserver(this, 1))
        viewModel.submitResult.observe(this, AddVisitorsStateObserver(this, 0))
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(AddVisitorsClickListener(this, 1))
    }

    /**
     * Home goes back through onBackPressed, and the item is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Nulls become empty strings and surrounding spaces are dropped. It fires on every change,
     * setText included.
     */
    private fun TextInputEditText.addTextListener(onChanged: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onChanged(s?.toString()?.trim() ?: "")
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
