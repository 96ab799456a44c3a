package com.brisazo.ambulanceapp.modules.incident.closure

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.incident.closure.IncidentClosureObserver
import app.incident.closure.IncidentClosureSubmitObserver
import app.incident.closure.IncidentClosureViewModelBase
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.ambulanceapp.modules.common.Resource
import com.brisazo.newmhemsapp.R
import coroutines.Coroutines
import app.domain.RequestParams
import app.equipment.receive.ClickRouter
import kotlinx.coroutines.launch
import app.res.IdResources

class OnSceneIncidentClosureActivity : AppCompatActivity() {

    var viewModel: IncidentClosureViewModelBase? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onscene_closure_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(IncidentClosureViewModelBase::class.java)
        // The vehicle number comes from "generalPref" and defaults to "". Launching in
        // viewModelScope ties both requests to the ViewModel rather than to this activity
        // instance.
        viewModel?.let { model ->
            val params = RequestParams()
            params.put(
                "vehicleNumber",
                model.getApplication<Application>()
                    .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                    .getString("vehicleNumber", "")
            )
            // Loading is set before the observers below are registered. LiveData hands the latest
            // value to a new observer, so they still get either this state or the fetch result.
            model.loading?.value = Resource(isLoading = true)
            model.viewModelScope.launch { model.fetchVehicleData(params) }
        }
        viewModel?.let { model ->
            val params = RequestParams()
            params.put("incidentId", Coroutines.incidentId(model.getApplication<Application>()))
            params.put("vehicleNumber", Coroutines.vehicleNumber(model.getApplication<Application>()))
            params.put("type", Coroutines.incidentType(model.getApplication<Application>()))
            model.startOdometerLive?.value = Resource(isLoading = true)
            model.viewModelScope.launch { model.fetchEventDetails(params) }
        }

        viewModel?.startOdometerLive?.observe(this, IncidentClosureObserver(this, 0))
        viewModel?.odometerDiffLive?.observe(this, IncidentClosureSubmitObserver(this, 0))
        viewModel?.loading?.observe(this, IncidentClosureObserver(this, 1))
        findViewById<TextInputEditText>(IdResources.eTxtRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text stores "" rather than null. updateRangeFlag runs again in both
                // branches.
                if (s != null && s.isNotEmpty()) {
                    viewModel?.remark = s.toString()
                    viewModel?.updateRangeFlag()
                }
                else {
                    viewModel?.remark = ""
                    viewModel?.updateRangeFlag()
                }
            }
        })

        findViewById<EditText>(IdResources.etxtEndOdometer).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (s != null && s.isNotEmpty())
                    // -1 marks an empty end odometer. toInt throws for text that is not an Int,
                    // such as values above 2147483647.
                    viewModel?.setSelectedIndex(s.toString().toInt())
                else
                    viewModel?.setSelectedIndex(-1)
            }
        })

        findViewById<EditText>(IdResources.etxtFuelVolume).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (s != null && s.isNotEmpty()) {
                    // Fuel volume follows the same rule: -1 when empty, and toInt throws on values
                    // above 2147483647.
                    viewModel?.fuelVolume = s?.toString()?.toInt()!!
                    viewModel?.updateRangeFlag()
                } else {
                    viewModel?.fuelVolume = -1
                    viewModel?.updateRangeFlag()
                }
            }
        })

        viewModel?.remarkLive?.observe(this, IncidentClosureSubmitObserver(this, 1))
        viewModel?.fuelLive?.observe(this, IncidentClosureObserver(this, 2))
        viewModel?.endLive?.observe(this, IncidentClosureSubmitObserver(this, 2))
        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(ClickRouter(14, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
