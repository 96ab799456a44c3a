/*
 * Shows the details of one maintenance request and, unless the screen is opened as view-only, an
 * approve/reject bar for it. onCreate copies the intent extras "maintenanceData" and
 * "maintenanceFor" into the shared BaseRequestViewModel's repository and repositoryFactory fields,
 * starts getMaintenanceDetails in the view model's coroutine scope, then subscribes to
 * detailsResult and errorResult. LiveData gives the latest value to an observer once it becomes
 * active, so a result set before the observe calls still reaches the screen.
 */
package com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.click.ClickHandler
import app.assessment.UiStateObserver
import app.maintenance.offroad.ActivityObserver
import app.res.IdResources
import app.obdemex.ActionClickListener
import app.obdemex.BaseRequestViewModel
import app.obdemex.getMaintenanceDetails
import kotlinx.coroutines.launch
import util.ViewInflater
import app.model.OffRoadStatusModel
import com.brisazo.newmhemsapp.R
import androidx.lifecycle.viewModelScope

class ObdeMexMaintenanceDetailsActivity : AppCompatActivity() {
    private var isViewOnly = true
    lateinit var viewModel: BaseRequestViewModel
    /**
     * Looks the view up with findViewById on every call and keeps no cache.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tyre_life_maintenance_details_activity)
        viewModel = ViewModelProvider(this).get(BaseRequestViewModel::class.java)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel.repository = intent.getParcelableExtra("maintenanceData")
        // Show the loading state, then load the details in the view model's scope
        ViewInflater.setLoading(true, viewModel.detailsResult)
        viewModel.viewModelScope.launch { viewModel.getMaintenanceDetails() }
        viewModel.repositoryFactory = intent.getSerializableExtra("maintenanceFor") as OffRoadStatusModel.ServerStatus
        // If the "viewOnly" extra is absent, the screen stays view-only and the bottom bar stays
        // hidden.
        isViewOnly = intent.getBooleanExtra("viewOnly", true)

        if (isViewOnly) {
            findViewById<LinearLayout>(IdResources.refLytBottom).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(IdResources.refLytBottom).visibility = View.VISIBLE
        }

        findViewById<Button>(IdResources.btnApprove).setOnClickListener(ActionClickListener(0, this))
        findViewById<Button>(IdResources.btnReject).setOnClickListener(ClickHandler(11, this))

        viewModel.detailsResult.observe(this, ActivityObserver(7, this))
        viewModel.errorResult.observe(this, UiStateObserver(19, this))
    }


    /**
     * The Up arrow is handled as a back press, and the method still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }
}
