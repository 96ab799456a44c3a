package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Calendar
import app.model.ServerModel
import app.domain.RequestParams
import app.equipment.receive.ReceiveEquipmentAdapter
import app.equipment.receive.ReceiveEquipmentViewModel
import requestlist.RequestListType

class ReceiveEquipmentActivity : AppCompatActivity() {

    lateinit var viewModel: ReceiveEquipmentViewModel
    lateinit var adapter: ReceiveEquipmentAdapter
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * The whole of onCreate is marked as needing API 23 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.receive_equipment_form_activity)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel = ViewModelProvider(this).get(ReceiveEquipmentViewModel::class.java)

        viewModel.requestId = intent.getIntExtra("requestId", DEFAULT_VALUE)
        // isReceived drives loadingFlag. When it is true, the loadingFlag observer hides the date
        // input and submit and shows the received-date label.
        viewModel.loadingFlag.value = intent.getBooleanExtra("isReceived", false)

        findViewById<TextView>(R.id.txtReceiveRemark).setOnClickListener {
            viewModel.remarkCoroutine()
        }

        // Calendar.MONTH is zero-based and this CalendarDay.from call takes 1-12, hence the +1
        // below.
        val today = Calendar.getInstance()
        findViewById<MaterialCalendarView>(R.id.calendarStockReceivedDate).apply {
            // Set minimum selectable date (today)
            state().edit().setMinimumDate(
                CalendarDay.from(
                    today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH) + 1,
                    today.get(Calendar.DAY_OF_MONTH)
                )
            ).commit()

            // Handle date selection
            setOnDateChangedListener { widget, date, selected ->
                viewModel.receivedDate = date.date
                // Validity is rechecked on every date change; a false result shows a toast through
                // the dateTimeValidity observer.
                viewModel.updateDateTimeValidity()
                // The time picker row only appears after a date is picked.
                findViewById<LinearLayout>(R.id.linearReceivedTime).visibility =
                    View.VISIBLE
            }
        }

        findViewById<MaterialButton>(R.id.btnReceivedTime).setOnClickListener {
            // The picked time goes to the view model, which sets timeSelectedFlag when it accepts
            // it.
            openTimeDialog(this) { time ->
                viewModel.parseAndSetTimeSelectedState(time)
            }
        }

        findViewById<ImageView>(R.id.imgEditReceivedDateTime).setOnClickListener {
            viewModel.toggleCalendarVisibility()
        }

        // Setup recycler view
        findViewById<RecyclerViewExtended>(R.id.recReceivedEquipment).layoutManager =
            LinearLayoutManager(this)
        // The adapter's type callback is a no-op here.
        adapter = ReceiveEquipmentAdapter(StockTypeAction)

        // Setup observers
        viewModel.equipmentResult.observe(this) { result ->
            when (result) {
                is ApiResult.Loading<*> -> {}
                is ApiResult.Error<*> -> alert(
                    message = result.exception.message,
                    positiveText = "Retry"
                ) {
                    showAlertCancel(true)
                }.positiveButton {
                    dialog.dismiss()
                    viewModel.assignedDetailsCoroutine()
                }.show()

                is ApiResult.Success<*> -> {}
            }
        }

        // A successful save just closes the screen; Retry repeats the save.
        viewModel.apiResult.observe(this) { result ->
            when (result) {
                is ApiResult.Loading<*> -> progressDialog(this).show()
                is ApiResult.Error<*> -> alert(
                    message = result.exception.message,
                    positiveText = "Retry"
                ) {
                    showAlertCancel(true)
                }.positiveButton {
                    dialog.dismiss()
                    viewModel.saveRequestCoroutine()
                }.show()

                is ApiResult.Success<*> -> {
                    finish()
                }
            }
        }

        findViewById<RecyclerViewExtended>(R.id.recReceivedEquipment).adapter = adapter

        // Every emission reassigns the layout manager and adapter before it sets the items.
        viewModel.equipmentList.observe(this) { list ->
            findViewById<RecyclerViewExtended>(R.id.recReceivedEquipment).apply {
                layoutManager = LinearLayoutManager(this@ReceiveEquipmentActivity)
                setAdapter(this@ReceiveEquipmentActivity.adapter)
                this@ReceiveEquipmentActivity.adapter.setItems(list)
            }
        }

        viewModel.remarkSelected.observe(this) { remark ->
            bindRemark(remark)
        }

        viewModel.dateTimeValidity.observe(this) {
            // Only an invalid date-time shows a message; valid ones stay silent.
            if (!it)
                toast("Received Date must be greater than Dispatched Date")
        }

        viewModel.timeSelectedFlag.observe(this) { flag ->
            if (flag == true) {
                findViewById<LinearLayout>(R.id.linearReceivedTime).visibility = View.GONE
                findViewById<LinearLayout>(R.id.linearReceivedDateTimeLabel).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.txtReceivedDateTime).text =
                    "${viewModel.receivedTime} ${viewModel.receivedDate.toString("dd/MMM/yyyy")}"
                viewModel.calendarVisible = true
            }
        }

        viewModel.submitEnabled.observe(this) {
            findViewById<Button>(R.id.btnSubmit).background = if (it) {
                ContextCompat.getDrawable(this, R.drawable.app_general_button_background)
            } else {
                ContextCompat.getDrawable(this, R.drawable.app_general_button_disabled_gradient)
            }
        }

        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            doSubmit()
        }

        // Submit and the date input are visible only when loadingFlag is false; the read-only
        // label is shown only when it is true.
        viewModel.loadingFlag.observe(this) { loading ->
            findViewById<LinearLayout>(R.id.linearReceivedDate).visibility = if (loading) {
                View.GONE
            } else {
                View.VISIBLE
            }

            findViewById<LinearLayout>(R.id.linearReceivedDateTimeLabel).visibility =
                if (loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            findViewById<Button>(R.id.btnSubmit).visibility = if (loading) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        viewModel.remarkResult.observe(this) { result ->
            when (result) {
                is ApiResult.Loading<*> -> progressDialog(this).show()
                is ApiResult.Error<*> -> alert(
                    message = result.exception.message, title = "Error", positiveText = "Retry"
                ) {
                    showAlertCancel(true)
                }.positiveButton {
                    dialog.dismiss()
                    viewModel.remarkCoroutine()
                }.show()

                is ApiResult.Success<*> -> {}
            }
        }

        // Initial data load
        val params = RequestParams().apply {
            put("requestId", viewModel.requestId)
        }
        // Remarks and assigned details are both requested at start; each has its own Retry path.
        viewModel.remarkCoroutine()
        viewModel.assignedDetailsCoroutine()
    }

    fun bindRemark(selectedRemark: ServerModel) {
        // A null or empty name shows the "Select" placeholder.
        if (selectedRemark.getName().isNullOrEmpty())
            findViewById<TextView>(R.id.txtReceiveRemark).text = "Select"
        else
            findViewById<TextView>(R.id.txtReceiveRemark).text = selectedRemark.getName()
    }

    /**
     * A stateless object satisfies the adapter's (RequestListType) -> Unit parameter and ignores
     * every call.
     */
    object StockTypeAction : Function1<RequestListType, Unit> {
        override fun invoke(stockType: RequestListType) {
            // Not using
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
