/*
 * Lists oxygen requests page by page, following the same steps as the fuel list. onCreate shows a
 * loading RecyclerView, builds an OxygenFilter from the saved login type, requests the first page
 * and observes the requests LiveData with UiStateObserver. onLoadMore, reached through the adapter
 * as this activity's PaginationListener, bumps the filter's page index and fetches again. The
 * filter set here therefore carries paging state across calls.
 */
package com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.assessment.UiStateObserver
import app.oxygen.OxygenFilter
import app.oxygen.OxygenListViewModel
import app.oxygen.RequestAdapter
import app.viewids.PaginationListener
import app.res.IdResources
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class OxygenRequestListActivity : AppCompatActivity(), PaginationListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: OxygenListViewModel
    lateinit var adapter: RequestAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oxygen_fuel_request_list_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel = ViewModelProvider(this).get(OxygenListViewModel::class.java)

        findViewById<RecyclerViewExtended>(IdResources.recOxygenFuelRequest).layoutManager =
            LinearLayoutManager(this)
        adapter = app.oxygen.RequestAdapter(
            this,
            findViewById<RecyclerViewExtended>(IdResources.recOxygenFuelRequest),
            arrayListOf(), this
        )
        adapter.requests.clear()
        // The adapter list started empty and was just cleared, so itemCount is 0 when the progress
        // row appears.
        adapter.itemCount = adapter.requests.size
        adapter.showProgress()
        // The RecyclerView is left without an adapter before its handlers and loading view are set
        // up.
        findViewById<RecyclerViewExtended>(IdResources.recOxygenFuelRequest).adapter = null
        findViewById<RecyclerViewExtended>(IdResources.recOxygenFuelRequest).setupHandlers()
        findViewById<RecyclerViewExtended>(IdResources.recOxygenFuelRequest).showLoading()
        val prefs = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        // Returns -1 if "generalPref" has no saved "loginType".
        val loginType = prefs.getInt("loginType", -1)
        viewModel.filter = OxygenFilter(1, loginType, 2)
        viewModel.getOxygenFuelRequestList()
        // Subscribed after the first request; LiveData still delivers a value posted before this
        // line.
        viewModel.requests.observe(this, UiStateObserver(23, this))
    }

    override fun onLoadMore() {
        // Advances one page per call, so an index of 3 becomes 4. The other filter fields are
        // kept.
        viewModel.filter.setPageIndex(viewModel.filter.getPageIndex() + 1)
        viewModel.getOxygenFuelRequestList()
    }

    /**
     * Home triggers onBackPressed, but super's result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
