/*
 * Lists equipment requests for viewing only, with the submit button hidden. It loads and pages the
 * list the same way the driver/paramedic list does, using an EquipmentFilter built from the
 * "generalPref" login type and vehicle number, and onLoadMore advances its pageIndex. Every tap,
 * whatever the status, opens EquipmentDetailsActivity and passes the request's status and id.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.equipment.ui.EqRequestListViewClickListener
import app.equipment.ui.EquipmentFilter
import app.equipment.ui.EquipmentStatusViewModel
import app.model.AmbulanceStock
import app.observers2.ScreenStateObserver
import app.repository.ClickDispatcher
import app.res.IdResources
import app.stock.StockRequestListAdapter
import app.viewids.PaginationListener
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class EqRequestListViewActivity  : LocationHandlingBaseActivity(), PaginationListener {

    lateinit var viewModel : EquipmentStatusViewModel
    lateinit var adapter : StockRequestListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.equipment_request_list_activity)

        findViewById<TextView>(IdResources.txtActivityTitle).text = "Equipment Requests"
        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(ClickDispatcher(26, this))

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(EqRequestListViewClickListener(this, 0))
        this.viewModel = ViewModelProvider(this)[EquipmentStatusViewModel::class.java]
        // A GONE view takes no space and receives no taps, so the click listener attached at the
        // end of onCreate has no effect while it stays hidden.
        findViewById<Button>(IdResources.btnSubmitEquipmentRequest).visibility = View.GONE

        // Each tapped row passes "stockAction", the status mapped through
        // AmbulanceStock.Status.fromValue, and "requestId", the row's id, to the details screen.
        adapter = StockRequestListAdapter(this, findViewById(IdResources.recEquipmentRequest), ArrayList(),
            this
        ) { stock ->
            val intent = Intent(this, EquipmentDetailsActivity::class.java)
            intent.putExtra("stockAction", AmbulanceStock.Status.Companion.fromValue(stock.status))
            intent.putExtra("requestId", stock.id)
            this.startActivity(intent)
        }
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).setupHandlers()
        adapter.items.clear()
        adapter.setItemCount(adapter.items.size)
        adapter.notifyDataSetChanged()
        // As in the driver list, the recycler is left without an adapter and shown as loading
        // until results arrive through the observer.
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).adapter = null
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).setupHandlers()
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).showLoading()
        // Defaults are -1 for a missing login type and an empty vehicle number, and both feed the
        // filter unchanged.
        val userRole = this.getSharedPreferences("generalPref", MODE_PRIVATE).getInt("loginType", -1)
        val vehicleNumber = this.getSharedPreferences("generalPref", MODE_PRIVATE).getString("vehicleNumber","") ?: ""
        viewModel.requestParams = EquipmentFilter(userRole, vehicleNumber, 1, 8)
        // The fetch is started before observing; LiveData replays its current value to the new
        // observer, so an early result is not missed.
        viewModel.getEquipmentRequests()
        viewModel.equipmentRequests.observe(this, ScreenStateObserver(21, this))

        findViewById<Button>(IdResources.btnSubmitEquipmentRequest).setOnClickListener(EqRequestListViewClickListener(this,
            1))


    }

    /**
     * pageIndex is incremented in place on the shared filter, so successive calls request pages 2,
     * 3 and so on.
     */
    override fun onLoadMore() {
        viewModel.requestParams.pageIndex = viewModel.requestParams.pageIndex + 1
        viewModel.getEquipmentRequests()
    }

    /**
     * The up arrow acts as back, and super still decides the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }




    companion object {
        const val DEFAULT_ID = 0
    }
}
