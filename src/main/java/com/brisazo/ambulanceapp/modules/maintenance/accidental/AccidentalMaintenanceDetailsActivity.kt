/*
 * Shows one maintenance request passed in the intent and, unless the screen is view-only, offers
 * approve and reject actions. onCreate stores the parcelable request in the view model, turns the
 * progress state on and launches MaintenanceDetailsLoader in the view model's scope. It then reads
 * the status and the view-only flag from the intent, and the flag decides whether the bottom
 * action bar is shown.
 */
package com.brisazo.ambulanceapp.modules.maintenance.accidental

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.OffRoadStatusModel
import app.accidental.request.MaintenanceDetailsLoader
import app.accidental.request.RequestSetupViewModel
import app.click.ClickHandler
import app.incident.details.ClickDispatcher
import app.maintenance.offroad.ActivityObserver
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.launch
import util.ViewInflater

class AccidentalMaintenanceDetailsActivity : AppCompatActivity() {
    lateinit var viewModel: RequestSetupViewModel
    /**
     * Defaults to true, so the actions stay hidden unless the caller passes "viewOnly" as false.
     */
    private var viewOnly = true
    private val viewCache = mutableMapOf<Int, View?>()

    fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.accidental_maintenance_details_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        //init viewmodel
        viewModel = ViewModelProvider(this).get(RequestSetupViewModel::class.java)
        // getParcelableExtra returns null when the extra is missing, so repository can be null
        // here.
        viewModel.repository = intent.getParcelableExtra("maintenanceData")

        //show progress bar
        ViewInflater.setLoading(true, viewModel.loadResult)

        //load maintenanceData
        viewModel.viewModelScope.launch {
            // The loader is launched only after repository has been assigned from the intent.
            MaintenanceDetailsLoader(viewModel).load()
        }

        // The cast throws if "maintenanceFor" is missing or is not a ServerStatus.
        viewModel.builder = intent.getSerializableExtra("maintenanceFor") as OffRoadStatusModel.ServerStatus
        viewOnly = intent.getBooleanExtra("viewOnly", true)

        // For example, an intent with "viewOnly" set to false makes the approve and reject bar
        // visible.
        findViewById<LinearLayout>(R.id.refLytBottom).visibility = if(viewOnly) View.GONE else View.VISIBLE

        // Approve opens the approval form with an expected date and workshop; reject asks for a
        // reason.
        findViewById<Button>(R.id.btnApprove).setOnClickListener(ClickHandler(6, this))
        findViewById<Button>(R.id.btnReject).setOnClickListener(ClickDispatcher(21, this))

        // A rejection that went through closes the screen.
        viewModel.listResult.observe(this, ActivityObserver(1, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }
}
