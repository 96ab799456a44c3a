/*
 * Shows the patient list for the current incident. onCreate styles and wires the screen's buttons
 * and icons, builds a patient cell adapter, and subscribes to the view model's patientsState
 * through UiStateObserver. Each onResume reads the saved incident id, marks patientsState as
 * loading, and runs PatientListLoader in the view model's coroutine scope, so the list is
 * requested again whenever the screen returns to the foreground. The listener classes receive this
 * activity plus an integer code, and the pair of class and code decides which action runs.
 */
package com.brisazo.ambulanceapp.modules.incident.patient

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.assessment.UiStateObserver
import app.domain.RequestParams
import app.incident.patient.ActivityClickListener
import app.incident.patient.PatientCellAdapter
import app.incident.patient.PatientListButtonListener
import app.incident.patient.PatientListLoader
import app.incident.patient.PatientListViewModel
import app.model.PatientDetails
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import kotlinx.coroutines.launch
import util.ViewInflater

class PatientListActivity : LocationHandlingBaseActivity() {

    /**
     * Row index reported by the adapter's second callback; it stays 0 until a row reports a
     * position.
     */
    private var selectedPosition: Int = 0

    lateinit var viewModel: PatientListViewModel

    lateinit var patientAdapter: PatientCellAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_list_activity)
        viewModel = ViewModelProvider(this)[PatientListViewModel::class.java]

        findViewById<Button>(IdResources.btnProceed).background = ContextCompat
            .getDrawable(this, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnBack).background = ContextCompat
            .getDrawable(this, R.drawable.app_general_button_gradient)

        findViewById<TextView>(IdResources.txtActivityTitle).text =
            getString(R.string.activity_title_patient_list)

        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(
            ActivityClickListener(this, 0)
        )
        // The back arrow and the back button use different listener classes with the same code 0,
        // while proceed uses code 1 of the button listener.
        findViewById<Button>(IdResources.btnBack).setOnClickListener(
            PatientListButtonListener(this, 0)
        )

        findViewById<RecyclerViewExtended>(IdResources.recPatients).layoutManager =
            LinearLayoutManager(this)
        patientAdapter = PatientCellAdapter(
            { patientDetails: PatientDetails ->
                // Selecting a patient only requires the view model; nothing is stored
                viewModel
            },
            {
                selectedPosition = it
            }
        )

        findViewById<RecyclerViewExtended>(IdResources.recPatients).setupHandlers()

        // The observer is registered here, before any onResume, so it already receives the loading
        // state and the loaded result that onResume triggers.
        viewModel.patientsState.observe(this, UiStateObserver(3, this))

        findViewById<Button>(IdResources.btnProceed).setOnClickListener(
            PatientListButtonListener(this, 1)
        )

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(
            ActivityClickListener(this, 1)
        )
    }

    override fun onResume() {
        super.onResume()
        val params = RequestParams().apply {
            // When no incident id has been saved, the request carries the string "-1" as
            // incidentId.
            val incidentId = viewModel.getApplication<Application>()
                .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                .getString("incidentId", "-1")
            put("incidentId", incidentId)
        }

        // patientsState holds a loading state before the coroutine starts, so it is already set
        // while PatientListLoader runs.
        ViewInflater.setLoading(true, viewModel.patientsState)
        // The job belongs to the view model rather than the activity, so it outlives a
        // configuration change and is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            PatientListLoader(viewModel, params).load()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like back; super is still called afterwards, and its result
        // is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val NONE = 0
    }

}
