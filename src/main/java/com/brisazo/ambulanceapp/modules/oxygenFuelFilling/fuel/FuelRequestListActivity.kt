/*
 * Lists fuel requests page by page. onCreate puts the RecyclerView into a loading state with an
 * empty adapter, builds a FuelFilter from the stored login type and asks the view model for the
 * first page. ActivityObserver handles each value the list LiveData emits. The activity is also
 * the PaginationListener given to the adapter, so onLoadMore advances the same filter's page index
 * and fetches again. That one filter object is the state shared between the first load and every
 * later page.
 */
package com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewids.PaginationListener
import app.fuel.FuelFilter
import app.fuel.FuelRequestAdapter
import app.fuel.FuelRequestListViewModel
import app.res.IdResources
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import app.maintenance.offroad.ActivityObserver

class FuelRequestListActivity : AppCompatActivity(), PaginationListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: FuelRequestListViewModel
    lateinit var adapter: FuelRequestAdapter
    /**
     * Looks the view up anew on every call, with nothing cached.
     */
    fun `_$_findCachedViewById`(id: Int): android.view.View? = findViewById(id)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oxygen_fuel_request_list_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel = ViewModelProvider(this).get(FuelRequestListViewModel::class.java)

        findViewById<RecyclerViewExtended>(IdResources.recOxygenFuelRequest).layoutManager =
            LinearLayoutManager(this)
        adapter = FuelRequestAdapter(
            this,
            findViewById<RecyclerViewExtended>(IdResources.recOxygenFuelRequest),
            arrayListOf(), this
        )
        // The list was just created empty, so after this clear itemCount is 0 when the progress
        // row is shown.
        adapter.requests.clear()
        adapter.itemCount = adapter.requests.size
        adapter.showProgress()
        // Leaves the RecyclerView with no adapter attached, then sets up its handlers and loading
        // view.
        findViewById<RecyclerViewExtended>(IdResources.recOxygenFuelRequest).adapter = null
        findViewById<RecyclerViewExtended>(IdResources.recOxygenFuelRequest).setupHandlers()
        findViewById<RecyclerViewExtended>(IdResources.recOxygenFuelRequest).showLoading()
        val prefs = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        // Yields -1 when no "loginType" has been saved in "generalPref".
        val loginType = prefs.getInt("loginType", -1)
        viewModel.filter = FuelFilter(1, loginType, 2)
        viewModel.getFuelRequestList()
        viewModel.fuelRequestListLiveData.observe(this, ActivityObserver(9, this))
    }

    override fun onLoadMore() {
        // Each call moves exactly one page forward, so an index of 1 becomes 2. The rest of the
        // filter is reused unchanged.
        viewModel.filter.setPageIndex(viewModel.filter.getPageIndex() + 1)
        viewModel.getFuelRequestList()
    }

    /**
     * Home goes back, but super's result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
