/*
 * Builds the screen for receiving dispatched equipment. It copies requestId and the isReceived
 * flag from the intent into a ViewModel. It then sets up the received-date calendar, the time
 * button and the equipment list, and attaches observers and click listeners, each built from this
 * activity and an integer. At the end of onCreate it launches two coroutines in the ViewModel's
 * scope: RemarkCoroutine with just the ViewModel, and DispatchedDetailsCoroutine with
 * RequestParams holding requestId. bindRemark and findCachedView give those helpers access to the
 * remark label and the other views.
 */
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
import app.equipment.receive.ReceiveEquipmentObserver
import app.equipment.receive.ReceiveObserver
import app.equipment.receive.ReceiveClickListener
import app.equipment.receive.ClickRouter
import app.equipment.receive.RemarkCoroutine
import app.equipment.receive.DispatchedDetailsCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import util.ViewInflater
import requestlist.RequestListType

class ReceiveEquipmentActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ReceiveEquipmentViewModel
    lateinit var adapter: ReceiveEquipmentAdapter
    companion object {
        /**
         * Used when the intent has no requestId extra, and then also sent as requestId in the
         * dispatched-details params.
         */
        const val DEFAULT_VALUE = 0
    }
    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.receive_equipment_form_activity)

        // Shows the Up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel = ViewModelProvider(this).get(ReceiveEquipmentViewModel::class.java)

        viewModel.requestId = intent.getIntExtra("requestId", DEFAULT_VALUE)
        // Set before the loadingFlag observer is attached; LiveData gives that stored value to the
        // observer once the activity starts.
        viewModel.loadingFlag.value = intent.getBooleanExtra("isReceived", false)

        findViewById<TextView>(R.id.txtReceiveRemark).setOnClickListener(ReceiveClickListener(this, 0))

        // Calendar.MONTH counts from 0, as CalendarDay.from does.
        val today = Calendar.getInstance()
        // The committed minimum date stops any day before today, as read when onCreate runs, from
        // being picked.
        findViewById<MaterialCalendarView>(R.id.calendarStockReceivedDate).apply {
            // Set minimum selectable date (today)
            state().edit().setMinimumDate(
                CalendarDay.from(
                    today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH),
                    today.get(Calendar.DAY_OF_MONTH)
                )
            ).commit()
            setOnDateChangedListener(ReceiveEquipmentObserver(this@ReceiveEquipmentActivity, 5))
        }

        findViewById<MaterialButton>(R.id.btnReceivedTime).setOnClickListener(ReceiveClickListener(this, 2))
        // ClickRouter takes the integer first and the activity second, unlike the other listeners.
        findViewById<ImageView>(R.id.imgEditReceivedDateTime).setOnClickListener(ClickRouter(0, this))

        findViewById<RecyclerViewExtended>(R.id.recReceivedEquipment).layoutManager =
            LinearLayoutManager(this)
        // StockTypeAction's invoke does nothing, so stock-type callbacks from this list have no
        // effect.
        adapter = ReceiveEquipmentAdapter(StockTypeAction)
        findViewById<RecyclerViewExtended>(R.id.recReceivedEquipment).adapter = adapter

        viewModel.submitEnabled.observe(this, ReceiveEquipmentObserver(this, 0))
        viewModel.loadingFlag.observe(this, ReceiveEquipmentObserver(this, 1))
        viewModel.timeSelectedFlag.observe(this, ReceiveEquipmentObserver(this, 2))
        viewModel.apiResult.observe(this, ReceiveEquipmentObserver(this, 3))
        viewModel.remarkSelected.observe(this, ReceiveEquipmentObserver(this, 4))
        viewModel.remarkResult.observe(this, ReceiveObserver(this, 0))
        viewModel.equipmentResult.observe(this, ReceiveObserver(this, 1))
        viewModel.equipmentList.observe(this, ReceiveObserver(this, 2))
        viewModel.dateTimeValidity.observe(this, ReceiveObserver(this, 3))
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(ReceiveClickListener(this, 1))

        // Remarks and the dispatched details are both requested at start.
        val params = RequestParams().apply {
            put("requestId", viewModel.requestId)
        }
        // Each setLoading call comes right before the coroutine tied to the same LiveData:
        // remarkResult first, then apiResult.
        ViewInflater.setLoading(true, viewModel.remarkResult)
        // The two launches are not ordered against each other, so remarkResult and apiResult may
        // be filled in either order.
        viewModel.viewModelScope.launch { RemarkCoroutine.run(viewModel) }
        ViewInflater.setLoading(true, viewModel.apiResult)
        viewModel.viewModelScope.launch { DispatchedDetailsCoroutine.run(viewModel, params) }
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * A null or empty name shows the Select placeholder, otherwise the remark's own name.
     */
    fun bindRemark(selectedRemark: ServerModel) {
        if (selectedRemark.getName().isNullOrEmpty())
            findViewById<TextView>(R.id.txtReceiveRemark).text = "Select"
        else
            findViewById<TextView>(R.id.txtReceiveRemark).text = selectedRemark.getName()
    }

    /**
     * Single stateless instance passed to the adapter as its stock-type callback.
     */
    object StockTypeAction : Function1<RequestListType, Unit> {
        override fun invoke(stockType: RequestListType) {
            // Not using
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up button acts like Back, and the superclass result is still returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
