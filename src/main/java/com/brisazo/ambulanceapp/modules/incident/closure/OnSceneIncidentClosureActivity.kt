/*
 * Collects the on-scene closure form (end odometer, fuel volume, remark) and checks it against
 * odometer data from two requests before submit. onCreate starts the odometer details request,
 * keyed by vehicle number, and the odometer difference request, keyed by incident, vehicle and
 * user type, each in viewModelScope after marking its result loading. Text watchers push every
 * edit into the view model, which recomputes the flags that the registered observers turn into
 * screen state. Because the requests run in viewModelScope, recreating the activity reuses the
 * same model but launches them again.
 */
package com.brisazo.ambulanceapp.modules.incident.closure

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.incident.closure.IncidentClosureObserver
import app.incident.closure.IncidentClosureSubmitObserver
import app.incident.closure.OnSceneIncidentClosureViewModel
import app.incident.closure.odometerDetailsContinuation
import app.incident.closure.odometerDifferenceContinuation
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R
import app.util.Coroutines
import app.domain.RequestParams
import app.equipment.receive.ClickRouter
import kotlinx.coroutines.launch
import app.res.IdResources
import util.ViewInflater

class OnSceneIncidentClosureActivity : AppCompatActivity() {

    @JvmField
    var viewModel: OnSceneIncidentClosureViewModel? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onscene_closure_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(OnSceneIncidentClosureViewModel::class.java)
        viewModel?.let { model ->
            val params = RequestParams()
            // The vehicle number is read from "generalPref", with "" when missing; the second
            // request gets its vehicle number from Coroutines.getVehicleNumber instead.
            params.put(
                "vehicleNumber",
                model.getApplication<Application>()
                    .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                    .getString("vehicleNumber", "")
            )
            // setLoading is called before the launch. viewModelScope runs on the main dispatcher,
            // so the request coroutine cannot post a result ahead of this call.
            ViewInflater.setLoading(true, model.odometerDetailsResult)
            model.viewModelScope.launch { odometerDetailsContinuation(model, params) }
        }
        viewModel?.let { model ->
            val params = RequestParams()
            params.put("incidentId", Coroutines.getIncidentId(model.getApplication<Application>()))
            params.put("vehicleNumber", Coroutines.getVehicleNumber(model.getApplication<Application>()))
            params.put("type", Coroutines.getUserType(model.getApplication<Application>()))
            ViewInflater.setLoading(true, model.odometerDifferenceResult)
            model.viewModelScope.launch { odometerDifferenceContinuation(model, params) }
        }

        // Registered after the launches, but LiveData hands an observer its latest value when it
        // becomes active, so a result posted earlier is still delivered.
        viewModel?.odometerDifferenceResult?.observe(this, IncidentClosureObserver(this, 0))
        viewModel?.closureResult?.observe(this, IncidentClosureSubmitObserver(this, 0))
        viewModel?.odometerDetailsResult?.observe(this, IncidentClosureObserver(this, 1))
        findViewById<TextInputEditText>(IdResources.eTxtRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(p0: Editable?) {}

            // A null or empty remark is stored as "", and the range flag is recomputed on every
            // change either way.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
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

            // "4520" reaches the model as 4520 and "12a" as -1; clearing the field also sends -1.
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (s != null && s.isNotEmpty())
                    // -1 marks an empty end odometer or text that is not an Int,
                    // such as values above 2147483647.
                    viewModel?.setSelectedIndex(s.toString().toIntOrNull() ?: -1)
                else
                    viewModel?.setSelectedIndex(-1)
            }
        })

        findViewById<EditText>(IdResources.etxtFuelVolume).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Unlike the end odometer, each fuel change also calls updateRangeFlag directly.
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (s != null && s.isNotEmpty()) {
                    // Fuel volume follows the same rule: -1 when empty or not an Int, such as values
                    // above 2147483647.
                    viewModel?.fuelVolume = s.toString().toIntOrNull() ?: -1
                    viewModel?.updateRangeFlag()
                } else {
                    viewModel?.fuelVolume = -1
                    viewModel?.updateRangeFlag()
                }
            }
        })

        // The end odometer is checked against the previous one and the allowed difference; the
        // submit button follows the whole form.
        viewModel?.afterBaseFlag?.observe(this, IncidentClosureSubmitObserver(this, 1))
        viewModel?.beyondWindowFlag?.observe(this, IncidentClosureObserver(this, 2))
        viewModel?.inRangeFlag?.observe(this, IncidentClosureSubmitObserver(this, 2))
        // The submit click goes through ClickRouter with index 14 and this activity.
        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(ClickRouter(14, this))
    }

    /**
     * getOrPut treats a stored null as absent, so an id whose view was not found is looked up
     * again on the next call; found views are reused for the activity's lifetime.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * The Up arrow acts as Back, and the result of super is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
