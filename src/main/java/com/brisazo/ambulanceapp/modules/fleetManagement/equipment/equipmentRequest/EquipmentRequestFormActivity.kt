package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Calendar
import app.domain.RequestParams
import app.equipment.request.ConsumableUnitAdapter
import app.equipment.request.EquipmentRequestViewModel

class EquipmentRequestFormActivity : LocationHandlingBaseActivity() {

    lateinit var viewModel: EquipmentRequestViewModel
    lateinit var adapter: ConsumableUnitAdapter
    companion object {
        const val DEFAULT_VALUE = 0
    }
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.equipment_request_form_activity)
        findViewById<TextView>(R.id.txtActivityTitle).text = "Inventory Details"
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener { finish() }
        // The button keeps the disabled look until submitEnabled first emits.
        findViewById<Button>(R.id.btnSubmit).background =
            ContextCompat.getDrawable(this, R.drawable.app_general_button_disabled_gradient)

        viewModel = ViewModelProvider(this).get(EquipmentRequestViewModel::class.java)

        val requestId = intent.getIntExtra("requestId", DEFAULT_VALUE)

        viewModel.requestId = requestId
        // Save is enabled only when the caller passed a nonzero requestId; 0 is both the
        // missing-extra default and the "new request" value.
        viewModel.saveEnabled.value = requestId != DEFAULT_VALUE

        findViewById<Button>(R.id.btnAdd).setOnClickListener {
            // The flag is read before it flips, so the form opens when the flag was false.
            if (!viewModel.showingAddButton) showAddForm() else hideAddForm()
            viewModel.showingAddButton = !viewModel.showingAddButton
            // Opening or closing the add form can change whether submit is allowed, so it is
            // rechecked.
            viewModel.updateSubmitEnabled()
        }

        findViewById<TextView>(R.id.txtDistrictManager).setOnClickListener { showDistrictManagerDialog() }
        findViewById<TextView>(R.id.txtSelectStandardRemark).setOnClickListener { toggleStandardRemarks() }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            doSubmit()
        }

        // Calendar.MONTH is zero-based and this CalendarDay.from call takes 1-12, hence the +1;
        // for example, March gives MONTH 2 and passes 3.
        val today = Calendar.getInstance()
        findViewById<MaterialCalendarView>(R.id.calendarStockExpectedDate).apply {
            state().edit().setMinimumDate(
                CalendarDay.from(
                    today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH) + 1,
                    today.get(Calendar.DAY_OF_MONTH)
                )
            ).commit()
            setOnDateChangedListener { _, date, _ ->
                viewModel.expectedDateLive.value = date
                // Picking a date closes the calendar and resets the flag, so the next tap on the
                // edit icon reopens it.
                viewModel.calendarVisible = false
                findViewById<LinearLayout>(R.id.linearExpectedDeliveryDate).visibility = View.GONE
            }
        }

        findViewById<ImageView>(R.id.imgEditExpectedDate).setOnClickListener {
            viewModel.calendarVisible = !viewModel.calendarVisible
            findViewById<LinearLayout>(R.id.linearExpectedDeliveryDate).visibility =
                if (viewModel.calendarVisible) View.VISIBLE else View.GONE
        }

        findViewById<RecyclerViewExtended>(R.id.recAmbulanceStock).layoutManager =
            LinearLayoutManager(this)
        adapter = ConsumableUnitAdapter { viewModel.updateSubmitEnabled() }
        findViewById<RecyclerViewExtended>(R.id.recAmbulanceStock).apply {
            setupHandlers()
            showLoading()
            setAdapter(this@EquipmentRequestFormActivity.adapter)
        }

        findViewById<TextInputEditText>(R.id.eTxtRemark).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or empty text is stored as "", so remarkText is never null.
                if (s.isNullOrEmpty()) {
                    viewModel.remarkText = ""
                    viewModel.updateSubmitEnabled()
                } else {
                    viewModel.remarkText = s.toString()
                    viewModel.updateSubmitEnabled()
                    // Writing the same text back would fire this watcher again
                    val remarkField = findViewById<TextInputEditText>(R.id.eTxtRemark)
                    if (remarkField.text.toString() != viewModel.remarkText) {
                        remarkField.setText(viewModel.remarkText)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // Only ResponseData is checked by the cast at runtime; the list's element type is erased
        // and is not checked.
        viewModel.unitsResult.observe(this) { result ->
            when (result) {
                is ApiResult.Loading<*> -> adapter.delegate.showLoading()
                is ApiResult.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    adapter.setItems((result.data as ResponseData<List<ConsumableUnit>>).data)
                    viewModel.updateSubmitEnabled()
                }
                is ApiResult.Error<*> -> adapter.delegate.showError { viewModel.consumableLotListCoroutine() }
            }
        }

        // Each emission is an (expanded, list) pair, and the remark adapter is rebuilt from the
        // list every time.
        viewModel.remarkListLive.observe(this) { (expanded, list) ->
            findViewById<ImageView>(R.id.imgDownArrowRemark).setImageResource(if (expanded) R.drawable.up_icon else R.drawable.down_icon)
            findViewById<RecyclerView>(R.id.recRemarkList).isGone = !expanded
            findViewById<RecyclerView>(R.id.recRemarkList).apply {
                layoutManager = LinearLayoutManager(this@EquipmentRequestFormActivity)
                setAdapter(StandardRemarkAdapter(list))
            }
        }

        // After a failed submit, Retry calls requestSubmit again; after a successful one, the list
        // screen opens and this form closes.
        viewModel.apiResult.observe(this) { result ->
            when (result) {
                is ApiResult.Loading -> progressDialog(this).show()
                is ApiResult.Error -> alert(
                    message = result.exception.message,
                    positiveText = "Retry"
                ) {
                    showAlertCancel(true)
                }.positiveButton {
                    dialog.dismiss()
                    requestSubmit()
                }.show()
                is ApiResult.Success -> {
                    startActivity<EqRequestListDriverParamedicActivity>(requestCode = 1015)
                    finish()
                }
            }
        }

        viewModel.equipmentListLive.observe(this) { result ->
            when (result) {
                is ApiResult.Loading -> progressDialog(this).show()
                is ApiResult.Error -> alert(
                    message = result.exception.message,
                    positiveText = "Retry"
                ) {
                    showAlertCancel(true)
                }.positiveButton {
                    dialog.dismiss()
                    // Retry reloads all initial data, not just the remark list.
                    viewModel.loadInitialData()
                }.show()
                is ApiResult.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    showStandardRemarks((result as ApiResult.Success<ResponseData<List<ConsumableUnit>>>).data.data)
                }
            }
        }

        // Calling setText here also fires the remark TextWatcher, which copies the text into
        // remarkText.
        viewModel.remarkLive.observe(this) { remark ->
            findViewById<TextInputEditText>(R.id.eTxtRemark).setText(remark)
            viewModel.updateSubmitEnabled()
        }

        viewModel.expectedDateLive.observe(this) { date ->
            if (date != null) {
                // A null date shows the "Select" placeholder.
                findViewById<TextView>(R.id.txtStockExpectedDate).text = date.date.toString("dd/MMM/yyyy")
            } else {
                findViewById<TextView>(R.id.txtStockExpectedDate).text = "Select"
            }
        }

        viewModel.submitEnabled.observe(this) { enabled ->
            findViewById<Button>(R.id.btnSubmit).background = if (enabled == true) {
                ContextCompat.getDrawable(this, R.drawable.app_general_button_background)
            } else {
                ContextCompat.getDrawable(this, R.drawable.app_general_button_disabled_gradient)
            }
        }

        viewModel.districtManagersResult.observe(this) { result ->
            when (result) {
                is ApiResult.Loading<*> -> progressDialog(this).show()
                is ApiResult.Error<*> -> alert(
                    message = "Something went wrong", positiveText = "Retry"
                ) {}.positiveButton {
                    dialog.dismiss()
                    viewModel.districtManagersCoroutine()
                }.show()
                is ApiResult.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    showDistrictManagersDialog((result as ApiResult.Success<ResponseData<List<District>>>).data.data)
                }
            }
        }

        val params = RequestParams().apply {
            put("requestId", viewModel.requestId)
        }
        // District managers are fetched as soon as the screen is created.
        viewModel.districtManagersCoroutine()

        // saveEnabled was set before this observer was attached, so the observer gets that value
        // once the activity starts. saveStock therefore runs then when a requestId was passed.
        viewModel.saveEnabled.observe(this) { enabled ->
            if (enabled) {
                viewModel.saveStock()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home acts as back, and super still receives the item.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
