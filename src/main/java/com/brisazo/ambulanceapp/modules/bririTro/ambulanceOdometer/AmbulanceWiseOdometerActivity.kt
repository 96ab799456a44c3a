/*
 * Sets up the ambulance-wise odometer screen: it gets AmbulanceOdometerViewModel from an
 * activity-scoped ViewModelProvider, so the same instance survives recreation. It then turns on
 * the up arrow, attaches ActionTouchListener to the ambulance field, and hands each resultLiveData
 * value to ScreenStateObserver while the activity is active.
 */
package com.brisazo.ambulanceapp.modules.bririTro.ambulanceOdometer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R
import app.observers2.ScreenStateObserver
import app.odometer.attendees.ActionTouchListener
import app.odometer.attendees.AmbulanceOdometerViewModel
import app.res.IdResources

class AmbulanceWiseOdometerActivity : AppCompatActivity() {

    /**
     * Assigned first in onCreate, before the observer below reads it.
     */
    lateinit var viewModel: AmbulanceOdometerViewModel

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ambulance_view_odometer_activity)

        this.viewModel = ViewModelProvider(this)[AmbulanceOdometerViewModel::class.java]

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        findViewById<TextInputEditText>(IdResources.etxtSelectAmbulance).setOnTouchListener(
            ActionTouchListener(DEFAULT_FLAG, this)
        )

        this.viewModel.resultLiveData.observe(this, ScreenStateObserver(2, this))
    }

    /**
     * Calls findViewById on every lookup; nothing is kept between calls.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back before the default handling runs.
        if (item.itemId == android.R.id.home) { onBackPressed() }
        return super.onOptionsItemSelected(item)
    }
}
