/*
 * Lists equipment stock requests one page at a time. A tapped request is routed by its status and
 * by permission flags stored in the "generalPref" shared preferences. onCreate builds the adapter
 * with a row-tap callback, resets the list to a loading state, stores an EquipmentFilter in the
 * view model and asks for the first page. Results come back through ScreenStateObserver.
 * onLoadMore raises that filter's pageIndex and asks again, so the filter held by the view model
 * carries the paging state across calls.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.equipment.ui.EquipmentFilter
import app.equipment.ui.EquipmentRequestOtherRoleClickListener
import app.equipment.ui.EquipmentStatusViewModel
import app.model.AmbulanceStock
import app.observers2.ScreenStateObserver
import app.repository.ClickDispatcher
import app.res.IdResources
import app.stock.StockRequestVehicleAdapter
import app.ui.ErrorBottomSheet
import app.viewids.PaginationListener
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.approveRequest.ApproveEquipmentActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class EquipmentRequestOtherRoleListActivity : LocationHandlingBaseActivity(), PaginationListener {
    lateinit var viewModel: EquipmentStatusViewModel
    lateinit var adapter: StockRequestVehicleAdapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.equipment_request_list_activity)
        findViewById<Button>(IdResources.btnSubmitEquipmentRequest).background = ContextCompat.getDrawable(
            this, R.drawable.app_general_button_gradient)
        findViewById<TextView>(IdResources.txtActivityTitle).text = "Equipment Request List"
        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(ClickDispatcher(28,this))
        // The details icon's listener gets DEFAULT_VALUE (0), while the submit button's listener
        // set at the end of onCreate gets 1.
        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(EquipmentRequestOtherRoleClickListener(this,DEFAULT_VALUE))
        viewModel = ViewModelProvider(this)[EquipmentStatusViewModel::class.java]
        findViewById<Button>(IdResources.btnSubmitEquipmentRequest).visibility = View.GONE
        adapter = StockRequestVehicleAdapter(
            this@EquipmentRequestOtherRoleListActivity,
            findViewById(IdResources.recEquipmentRequest),
            ArrayList(),
            this@EquipmentRequestOtherRoleListActivity,
            {
                // The intent is created first so the approve branch can pass it to
                // SendEquipmentIntentAction and the direct-open branch can fill it in.
                val intent = Intent(
                    this, ApproveEquipmentActivity::class.java
                )
                var stockAction = DEFAULT_VALUE
                // The order of checks matters. An APPROVED request with "isUserCanDispatch" set
                // opens the dispatch sheet, and a PENDING request with "isUserCanApprove" set
                // opens the approve sheet. Everything else opens ApproveEquipmentActivity
                // directly, including an APPROVED request when the user lacks dispatch rights.
                // Missing flags count as false.
                if (it.statusType == AmbulanceStock.Status.APPROVED
                    && this.getSharedPreferences("generalPref", Context.MODE_PRIVATE).getBoolean("isUserCanDispatch", false)) {
                    // The dispatch sheet gets OpenDispatchEquipmentAction for this request plus
                    // IgnoredEquipmentOtherAction, and it does not use the prepared intent.
                    ErrorBottomSheet("Dispatch", getString(R.string.dispatch_requested_stock), false, false,
                        null, null, null, OpenDispatchEquipmentAction(this, it), null,
                        IgnoredEquipmentOtherAction.INSTANCE, 224
                    ).show(supportFragmentManager, "ErrorBSDialog")
                } else if (it.statusType == AmbulanceStock.Status.PENDING
                    && this.getSharedPreferences("generalPref", Context.MODE_PRIVATE).getBoolean("isUserCanApprove", false)
                ) {
                    // The approve sheet has yes/no labels. Starting the screen is left to
                    // SendEquipmentIntentAction, which gets the prepared intent and the request.
                    ErrorBottomSheet("Approve", getString(R.string.approve_stock_request_confirmation), false, true,
                        getString(R.string.yes), getString(R.string.no), null,
                        null, SendEquipmentIntentAction(intent, it, this), IgnoredEquipmentListAction.INSTANCE, 128
                    ).show(supportFragmentManager, "ErrorBSDialog")
                } else {
                    // Each status maps to a number: APPROVED gives 4, DISPATCHED gives 5, and
                    // every other status gives 3 (for example RECEIVED, or PENDING without
                    // approval rights). Every branch puts the row's id in "requestId".
                    stockAction = when(it.statusType) {
                        AmbulanceStock.Status.APPROVED -> {
                            intent.putExtra("requestId", it.id)
                            4
                        }
                        AmbulanceStock.Status.DISPATCHED -> {
                            intent.putExtra("requestId", it.id)
                            5
                        }
                        else -> {
                            intent.putExtra("requestId", it.id)
                            3
                        }
                    }
                    // Here "stockAction" is sent as an Int, not as an AmbulanceStock.Status.
                    intent.putExtra("stockAction", stockAction)
                    startActivity(intent)
                }
            }
        )
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).setupHandlers()
        // The items are cleared and a progress row is shown before the first fetch, so the list
        // opens in a loading state.
        adapter.items.clear()
        adapter.notifyItemRemoved(adapter.items.size)
        adapter.showProgress()
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).setAdapter(null)
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).setupHandlers()
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).showLoading()
        // loginType defaults to -1 when it is not stored. vehicleNumber becomes "" when it is
        // absent or null. The remaining arguments are the literals 1 and 8.
        viewModel.requestParams = EquipmentFilter(
            this.getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("loginType", -1),
            this.getSharedPreferences("generalPref", Context.MODE_PRIVATE).getString("vehicleNumber","") ?: "",
            1, 8
        )
        viewModel.getEquipmentRequests()
        // The observer is attached right after the first fetch is requested and is tied to this
        // activity's lifecycle.
        viewModel.equipmentRequests.observe(this, ScreenStateObserver(23,this))
        findViewById<Button>(IdResources.btnSubmitEquipmentRequest).setOnClickListener(
            EquipmentRequestOtherRoleClickListener(this, 1)
        )
    }

    /**
     * Each call raises pageIndex by one (for example from 1 to 2) and fetches again with the same
     * filter. No upper limit is checked here.
     */
    override fun onLoadMore() {
        viewModel.requestParams.pageIndex = viewModel.requestParams.pageIndex + 1
        viewModel.getEquipmentRequests()
    }

    /**
     * As in the details screen, the home arrow calls onBackPressed, and the superclass result is
     * still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
