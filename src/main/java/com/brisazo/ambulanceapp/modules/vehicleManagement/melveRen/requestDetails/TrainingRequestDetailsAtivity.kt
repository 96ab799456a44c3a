/*
 * Loads and shows the details of one request, identified by the requestId extra in the launching
 * Intent. onCreate stores that id on TrainingRequestDetailsViewModel and marks detailsResult as
 * loading. It then launches loadRequestDetails in the view model's coroutine scope and hands
 * detailsResult to an ActivityObserver.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.requestDetails

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import requestdetails.TrainingRequestDetailsViewModel
import app.maintenance.offroad.ActivityObserver
import util.ViewInflater
import kotlinx.coroutines.launch
import com.brisazo.newmhemsapp.R

class TrainingRequestDetailsAtivity : AppCompatActivity() {
    lateinit var viewModel: TrainingRequestDetailsViewModel
    fun `_$_findCachedViewById`(id: Int): android.view.View? = findViewById(id)

    companion object{
        var defaultValue=0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.demo_training_view_details_activity)
        viewModel = ViewModelProvider(this).get(TrainingRequestDetailsViewModel::class.java)
        // A missing requestId extra yields 0, which is still passed on to the view model.
        val id=intent.getIntExtra("requestId",0)
        // Assigned before the coroutine below is launched.
        viewModel.requestId=id
        ViewInflater.setLoading(true, viewModel.detailsResult)
        // The coroutine belongs to the view model's scope, so it is cancelled when the view model
        // is cleared rather than when the activity is recreated; each onCreate still launches a
        // new load.
        viewModel.viewModelScope.launch {
            viewModel.loadRequestDetails()
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel.detailsResult.observe(this, ActivityObserver(15,this))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow acts like Back, and super still runs for every item.
        if(item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
