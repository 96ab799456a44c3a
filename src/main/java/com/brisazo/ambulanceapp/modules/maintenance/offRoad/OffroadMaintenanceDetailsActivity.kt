/*
 * Shows one off-road maintenance request and, unless opened as view-only, lets the user approve or
 * reject it. onCreate hands the intent's request to OffroadViewModel, starts the detail load in
 * viewModelScope, then wires the approve and reject buttons. It renders through observers on
 * mainResult and detailResult, which are bound to this activity's lifecycle.
 */
package com.brisazo.ambulanceapp.modules.maintenance.offRoad

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.assessment.UiStateObserver
import app.click.ClickHandler
import app.model.MaintenanceRequest
import app.model.OffRoadStatusModel
import com.brisazo.newmhemsapp.R
import app.incident.details.ClickDispatcher
import kotlinx.coroutines.launch
import app.maintenance.offroad.ActivityObserver
import app.maintenance.offroad2.MaintenanceDetailsContinuation
import app.maintenance.offroad2.OffroadViewModel
import app.res.IdResources
import util.ViewInflater

class OffroadMaintenanceDetailsActivity : AppCompatActivity() {

    lateinit var viewModel:OffroadViewModel
    /**
     * getOrPut stores an entry only when the key is missing or maps to null, so an id that
     * findViewById cannot resolve is looked up again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
    var viewOnly = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.offroad_maintenance_details_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(OffroadViewModel::class.java)
        // Null when the intent carries no "maintenanceData" extra.
        viewModel.repository = intent.getParcelableExtra<MaintenanceRequest>("maintenanceData")

        // Mark the result as loading before the details are fetched
        ViewInflater.setLoading(true, viewModel.mainResult)
        // viewModelScope starts this coroutine at once on the main thread, so the load runs
        // until its first suspension before repositoryFactory below is assigned.
        viewModel.viewModelScope.launch { MaintenanceDetailsContinuation(viewModel)() }

        // The extra is cast to a non-null ServerStatus, so an intent without "maintenanceFor"
        // makes onCreate throw here.
        viewModel.repositoryFactory = intent.getSerializableExtra("maintenanceFor") as OffRoadStatusModel.ServerStatus
        // Defaults to true, so an intent without "viewOnly" hides the approve and reject bar.
        viewOnly = intent.getBooleanExtra("viewOnly",true)
        if(viewOnly){
            findViewById<LinearLayout>(IdResources.refLytBottom).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(IdResources.refLytBottom).visibility = View.VISIBLE
        }

        findViewById<Button>(IdResources.btnApprove).setOnClickListener(ClickHandler(8, this))

        findViewById<Button>(IdResources.btnReject).setOnClickListener(ClickDispatcher(24, this))


        viewModel.mainResult.observe(this, ActivityObserver(15, this))

        viewModel.detailResult.observe(this, UiStateObserver(3, this))

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            onBackPressed()
        }
        // super is still called after the back press, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
