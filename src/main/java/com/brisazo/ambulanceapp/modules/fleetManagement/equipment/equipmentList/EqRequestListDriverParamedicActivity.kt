/*
 * Lists the equipment requests for the logged-in user's role and vehicle in a paged RecyclerView
 * and routes each tap according to the request's status. onCreate builds the adapter with a tap
 * handler and resets the list to a loading state. It then reads "loginType" and "vehicleNumber"
 * from the "generalPref" preferences into an EquipmentFilter, triggers the first fetch and
 * observes the results. onLoadMore, called through PaginationListener, advances pageIndex on that
 * same filter object and fetches again, so paging relies on requestParams persisting in the view
 * model between calls.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.equipment.ui.EqRequestListDriverClickListener
import app.equipment.ui.EquipmentFilter
import app.equipment.ui.EquipmentStatusViewModel
import app.model.AmbulanceStock
import app.observers2.ScreenStateObserver
import app.repository.ClickDispatcher
import app.res.IdResources
import app.stock.StockRequestAdapter
import app.ui.ErrorBottomSheet
import app.viewids.PaginationListener
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class EqRequestListDriverParamedicActivity : LocationHandlingBaseActivity(), PaginationListener {

    lateinit var viewModel : EquipmentStatusViewModel
    lateinit var adapter : StockRequestAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.equipment_request_list_activity)

        //Change button background with gradient
        val drawableFormRequest = ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)
        findViewById<Button>(IdResources.btnSubmitEquipmentRequest).background = drawableFormRequest
        findViewById<TextView>(IdResources.txtActivityTitle).text = "Equipment Request"
        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(ClickDispatcher(25, this))

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(EqRequestListDriverClickListener(this, 0))

        viewModel = ViewModelProvider(this)[EquipmentStatusViewModel::class.java]
        // The tap handler branches on statusType. DISPATCHED opens a confirmation sheet whose
        // action opens the receive screen. PENDING asks yes or no before opening the request form.
        // RECEIVED goes straight to ReceiveEquipmentActivity. Any other status does nothing.
        adapter = StockRequestAdapter(this, findViewById(IdResources.recEquipmentRequest), ArrayList(), this){ stock ->
            if (stock.statusType == AmbulanceStock.Status.DISPATCHED) {
                val message = getString(R.string.receive_equipment_confirmation)
                ErrorBottomSheet("Receive", message,
                    false,
                    false,
                    null,
                    null,
                    null,
                    OpenReceiveEquipmentAction(this@EqRequestListDriverParamedicActivity, stock),
                    IgnoredEquipmentClickAction.INSTANCE,
                    null,
                    224
                ).show(this.supportFragmentManager, "ErrorBSDialog")

            } else if(stock.statusType == AmbulanceStock.Status.PENDING) {
                val message = getString(R.string.edit_request_confirmation)
                ErrorBottomSheet("Edit", message,
                    false,
                    true,
                    getString(R.string.yes),
                    getString(R.string.no),
                    null,
                    null,
                    OpenEquipmentRequestFormAction(this@EqRequestListDriverParamedicActivity, stock),
                    IgnoredEquipmentRequestAction.INSTANCE,
                    128
                ).show(this.supportFragmentManager, "ErrorBSDialog")

            } else if (stock.statusType == AmbulanceStock.Status.RECEIVED) {
                // No confirmation sheet is shown for this status; isReceived true is passed along
                // with the id.
                val intent = Intent(this, ReceiveEquipmentActivity::class.java)
                // This is the same "requestId" key that DispatchEquipmentActivity reads with a
                // default of 0.
                intent.putExtra("requestId", stock.id)
                intent.putExtra("isReceived", true)
                this@EqRequestListDriverParamedicActivity.startActivity(intent)
            }
        }

        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).setupHandlers()
        // The adapter is emptied and its count reset, then the recycler's adapter is set to null
        // and its handlers are set up again before showLoading, so the screen opens in an empty
        // loading state.
        adapter.items.clear()
        adapter.setItemCount(adapter.items.size)
        adapter.notifyDataSetChanged()
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).adapter = null
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).setupHandlers()
        findViewById<RecyclerViewExtended>(IdResources.recEquipmentRequest).showLoading()
        // -1 stands in when no login type is stored, and a missing vehicle number becomes an empty
        // string. Both go into the filter unchanged.
        val userRole = this.getSharedPreferences("generalPref", MODE_PRIVATE).getInt("loginType", -1)
        val vehicleNumber = this.getSharedPreferences("generalPref", MODE_PRIVATE).getString("vehicleNumber","") ?: ""
        viewModel.requestParams = EquipmentFilter(userRole, vehicleNumber, 1, 8)
        // The fetch starts before the observer registers; LiveData delivers its latest value on
        // subscription, so an early result is still seen.
        viewModel.getEquipmentRequests()
        viewModel.equipmentRequests.observe(this, ScreenStateObserver(20, this))

        findViewById<Button>(IdResources.btnSubmitEquipmentRequest).setOnClickListener(EqRequestListDriverClickListener(this,
            1))

    }

    /**
     * This mutates the shared filter in place: pageIndex goes from 1 to 2 on the first call, then
     * to 3, and each call requests the next page.
     */
    override fun onLoadMore() {
        viewModel.requestParams.pageIndex = viewModel.requestParams.pageIndex + 1
        viewModel.getEquipmentRequests()
    }

    /**
     * The up arrow behaves like back, and the result still comes from super.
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
