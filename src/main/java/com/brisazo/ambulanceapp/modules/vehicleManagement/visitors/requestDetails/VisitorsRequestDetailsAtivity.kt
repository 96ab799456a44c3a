/*
 * Shows the details of a single visitor request. onCreate takes the request ID from the launching
 * intent, marks the details live data as loading, starts the load in the view model's coroutine
 * scope and observes the live data through UiStateObserver. Because the scope belongs to the view
 * model, an in-flight load survives rotation, yet each onCreate launches another one.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.requestDetails

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.assessment.UiStateObserver
import com.brisazo.newmhemsapp.R
import visitors.GetVisitorsDetailsContinuation
import visitordetails.VisitorRequestDetailsViewModel
import util.ViewInflater
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VisitorsRequestDetailsAtivity : AppCompatActivity() {
    private val viewCache = mutableMapOf<Int, View?>()
    lateinit var viewModel: VisitorRequestDetailsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.visitors_view_details_activity)
        viewModel = ViewModelProvider(this).get(VisitorRequestDetailsViewModel::class.java)
        // An intent without the extra yields request ID 0.
        viewModel.requestId = intent.getIntExtra("requestId",0)
        // Loading is flagged before the launch so the observer's first state is the loading one
        // rather than stale details.
        ViewInflater.setLoading(true, viewModel.detailsLiveData)
        // loads the request details in the view model's coroutine scope
        viewModel.viewModelScope.launch { GetVisitorsDetailsContinuation(viewModel) }

        // showing the back button in action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Observing after the launch is fine because LiveData replays its latest value to a new
        // active observer.
        viewModel.detailsLiveData.apply {
            observe(this@VisitorsRequestDetailsAtivity, UiStateObserver(27, this@VisitorsRequestDetailsAtivity))
        }
    }

    companion object{
        const val initialTab = 0
    }
    private fun findCachedView(id: Int) = viewCache.getOrPut(id) {
        findViewById(id)
    }

    /**
     * The home arrow triggers back navigation, and the item is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed() // close Activity
        }
        return super.onOptionsItemSelected(item)
    }
}
