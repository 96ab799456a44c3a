/*
 * Shows one preventive maintenance request and, unless opened as view-only, lets the user approve
 * or reject it. onCreate passes the intent's request to MaintenanceViewModel, starts
 * MaintenanceDetailsCoroutine in viewModelScope, then wires the approve and reject buttons.
 * Results render through observers on remarksData and responseData, which are bound to this
 * activity's lifecycle.
 */
package com.brisazo.ambulanceapp.modules.maintenance.preventive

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
import app.preventive.viewmodel.MaintenanceDetailsCoroutine
import app.preventive.viewmodel.MaintenanceViewModel
import app.res.IdResources
import util.ViewInflater

class PreventiveMaintenanceDetailsActivity : AppCompatActivity() {

    lateinit var viewModel:MaintenanceViewModel
    /**
     * getOrPut stores an entry only when the key is missing or maps to null, so an id that
     * findViewById cannot resolve is looked up again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
    var viewOnly = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preventive_maintenance_details_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)
        // Null when the intent carries no "maintenanceData" extra.
        viewModel.repository = intent.getParcelableExtra<MaintenanceRequest>("maintenanceData")

        // Mark the result as loading before the details are fetched
        ViewInflater.setLoading(true, viewModel.remarksData)
        // viewModelScope starts this coroutine at once on the main thread, so the load begins
        // before repositoryFactory is assigned below.
        viewModel.viewModelScope.launch { MaintenanceDetailsCoroutine(viewModel)() }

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

        findViewById<Button>(IdResources.btnApprove).setOnClickListener(ClickHandler(9, this))

        findViewById<Button>(IdResources.btnReject).setOnClickListener(ClickDispatcher(26, this))


        viewModel.remarksData.observe(this, ActivityObserver(16, this))

        viewModel.responseData.observe(this, UiStateObserver(4, this))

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
