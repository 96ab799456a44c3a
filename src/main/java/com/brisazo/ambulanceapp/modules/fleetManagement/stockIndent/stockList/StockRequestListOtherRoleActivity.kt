/*
 * Lists stock requests for roles that approve or dispatch rather than request. It uses the same
 * paged StockStatusViewModel flow as the driver list, with the same login type and vehicle number
 * filter and pageIndex-based loading. The submit button is hidden here. A tapped row is routed by
 * its status together with the "isUserCanDispatch" and "isUserCanApprove" preference flags, which
 * both count as false when absent. Permitted users get a confirmation sheet. Every other case
 * opens ApproveStockFormActivity directly with the request id and an integer stockAction code.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.AmbulanceStock.Status as RequestStatus
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.approveStock.ApproveStockFormActivity
import com.brisazo.newmhemsapp.R
import android.widget.Button
import android.widget.ImageView
import com.calbetra.recyclerextended.RecyclerViewExtended
import android.widget.TextView
import app.viewids.PaginationListener
import app.stock.StockFilter
import app.stock.OtherRoleClickListener
import app.observers2.ScreenStateObserver
import app.stock.StockRequestVehicleAdapter
import app.stock.StockStatusViewModel
import app.ui.ErrorBottomSheet

class StockRequestListOtherRoleActivity : AppCompatActivity(), PaginationListener {
    private val btnSubmitStockRequest: Button get() = findViewById(R.id.btnSubmitStockRequest)
    private val recStockRequest: RecyclerViewExtended get() = findViewById(R.id.recStockRequest)

    lateinit var viewModel: StockStatusViewModel
    lateinit var adapter: StockRequestVehicleAdapter

    companion object {
        const val DEFAULT_REQUEST_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stock_request_list_activity)

        findViewById<TextView>(R.id.txtActivityTitle).text = "Stock Request List"
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener { onBackPressed() }
        btnSubmitStockRequest.background = ContextCompat.getDrawable(
            this,
            R.drawable.app_general_button_gradient
        )
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(OtherRoleClickListener(this, 0))
        // The submit button is wired below but stays hidden on this screen.
        btnSubmitStockRequest.visibility = View.GONE
        viewModel = ViewModelProvider(this)[StockStatusViewModel::class.java]
        adapter = StockRequestVehicleAdapter(
            this,
            recStockRequest,
            arrayListOf(),
            this
        ) { item ->
                with(item) {
                    // The intent is built before branching so that the approve branch can hand it
                    // to SendStockIntentAction. The dispatch branch does not use it.
                    val intent = Intent(
                        this@StockRequestListOtherRoleActivity,
                        ApproveStockFormActivity::class.java
                    )
                    // Only the two branches that fall through to startActivity assign this value.
                    var requestAction: Int
                    // This branch applies only to approved requests when the user may dispatch. It
                    // shows a single-button sheet whose positive action opens the dispatch form.
                    if (statusType == RequestStatus.APPROVED && getSharedPreferences("generalPref", Context.MODE_PRIVATE).getBoolean("isUserCanDispatch", false)) {
                        val message = getString(R.string.dispatch_requested_stock)
                        ErrorBottomSheet("Dispatch", message, false, false, "", "", "",
                            OpenDispatchStockFormAction(this@StockRequestListOtherRoleActivity, item), null,
                            IgnoredStockListOtherAction.INSTANCE, 0
                        ).show(
                            supportFragmentManager,
                            "ErrorBSDialog"
                        )
                        // Returning from the lambda label skips the extras and startActivity
                        // below, so the sheet's action is the only way forward from here.
                        return@StockRequestVehicleAdapter
                    } else if (statusType == RequestStatus.PENDING && getSharedPreferences(
                            "generalPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("isUserCanApprove", false)
                    ) {
                        // A pending request with approve permission gets a Yes/No sheet. The
                        // prepared intent goes to the sheet's action instead of being started
                        // here.
                        val message = getString(R.string.approve_stock_request_confirmation)
                        ErrorBottomSheet("Approve", message, false, true, getString(R.string.yes), getString(R.string.no), "",
                            null, SendStockIntentAction(intent, item, this@StockRequestListOtherRoleActivity),
                            IgnoredStockListOtherAction.INSTANCE, 0
                        ).show(
                            supportFragmentManager,
                            "ErrorBSDialog"
                        )
                        return@StockRequestVehicleAdapter
                    } else if (statusType == RequestStatus.APPROVED) {
                        intent.putExtra("requestId", id)
                        requestAction = 4
                    } else {
                        intent.putExtra("requestId", id)
                        // A dispatched request gets 5. Anything else reaching here gets 3,
                        // including a pending request when the user lacks approve permission.
                        requestAction = if(statusType == RequestStatus.DISPATCHED) 5 else 3
                    }
                    // The code is sent as an Int extra under "stockAction", so the receiving form
                    // must read it as an integer.
                    intent.putExtra("stockAction", requestAction)
                    startActivity(intent)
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
        val currentLoginType = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .getInt("loginType", -1)
        val vNo = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .getString("vehicleNumber", "") ?: ""
        // The filter is built the same way as in the driver list. Only the observer code passed
        // below differs, 26 here against 25 there.
        viewModel.query = StockFilter(currentLoginType, vNo, 1, 8)
        viewModel.loadStockRequests()
        viewModel.stockRequestsLive.observe(this, ScreenStateObserver(26, this))
        btnSubmitStockRequest.setOnClickListener(OtherRoleClickListener(this, 1))
    }

    override fun onLoadMore() {
        // Each call moves pageIndex forward by one on the shared query and loads that page.
        viewModel.query.pageIndex++
        viewModel.loadStockRequests()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Treats the home item as a back press, then defers to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
