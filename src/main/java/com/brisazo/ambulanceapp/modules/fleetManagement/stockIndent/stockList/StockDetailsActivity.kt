/*
 * Shows the details of one stock request. It reads the request id and its status from the
 * launching intent and reveals the approved, dispatched and received cards step by step up to that
 * status. It then connects the view model's live values to observers bound to this activity and
 * starts the details load. The request id must be on the view model before
 * loadStockApprovalDetails runs, so that call comes last.
 */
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
import app.stock.StockDetailsObserver
import app.stock.StockDetailsObserver2
import app.equipment.receive.ClickRouter

class StockDetailsActivity : LocationHandlingBaseActivity() {
    /**
     * Each of these getters calls findViewById on every access rather than holding a reference, so
     * they are only usable after setContentView.
     */
    private val btnSubmit: Button get() = findViewById(R.id.btnSubmit)
    private val cardApproved: CardView get() = findViewById(R.id.cardApproved)
    private val cardDispatched: CardView get() = findViewById(R.id.cardDispatched)
    private val cardReceived: CardView get() = findViewById(R.id.cardReceived)
    private val recReceivedStock: RecyclerView get() = findViewById(R.id.recReceivedStock)
    private val txtReceivedDate: TextView get() = findViewById(R.id.txtReceivedDate)
    companion object {
        // Used as the request id when the intent carries no "requestId" extra.
        const val DEFAULT_REQUEST_ID = 0
    }

    lateinit var viewModel: StockApproveViewModel
    lateinit var adapter: StockItemAdapter

    /**
     * Despite its name, this looks the view up again on each call and returns null when the id is
     * not in the current layout.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.approve_dispatch_stock_form_activity)

        viewModel = ViewModelProvider(this)[StockApproveViewModel::class.java]
        viewModel.requestId = intent.getIntExtra("requestId", DEFAULT_REQUEST_ID)
        // The intent must carry a "stockAction" extra of the status type, because the cast throws
        // on a missing or mismatched value.
        val stockAction = intent.getSerializableExtra("stockAction") as RequestStatus

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The submit button starts hidden whatever the status.
        btnSubmit.visibility = View.GONE
        // Each status shows the cards for every stage up to and including itself. For example,
        // DISPATCHED shows the approved and dispatched cards and hides received. Any other status
        // leaves all three cards as the layout declares them.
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
            else -> {}
        }

        recReceivedStock.layoutManager = LinearLayoutManager(this)
        // The adapter receives the same status that chose the visible cards.
        adapter = StockItemAdapter(stockAction)
        // Every observer is bound to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        viewModel.expectedDate.observe(this, StockDetailsObserver(this, 0))
        viewModel.sendResult.observe(this, StockDetailsObserver2(this, 0))
        viewModel.detailsResult.observe(this, StockDetailsObserver(this, 1))
        recReceivedStock.adapter = adapter
        viewModel.displayItems.observe(this, StockDetailsObserver2(this, 1))
        viewModel.sendEnabled.observe(this, StockDetailsObserver(this, 2))
        // Submit clicks go through ClickRouter with the code 3 and this activity.
        btnSubmit.setOnClickListener(ClickRouter(3, this))
        viewModel.loadStockApprovalDetails()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Handles the toolbar's up arrow as a back press. The item still goes on to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
