/*
 * Shows one maintenance request's details and, unless opened as view-only, a bottom bar with
 * approve and reject buttons. onCreate reads three values from the launching intent: the request,
 * a ServerStatus and the view-only flag. The request and status go into a BaseRequestViewModel,
 * and the detail fetch runs in the view model's coroutine scope. Results and messages come back
 * through the view model's LiveData to observers tied to this activity. Each button passes its
 * clicks to a handler object built with this activity.
 */
package com.brisazo.ambulanceapp.modules.maintenance.breakdown

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.assessment.UiStateObserver
import app.click.ClickHandler
import com.brisazo.newmhemsapp.R
import util.ViewInflater
import app.incident.details.ClickDispatcher
import android.widget.Button
import android.widget.LinearLayout
import kotlinx.coroutines.launch
import app.model.MaintenanceRequest
import app.model.OffRoadStatusModel
import app.maintenance.offroad.ActivityObserver
import app.maintenance.request.BaseRequestViewModel
import app.maintenance.request.getMaintenanceDetails

class BreakdownMaintenanceDetailsActivity : AppCompatActivity() {
    private val refLytBottom: LinearLayout get() = findViewById(R.id.refLytBottom)
    lateinit var viewModel: BaseRequestViewModel
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * getOrPut caches each view it finds, keyed by id. A null lookup is not kept, because getOrPut
     * treats a stored null as missing and calls findViewById again on the next request.
     */
    fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
    private var viewOnly = true

    /**
     * The home (up) arrow behaves like back, and super is still called, so its result is what gets
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.breakdown_maintenance_details_activity)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(BaseRequestViewModel::class.java)
        viewModel.repository = intent.getParcelableExtra<MaintenanceRequest>("maintenanceData")
        // Put the result into the loading state, then fetch the details in the view model's scope
        ViewInflater.setLoading(true, viewModel.resultLiveData)
        viewModel.viewModelScope.launch { viewModel.getMaintenanceDetails() }
        // The intent must carry this extra as a ServerStatus. A missing extra comes back as null,
        // and the cast to the non-null type then throws inside onCreate.
        viewModel.repositoryFactory = intent.getSerializableExtra("maintenanceFor") as OffRoadStatusModel.ServerStatus
        // The default is true, so an intent without this extra opens the screen read-only with the
        // bar hidden.
        viewOnly = intent.getBooleanExtra("viewOnly", true)
        // The approve/reject bar is hidden in view-only mode
        if (viewOnly) {
            refLytBottom.visibility = View.GONE
        } else {
            refLytBottom.visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btnApprove).setOnClickListener(ClickHandler(7, this))
        findViewById<Button>(R.id.btnReject).setOnClickListener(ClickDispatcher(22, this))

        viewModel.resultLiveData.observe(this, UiStateObserver(14, this))

        viewModel.messageLiveData.observe(this, ActivityObserver(2, this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
