/*
 * Shows a paged list of visitor requests filtered by the user's stored role. onCreate prepares the
 * recycler and an empty adapter, sets a fresh filter on the view model, requests the first page
 * and observes the view model's live data through UiStateObserver. Each later page comes from
 * onLoadMore, which bumps the page index on the view model's shared request object and fetches
 * again. The view model must be assigned in onCreate before any load-more callback can arrive.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement.visitors

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.assessment.UiStateObserver
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import app.viewids.PaginationListener
import app.res.IdResources
import app.visitors.PaginatedVisitorsAdapter
import app.visitors.VisitorFilter
import app.visitors.VisitorRequestListViewModel

class VisitorsListOtherActivity : LocationHandlingBaseActivity(),PaginationListener {
    /**
     * pageIndex rises by one on each call, and the fetch reads the same request object, so
     * consecutive calls request consecutive pages.
     */
    override fun onLoadMore() {
        viewModel.request.pageIndex+=1
        viewModel.getVisitorsRequestList()
    }

    /**
     * Both lateinit fields are assigned in onCreate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VisitorRequestListViewModel
    lateinit var adapter: PaginatedVisitorsAdapter
    private val viewCache = mutableMapOf<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the visitors_add_frag layout, which supplies the recycler looked up below.
        setContentView(R.layout.visitors_add_frag)

        // showing the back button in action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The provider returns the same view model across configuration changes, but onCreate
        // replaces its request below, so paging restarts from the new filter each time.
        viewModel = ViewModelProvider(this).get(VisitorRequestListViewModel::class.java)
        (findCachedView(IdResources.recVisitors) as RecyclerViewExtended).layoutManager = LinearLayoutManager(this)

        adapter = PaginatedVisitorsAdapter(this,findCachedView(IdResources.recVisitors) as RecyclerViewExtended,
            arrayListOf(),this)

        // The list starts empty with an item count of 0 and a progress indicator until the first
        // page arrives.
        adapter.apply {
            this.visitors.clear()
            this.setItemCount(this.visitors.size)
            showProgress()
        }
        (findCachedView(IdResources.recVisitors) as RecyclerViewExtended).adapter = null
        (findCachedView(IdResources.recVisitors) as RecyclerViewExtended).setupHandlers()
        (findCachedView(IdResources.recVisitors) as RecyclerViewExtended).showLoading()
        // A missing preference yields -1, which is passed to the filter unchanged.
        val userRole = getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("loginType", -1)
        viewModel!!.request = VisitorFilter(1, userRole, 2)

        // The fetch starts before observing; LiveData delivers the latest value when the observer
        // becomes active, so a result set in between is not lost.
        viewModel!!.getVisitorsRequestList()
        viewModel!!.visitorsLiveData.apply {
            observe(this@VisitorsListOtherActivity, UiStateObserver(26, this@VisitorsListOtherActivity))
        }


    }
    companion object{
        const val initialTab = 0
    }
    private fun findCachedView(id: Int) = viewCache.getOrPut(id) {
        findViewById(id)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed() // close Activity
        }
        return super.onOptionsItemSelected(item)
    }
}
