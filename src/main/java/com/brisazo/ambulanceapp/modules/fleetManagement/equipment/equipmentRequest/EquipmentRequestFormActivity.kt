/*
 * Builds the equipment request form. It reads a request id from the launching intent and stores it
 * in a ViewModel. It then wires the buttons, calendar, remark field and stock list to listener and
 * observer objects, each built from this activity and an integer. Values flow from the ViewModel's
 * LiveData into those observers, while user input flows back through the remark watcher, the
 * adapter callback and the click listeners. onCreate launches EquipmentRemarkCoroutine in the
 * ViewModel's scope and attaches the saveEnabled observer last. findCachedView lets those helper
 * objects reach this screen's views.
 */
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
import app.equipment.request.EquipmentRequestFormObserver
import app.equipment.request.EquipmentRemarkCoroutine
import app.equipment.request.RequestFormClickListener
import app.equipment.request.RequestFormObserver
import app.equipment.request.RequestFormOpenListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import util.ViewInflater

class EquipmentRequestFormActivity : LocationHandlingBaseActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EquipmentRequestViewModel
    /**
     * Created in onCreate with a callback that makes the ViewModel recompute whether submit is
     * enabled.
     */
    lateinit var adapter: ConsumableUnitAdapter
    companion object {
        /**
         * Used when the intent has no requestId extra; a requestId equal to it leaves saveEnabled
         * false.
         */
        const val DEFAULT_VALUE = 0
    }
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.equipment_request_form_activity)
        findViewById<TextView>(R.id.txtActivityTitle).text = "Inventory Details"
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener(RequestFormClickListener(this, 0))
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(RequestFormClickListener(this, 1))
        // Submit starts with the disabled gradient as its background.
        findViewById<Button>(R.id.btnSubmit).background =
            ContextCompat.getDrawable(this, R.drawable.app_general_button_disabled_gradient)

        // ViewModelProvider hands back the same ViewModel across configuration changes of this
        // activity, so requestId and remarkText survive a rotation.
        viewModel = ViewModelProvider(this).get(EquipmentRequestViewModel::class.java)

        val requestId = intent.getIntExtra("requestId", DEFAULT_VALUE)

        viewModel.requestId = requestId
        // Example: requestId 42 in the intent sets saveEnabled to true, while a missing extra
        // gives 0 and so false.
        viewModel.saveEnabled.value = requestId != DEFAULT_VALUE

        // The same listener classes serve several views, told apart only by the integer passed
        // beside this activity.
        findViewById<Button>(R.id.btnAdd).setOnClickListener(RequestFormOpenListener(this, 0))
        findViewById<TextView>(R.id.txtDistrictManager).setOnClickListener(RequestFormClickListener(this, 2))
        findViewById<TextView>(R.id.txtSelectStandardRemark).setOnClickListener(RequestFormOpenListener(this, 1))
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(RequestFormClickListener(this, 3))

        // Calendar.MONTH counts from 0, as CalendarDay.from does.
        val today = Calendar.getInstance()
        findViewById<MaterialCalendarView>(R.id.calendarStockExpectedDate).apply {
            // The committed minimum date stops any day before today, as read when onCreate runs,
            // from being picked.
            state().edit().setMinimumDate(
                CalendarDay.from(
                    today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH),
                    today.get(Calendar.DAY_OF_MONTH)
                )
            ).commit()
            setOnDateChangedListener(EquipmentRequestFormObserver(this@EquipmentRequestFormActivity, 5))
        }

        findViewById<ImageView>(R.id.imgEditExpectedDate).setOnClickListener {
            // Only shows the calendar; nothing in this listener hides it again.
            findViewById<MaterialCalendarView>(R.id.calendarStockExpectedDate).visibility = View.VISIBLE
        }

        findViewById<RecyclerViewExtended>(R.id.recAmbulanceStock).layoutManager =
            LinearLayoutManager(this)
        // Each change the adapter reports makes the ViewModel recompute whether submit is enabled.
        adapter = ConsumableUnitAdapter { viewModel.updateSubmitEnabled() }
        findViewById<RecyclerViewExtended>(R.id.recAmbulanceStock).apply {
            setupHandlers()
            // showLoading runs before the adapter is set, so the list starts in its loading state.
            showLoading()
            setAdapter(this@EquipmentRequestFormActivity.adapter)
        }

        findViewById<TextInputEditText>(R.id.eTxtRemark).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text is stored as an empty string, so remarkText is never set to
                // null here.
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

            // Only onTextChanged does any work; TextWatcher requires these two callbacks, so they
            // are left empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // With this activity as lifecycle owner, these observers get values only while it is
        // started and are removed when it is destroyed.
        viewModel.submitResult.observe(this, EquipmentRequestFormObserver(this, 0))
        viewModel.remarkLive.observe(this, EquipmentRequestFormObserver(this, 1))
        viewModel.submitEnabled.observe(this, EquipmentRequestFormObserver(this, 2))
        viewModel.unitsResult.observe(this, EquipmentRequestFormObserver(this, 4))
        viewModel.equipmentListLive.observe(this, RequestFormObserver(this, 0))
        viewModel.expectedDateLive.observe(this, RequestFormObserver(this, 1))
        viewModel.districtManagersResult.observe(this, RequestFormObserver(this, 2))
        viewModel.remarkListLive.observe(this, RequestFormObserver(this, 3))

        // The standard remarks are fetched as soon as the screen is created.
        ViewInflater.setLoading(true, viewModel.districtManagersResult)
        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared, not
        // when the activity is recreated.
        viewModel.viewModelScope.launch { EquipmentRemarkCoroutine(viewModel).invokeSuspend() }

        // saveEnabled was set before this observer was attached, so the observer gets that value
        // once the activity starts and loads the request being edited.
        viewModel.saveEnabled.observe(this, EquipmentRequestFormObserver(this, 3))
    }

    /**
     * Public lookup so objects holding this activity can reach its views; it returns null when the
     * id is not in the layout.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up button acts like Back, and the superclass result is still returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
