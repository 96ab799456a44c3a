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
import app.incident.details.IncidentDetailsViewModel
import app.domain.RequestParams
import kotlinx.coroutines.launch
import app.model.IncidentDetails
import app.res.IdResources
import state.LiveDataStates
import app.ui.ErrorBottomSheet
import utils.getCallType
import utils.getIncidentId
import utils.getVehicleNumber

class IncidentDetailsActivity : LocationHandlingBaseActivity() {
    private lateinit var context: IncidentDetailsActivity
    private lateinit var viewModel: IncidentDetailsViewModel
    private var fromCompleted = false
    var doneIcon: Drawable? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Details load from here only after a high-accuracy fix is returned. That needs fine location
     * and, on Android 10 and later, background location. A missing fine permission only triggers
     * the request with code 100. Below Android 10 nothing is loaded here, and onResume does the
     * loading.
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
            // Below Android 10 background location is not checked, and no fix is requested here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ActivityCompat.checkSelfPermission(applicationContext,android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // This token never reports cancellation, so the request runs until the fix
                    // arrives or fails.
                    val cancellationToken: CancellationToken = CancellationTokenProvider()
                    // A null location, when no fix can be had, skips the load.
                    fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationToken)
                        .addOnSuccessListener { location ->
                            if (location != null) loadIncidentDetails()
                        }
                } else {
                    // Background location is asked for on its own, only after the user accepts
                    // this sheet.
                    ErrorBottomSheet(getString(R.string.alert), getString(R.string.allow_permission_all_time), false, false,
                        positiveAction = {
                            this.let {
                                ActivityCompat.requestPermissions(
                                    it,
                                    arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION), 100
                                )
                            }
                        }).show(supportFragmentManager, "ErrorBSDialog")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this
        setContentView(R.layout.event_details_activity)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // The back-to-base submitted flag is cleared each time this screen is created.
        getSharedPreferences("generalPref", Context.MODE_PRIVATE).edit().putBoolean("incidentBackToBaseSubmitted", false).apply()

        supportActionBar?.elevation = 0f

        findViewById<Button>(IdResources.btnSelectHospital).background =
            ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnAddPatient).background =
            ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnAssessment).background =
            ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnSubmitConsumableUnits).background =
            ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnSubmitHandoverIssue).background =
            ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)

        findViewById<Button>(IdResources.btnSubmitClosureDetails).background =
            ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)

       findViewById<Button>(IdResources.btnSelectPatientAvailability).background =
            ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)

        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener {
            finish()
        }

        findViewById<SwipeRefreshLayout>(IdResources.refreshIncidentDetails).setOnRefreshListener {
            loadIncidentDetails()
        }

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener {
            val intent = Intent(context, EventDeviationActivity::class.java)
            startActivity(intent)
        }

        intent.getIntExtra("fromStatus", 1)
        fromCompleted = intent.getBooleanExtra("fromCompleted", false)
        doneIcon = ContextCompat.getDrawable(context,R.drawable.icon_done_white)

        viewModel = ViewModelProvider(this).get(IncidentDetailsViewModel::class.java)

        // Must come after the location client and viewModel are set, because a granted fix calls
        // loadIncidentDetails, which uses viewModel.
        requestLocationPermissions()

        findViewById<Button>(IdResources.btnSelectPatientAvailability).setOnClickListener {
            // The first action sends status 1 and the second status 0. The updateStatusLiveData
            // observer then reloads the details.
            val form = PatientAvailabilityForm(isEditable = true, incidentId = getIncidentId(this@IncidentDetailsActivity),
                submitAction1 = { dialog, _ ->
                    viewModel.updateStatus(1, false)
                    dialog.dismiss()
                }, submitAction2 = { dialog, _ ->
                    viewModel.updateStatus(0, false)
                    dialog.dismiss()
                })
            form.show(supportFragmentManager, "patientAvailability")
        }

        findViewById<LinearLayout>(IdResources.lytAmbulanceStatus).setOnClickListener {
            val dialog = AmbulanceStatusForm(isFromDetails = true){dialog,_ ->
                dialog.dismiss()
            }

            dialog.show(supportFragmentManager,"status")
        }

        // This observer and the others below that call loadIncidentDetails start a new fetch for
        // every non-null value, unless the screen was opened for a completed incident.
        viewModel.incidentLiveData.observe(this){
            it?.let {
                loadIncidentDetails()
            }
        }

        viewModel.patientDetailsLiveData.observe(this){
            it?.let {
                findViewById<TextView>(IdResources.txtPatientAvailable).visibility = View.VISIBLE
            }
        }

        // Two observers share incidentDetailsLiveData. This one ends the pull-to-refresh spinner,
        // and the next rebuilds the menu while the activity is alive.
        viewModel.incidentDetailsLiveData.observe(this){
            it?.let {
                findViewById<SwipeRefreshLayout>(IdResources.refreshIncidentDetails).isRefreshing = false
            }
        }

        viewModel.incidentDetailsLiveData.observe(this){
            it?.let {
                if(!isFinishing && !isDestroyed) invalidateOptionsMenu()
            }
        }

        viewModel.updateStatusLiveData.observe(this){
            it?.let {
                loadIncidentDetails()
            }
        }

        viewModel.incidentStatusLiveData.observe(this){
            it?.let {
                loadIncidentDetails()
            }
        }

        viewModel.errorCodeLiveData.observe(this){
            Log.d("IncidentDetails", "Error code: $it")
        }

        viewModel.canShowCallButtonLiveData.observe(this){
            // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not shift
            // when they hide.
            val visibility = if (it == true) View.VISIBLE else View.INVISIBLE
            findViewById<View>(IdResources.btnCallPatient).visibility = visibility
            findViewById<View>(IdResources.btnCallHospital).visibility = visibility
        }

        viewModel.isFetchingLiveData.observe(this){
            // A null value counts as not fetching.
            findViewById<SwipeRefreshLayout>(IdResources.refreshIncidentDetails).isRefreshing = it == true
        }

        viewModel.showMenuLiveData.observe(this){
            if(!isFinishing && !isDestroyed && it == true) invalidateOptionsMenu()
        }

        viewModel.callDetailsLiveData.observe(this){
            it?.let {
                loadIncidentDetails()
            }
        }

        viewModel.isAtSceneLiveData.observe(this){ isAtScene ->
            if(isAtScene == true) loadIncidentDetails()
        }

        findViewById<ImageView>(IdResources.imgLocation).setOnClickListener {
            context.startActivity(Intent(context, DestinationMapActivity::class.java))
        }

        findViewById<Button>(IdResources.btnAddPatient).setOnClickListener {
            val intent = Intent(context, AddPatientActivity::class.java)
            startActivity(intent)
        }

        findViewById<Button>(IdResources.btnSelectHospital).setOnClickListener {
            val dialog = SelectHopspitalSheetFragment()
            dialog.show(supportFragmentManager, "hospitalSelection")
        }

        findViewById<Button>(IdResources.btnAssessment).setOnClickListener {
            startActivity(Intent(this, PatientAssessmentTrayActivity::class.java))
        }

        findViewById<Button>(IdResources.btnSubmitHandoverIssue).setOnClickListener {
            HandoverIssuesBottomSheet().show(supportFragmentManager, HandoverIssuesBottomSheet.TAG)
        }

        findViewById<Button>(IdResources.btnSubmitClosureDetails).setOnClickListener {
            ClosureDetailsBottomSheet(true).show(supportFragmentManager, ClosureDetailsBottomSheet.TAG)
        }

        findViewById<Button>(IdResources.btnSubmitConsumableUnits).setOnClickListener {
            startActivity(Intent(this@IncidentDetailsActivity, ConsumableListForm::class.java))
        }

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener {
            EventDeviationListBottomSheet().show(supportFragmentManager, EventDeviationListBottomSheet.TAG)
        }

    }

    /**
     * Two paths. A completed incident is shown from the "callDetails" extra with no request. An
     * open one is fetched with the incident id, vehicle number and call type read from stored
     * preferences. Runs from onResume, pull-to-refresh, several observers and the location
     * callback.
     */
    fun loadIncidentDetails(){
        if(fromCompleted){
            // a completed incident only shows the details handed over by the caller
            findViewById<CardView>(IdResources.cardAmbulanceStatus).visibility = View.GONE
            findViewById<LinearLayout>(IdResources.lytActionButtons).visibility = View.GONE
            findViewById<LinearLayout>(IdResources.layoutIncidentAcceptReject).visibility = View.GONE
            val intent = intent.getParcelableExtra<IncidentDetails>("callDetails")
            // A missing extra falls back to a default IncidentDetails rather than null.
            viewModel.saveIncidentCallType(intent ?: IncidentDetails())
            val statusTV = findViewById<TextView>(IdResources.txtIncidentStatus)
            // The status text is fixed here, not taken from the details.
            statusTV.text = "Completed"
        } else {
            val params = RequestParams()
            params.put("incidentId", getIncidentId(viewModel.getApplication<Application>()))
            params.put("vehicleNumber", getVehicleNumber(viewModel.getApplication<Application>()))
            params.put("type", getCallType(viewModel.getApplication<Application>()))
            LiveDataStates.post(null, true, null, 5, viewModel.incidentDetailsLiveData)
            // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared,
            // not when the activity is recreated.
            viewModel.viewModelScope.launch {
                viewModel.fetchIncidentDetails(params)
            }
            // Action buttons are shown again, and the patient-available label stays hidden until
            // patientDetailsLiveData sets it.
            findViewById<LinearLayout>(IdResources.lytActionButtons).visibility = View.VISIBLE
            findViewById<TextView>(IdResources.txtPatientAvailable).visibility = View.GONE
        }
    }

    fun showAlreadyInsertedError(message: String){
        ErrorBottomSheet(resources.getString(R.string.already_inserted_title),
            message, false
            ).show(
            supportFragmentManager,
            "ErrorBSDialog"
        )
    }

    /**
     * For request 10001, RESULT_OK runs the location flow again, and a cancel is only logged.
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

    /**
     * Details reload on every return to this screen, so it refetches after any activity opened
     * from here closes.
     */
    override fun onResume() {
        super.onResume()
        loadIncidentDetails()
    }
}
