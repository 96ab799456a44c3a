package com.brisazo.ambulanceapp.modules.incident.details

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import app.res.IdResources
import utils.getGeneralPrefs
import utils.setAmbulanceId
import utils.setArrivedAtScene
import utils.setCallStatus
import utils.setDispatched
import utils.setHandedOver
import utils.setHospitalId
import utils.setIncidentNumber
import utils.setIncidentStarted
import utils.setTransporting

class IncidentCompletedActivity : LocationHandlingBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event_completed_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val btnBackToDashboard = findViewById<MaterialButton>(IdResources.btnGoToDash)
        btnBackToDashboard.background = ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)

        // the finished incident's stored state is reset
        setIncidentNumber(this,"")
        setCallStatus(this, 0)
        setAmbulanceId(this, -1)
        setHospitalId(this, -1)
        setIncidentStarted(this, false)

        // Written straight to the general preferences, so the next incident starts with a zero
        // odometer difference.
        getGeneralPrefs(this).edit().putInt("odometerDifferenceWithType", 0).apply()
        setDispatched(this,false)
        setArrivedAtScene(this,false)
        setTransporting(this,false)
        setHandedOver(this,false)

        btnBackToDashboard.setOnClickListener {
            // RESULT_OK tells the caller the dashboard button was used. Leaving by the home arrow
            // keeps the default cancelled result.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow acts like back and closes without setting RESULT_OK.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
