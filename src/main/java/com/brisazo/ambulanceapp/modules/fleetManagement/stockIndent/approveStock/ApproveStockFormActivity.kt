/*
 * Builds the stock approval screen for one request, shown in one of four modes chosen by the
 * "stockAction" intent extra. onCreate takes the request id and mode from the intent. It then
 * hides or shows the received and dispatched cards and the submit button for that mode, and passes
 * the same mode to the list adapter. Each view model stream is bound to an ApproveStockObserver or
 * ApproveStockFormObserver instance, chosen by an integer selector. The details load starts only
 * as the last step, after the request id is stored on the view model and every observer is
 * registered.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.approveStock

import ambulance.stock.approve.ApproveStockFormObserver
import ambulance.stock.approve.ApproveStockObserver
import ambulance.stock.approve.StockApproveAdapter
import ambulance.stock.approve.StockApproveViewModel
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.equipment.receive.ClickRouter
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import androidx.lifecycle.ViewModelProvider

class ApproveStockFormActivity : LocationHandlingBaseActivity() {

    lateinit var viewModel: StockApproveViewModel
    lateinit var adapter: StockApproveAdapter
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.approve_dispatch_stock_form_activity)
        viewModel = ViewModelProvider(this).get(StockApproveViewModel::class.java)
        // When the extra is missing, requestId falls back to defaultValue (0). It is stored on the
        // view model before loadStockApprovalDetails runs at the end of onCreate.
        val requestId = intent.getIntExtra("requestId", defaultValue)

        viewModel.requestId = requestId
        // stockAction defaults to 1. Only the values 1, 3, 4 and 5 change anything, so another
        // value such as 2 keeps the layout's default cards, button and title.
        val stockAction: Int = intent.getIntExtra("stockAction", 1)
        // Action 1 hides both cards and enables submit but leaves the button's visibility alone.
        // For example, action 5 hides the received card, shows the dispatched card, hides submit
        // and sets the title to "Stock Dispatched".
        if (stockAction == 1) {
            findViewById<CardView>(IdResources.cardReceived).visibility = View.GONE
            findViewById<CardView>(IdResources.cardDispatched).visibility = View.GONE
            findViewById<Button>(IdResources.btnSubmit).isEnabled = true
        } else if (stockAction == 4) {
            findViewById<CardView>(IdResources.cardReceived).visibility = View.GONE
            findViewById<CardView>(IdResources.cardDispatched).visibility = View.GONE
            findViewById<Button>(IdResources.btnSubmit).visibility = View.GONE
            supportActionBar?.setTitle("Stock Approved")
        } else if (stockAction == 5) {
            findViewById<CardView>(IdResources.cardReceived).visibility = View.GONE
            findViewById<CardView>(IdResources.cardDispatched).visibility = View.VISIBLE
            findViewById<Button>(IdResources.btnSubmit).visibility = View.GONE
            supportActionBar?.setTitle("Stock Dispatched")
        } else if (stockAction == 3) {
            findViewById<CardView>(IdResources.cardReceived).visibility = View.VISIBLE
            findViewById<CardView>(IdResources.cardDispatched).visibility = View.VISIBLE
            findViewById<Button>(IdResources.btnSubmit).visibility = View.GONE
            supportActionBar?.setTitle("Stock Received")
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<RecyclerView>(IdResources.recReceivedStock).layoutManager = LinearLayoutManager(this)
        // The adapter gets the same stockAction that chose the layout above, so the list and the
        // cards follow one mode.
        adapter = StockApproveAdapter(stockAction)
        // Both observer classes serve several streams. Each instance gets this activity and an
        // integer that tells it which stream it handles.
        viewModel.expectedDate.observe(this, ApproveStockObserver(this, 0))
        viewModel.sendResult.observe(this, ApproveStockFormObserver(this, 0))
        viewModel.detailsResult.observe(this, ApproveStockObserver(this, 1))
        findViewById<RecyclerView>(IdResources.recReceivedStock).adapter = adapter
        viewModel.displayItems.observe(this, ApproveStockFormObserver(this, 1))
        viewModel.sendEnabled.observe(this, ApproveStockObserver(this, 2))

        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(
            ClickRouter(
                1,
                this
            )
        )
        viewModel.loadStockApprovalDetails()
    }

    /**
     * Pressing Home calls onBackPressed and still falls through to the superclass, whose result is
     * returned.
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
        const val defaultValue = 0
    }

    /**
     * Makes findViewById public, so anything that holds this activity can look up views; it
     * returns null when no view in the hierarchy has the id.
     */
    fun findCachedView(id: Int): View? = findViewById(id)
}
