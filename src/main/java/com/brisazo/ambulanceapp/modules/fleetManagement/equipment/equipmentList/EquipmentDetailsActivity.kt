/*
 * Shows the details of one equipment stock request. It reads a request id and a status from the
 * launching intent and reveals the progress cards up to that status. It then attaches observers
 * and asks ApproveEquipmentViewModel to load. The id is stored in the view model's requestId
 * before load() runs. Results from submitResult and screenState go to CloseListener and
 * ScreenStateObserver, which both receive this activity.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.equipment.ui.StockReceivedAdapter
import app.model.AmbulanceStock
import app.observers.CloseListener
import app.observers2.ScreenStateObserver
import app.repository.ClickDispatcher
import app.res.IdResources
import briritro.ScreenClickListener
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import stock.ApproveEquipmentViewModel

class EquipmentDetailsActivity : AppCompatActivity() {
    lateinit var viewModel: ApproveEquipmentViewModel
    lateinit var adapter: StockReceivedAdapter
    private companion object{
        private const val DEFAULT_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.approve_dispatch_equipment_form_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        viewModel = ViewModelProvider(this)[ApproveEquipmentViewModel::class.java]
        // If there is no "requestId" extra, DEFAULT_VALUE (0) is used and passed to the view model
        // as the id.
        viewModel.requestId = intent.getIntExtra("requestId", DEFAULT_VALUE)
        // The "stockAction" extra must be an AmbulanceStock.Status. If it is missing, the value is
        // null and the non-null cast throws, so every caller has to supply it.
        val stockAction = intent.getSerializableExtra("stockAction") as AmbulanceStock.Status
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        findViewById<Button>(IdResources.btnSubmit).visibility = View.GONE
        // The cards add up stage by stage: each status shows its own card and every earlier one.
        // For example, DISPATCHED shows approved and dispatched but hides received, and PENDING
        // hides all three. Any other status leaves the cards as the layout sets them.
        when(stockAction) {
            AmbulanceStock.Status.PENDING -> {
                findViewById<CardView>(IdResources.cardApproved).visibility = View.GONE
                findViewById<CardView>(IdResources.cardDispatched).visibility = View.GONE
                findViewById<CardView>(IdResources.cardReceived).visibility = View.GONE
            }
            AmbulanceStock.Status.APPROVED -> {
                findViewById<CardView>(IdResources.cardApproved).visibility = View.VISIBLE
                findViewById<CardView>(IdResources.cardDispatched).visibility = View.GONE
                findViewById<CardView>(IdResources.cardReceived).visibility = View.GONE
            }
            AmbulanceStock.Status.DISPATCHED -> {
                findViewById<CardView>(IdResources.cardApproved).visibility = View.VISIBLE
                findViewById<CardView>(IdResources.cardDispatched).visibility = View.VISIBLE
                findViewById<CardView>(IdResources.cardReceived).visibility = View.GONE
            }
            AmbulanceStock.Status.RECEIVED -> {
                findViewById<CardView>(IdResources.cardApproved).visibility = View.VISIBLE
                findViewById<CardView>(IdResources.cardDispatched).visibility = View.VISIBLE
                findViewById<CardView>(IdResources.cardReceived).visibility = View.VISIBLE
            }
            else -> {}
        }
        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(ClickDispatcher(27,this))
        findViewById<RecyclerViewExtended>(IdResources.recReceivedEquipment).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = StockReceivedAdapter(stockAction)
        // Both observers use this activity as lifecycle owner, so they get updates only while it
        // is at least started and are dropped when it is destroyed.
        viewModel.submitResult.observe(this, CloseListener(13,this))
        viewModel.screenState.observe(this, ScreenStateObserver(22,this))
        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(
            ScreenClickListener(22,this)
        )
        // Loading is started last, after requestId has been set and both observers are attached.
        viewModel.load()
    }

    /**
     * The home arrow calls onBackPressed. The item is still passed to the superclass, and its
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes the id straight to findViewById with no caching and returns null when no view has
     * that id.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)
}
