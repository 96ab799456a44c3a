/*
 * Lists stock requests page by page for the role whose login type and vehicle number are stored in
 * the "generalPref" preferences. The view model receives a StockFilter built from those two values
 * and the literal arguments 1 and 8, and its results reach the screen through stockRequestsLive.
 * onLoadMore advances the same query's pageIndex and reloads. Tapping a row routes on the
 * request's status: dispatched rows offer a receive sheet, pending rows offer an edit
 * confirmation, and received rows open the receive form directly.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.AmbulanceStock.Status as RequestStatus
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.receiveStock.ReceiveStockFormActivity
import com.brisazo.newmhemsapp.R
import android.widget.Button
import android.widget.ImageView
import com.calbetra.recyclerextended.RecyclerViewExtended
import android.widget.TextView
import app.viewids.PaginationListener
import app.stock.StockFilter
import app.stock.DriverParamedicClickListener
import app.observers2.ScreenStateObserver
import app.stock.StockRequestAdapter
import app.stock.StockStatusViewModel
import app.ui.ErrorBottomSheet

class StockRequestListDriverParamedicActivity : AppCompatActivity(), PaginationListener {
    private val btnSubmitStockRequest: Button get() = findViewById(R.id.btnSubmitStockRequest)
    private val recStockRequest: RecyclerViewExtended get() = findViewById(R.id.recStockRequest)

    lateinit var viewModel: StockStatusViewModel
    lateinit var adapter: StockRequestAdapter

    companion object {
        const val DEFAULT_REQUEST_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stock_request_list_activity)

        // The title is set in code because this layout is shared with the other-role list.
        findViewById<TextView>(R.id.txtActivityTitle).text = "Stock Request List"
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(DriverParamedicClickListener(this, 0))
        btnSubmitStockRequest.background = ContextCompat.getDrawable(this,
            R.drawable.app_general_button_gradient
        )
        viewModel = ViewModelProvider(this)[StockStatusViewModel::class.java]
        // The adapter starts with an empty list. The trailing lambda runs when a row is tapped.
        adapter = StockRequestAdapter(
            this,
            recStockRequest,
            arrayListOf(),
            this
        ) { item ->
                when {
                    // The when has no else, so tapping a row with any status not matched here,
                    // such as APPROVED, does nothing.
                    item.statusType == RequestStatus.DISPATCHED -> {
                        val message = getString(R.string.receive_dispatched_stock)
                        // Single-button sheet. Only its positive button opens the form.
                        // false marks the receive form as a new receipt. The RECEIVED branch
                        // below passes true.
                        ErrorBottomSheet("Receive", message, false, false, "", "", "",
                            OpenReceiveStockFormAction(this, item), null, IgnoredStockListAction.INSTANCE, 0
                            ).show(
                                supportFragmentManager,
                                "ErrorBSDialog"
                            )
                    }
                    // This is a two-button Yes/No sheet. Unlike the dispatched branch, the
                    // form-opening action sits in the slot after the null, and the flag before the
                    // labels is true.
                    item.statusType == RequestStatus.PENDING -> {
                        val message = getString(R.string.edit_request_confirmation)
                        ErrorBottomSheet("Edit", message, false, true, getString(R.string.yes), getString(R.string.no), "",
                            null, OpenStockRequestFormAction(this, item), IgnoredStockListLastAction.INSTANCE, 0
                        ).show(
                            supportFragmentManager,
                            "ErrorBSDialog"
                        )
                    }
                    item.statusType == RequestStatus.RECEIVED -> {
                        // Received requests skip the confirmation sheet and open the receive form
                        // straight away, flagged as already received.
                        val intent = Intent(this@StockRequestListDriverParamedicActivity, ReceiveStockFormActivity::class.java)
                        intent.putExtra("requestId", item.id)
                        intent.putExtra("isReceived", true)
                        startActivity(intent)
                    }
                }
            }
        recStockRequest.layoutManager = LinearLayoutManager(this)
        recStockRequest.setupHandlers()
        with(adapter) {
            items.clear()
            setItemCount(items.size)
        }
        recStockRequest.adapter = null
        recStockRequest.setupHandlers()
        recStockRequest.showLoading()
        // If the preferences hold no login type, the filter gets -1. A missing vehicle number
        // becomes an empty string.
        val currentLoginType = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .getInt("loginType", -1)
        val vNo = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .getString("vehicleNumber", "") ?: ""
        // The query has to be assigned before loadStockRequests, because both the first load and
        // onLoadMore read it from the view model.
        viewModel.query = StockFilter(currentLoginType, vNo, 1, 8)
        viewModel.loadStockRequests()
        // The observer is registered after the load call. LiveData hands a new observer its latest
        // value, so a result posted in between is still shown.
        viewModel.stockRequestsLive.observe(this, ScreenStateObserver(25, this))
        btnSubmitStockRequest.setOnClickListener(DriverParamedicClickListener(this, 1))
    }

    override fun onLoadMore() {
        // Incrementing pageIndex in place on the shared query means each scroll-triggered call
        // asks for the page after the last one requested.
        viewModel.query.pageIndex++
        viewModel.loadStockRequests()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Treats the home item as a back press and still passes the event to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
