package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ambulance.stock.approve.StockApproveViewModel
import app.model.AmbulanceStock.Status as RequestStatus
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.stock.StockItemAdapter

/**
 * Read-only view of one stock request. Which stage cards appear depends on the "stockAction"
 * extra.
 */
class StockDetailsActivity : LocationHandlingBaseActivity() {
    private val btnSubmit: Button get() = findViewById(R.id.btnSubmit)
    private val cardApproved: CardView get() = findViewById(R.id.cardApproved)
    private val cardDispatched: CardView get() = findViewById(R.id.cardDispatched)
    private val cardReceived: CardView get() = findViewById(R.id.cardReceived)
    private val recReceivedStock: RecyclerView get() = findViewById(R.id.recReceivedStock)
    private val txtReceivedDate: TextView get() = findViewById(R.id.txtReceivedDate)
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
                findViewById<TextView>(R.id.txtRequestID).text = it.getRequestID()
                // deliveryMode and selectedDriverIndex are copied back onto the view model, not
                // just displayed.
                viewModel.deliveryMode = it.deliveryMode
                findViewById<TextView>(R.id.txtDeliveryMode).text = it.getDeliverMode().displayText
                viewModel.selectedDriverIndex = it.selectedDriverIndex
                findViewById<TextView>(R.id.txtSelectedVehicle).text = it.getVehicleDetails()
                findViewById<TextView>(R.id.txtSelectedDriver).text = it.getDriverName()
                findViewById<TextView>(R.id.txtStockDescription).text = it.description
                findViewById<TextView>(R.id.txtVehicleManufacturer).text = it.manufacturer
                findViewById<TextView>(R.id.txtVehicleModel).text = it.model
                findViewById<TextView>(R.id.txtApprovedDate).text = it.getApprovedDate()
                findViewById<TextView>(R.id.txtDispatchedDate).text = it.getDispatchedDate()
                findViewById<TextView>(R.id.txtApprovedBy).text = it.getApprovedBy()
                findViewById<TextView>(R.id.txtDispatchedBy).text = it.getDispatchedBy()
                findViewById<TextView>(R.id.txtOrderNumber).text = it.getOrderNumber()
                findViewById<TextView>(R.id.txtReceivedBy).text = it.getReceivedBy()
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
