/*
 * Shows the details of one oxygen request. onCreate stores the intent's request id in the view
 * model's selectedPage and marks requestsState as loading. It then runs
 * OxygenRequestDetailsLambda's suspend body in viewModelScope and observes requestsState with
 * ActivityObserver to render the outcome.
 */
package com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.maintenance.offroad.ActivityObserver
import app.oxygen.OxygenRequestDetailsLambda
import app.oxygen.RequestViewModel
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.launch
import util.ViewInflater

class OxygenRequestDetailsActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: RequestViewModel
    /**
     * Performs a fresh findViewById on each call, with nothing cached.
     */
    fun `_$_findCachedViewById`(id: Int): android.view.View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oxygen_view_details_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel = ViewModelProvider(this).get(RequestViewModel::class.java)
        // Stores 0 when no "requestId" extra exists. It must be set before the coroutine starts,
        // which is given only the view model.
        viewModel.selectedPage = intent.getIntExtra("requestId", DEFAULT_VALUE)

        ViewInflater.setLoading(true, viewModel.requestsState)
        viewModel.viewModelScope.launch {
            OxygenRequestDetailsLambda(viewModel).invokeSuspend()
        }
        // Attached after the launch; LiveData still delivers any value posted earlier to this
        // observer once it becomes active.
        viewModel.requestsState.observe(this, ActivityObserver(10, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
