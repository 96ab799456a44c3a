/*
 * Shows the details of an on-scene incident and lets the user add a patient or submit closure
 * details. onCreate styles the two buttons and hands refresh and click events to listener objects.
 * It then gets the view model and observes four of its LiveData streams, each through an observer
 * built with a different integer argument. onResume calls loadIncidentDetails every time the
 * screen comes to the foreground. That call either publishes details passed in the intent or
 * builds a request from shared preferences and runs callDetailsCoroutine in the view model's
 * scope. Because onCreate always runs before onResume, viewModel is assigned before any load
 * starts.
 */
package com.brisazo.ambulanceapp.modules.incident.onSceneCall

import android.app.Activity
import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.domain.RequestParams
import app.model.IncidentDetails
import app.incident.callDetailsCoroutine
import app.incident.ClosureObserver
import app.incident.IncidentClickListener
import app.incident.IncidentDetailsObserver
import app.incident.OnSceneIncidentDetailsViewModel
import app.incident.details.ClickDispatcher
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.launch
import util.ViewInflater

class OnSceneIncidentDetailsActivity : LocationHandlingBaseActivity() {

    lateinit var viewModel: OnSceneIncidentDetailsViewModel

    /**
     * Activity context reference.
     */
    lateinit var context: OnSceneIncidentDetailsActivity
    /**
     * Nullable because ContextCompat.getDrawable can return null; it stays null until onCreate has
     * run.
     */
    var doneIcon: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onscene_incident_details_activity)
        // Must be assigned before it is used to load doneIcon a few lines below.
        context = this
        val addPatient = findViewById<Button>(R.id.btnAddPatient)
        addPatient.background=ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)

        val submitButton = findViewById<Button>(R.id.btnSubmitClosureDetails)
        submitButton.background=ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)
        doneIcon = ContextCompat.getDrawable(context, R.drawable.icon_done_white)
        findViewById<SwipeRefreshLayout>(R.id.refreshIncidentDetails).setOnRefreshListener(
            IncidentDetailsObserver(this, 0)
        )
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(
            IncidentClickListener(
                this, 0
            )
        )
        // ViewModelProvider gives back the same instance after a configuration change, so a
        // request already running in viewModelScope keeps going across a rotation.
        viewModel = ViewModelProvider(this)[OnSceneIncidentDetailsViewModel::class.java]
        // These observers are tied to this activity's lifecycle, so they only receive values while
        // it is started.
        viewModel.incidentResult.observe(this, IncidentDetailsObserver(this, 1))
        viewModel.closureState.observe(this, ClosureObserver(this, 0))
        viewModel.incidentState.observe(this, IncidentDetailsObserver(this, 2))
        viewModel.submitEnabled.observe(this,
            ClosureObserver(this, 1)
        )


        findViewById<Button>(R.id.btnAddPatient).setOnClickListener(
            ClickDispatcher(
                4, this
            )
        )
        findViewById<Button>(R.id.btnSubmitClosureDetails).setOnClickListener(
            IncidentClickListener(
                this, 1
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from a screen opened here, so the details
        // stay current.
        loadIncidentDetails()
    }

    /**
     * Also run by pull to refresh.
     */
    fun loadIncidentDetails() {
        // a completed call only shows the details handed over by the caller, as IncidentDetailsActivity does
        if (intent.getBooleanExtra("fromCompleted", false)) {
            // If the extra is missing, an empty IncidentDetails is published rather than null, and
            // no network request is made.
            viewModel.incidentResult.value = intent.getParcelableExtra<IncidentDetails>("callDetails") ?: IncidentDetails()
            return
        }
        val requestParams = RequestParams()
        // Falls back to the string "-1" when no incident id has been stored.
        requestParams.put(
            "incidentId", viewModel.getApplication<Application>()
                .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                .getString("incidentId", "-1")
        )
        // The login type is read as an Int with a default of -1, unlike incidentId, which is read
        // as a String.
        requestParams.put(
            "type", viewModel.getApplication<Application>()
                .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                .getInt("loginType", -1)
        )
        // Marks incidentState as loading before the coroutine starts, so its observer sees the
        // loading state before any result.
        ViewInflater.setLoading(true, viewModel.incidentState)
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared,
        // not when the activity is recreated.
        viewModel.viewModelScope.launch {
            viewModel.callDetailsCoroutine(requestParams)
        }
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action-bar home arrow behaves like Back; the item is still passed to super
            // afterwards.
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
