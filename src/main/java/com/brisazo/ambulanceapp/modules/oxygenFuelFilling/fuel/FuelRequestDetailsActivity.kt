/*
 * Shows the details of one fuel request. onCreate stores the intent's request id in the view
 * model, marks the response LiveData as loading, runs FuelRequestDetailsJob in the view model's
 * coroutine scope and observes the same LiveData to render the result. The id must be set before
 * the job starts, because the job is given only the view model.
 */
package com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.assessment.UiStateObserver
import app.fuel.FuelFillingViewModel2
import app.fuel.FuelRequestDetailsJob
import app.res.IdResources
import app.obdemex.ActionClickListener
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.launch
import util.ViewInflater

class FuelRequestDetailsActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: FuelFillingViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fuel_view_details_activity)

        viewModel = ViewModelProvider(this).get(FuelFillingViewModel2::class.java)

        findViewById<TextView>(IdResources.txtActivityTitle).text =
            getString(R.string.activity_title_fuel_request_details)
        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(ActionClickListener(4, this))
        // Falls back to DEFAULT_VALUE, 0, when the intent carries no "requestId" extra.
        viewModel.state = intent.getIntExtra("requestId", DEFAULT_VALUE)
        ViewInflater.setLoading(true, viewModel.responseLiveData)
        // viewModelScope ties the job to the view model's lifetime rather than to this activity
        // instance.
        viewModel.viewModelScope.launch {
            FuelRequestDetailsJob(viewModel)()
        }
        // Registered after the launch. A new active observer still receives the LiveData's latest
        // value, so a result posted earlier is not lost.
        viewModel.responseLiveData.observe(this, UiStateObserver(22, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
