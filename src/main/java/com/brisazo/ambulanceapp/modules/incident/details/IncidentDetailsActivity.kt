/*
 * Shows one incident's details and drives its journey actions. Every load goes through
 * loadIncidentDetails. For a completed incident it shows the details passed in the intent;
 * otherwise it fetches them using the stored incident id, vehicle number and user type. Results
 * arrive through view model LiveData, and the observers registered in onCreate map them onto
 * views, the options menu and the refresh spinner. Loads start from onResume, pull-to-refresh, a
 * location fix once permissions are in place, a finished status update and new call details.
 * Buttons and icons are wired to shared listener classes that take this activity and an index.
 */
package com.brisazo.ambulanceapp.modules.incident.details

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import app.incident.details.CallDetailsFetcher
import app.incident.details.IncidentDetailsClickListener
import app.incident.details.IncidentDetailsObserver
import app.incident.details.IncidentDetailsObserver2
import app.incident.details.IncidentDetailsViewModel
import app.incident.details.IncidentNavClickListener
import app.domain.RequestParams
import kotlinx.coroutines.launch
import app.model.IncidentDetails
import app.res.IdResources
import app.ui.ErrorBottomSheet
import app.util.Coroutines
import util.ViewInflater

class IncidentDetailsActivity : LocationHandlingBaseActivity() {
    lateinit var ctxt: IncidentDetailsActivity
    lateinit var viewModel: IncidentDetailsViewModel
    /**
     * Set from the intent in onCreate; it decides which of the two branches loadIncidentDetails
     * takes for the life of this activity.
     */
    private var fromCompleted = false
    @JvmField
    var doneIcon: Drawable? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Walks the location permissions in steps. If fine location is missing, it asks for fine and
     * coarse with request code 100 and stops there. If fine is granted on Android 10 (Q) or later,
     * it either takes one high-accuracy fix, when background location is granted, or shows a sheet
     * asking for all-time access. Below Q, with fine granted, nothing happens here, and loading
     * relies on the other triggers such as onResume.
     */
    fun requestLocationPermissions() {
        if (ActivityCompat.checkSelfPermission(applicationContext,android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            this.let {
                val permissionsToRequest = mutableListOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
                ActivityCompat.requestPermissions(it, permissionsToRequest.toTypedArray(), 100)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ActivityCompat.checkSelfPermission(applicationContext,android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // This token never reports cancellation, so the request runs until the
                    // location provider answers.
                    val cancellationToken: CancellationToken = CancellationTokenProvider()
                    // A null fix, for example when no location is available, skips the load, but
                    // the second success listener still receives it.
                    fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationToken)
                        .addOnSuccessListener { location ->
                            if (location != null) loadIncidentDetails()
                        }
                        // the fix is kept on the view model for the status updates
                        .addOnSuccessListener(IncidentDetailsObserver(this, 0))
                } else {
                    // The eighth argument is the action run from the sheet: it requests background
                    // location with the same request code 100.
                    ErrorBottomSheet(getString(R.string.alert), getString(R.string.allow_permission_all_time), false, false, null, null, null,
                        {
                            this.let {
                                ActivityCompat.requestPermissions(
                                    it,
                                    arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION), 100
                                )
                            }
                        }, null, null, 0xE0).show(supportFragmentManager, "ErrorBSDialog")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is kept as ctxt and passed as the Context for the drawables below.
        ctxt = this
        setContentView(R.layout.event_details_activity)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // The back-to-base submitted flag is cleared on every creation of this screen, including
        // re-creation after rotation.
        getSharedPreferences("generalPref", Context.MODE_PRIVATE).edit().putBoolean("incidentBackToBaseSubmitted", false).apply()

        supportActionBar?.elevation = 0f

        // Seven buttons get the same gradient background in code.
        findViewById<Button>(IdResources.btnSelectHospital).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnAddPatient).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnAssessment).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnSubmitConsumableUnits).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnSubmitHandoverIssue).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnSubmitClosureDetails).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient)

       findViewById<Button>(IdResources.btnSelectPatientAvailability).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient)

        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(IncidentDetailsClickListener(this, 0))

        findViewById<SwipeRefreshLayout>(IdResources.refreshIncidentDetails).setOnRefreshListener {
            loadIncidentDetails()
        }

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(IncidentNavClickListener(this, 3))

        intent.getIntExtra("fromStatus", 1)
        fromCompleted = intent.getBooleanExtra("fromCompleted", false)
        doneIcon = ContextCompat.getDrawable(ctxt,R.drawable.icon_done_white)

        // The view model survives configuration changes. It must exist before
        // requestLocationPermissions, because a location fix calls loadIncidentDetails, which
        // reads it.
        viewModel = ViewModelProvider(this).get(IncidentDetailsViewModel::class.java)

        requestLocationPermissions()

        findViewById<Button>(IdResources.btnSelectPatientAvailability).setOnClickListener(IncidentDetailsClickListener(this, 6))

        // The status sheet asks for the next journey status with the time of the press.
        findViewById<LinearLayout>(IdResources.lytAmbulanceStatus).setOnClickListener(IncidentNavClickListener(this, 4))

        // The fetched details are saved on the view model, which publishes the incident and its
        // status; those two fill the screen.
        viewModel.incidentDetailsLiveData.observe(this, IncidentDetailsObserver(this, 0))
        viewModel.incidentLiveData.observe(this, IncidentDetailsObserver2(this, 3))
        // the address block (1 incident, 2 hospital, 3 destination) and the place the map icon navigates to
        viewModel.incidentLiveData.observe(this) { IncidentDetailsObserver(this, 2).onChanged(it.transportStatus) }
        viewModel.incidentStatusLiveData.observe(this, IncidentDetailsObserver2(this, 0))
        viewModel.closureResult.observe(this, IncidentDetailsObserver(this, 6))

        viewModel.patientDetailsLiveData.observe(this){
            it?.let {
                findViewById<TextView>(IdResources.txtPatientAvailable).visibility = View.VISIBLE
            }
        }

        // Several observers on the same LiveData are all called on each change; this one stops the
        // pull-to-refresh spinner once non-null details arrive.
        viewModel.incidentDetailsLiveData.observe(this){
            it?.let {
                findViewById<SwipeRefreshLayout>(IdResources.refreshIncidentDetails).isRefreshing = false
            }
        }

        viewModel.incidentDetailsLiveData.observe(this){
            it?.let {
                // The menu is rebuilt only while the activity is alive, as a late value can arrive
                // while it is finishing.
                if(!isFinishing && !isDestroyed) invalidateOptionsMenu()
            }
        }

        // The details are loaded again once the step is saved: a load started with the loading state
        // could answer after that one and show the step before.
        viewModel.updateStatusLiveData.observe(this){
            it?.takeIf { result -> !result.loading }?.let {
                loadIncidentDetails()
            }
        }

        viewModel.errorCodeLiveData.observe(this){
            Log.d("IncidentDetails", "Error code: $it")
        }

        // Null or false both hide the two call buttons; INVISIBLE keeps the space they take in the
        // layout.
        viewModel.canShowCallButtonLiveData.observe(this){
            val visibility = if (it == true) View.VISIBLE else View.INVISIBLE
            findViewById<View>(IdResources.btnCallPatient).visibility = visibility
            findViewById<View>(IdResources.btnCallHospital).visibility = visibility
        }

        viewModel.isFetchingLiveData.observe(this){
            // A null value counts as not fetching and stops the spinner.
            findViewById<SwipeRefreshLayout>(IdResources.refreshIncidentDetails).isRefreshing = it == true
        }

        viewModel.showMenuLiveData.observe(this){
            if(!isFinishing && !isDestroyed && it == true) invalidateOptionsMenu()
        }

        // Any non-null call details start a fresh load from the server, or from the intent for a
        // completed incident.
        viewModel.callDetailsLiveData.observe(this){
            it?.let {
                loadIncidentDetails()
            }
        }

        viewModel.isAtSceneLiveData.observe(this, IncidentDetailsObserver2(this, 1))

        // Navigation to the hospital, the patients, the hospital list, the assessment, the
        // handover, the close request and the medicines.
        findViewById<ImageView>(IdResources.imgLocation).setOnClickListener(IncidentDetailsClickListener(this, 1))
        findViewById<Button>(IdResources.btnAddPatient).setOnClickListener(IncidentNavClickListener(this, 0))
        findViewById<Button>(IdResources.btnSelectHospital).setOnClickListener(IncidentDetailsClickListener(this, 2))
        findViewById<Button>(IdResources.btnAssessment).setOnClickListener(IncidentDetailsClickListener(this, 3))
        findViewById<Button>(IdResources.btnSubmitHandoverIssue).setOnClickListener(IncidentNavClickListener(this, 1))
        findViewById<Button>(IdResources.btnSubmitClosureDetails).setOnClickListener(IncidentDetailsClickListener(this, 4))
        findViewById<Button>(IdResources.btnSubmitConsumableUnits).setOnClickListener(IncidentNavClickListener(this, 2))
        findViewById<Button>(R.id.btnAccept).setOnClickListener(IncidentDetailsClickListener(this, 7))
        findViewById<Button>(R.id.btnReject).setOnClickListener(IncidentDetailsClickListener(this, 8))

    }

    /**
     * Either fills the screen from the intent or starts a server fetch. Both results end up on the
     * view model, so the same observers render them.
     */
    fun loadIncidentDetails(){
        if(fromCompleted){
            // a completed incident only shows the details handed over by the caller
            findViewById<CardView>(IdResources.cardAmbulanceStatus).visibility = View.GONE
            findViewById<LinearLayout>(IdResources.lytActionButtons).visibility = View.GONE
            findViewById<LinearLayout>(IdResources.layoutIncidentAcceptReject).visibility = View.GONE
            val intent = intent.getParcelableExtra<IncidentDetails>("callDetails")
            // A missing extra falls back to an empty IncidentDetails, so the observers still
            // receive a non-null value.
            viewModel.saveIncidentCallType(intent ?: IncidentDetails())
            val statusTV = findViewById<TextView>(IdResources.txtIncidentStatus)
            // The status text is fixed here instead of coming from the incident's status data.
            statusTV.text = "Completed"
        } else {
            val params = RequestParams()
            // All three values are read from storage through the view model's Application context,
            // so the request uses whatever incident is currently saved.
            params.put("incidentId", Coroutines.getIncidentId(viewModel.getApplication<Application>()))
            params.put("vehicleNumber", Coroutines.getVehicleNumber(viewModel.getApplication<Application>()))
            params.put("type", Coroutines.getUserType(viewModel.getApplication<Application>()))
            // The loading call is made before launch, so it takes effect before any result the
            // fetch could post.
            ViewInflater.setLoading(true, viewModel.incidentDetailsLiveData)
            // Running in viewModelScope keeps the fetch alive across rotation and cancels it when
            // the view model is cleared.
            viewModel.viewModelScope.launch {
                CallDetailsFetcher(viewModel, params).fetch()
            }
            findViewById<LinearLayout>(IdResources.lytActionButtons).visibility = View.VISIBLE
            // The patient-available label is hidden on every reload and becomes visible again only
            // when patientDetailsLiveData next delivers a non-null value.
            findViewById<TextView>(IdResources.txtPatientAvailable).visibility = View.GONE
        }
    }

    /**
     * Views of this screen looked up once and kept, as the observers and listeners read them.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * getOrPut stores only non-null lookups: an id not found once is looked up again on the next
     * call instead of staying null. The map belongs to this instance, so a re-created activity
     * builds its own.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Shows an informational sheet with no actions, under the same fragment tag as the
     * background-location sheet.
     */
    fun showAlreadyInsertedError(message: String){
        ErrorBottomSheet(resources.getString(R.string.already_inserted_title),
            message, false, false, null, null, null, null, null, null, 2040
            ).show(
            supportFragmentManager,
            "ErrorBSDialog"
        )
    }

    /**
     * Request 10001 with RESULT_OK runs the permission steps again; a cancel is only logged. Every
     * request code, these included, is passed on to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10001 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        requestLocationPermissions()
                    }

                    Activity.RESULT_CANCELED -> {
                        Log.d("DashboardActivity", "User denied to access location")
                    }

                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen comes to the foreground, including right after onCreate
        // and on return from the screens its buttons open.
        loadIncidentDetails()
    }

    companion object {
        const val defaultValue = 0
    }
}
