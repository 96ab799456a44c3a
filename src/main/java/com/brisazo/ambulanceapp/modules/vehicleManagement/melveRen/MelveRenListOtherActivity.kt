/*
 * Shows a paged, vertically scrolling list of requests fetched through
 * DemoVisitorRequestListViewModel. onCreate builds an empty MelveRenAdapter with a progress
 * indicator and seeds the request filter with the stored login type. It then issues the first
 * fetch and hands listResult to an ActivityObserver. Each onLoadMore call advances the same
 * filter's pageIndex and fetches again.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.melveren.MelveRenAdapter
import app.melveren.MelveRenFilter
import app.melveren.DemoVisitorRequestListViewModel
import app.maintenance.offroad.ActivityObserver
import app.res.IdResources
import app.viewids.PaginationListener
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class MelveRenListOtherActivity : LocationHandlingBaseActivity(), PaginationListener {
    lateinit var viewModel: DemoVisitorRequestListViewModel
    lateinit var adapter: MelveRenAdapter
    fun `_$_findCachedViewById`(id: Int): android.view.View? = findViewById(id)

    companion object{
        var defaultValue=0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.demo_training_list_frag)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // ViewModelProvider keeps the same view model across configuration changes, but onCreate
        // still replaces requestParams and fetches again after a rotation.
        viewModel= ViewModelProvider(this).get(DemoVisitorRequestListViewModel::class.java)
        findViewById<RecyclerViewExtended>(IdResources.recTraining).layoutManager=
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter starts with an empty list, and this activity is passed both as the Context
        // and as the last argument.
        adapter= MelveRenAdapter(this,findViewById(IdResources.recTraining), arrayListOf(),this)
        adapter.trainings.clear()
        // itemCount is set by hand to match the just-cleared list, so it is 0 before showProgress
        // runs.
        adapter.itemCount=adapter.trainings.size
        adapter.showProgress()

        findViewById<RecyclerViewExtended>(IdResources.recTraining).adapter=null
        findViewById<RecyclerViewExtended>(IdResources.recTraining).setupHandlers()
        findViewById<RecyclerViewExtended>(IdResources.recTraining).showLoading()
        val pref=this.getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        // Falls back to -1 when no login type has been stored in generalPref.
        val loginType = pref.getInt("loginType",-1)
        // The filter must exist before the first fetch and before onLoadMore, which reads and
        // increments its pageIndex.
        viewModel.requestParams= MelveRenFilter(1,loginType,2)

        viewModel.getMelveRenRequestList()
        viewModel.listResult.observe(this, ActivityObserver(13,this))
    }
    override fun onLoadMore(){
        // The same filter object is reused, so only the page changes: pageIndex n becomes n + 1
        // and every other field stays as set in onCreate.
        viewModel.requestParams.pageIndex = viewModel.requestParams.pageIndex + 1
        viewModel.getMelveRenRequestList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow enabled in onCreate arrives as android.R.id.home and acts like Back; super
        // still runs for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
