/*
 * Shows the details of one equipment breakdown request, identified by the id passed in the
 * launching intent. onCreate builds a request with that id, marks the view model's
 * complaintDetails as loading, and starts ComplaintDetailsFetcher in the view model's coroutine
 * scope. Meanwhile it sets up three list views, one per part list, each with an empty adapter in a
 * loading state. Results come back through complaintDetails, which a ScreenStateObserver bound to
 * this activity observes. The up button in the action bar routes to the back action.
 */
package com.brisazo.ambulanceapp.modules.complaintAndReplacement.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.telririx.ConsumableBreakdownAdapter
import app.domain.RequestParams
import app.observers2.ScreenStateObserver
import app.res.IdResources
import util.ViewInflater
import app.viewmodel.ComplaintDetailsFetcher
import app.viewmodel.MainViewModel
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import kotlinx.coroutines.launch

class ViewComplaintRequestActivity: AppCompatActivity() {
    lateinit var viewModel: MainViewModel
    /**
     * Holds this same instance once onCreate has run; reading it earlier throws, because it is
     * lateinit.
     */
    lateinit var activity: ViewComplaintRequestActivity
    lateinit var adapterMaterialPartUsed: ConsumableBreakdownAdapter
    lateinit var adapterPartRequired: ConsumableBreakdownAdapter
    lateinit var adapterPartSend: ConsumableBreakdownAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_complaint_request_activity)
        activity = this

        // Setup toolbar with home button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // ViewModelProvider returns the instance tied to this activity, so it is kept across
        // configuration changes rather than rebuilt.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]

        // Get the ID from the intent
        val id = intent.getStringExtra("id") ?: ""

        // Request the breakdown details
        val params = RequestParams().apply {
            // A missing "id" extra yields an empty string, which is still sent under this key.
            put("eqpbreakdownid", id)
        }
        // The loading state is flagged on complaintDetails before the coroutine is launched, so it
        // is set before the fetch begins.
        ViewInflater.setLoading(true, viewModel.complaintDetails)
        viewModel.viewModelScope.launch {
            ComplaintDetailsFetcher(viewModel, params).fetch()
        }

        // Set visibility
        findViewById<LinearLayout>(IdResources.lytParent).visibility = View.VISIBLE
        // Both are switched right away, without waiting for the fetch, so the spinner is hidden
        // and the list views' own loading indicators cover the wait.
        findViewById<ProgressBar>(IdResources.progressFetchDetails).visibility = View.GONE

        // Setup RecyclerViews
        setupRecyclerViews()

        // Observe ViewModel state
        viewModel.complaintDetails.observe(this, ScreenStateObserver(9, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupRecyclerViews() {
        // Material Parts Used RecyclerView
        val recMaterialPartsUsed = findViewById<RecyclerViewExtended>(
            IdResources.recMaterialPartsUsed
        )
        recMaterialPartsUsed.layoutManager = LinearLayoutManager(this)
        // The item callback is empty, so taps on rows do nothing; the two lists below follow the
        // same pattern.
        adapterMaterialPartUsed = ConsumableBreakdownAdapter {  }
        recMaterialPartsUsed.setupHandlers()
        recMaterialPartsUsed.showLoading()
        recMaterialPartsUsed.setAdapter(adapterMaterialPartUsed)

        // Required Breakdown Part RecyclerView
        val recRequiredBreakdownPart = findViewById<RecyclerViewExtended>(
            IdResources.recRequiredBreakdownPart
        )
        recRequiredBreakdownPart.layoutManager = LinearLayoutManager(this)
        adapterPartRequired = ConsumableBreakdownAdapter {  }
        recRequiredBreakdownPart.setupHandlers()
        recRequiredBreakdownPart.showLoading()
        recRequiredBreakdownPart.setAdapter(adapterPartRequired)

        // Send Breakdown Part RecyclerView
        val recSendBreakdownPart = findViewById<RecyclerViewExtended>(
            IdResources.recSendBreakdownPart
        )
        recSendBreakdownPart.layoutManager = LinearLayoutManager(this)
        adapterPartSend = ConsumableBreakdownAdapter {  }
        recSendBreakdownPart.setupHandlers()
        recSendBreakdownPart.showLoading()
        recSendBreakdownPart.setAdapter(adapterPartSend)
    }

}
