/*
 * Asks the user whether a patient is available. It gets its view model and observes
 * availabilityResult through a UiStateObserver. It reads the incident passed in the intent,
 * setting an empty IncidentDetails when there is none. Taps on the Yes and No layouts go to two
 * different dispatcher classes.
 */
package com.brisazo.ambulanceapp.modules.incident.patient

import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.assessment.UiStateObserver
import app.equipment.receive.ClickRouter
import app.incident.details.ClickDispatcher
import app.incident.patient.PatientAvailabilityViewModel
import app.model.IncidentDetails
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R

/**
 * Activity that asks whether a patient is available.
 */
class PatientAvailableActivity() : LocationHandlingBaseActivity() {

    private lateinit var incidentDetails: IncidentDetails
    lateinit var viewModel: PatientAvailabilityViewModel

    /**
     * Activity context reference.
     */
    lateinit var context: PatientAvailableActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_available_frag)
        context = this
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this)[PatientAvailabilityViewModel::class.java]
        // getParcelableExtra returns null when the caller passed no "incidentDetails", so the
        // field always holds an object once onCreate finishes.
        incidentDetails = intent.getParcelableExtra("incidentDetails") ?: IncidentDetails()
        viewModel.availabilityResult.observe(
            this,
            UiStateObserver(
                2, this
            )
        )
        // The question text is set in code from a string resource, not from the layout.
        findViewById<TextView>(R.id.txtPatientAvailable).text = getString(R.string.any_patient_available)
        // Yes is handled by ClickDispatcher and No by ClickRouter, each built with its own integer
        // argument.
        findViewById<LinearLayout>(R.id.lytYes).setOnClickListener(
            ClickDispatcher(
                5, this
            )
        )
        findViewById<LinearLayout>(R.id.lytNo).setOnClickListener(
            ClickRouter(
                19, this
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation is handled as Back, which the action-bar setup in onCreate makes
            // available.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val defaultCount = 0
    }
}
