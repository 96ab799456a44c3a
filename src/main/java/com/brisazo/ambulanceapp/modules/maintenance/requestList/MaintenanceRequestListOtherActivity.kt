/*
 * Shows a paged list of maintenance requests for the one maintenance category passed in the
 * launching intent, and opens the matching details screen when a row is tapped. onCreate stores
 * that category in both the activity and the view model, sets the titles, builds the adapter and
 * routes each uiState emission through setData. Every onResume empties and detaches the adapter,
 * then restarts loading with a fresh filter built from shared preferences. onLoadMore advances the
 * page index on that same filter and loads again. setData appends each page and reattaches the
 * adapter when the list has none, so it relies on onResume having cleared and detached it first.
 */
package com.brisazo.ambulanceapp.modules.maintenance.requestList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.MaintenanceRequest
import app.model.OffRoadStatusModel
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexMaintenanceDetailsActivity
import com.brisazo.newmhemsapp.R
import android.widget.Button
import com.calbetra.recyclerextended.RecyclerViewExtended
import androidx.appcompat.widget.Toolbar
import app.maintenance2.MaintenanceFilter
import app.maintenance2.MaintenanceRecyclerAdapter
import app.maintenance2.MaintenanceRequestListViewModel
import app.viewids.PaginationListener
import api2.ApiResult

