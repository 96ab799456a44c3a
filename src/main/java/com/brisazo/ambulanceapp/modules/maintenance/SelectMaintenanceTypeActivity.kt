/*
 * Lets the user choose a maintenance type from a set of cards. Every card except preventive goes
 * through onMaintenanceTypeSelected with its own ServerStatus, and preventive only shows a toast.
 * A saved preference decides the path: allowed users have the view model fetch the vehicle's
 * off-road status, and the observer on offRoadStatusResponse acts on the result. Other users go
 * straight to the request list of the chosen type.
 */
package com.brisazo.ambulanceapp.modules.maintenance

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.OffRoadStatusModel
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListOtherActivity
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.launch
import app.maintenance.offroad.ActivityObserver
import app.maintenance.offroad.SelectMaintenanceTypeViewModel

class SelectMaintenanceTypeActivity : AppCompatActivity() {
    lateinit var viewModel: SelectMaintenanceTypeViewModel
    lateinit var activity: SelectMaintenanceTypeActivity
    lateinit var context: SelectMaintenanceTypeActivity
    /**
     * Maps view ids to lookup results. getOrPut treats a stored null as absent, so an id with no
     * view is looked up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_maintenance_type_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel = ViewModelProvider(this).get(SelectMaintenanceTypeViewModel::class.java)

        // Both fields point at this same activity instance.
        activity = this
        context = this

        // The card ids do not match the statuses they send; lytObdeMex, for example, selects
        // TYRE_LIFE.
        findViewById<LinearLayout>(R.id.lytObdeMex).setOnClickListener {
            onMaintenanceTypeSelected(OffRoadStatusModel.ServerStatus.TYRE_LIFE)
        }
        findViewById<LinearLayout>(R.id.lytAccidental).setOnClickListener {
            onMaintenanceTypeSelected(OffRoadStatusModel.ServerStatus.ACCIDENTAL)
        }
        findViewById<LinearLayout>(R.id.lytOnRoadOffRoad).setOnClickListener {
            onMaintenanceTypeSelected(OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD)
        }
        findViewById<LinearLayout>(R.id.lytPreventive).setOnClickListener {
            Toast.makeText(this, getString(R.string.no_preventive_maintenance_for_mht_ph), Toast.LENGTH_LONG).show()
        }
        findViewById<LinearLayout>(R.id.lytBreakdown).setOnClickListener {
            onMaintenanceTypeSelected(OffRoadStatusModel.ServerStatus.BREAKDOWN)
        }

        // The status decides: on the road goes to the request list of the picked type, off the
        // road for another reason explains why. maintenanceFor must be set before the fetch.
        viewModel.offRoadStatusResponse.observe(this, ActivityObserver(0, this))
    }

    fun onMaintenanceTypeSelected(maintenanceFor: OffRoadStatusModel.ServerStatus) {
        // The flag defaults to false, so a user with no saved value is sent to the list screen
        // rather than to the status check.
        val preferences = getSharedPreferences("generalPref", MODE_PRIVATE)
        val userCanAccessMaintenance = preferences.getBoolean("isUserCanSendMaintenanceRequest", false)

        if (userCanAccessMaintenance) {
            viewModel.maintenanceFor = maintenanceFor
            // The fetch runs in the view model's scope, so it is not tied to this activity
            // instance and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.fetchOffRoadStatus()
            }
        } else {
            val intent = Intent(this, MaintenanceRequestListOtherActivity::class.java)
            // Enum values are Serializable, so the status travels through the Serializable
            // overload, and the receiving screen reads it back with getSerializableExtra.
            intent.putExtra("maintenanceFor", maintenanceFor)
            startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow behaves like the back button; super still supplies the return
        // value.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
