/*
 * Drives the screen for updating an existing maintenance request of one off-road category.
 * onCreate reads the request id and the category from the launching intent into the view model. It
 * then starts a background fetch of standard remarks filtered by that category, labels the toolbar
 * and the submit button, and wires up the inputs and observers. Remark edits, odometer edits and
 * image selection all feed the view model, and the view responds through observers bound to its
 * LiveData. The view model must be assigned before any of these callbacks fire.
 */
package com.brisazo.ambulanceapp.modules.maintenance.updateRequest

import android.os.Bundle
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.brisazo.newmhemsapp.R
import app.informed.SelectionCallback
import app.maintenance.filling.ActionType
import app.maintenance3.StandardRemarkFetcher
import app.maintenance3.UpdateRequestObserver
import app.maintenance3.UpdateRequestStateObserver
import app.maintenance3.UpdateMaintenanceRequestViewModel
import app.model.OffRoadStatusModel
import app.odometer.attendees.ActionTouchListener
import app.obdemex.ActionClickListener
import app.domain.RequestParams
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.launch
import util.ViewInflater
import androidx.lifecycle.ViewModelProvider

class UpdateMaintenanceRequestActivity : AppCompatActivity(), SelectionCallback {
    /**
     * Both view properties call findViewById on every access rather than holding a reference, so
     * they work only after setContentView in onCreate.
     */
    private val btnSubmit: Button get() = findViewById(R.id.btnSubmit)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    lateinit var viewModel: UpdateMaintenanceRequestViewModel;
    @JvmField
    var activity: UpdateMaintenanceRequestActivity? = null
    lateinit var context: UpdateMaintenanceRequestActivity
    /**
     * Does a fresh findViewById lookup on every call; nothing is stored.
     */
    fun findCachedView(id: Int): View? = findViewById(id)
    /**
     * The selected paths are ignored; choosing images only makes the view model re-check whether
     * submission is allowed.
     */
    override fun onImagesSelected(selectedImgsPath: ArrayList<String>) {
        viewModel.updateSubmitState()
    }