class MaintenanceRequestListOtherActivity : AppCompatActivity(), PaginationListener {
    /**
     * Each access looks the view up again through these getters, so they only work after
     * setContentView in onCreate.
     */
    private val btnSubmitMaintenanceRequest: Button get() = findViewById(R.id.btnSubmitMaintenanceRequest)
    private val recObdeMexRequest: RecyclerViewExtended get() = findViewById(R.id.recObdeMexRequest)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)

   /**
    * Both are set in onCreate, which runs before onResume and onLoadMore use them.
    */
   private  lateinit var viewModel: MaintenanceRequestListViewModel
    private  lateinit var adapter: MaintenanceRecyclerAdapter


    /**
     * The click handler picks the details screen from this field, but it passes viewModel.status
     * as the extra, and the two hold the same value from onCreate.
     */
    private var selectedStatus: OffRoadStatusModel.ServerStatus? = null

    /**
     * Recomputed on every row click before it is sent as the "viewOnly" extra, so its initial
     * value is never read.
     */
    private var viewOnly:Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maintenance_request_list_activity)
        // The button stays hidden even though the branches below set its label.
        btnSubmitMaintenanceRequest.visibility=View.GONE

        viewModel = ViewModelProvider(this).get(MaintenanceRequestListViewModel::class.java)
        // A missing extra, or one that is not a ServerStatus, makes this cast throw and onCreate
        // stops here.
        val status = intent.getSerializableExtra("maintenanceFor") as OffRoadStatusModel.ServerStatus
        selectedStatus = status
        viewModel.status = status

        // The five known categories get a formatted title and button label; any other status gets
        // only the generic list title.
        when (status) {
            OffRoadStatusModel.ServerStatus.TYRE_LIFE -> {
                toolbar.title=getString(R.string.tyre_life_title,getString(R.string.maintenance_request_list))
                btnSubmitMaintenanceRequest.text =
                    getString(R.string.send_maintenance_request, getString(R.string.tyre_life))
            }
            OffRoadStatusModel.ServerStatus.ACCIDENTAL -> {
                toolbar.title=getString(R.string.accidental_title,getString(R.string.maintenance_request_list))
                btnSubmitMaintenanceRequest.text =
                    getString(R.string.send_maintenance_request, getString(R.string.accidental))
            }
            OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD -> {
                toolbar.title=getString(R.string.on_road_off_road_title,getString(R.string.maintenance_request_list))
                btnSubmitMaintenanceRequest.text =
                    getString(R.string.send_maintenance_request, getString(R.string.on_road_off_road))
            }
            OffRoadStatusModel.ServerStatus.PREVENTIVE -> {
                toolbar.title=getString(R.string.preventive_title,getString(R.string.maintenance_request_list))
                btnSubmitMaintenanceRequest.text =
                    getString(R.string.send_maintenance_request, getString(R.string.preventive))
            }
            OffRoadStatusModel.ServerStatus.BREAKDOWN -> {
                toolbar.title=getString(R.string.breakdown_title,getString(R.string.maintenance_request_list))
                btnSubmitMaintenanceRequest.text =
                    getString(R.string.send_maintenance_request, getString(R.string.breakdown))
            }
            else->{
                toolbar.title=getString(R.string.maintenance_request_list)
            }

        }

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        adapter = MaintenanceRecyclerAdapter(
            this,
            recObdeMexRequest,
            ArrayList<MaintenanceRequest>(),
            this,
            { requestModel ->

                // Pending requests are editable only for users allowed to accept them
                viewOnly =  if (requestModel.statusType==MaintenanceRequest.MaintenanceStatus.PENDING){
                    // Example: a PENDING request with isUserCanAcceptRequest true gives viewOnly
                    // false; the same request with the flag false or absent, or any non-pending
                    // request, gives true.
                    val sharedPreferences = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
                    val isAgent = sharedPreferences.getBoolean("isUserCanAcceptRequest",false)
                    !isAgent
                }else true


                // For a status outside these five, the click returns without opening anything.
                val activity = when (selectedStatus) {
                    OffRoadStatusModel.ServerStatus.TYRE_LIFE -> ObdeMexMaintenanceDetailsActivity::class.java
                    OffRoadStatusModel.ServerStatus.ACCIDENTAL -> AccidentalMaintenanceDetailsActivity::class.java
                    OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD -> OffroadMaintenanceDetailsActivity::class.java
                    OffRoadStatusModel.ServerStatus.PREVENTIVE -> PreventiveMaintenanceDetailsActivity::class.java
                    OffRoadStatusModel.ServerStatus.BREAKDOWN -> BreakdownMaintenanceDetailsActivity::class.java
                    else -> return@MaintenanceRecyclerAdapter
                }

                val maintenanceFor = viewModel.status
                 // Copies the field into a local so that this click's computed value is the one
                 // put in the intent.
                 val vieyOnly =viewOnly

                startActivity(
                    Intent(
                        this,
                        activity
                    ).apply {
                        putExtra("maintenanceFor", maintenanceFor)
                        putExtra("maintenanceData", requestModel)
                        putExtra("viewOnly", vieyOnly)
                    }
                )

            }
        )

        recObdeMexRequest.layoutManager = LinearLayoutManager(this)
        recObdeMexRequest.setupHandlers()

        // Each emitted result goes through setData, and then the adapter gets this activity as its
        // action interface and is refreshed.
        viewModel.uiState.observe(this, Observer { data ->
            with(recObdeMexRequest) {
                setData(data)
                this@MaintenanceRequestListOtherActivity.adapter.setActionInterface(this@MaintenanceRequestListOtherActivity)
                this@MaintenanceRequestListOtherActivity.adapter.refreshAdapter()
            }
        })

    }

    override fun onResume() {
        super.onResume()


        // Dropping the old items means the first page loaded below starts a new list instead of
        // being appended after pages from an earlier visit.
        adapter.items.clear()
        adapter.itemCount = adapter.items.size
        adapter.showProgress()

        // With no adapter attached, setData attaches it on the first successful page, and an
        // earlier failure shows the list's own error view.
        recObdeMexRequest.setAdapter(null)
        recObdeMexRequest.setupHandlers()
        recObdeMexRequest.showLoading()

        // When these keys are missing, the login type falls back to -1 and the vehicle number to
        // an empty string.
        val sharedPreferences = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        val typeOfLogin = sharedPreferences.getInt("loginType",-1)
        val vehicleNum = sharedPreferences.getString("vehicleNumber","") ?: ""

        // A new filter replaces the one advanced by onLoadMore. It is built from the selected
        // category's server value and the stored login values.
        viewModel.filter =
            MaintenanceFilter(
                selectedStatus?.value,
                vehicleNum,
                1,
                typeOfLogin, 8
            )

        viewModel.loadRequests()
    }

    override fun onLoadMore() {
        with(viewModel.filter) {
            // The page index is changed in place on the view model's filter, so the next request
            // uses the same filter with the next page.
            pageIndex += 1
            viewModel.loadRequests()
        }
    }

    /**
     * Appends a loaded page to the list; a page shorter than the page size ends the paging. The
     * adapter is attached on the first page, and an error shows the list's error view.
     */
    private fun setData(data: ApiResult<List<MaintenanceRequest>>) {
        // Loading results change nothing here; only errors and finished data are handled.
        if (data.loading) return
        val error = data.error
        if (error != null) {
            // Before the adapter is attached, the whole list shows its error view. After that, the
            // adapter shows the message, or an empty string when the error has none.
            if (recObdeMexRequest.adapter == null) recObdeMexRequest.showError() else adapter.showError(error.message ?: "")
            return
        }
        val list = data.data ?: return
        adapter.items.addAll(list)
        adapter.setItemCount(adapter.items.size)
        // Example: if pageSize is 8, a page of 5 items marks the end of the data, while a full
        // page of 8 leaves paging open.
        if (list.size < viewModel.filter.pageSize) adapter.showNoData()
        if (recObdeMexRequest.adapter == null) recObdeMexRequest.adapter = adapter
        adapter.setLoaded()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like back. The call then still falls through to super.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
