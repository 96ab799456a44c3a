/*
 * Shows a dispatch form for one equipment request, whose id comes from the "requestId" intent
 * extra, and lets the user dispatch it. onCreate connects the view model's LiveData to observers,
 * sets up the submit button and list, and then starts loading the request details inside the view
 * model's coroutine scope. The adapter reports edits back through onEquipmentDetailsChanged, which
 * either recomputes the view model's loading flag from the stock items or shows a validation error
 * sheet.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.dispatchRequest

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.domain.RequestParams
import app.observers2.ScreenStateObserver
import app.repository.ClickDispatcher
import app.res.IdResources
import app.stock2.DispatchEquipmentObserver
import app.stock2.LoadEquipmentDetails
import app.stock2.DradeTixAdapter
import app.stock2.DradeTixViewModel
import app.ui.ErrorBottomSheet
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import kotlinx.coroutines.launch
import util.ViewInflater

class DispatchEquipmentActivity : AppCompatActivity() {

    lateinit var viewModel : DradeTixViewModel
    lateinit var adapter : DradeTixAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.approve_dispatch_equipment_form_activity)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this)[DradeTixViewModel::class.java]
        // A missing extra yields 0, and this same value is later sent as the "requestId" request
        // parameter.
        viewModel.selectedIndex = this.intent.getIntExtra("requestId", 0)
        findViewById<Button>(IdResources.btnSubmit).text = "Dispatch"
        // The button is disabled on open, and onCreate itself never re-enables it.
        findViewById<Button>(IdResources.btnSubmit).isEnabled = false
        findViewById<CardView>(IdResources.cardApproved).visibility = View.VISIBLE

        findViewById<RecyclerViewExtended>(IdResources.recReceivedEquipment).layoutManager = LinearLayoutManager(this)
        // The bound function reference lets the adapter call back into this activity with a
        // Boolean on every details change.
        adapter = DradeTixAdapter(::onEquipmentDetailsChanged)

        viewModel.responseLiveData.observe(this, ScreenStateObserver(19, this))

        viewModel.stockRequests.observe(this, DispatchEquipmentObserver(this, 0))

        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(ClickDispatcher(24, this))

        viewModel.loading.observe(this, DispatchEquipmentObserver(this, 1))

        val params = RequestParams()
        params.put("requestId", viewModel.selectedIndex)
        // The loading state is set before the coroutine is launched, so it is already in place
        // when the first result arrives.
        ViewInflater.setLoading(true, viewModel.stockRequests)

        // viewModelScope ties the load to the view model's lifetime, so it is cancelled when the
        // view model is cleared, not when the activity is recreated.
        viewModel.viewModelScope.launch {
            LoadEquipmentDetails(viewModel, params)()
        }

    }



    /**
     * When true, loading becomes whether any stock item has a dispatched quantity above zero, with
     * null counted as 0. For example, quantities [null, 0, 3] give true and [null, 0] give false.
     * When false, it shows the available-stock validation error instead.
     */
    private fun onEquipmentDetailsChanged(dispatchData : Boolean) {
        if (dispatchData) {
            viewModel.loading.value = viewModel.stockItems.any {
                (it.dispatchedQuantity ?: 0) > 0
            }
            // Returning here keeps the error sheet below from appearing for valid data.
            return
        }

        val message = getString(R.string.available_stock_validation)
        ErrorBottomSheet("Error", message,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            2040
        ).show(this.supportFragmentManager, "ErrorBSDialog")

    }

    /**
     * The home item is the up arrow enabled in onCreate and acts as back, but the returned value
     * still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> this.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }


}