    companion object{
        /**
         * Fallback when the intent has no requestId extra; the value is stored unchanged in
         * viewModel.mode.
         */
        const val DEFAULT_REQUEST_ID = 0
        const val DEFAULT_FLAG = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_request_maintenance_activity)
        activity = this
        context = this
        // ViewModelProvider returns the same instance across configuration changes, so entered
        // inputs and fetched lists survive rotation.
        viewModel = ViewModelProvider(this).get(UpdateMaintenanceRequestViewModel::class.java)
        val requestId = intent.getIntExtra(
            "requestId",
            DEFAULT_REQUEST_ID
        )
        viewModel.mode = requestId
        // The cast is to a non-null type, so the launching intent must carry a ServerStatus under
        // maintenanceFor; if the extra is missing, this line throws.
        val serverStatus = intent.getSerializableExtra(
            "maintenanceFor"
        ) as OffRoadStatusModel.ServerStatus
        viewModel.requestType = serverStatus
        val remarkListParams =  RequestParams()
        // Each of the five known categories maps to its matching update action type. Any other
        // value yields null, and the remark query is then sent without a remarkType entry.
        val remarkType = when (viewModel.requestType) {
            OffRoadStatusModel.ServerStatus.ACCIDENTAL -> {
                ActionType.ACCIDENTAL_UPDATE
            }
            OffRoadStatusModel.ServerStatus.BREAKDOWN -> {
                ActionType.BREAKDOWN_UPDATE
            }
            OffRoadStatusModel.ServerStatus.TYRE_LIFE -> {
                ActionType.TYRE_LIFE_UPDATE
            }
            OffRoadStatusModel.ServerStatus.PREVENTIVE -> {
                ActionType.PREVENTIVE_UPDATE
            }
            OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD -> {
                ActionType.OFF_ROAD_UPDATE
            }
            else -> {
                null
            }
        }
        if(remarkType!=null){
            remarkListParams.put(
                "remarkType",
                remarkType.getValue()
            )
        }
        // Loading is flagged on remarkListState before the fetch starts, so its observer shows
        // progress until the fetcher publishes a result.
        ViewInflater.setLoading(true, viewModel.remarkListState)
        // Launched in viewModelScope, the fetch belongs to the view model and is cancelled only
        // when the view model is cleared, not when the activity is recreated.
        viewModel.viewModelScope.launch {
            StandardRemarkFetcher(
                viewModel,
                remarkListParams
            ).fetch()
        }
        // The toolbar and the button both use the update_previous_request format filled with the
        // category label; for example, BREAKDOWN inserts the breakdown string. Unknown categories
        // get a generic toolbar title and keep the button text from the layout.
        when(serverStatus){
            OffRoadStatusModel.ServerStatus.TYRE_LIFE -> {
                toolbar.setTitle(getString(R.string.update_previous_request, getString(R.string.tyre_life)))
                btnSubmit.text = getString(R.string.update_previous_request, getString(R.string.tyre_life))
            }
            OffRoadStatusModel.ServerStatus.BREAKDOWN -> {
                toolbar.setTitle(getString(R.string.update_previous_request, getString(R.string.breakdown)))
                btnSubmit.text = getString(R.string.update_previous_request, getString(R.string.breakdown))
            }
            OffRoadStatusModel.ServerStatus.PREVENTIVE -> {
                toolbar.setTitle(getString(R.string.update_previous_request, getString(R.string.preventive)))
                btnSubmit.text = getString(R.string.update_previous_request, getString(R.string.preventive))
            }
            OffRoadStatusModel.ServerStatus.ACCIDENTAL -> {
                toolbar.setTitle(getString(R.string.update_previous_request, getString(R.string.accidental)))
                btnSubmit.text = getString(R.string.update_previous_request, getString(R.string.accidental))
            }
            OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD -> {
                toolbar.setTitle(getString(R.string.update_previous_request, getString(R.string.on_road_off_road)))
                btnSubmit.text = getString(R.string.update_previous_request, getString(R.string.on_road_off_road))
            }
            else -> {
                toolbar.setTitle(getString(R.string.update_maintenance_request))
            }
        }

        // The title is set on the Toolbar before it becomes the support action bar, and the up
        // arrow then routes through onOptionsItemSelected.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<TextInputEditText>(R.id.etxtRemark).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text becomes an empty string, so the view model never keeps an old
                // remark after the field is cleared.
                if(sequence.isNullOrEmpty()){
                    viewModel.remarkInput = ""
                    viewModel.updateSubmitState()
                }else{
                    val remark =  sequence.toString()
                    viewModel.remarkInput = remark
                    viewModel.updateSubmitState()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        findViewById<TextInputEditText>(R.id.etxtCurrentOdometer).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation is left to the view model; the activity passes the raw text, with
                // null or empty collapsed to an empty string.
                if(sequence.isNullOrEmpty()){
                    viewModel.onOdometerInput("")
                }else{
                    val odometer =  sequence.toString()
                    viewModel.onOdometerInput(odometer)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Touches on the standard remark field go to ActionTouchListener, built with index 6 and
        // this activity; no text watcher is attached to this field.
        findViewById<TextInputEditText>(R.id.etxtStandardRemark).setOnTouchListener(ActionTouchListener(6,this))
        // The same observer classes serve several LiveData streams, and the integer argument tells
        // the instances apart. Because this activity is the lifecycle owner, delivery stops once
        // it is destroyed.
        viewModel.remarkListState.observe(this, UpdateRequestObserver(this, 0))
        viewModel.rerequestState.observe(this, UpdateRequestStateObserver(this, 0))
        viewModel.odometerValid.observe(this, UpdateRequestObserver(this, 1))
        viewModel.vehicleState.observe(this, UpdateRequestStateObserver(this, 1))
        viewModel.submitEnabled.observe(this, UpdateRequestObserver(this, 2))
        // The submit action itself runs inside ActionClickListener; this activity only supplies
        // itself and index 1.
        btnSubmit.setOnClickListener(ActionClickListener(1,this))
    }
    /**
     * The up arrow calls onBackPressed, and the item is still passed to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
