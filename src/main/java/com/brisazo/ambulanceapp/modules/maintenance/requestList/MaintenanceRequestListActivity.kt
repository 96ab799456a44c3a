/*
 * Lists the maintenance requests of one category and lets the user start a new request or act on
 * an existing one. The category comes from the maintenanceFor intent extra. It is passed to
 * MaintenanceViewModel.applyFilter and also chooses the toolbar title and the submit button label.
 * An adapter built here turns taps on rejected or approved requests into yes/no bottom sheets. The
 * view model's requests and status LiveData are observed through selector-coded observer objects
 * bound to this activity. The filter is applied again in onResume, so on first launch applyFilter
 * runs twice: once in onCreate and once in onResume.
 */
package com.brisazo.ambulanceapp.modules.maintenance.requestList

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.assessment.UiStateObserver
import app.incident.details.ClickDispatcher
import app.maintenance.offroad.ActivityObserver
import app.maintenance2.MaintenanceAdapter
import app.maintenance2.MaintenanceViewModel
import app.model.MaintenanceRequest.MaintenanceStatus.APPROVED
import app.model.MaintenanceRequest.MaintenanceStatus.REJECTED
import app.model.OffRoadStatusModel
import app.model.OffRoadStatusModel.ServerStatus.ACCIDENTAL
import app.model.OffRoadStatusModel.ServerStatus.BREAKDOWN
import app.model.OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD
import app.model.OffRoadStatusModel.ServerStatus.PREVENTIVE
import app.model.OffRoadStatusModel.ServerStatus.TYRE_LIFE
import app.res.IdResources
import app.ui.ErrorBottomSheet
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class MaintenanceRequestListActivity : AppCompatActivity() {

    lateinit var viewModel: MaintenanceViewModel
    lateinit var adapter: MaintenanceAdapter
    @JvmField
    var maintenanceFor: OffRoadStatusModel.ServerStatus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maintenance_request_list_activity)

        viewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)

        // The field is nullable, but the non-null cast throws if the extra is missing. After this
        // line the field therefore holds a real status.
        maintenanceFor =
            intent.getSerializableExtra("maintenanceFor") as OffRoadStatusModel.ServerStatus
        viewModel.applyFilter(maintenanceFor)

        val toolbar = findViewById<Toolbar>(IdResources.toolbar)

        // Each listed category sets both its own *_title string, with the list label filled in,
        // and a category-specific submit label. The else branch sets only the title and leaves the
        // button text from the layout.
        when (maintenanceFor) {
            TYRE_LIFE -> {
                toolbar.title = getString(
                    R.string.tyre_life_title,
                    getString(R.string.maintenance_request_list)
                )
                findViewById<Button>(IdResources.btnSubmitMaintenanceRequest).text = getString(
                    R.string.send_maintenance_request,
                    getString(R.string.tyre_life)
                )
            }
            ACCIDENTAL -> {
                toolbar.title = getString(
                    R.string.accidental_title,
                    getString(R.string.maintenance_request_list)
                )
                findViewById<Button>(IdResources.btnSubmitMaintenanceRequest).text = getString(
                    R.string.send_maintenance_request,
                    getString(R.string.accidental)
                )
            }
            OFF_ROAD_ON_ROAD -> {
                toolbar.title = getString(
                    R.string.on_road_off_road_title,
                    getString(R.string.maintenance_request_list)
                )
                findViewById<Button>(IdResources.btnSubmitMaintenanceRequest).text = getString(
                    R.string.send_maintenance_request,
                    getString(R.string.on_road_off_road)
                )
            }
            PREVENTIVE -> {
                toolbar.title = getString(
                    R.string.preventive_title,
                    getString(R.string.maintenance_request_list)
                )
                findViewById<Button>(IdResources.btnSubmitMaintenanceRequest).text = getString(
                    R.string.send_maintenance_request,
                    getString(R.string.preventive)
                )
            }
            BREAKDOWN -> {
                toolbar.title = getString(
                    R.string.breakdown_title,
                    getString(R.string.maintenance_request_list)
                )
                findViewById<Button>(IdResources.btnSubmitMaintenanceRequest).text = getString(
                    R.string.send_maintenance_request,
                    getString(R.string.breakdown)
                )
            }
            else -> toolbar.title = getString(R.string.maintenance_request_list)
        }

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Only REJECTED and APPROVED requests react to a tap, and any other status does nothing. A
        // rejected request asks for confirmation before OpenRerequestMaintenanceAction runs. An
        // approved one asks before OpenUpdateMaintenanceAction runs. Both sheets use the same
        // fragment tag.
        adapter = MaintenanceAdapter { request ->
            if (request.statusType == REJECTED) {
                ErrorBottomSheet(
                    "Action", getString(R.string.send_maintenance_re_request_confirmation), false,
                    true, getString(R.string.yes), getString(R.string.no),
                    null, null, OpenRerequestMaintenanceAction(this, request),
                    IgnoredMaintenanceListAction.INSTANCE, 384
                ).show(supportFragmentManager, "ErrorBSDialog")
            } else if (request.statusType == APPROVED) {
                ErrorBottomSheet(
                    "Action", getString(R.string.maintenance_update_request_confirmation), false,
                    true, getString(R.string.yes), getString(R.string.no),
                    null, null, OpenUpdateMaintenanceAction(this, request),
                    IgnoredMaintenanceListOtherAction.INSTANCE, 384
                ).show(supportFragmentManager, "ErrorBSDialog")
            }

        }

        // Inside run, the receiver is the recycler view, so context here is the view's own
        // context.
        findViewById<RecyclerViewExtended>(IdResources.recObdeMexRequest).run {
            setLayoutManager(LinearLayoutManager(context))
            setupHandlers()
        }

        // requests is observed by ActivityObserver with code 6, and status by UiStateObserver with
        // code 17.
        viewModel.requests.observe(this, ActivityObserver(
            6,
            this
        ))

        viewModel.status.observe(this, UiStateObserver(
            17,
            this
        ))

        // New requests are started through a ClickDispatcher with code 29.
        findViewById<Button>(IdResources.btnSubmitMaintenanceRequest).setOnClickListener(
            ClickDispatcher(
                29,
                this
            )
        )
    }

    /**
     * The home arrow calls onBackPressed, and the result of super is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Re-applies the category filter each time the activity returns to the foreground, such as
     * after a screen opened from the bottom sheets closes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.applyFilter(maintenanceFor)
    }

    /**
     * Unlike the details screen, this has no cache: each call goes straight to findViewById.
     */
    fun `_$_findCachedViewById`(id: Int): android.view.View? = findViewById(id)

    companion object {
        const val INITIAL_STATE = 0
    }
}
