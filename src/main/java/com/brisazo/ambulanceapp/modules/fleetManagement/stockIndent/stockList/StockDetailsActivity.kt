package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ambulance.stock.approve.StockApproveViewModel
import com.brisazo.ambulanceapp.model.AmbulanceStock.RequestStatus
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import kotlinx.android.synthetic.main.approve_dispatch_stock_form_activity.*
import app.stock.StockItemAdapter

/**
 * Read-only view of one stock request. Which stage cards appear depends on the "stockAction"
 * extra.
 */
class StockDetailsActivity : LocationHandlingBaseActivity() {
    private companion object {
        private const val DEFAULT_REQUEST_ID = 0
    }

    private lateinit var viewModel: StockApproveViewModel
    private lateinit var adapter: StockItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.approve_dispatch_stock_form_activity)

        viewModel = ViewModelProvider(this)[StockApproveViewModel::class.java]
        // Falls back to 0 when the caller passes no "requestId".
        viewModel.requestId = intent.getIntExtra("requestId", DEFAULT_REQUEST_ID)
        // The caller must pass a RequestStatus under "stockAction". A missing extra makes this
        // non-null cast throw.
        val stockAction = intent.getSerializableExtra("stockAction") as RequestStatus

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Submit stays hidden on this screen. The sendEnabled observer below only toggles whether
        // it is enabled, not whether it shows.
        btnSubmit.visibility = View.GONE
        // Each status shows its own card plus those of earlier stages: PENDING none, APPROVED one,
        // DISPATCHED two, RECEIVED all three.
        when (stockAction) {
            RequestStatus.PENDING -> {
                cardApproved.visibility = View.GONE
                cardDispatched.visibility = View.GONE
                cardReceived.visibility = View.GONE
            }
            RequestStatus.APPROVED -> {
                cardApproved.visibility = View.VISIBLE
                cardDispatched.visibility = View.GONE
                cardReceived.visibility = View.GONE
            }
            RequestStatus.DISPATCHED -> {
                cardApproved.visibility = View.VISIBLE
                cardDispatched.visibility = View.VISIBLE
                cardReceived.visibility = View.GONE
            }
            RequestStatus.RECEIVED -> {
                cardApproved.visibility = View.VISIBLE
                cardDispatched.visibility = View.VISIBLE
                cardReceived.visibility = View.VISIBLE
            }
        }

        recReceivedStock.layoutManager = LinearLayoutManager(this)
        adapter = StockItemAdapter(stockAction)
        // Shows "-" when no expected date is set. detailsResult also writes txtReceivedDate, so
        // whichever arrives last wins.
        viewModel.expectedDate.observe(this,
            { txtReceivedDate.text = it?.toString() ?: "-" }
        )
        // Closes the screen only when sending reports true.
        viewModel.sendResult.observe(this, { if(it) this.finish() })
        viewModel.detailsResult.observe(this,
            {
                txtReceivedDate.text = it.getReceivedDate()
                txtRequestID.text = it.getRequestID()
                // deliveryMode and selectedDriverIndex are copied back onto the view model, not
                // just displayed.
                viewModel.deliveryMode = it.deliveryMode
                txtDeliveryMode.text = it.getDeliverMode().displayText
                viewModel.selectedDriverIndex = it.selectedDriverIndex
                txtSelectedVehicle.text = it.getVehicleDetails()
                txtSelectedDriver.text = it.getDriverName()
                txtStockDescription.text = it.description
                txtVehicleManufacturer.text = it.manufacturer
                txtVehicleModel.text = it.model
                txtApprovedDate.text = it.getApprovedDate()
                txtDispatchedDate.text = it.getDispatchedDate()
                txtApprovedBy.text = it.getApprovedBy()
                txtDispatchedBy.text = it.getDispatchedBy()
                txtOrderNumber.text = it.getOrderNumber()
                txtReceivedBy.text = it.getReceivedBy()
            }
        )
        recReceivedStock.adapter = adapter
        viewModel.displayItems.observe(this, { adapter.submitList(it) })
        viewModel.sendEnabled.observe(this, { btnSubmit.isEnabled = it })
        btnSubmit.setOnClickListener { viewModel.sendStockApprovalRequest() }
        viewModel.loadStockApprovalDetails()
    }

    /**
     * The up arrow behaves like back, and the item is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
