/*
 * Runs the screen for re-requesting an existing maintenance request. onCreate reads the request id
 * and maintenance type from the launching intent and sets loading state. It then starts fetching
 * the request details in the view model's scope and labels the toolbar and submit button for that
 * type. A remark watcher and the image-selection callback both write into RerequestViewModel and
 * call updateSubmitEnabled. The resulting LiveData, along with the re-request and detail events,
 * is observed by observer classes that hold this activity. Submit clicks go to a shared
 * ClickDispatcher.
 */
package com.brisazo.ambulanceapp.modules.maintenance.reRequests

import android.view.View
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.incident.details.ClickDispatcher
import com.google.android.material.textfield.TextInputEditText
import app.model.OffRoadStatusModel
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.launch
import app.maintenance.offroad.ActivityObserver
import rerequest.RerequestObserver
import rerequest.RerequestViewModel
import rerequest.reRequestDetailsCoroutine
import app.informed.AddImagesFragment
import app.informed.SelectionCallback
import util.ViewInflater

class RerequestMaintenanceActivity : AppCompatActivity(), SelectionCallback {
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
    /**
     * Forwards to findCachedView, so both names share the one cache.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findCachedView(id)
    lateinit var context: RerequestMaintenanceActivity

    var activity: RerequestMaintenanceActivity? = null
    lateinit var viewModel : RerequestViewModel
    companion object{
        const val NONE = 0
    }
    /**
     * Replaces the stored selection with the full list received, then recomputes whether submit
     * may be enabled.
     */
    override fun onImagesSelected(selectedImgsPath: ArrayList<String>) {
        viewModel.selectedItems = selectedImgsPath
        viewModel.updateSubmitEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.re_request_maintenance_activity)
        activity = this
        context = this
        viewModel = ViewModelProvider(this)[RerequestViewModel::class.java]
        // A missing "requestId" extra yields 0.
        viewModel.selectedPosition = intent.getIntExtra("requestId", 0)
        // Loading state is set on rerequestEvent before the fetch is launched; RerequestObserver
        // watches that event below.
        ViewInflater.setLoading(true, viewModel.rerequestEvent)
        // Runs in viewModelScope, so the fetch is cancelled only when the ViewModel is cleared,
        // not when the activity is recreated. Every onCreate, including one after rotation,
        // launches it again.
        viewModel.viewModelScope.launch {
            viewModel.reRequestDetailsCoroutine()
        }
        // The caller must put a ServerStatus under "maintenanceFor". The cast throws for a missing
        // or differently typed extra.
        viewModel.requestFilter = intent.getSerializableExtra("maintenanceFor") as OffRoadStatusModel.ServerStatus
        // Each known type fills the re_request format with its own label and uses the result for
        // both the title and the button; for example, TYRE_LIFE passes the tyre_life string. Any
        // other status only sets a generic title and leaves the button text from the layout.
        when(viewModel.requestFilter){
            OffRoadStatusModel.ServerStatus.TYRE_LIFE ->{
                findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.re_request, getString(R.string.tyre_life))
                findViewById<Button>(R.id.btnSubmit).text = getString(R.string.re_request, getString(R.string.tyre_life))
            }
            OffRoadStatusModel.ServerStatus.ACCIDENTAL ->{
                findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.re_request, getString(R.string.accidental))
                findViewById<Button>(R.id.btnSubmit).text = getString(R.string.re_request, getString(R.string.accidental))
            }
            OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD ->{
                findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.re_request, getString(R.string.on_road_off_road))
                findViewById<Button>(R.id.btnSubmit).text = getString(R.string.re_request, getString(R.string.on_road_off_road))
            }
            OffRoadStatusModel.ServerStatus.PREVENTIVE ->{
                findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.re_request, getString(R.string.preventive))
                findViewById<Button>(R.id.btnSubmit).text = getString(R.string.re_request, getString(R.string.preventive))
            }
            OffRoadStatusModel.ServerStatus.BREAKDOWN ->{
                findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.re_request, getString(R.string.breakdown))
                findViewById<Button>(R.id.btnSubmit).text = getString(R.string.re_request, getString(R.string.breakdown))
            }
            else -> findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.rerequset_maintenance)

        }
        // The layout's toolbar becomes the action bar here, so supportActionBar is non-null for
        // the two calls after it.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)  //sets up the back button in action bar
        // After a recreation the fragment is restored with the activity, so it is added only once.
        if (savedInstanceState == null)
            supportFragmentManager.commit { add(
                R.id.frameAddImages,
                AddImagesFragment(),
                "UploadImagesFrag"
            )
            }
        findViewById<TextInputEditText>(R.id.etxtRemark).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Empty text stores an empty reason. Either way, submit availability is recomputed
            // after every edit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.isNullOrEmpty()) {
                    viewModel.reason = ""
                    viewModel.updateSubmitEnabled()
                }
                else{
                    val reason = s.toString()
                    viewModel.reason = reason
                    viewModel.updateSubmitEnabled()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Each observer takes this activity and an integer argument. They are lifecycle-bound, so
        // updates stop once the activity is destroyed.
        viewModel.rerequestEvent.observe(this, RerequestObserver(activity!!, NONE))
        viewModel.detailEvent.observe(this, ActivityObserver(5, activity!!))
        viewModel.submitEnabled.observe(this, RerequestObserver(activity!!, 1))
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(ClickDispatcher(28, activity!!))
    }
    /**
     * The up button acts as back, and the call then always reaches super as well.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
