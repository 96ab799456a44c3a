/*
 * Shows the end screen for a finished incident. Each onCreate, including re-creation after a
 * configuration change, clears the incident-scoped values kept through Coroutines: incident id,
 * call status, ambulance and hospital ids, journey flags, handover flag and patient availability.
 * This runs before the single button can be pressed, so nothing from this incident carries into
 * the next one. The button reports RESULT_OK, opens the dashboard through ClickDispatcher and
 * closes this screen.
 */
package com.brisazo.ambulanceapp.modules.incident.details

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import app.res.IdResources
import app.util.Coroutines
import app.incident.details.ClickDispatcher

class IncidentCompletedActivity : LocationHandlingBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event_completed_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val btnBackToDashboard = findViewById<MaterialButton>(IdResources.btnGoToDash)
        btnBackToDashboard.background = ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)

        // the finished incident's stored state is reset
        Coroutines.saveIncidentId(this, "")
        Coroutines.setCallStatus(this, 0)
        Coroutines.setAmbulanceId(this, -1)
        Coroutines.setHospitalId(this, -1)
        Coroutines.setIncidentStarted(this, false)

        // This value is reset by writing its key straight onto the preferences Coroutines returns,
        // since no setter is called for it.
        Coroutines.getPreferences(this).edit().putInt("odometerDifferenceWithType", 0).apply()
        Coroutines.setDispatched(this, false)
        Coroutines.setArrivedAtScene(this, false)
        Coroutines.setTransporting(this, false)
        Coroutines.saveHandoverFlag(this, false)
        // and its patient's availability, so the next incident asks for it again
        Coroutines.savePatientAvailability(this, -1)
        // The same -1 is also written under a raw key next to the setter call above.
        Coroutines.getPreferences(this).edit().putInt("isAnyPatientAvailable", -1).apply()

        btnBackToDashboard.setOnClickListener {
            // The result is set before finish(), so a caller that started this screen for a result
            // receives RESULT_OK.
            setResult(RESULT_OK)
            // the dashboard is opened (the activity was started on a cleared task, so no caller is left below it)
            ClickDispatcher(0, this).onClick(it)
            finish()
        }
    }

    /**
     * The up arrow behaves like the back button, but the call still falls through to the base
     * handling, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
