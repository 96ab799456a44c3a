package com.brisazo.ambulanceapp.modules.maintenance.breakdown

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
import kotlinx.android.synthetic.main.breakdown_maintenance_request_activity.*
import app.maintenance.request.BreakdownRequestClickListener
import app.maintenance.request.BreakdownRequestObserver
import app.maintenance.request.BreakdownRequestUpdater
import app.maintenance.request.BreakdownRequestViewModel
import app.maintenance.request.DistrictTypeTouchListener
import app.maintenance.request.RequestTypeListener
import app.maintenance.request.SelectionSheetTouchListener

class BreakdownRequestActivity : AppCompatActivity(), SelectionCallback {
    lateinit var viewModel: BreakdownRequestViewModel
    lateinit var streakdownrequestactivity: BreakdownRequestActivity

    /**
     * Called through SelectionCallback. The list replaces any earlier selection and may hold null
     * entries.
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
        streakdownrequestactivity = this@BreakdownRequestActivity
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(BreakdownRequestViewModel::class.java)
        supportFragmentManager.beginTransaction().replace(
            R.id.frameAddImages, AddImagesFragment(), "UploadImagesFrag"
        ).commit()
        // Today's date, in the device's default time zone and locale.
        val instance = Calendar.getInstance()
        val stateBuilder = calendarExpectedOnRoadDate.state().edit()
        // Calendar.MONTH is zero-based while CalendarDay.from expects 1 to 12, so March gives 2 +
        // 1 = 3.
        stateBuilder.setMinimumDate(CalendarDay.from(
            instance[Calendar.YEAR], instance[Calendar.MONTH] + 1, instance[Calendar.DAY_OF_MONTH]
        ))
        stateBuilder.commit()
        calendarExpectedOnRoadDate.setOnDateChangedListener(BreakdownRequestObserver(this, 0))
        radioGroupBrSeverity.setOnCheckedChangeListener(RequestTypeListener(this, 0))
        // These observers are bound to this activity's lifecycle, so they only get updates while
        // it is started and are removed when it is destroyed.
        viewModel.getInformedToContainer().observe(this, BreakdownRequestObserver(this, 3))
        viewModel.getWorkshopContainterLp().observe(this, BreakdownRequestUpdater(this, 2))
        viewModel.getIntentContainer().observe(this, BreakdownRequestObserver(this, 4))
        viewModel.getUpdatePostApiResponse().observe(this, BreakdownRequestUpdater(this, 3))
        btnExpectedOnRoadTime.setOnClickListener(BreakdownRequestClickListener(this, 1))
        imgEditExpectedOnRoadDateTime.setOnClickListener(ClickDispatcher(23, this))
        eTxtEstimateCost.addTextChangedListener(object : TextWatcher {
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

        eTxtOtherRemark.addTextChangedListener(object : TextWatcher {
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
                // Every edit, including clearing the field, re-runs form validation; this field's
                // text is not copied into the view model here.
                if (s.isNullOrEmpty()) {
                    viewModel.updateFormValidity()
                } else {
                    viewModel.updateFormValidity()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        eTxtOtherBreakdownType.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field stores "" rather than null. The value is stored before
                // validation runs, so the check sees the current text.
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

        etxtRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cleared text becomes "". Unlike the fields above, this one does not re-run form
                // validation.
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

        etxtBreakdownType.setOnTouchListener(DistrictTypeTouchListener(this, 1))
        etxtWorkshopName.setOnTouchListener(SelectionSheetTouchListener(this, 2))
        etxtInformedTo.setOnTouchListener(SelectionSheetTouchListener(this, 0))
        etxtDistrictManager.setOnTouchListener(DistrictTypeTouchListener(this, 0))
        etxtStandardRemark.setOnTouchListener(SelectionSheetTouchListener(this, 1))
        viewModel.getImgIdContainer().observe(this, BreakdownRequestObserver(this, 1))
        viewModel.getIsReadyToUploadImgs().observe(this, BreakdownRequestUpdater(this, 0))
        viewModel.getIsVisibleUploadImgCard().observe(this, BreakdownRequestObserver(this, 2))
        viewModel.getPostExpDate1uploadRes().observe(this, BreakdownRequestUpdater(this, 1))
        btnSubmit.setOnClickListener(BreakdownRequestClickListener(this, 0))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
