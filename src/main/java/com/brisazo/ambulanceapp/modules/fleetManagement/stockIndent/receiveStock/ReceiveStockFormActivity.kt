/*
 * Builds the receive-stock form, where the user picks a received date, time and remark for a
 * dispatched request and submits the received items. onCreate first wires click handling on the
 * icons, remark text, time button, edit icon and submit button to ReceiveStockClickListener or
 * ReceiveStockButtonClickListener instances, each told apart by an integer selector. It then
 * stores the intent's request id and received flag on ReceiveStockViewModel and limits the
 * calendar to today onward. The view model streams are bound to ReceiveStockStateObserver or
 * ReceiveStockFormHandler instances, again by selector. Last, two coroutines start in
 * viewModelScope: one loads the remark options and one fetches the dispatched details. Each first
 * marks its own loading stream.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.receiveStock

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.google.android.material.button.MaterialButton
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import java.util.Calendar
import app.model.ServerModel
import app.domain.RequestParams
import fenvimex.ReceiveStockButtonClickListener
import fenvimex.ReceiveStockClickListener
import fenvimex.ReceiveStockFormHandler
import fenvimex.ReceiveStockStateObserver
import fenvimex.ReceiveStockViewModel
import fenvimex.getRemark
import fenvimex.StockDispatchedDetailsFetch
import fenvimex.FenviMexAdapter
import androidx.lifecycle.viewModelScope
import util.ViewInflater
import androidx.lifecycle.ViewModelProvider
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.launch

class ReceiveStockFormActivity : LocationHandlingBaseActivity() {

    lateinit var viewModel: ReceiveStockViewModel
    lateinit var adapter: FenviMexAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.receive_stock_form_activity)
        // The same listener class serves several views; the integer with this activity picks what
        // each instance does.
        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(
            ReceiveStockClickListener(this, 0)
        )
        // This layout carries its own title text and back arrow, and the title is set here in
        // code.
        findViewById<TextView>(IdResources.txtActivityTitle).text = "Stock Request List"
        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(
            ReceiveStockButtonClickListener(this, 1)
        )
        findViewById<Button>(IdResources.btnSubmitStockRequest).background = ContextCompat
            .getDrawable(this, R.drawable.app_general_button_gradient)
        viewModel = ViewModelProvider(this).get(ReceiveStockViewModel::class.java)
        // Defaults to 0 when the extra is missing; the detail request below reads it back from the
        // view model.
        val requestId = intent.getIntExtra("requestId", defaultValue)
        viewModel.requestId = requestId
        // isReceived defaults to false and is set before its observer is added. LiveData hands
        // this current value to the selector 4 observer once the activity is started.
        val isReceived = intent.getBooleanExtra("isReceived", false)
        viewModel.isReceived.value = isReceived
        findViewById<TextView>(IdResources.txtReceiveRemark).setOnClickListener(
            ReceiveStockClickListener(this, 1)
        )
        val calendar = Calendar.getInstance()
        val calendarView = findViewById<MaterialCalendarView>(IdResources.calendarStockReceivedDate)
        // The calendar's minimum date is built from the device's current year, month and day, so
        // dates before today cannot be chosen.
        val calendarState = calendarView.state().edit()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val dateToSelect = CalendarDay.from(year, month, day)
        calendarState.setMinimumDate(dateToSelect)
        // Settings changed on the state editor take effect only on commit, so the minimum date
        // needs this call.
        calendarState.commit()
        // ReceiveStockFormHandler acts here as the date-change listener (selector 3), and below as
        // the observer for several streams with other selectors.
        calendarView.setOnDateChangedListener(
            ReceiveStockFormHandler(
                this,
                3
            )
        )
        findViewById<MaterialButton>(IdResources.btnReceivedTime).setOnClickListener(
            ReceiveStockClickListener(this, 2)
        )
        findViewById<ImageView>(IdResources.imgEditReceivedDateTime).setOnClickListener(
            ReceiveStockButtonClickListener(this, 2)
        )
        viewModel.isReceived.observe(
            this, ReceiveStockStateObserver(
                this, 4
            )
        )
        findViewById<RecyclerView>(IdResources.recReceivedStock).layoutManager = LinearLayoutManager(this)
        // The adapter is given an empty callback, so nothing happens in this activity when the
        // adapter invokes it.
        adapter = FenviMexAdapter(
            {}
        )
        viewModel.receivedDetails.observe(
            this, ReceiveStockFormHandler(
                this, 4
            )
        )
        viewModel.remarkOptions.observe(
            this, ReceiveStockStateObserver(
                this, 5
            )
        )
        viewModel.stockItems.observe(
            this, ReceiveStockFormHandler(
                this, 5
            )
        )
        viewModel.detailsLoading.observe(
            this, ReceiveStockFormHandler(
                this, 0
            )
        )
        findViewById<RecyclerView>(IdResources.recReceivedStock).adapter = adapter
        viewModel.displayItems.observe(
            this, ReceiveStockStateObserver(
                this, 0
            )
        )
        viewModel.sendEnabled.observe(
            this, ReceiveStockFormHandler(
                this, 1
            )
        )
        viewModel.remarkSelected.observe(
            this, ReceiveStockStateObserver(
                this, 1
            )
        )
        // receivedDate and receivedDateTime go to different handler classes, each with selector 2.
        viewModel.receivedDate.observe(
            this, ReceiveStockFormHandler(
                this, 2
            )
        )
        viewModel.receivedDateTime.observe(
            this, ReceiveStockStateObserver(
                this, 2
            )
        )
        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(
            ReceiveStockButtonClickListener(this, 0)
        )
        viewModel.remarkLoading.observe(
            this, ReceiveStockStateObserver(
                this, 3
            )
        )
        val params: RequestParams = RequestParams()
        params.put("requestId", viewModel.requestId)
        // remarkLoading is marked loading before getRemark starts; the params built just above are
        // not passed to that call.
        ViewInflater.setLoading(true, viewModel.remarkLoading)
        viewModel.viewModelScope.launch { viewModel.getRemark() }

        val detailParams: RequestParams = RequestParams()
        detailParams.put("requestId", viewModel.requestId)
        ViewInflater.setLoading(true, viewModel.detailsLoading)
        // StockDispatchedDetailsFetch is built with the view model and the request params, then
        // invoked at once inside the coroutine.
        viewModel.viewModelScope.launch { StockDispatchedDetailsFetch(viewModel, detailParams)() }
    }

    /**
     * Shows the remark's name, or "Select" when the name is null or empty; for example, an empty
     * name displays "Select".
     */
    fun showRemarkText(model: ServerModel) {
        if (model.name.isNullOrEmpty()) {
            findViewById<TextView>(IdResources.txtReceiveRemark).text = "Select"
        } else {
            findViewById<TextView>(IdResources.txtReceiveRemark).text = model.name
        }
    }

    /**
     * Home calls onBackPressed and then returns the superclass result.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Fallback request id used when the intent has no "requestId" extra.
         */
        const val defaultValue = 0
    }
}
