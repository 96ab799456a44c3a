/*
 * Shows a maintenance request for approval and collects an expected on-road date, an estimated
 * cost and a remark for it. onCreate reads the request data and its category from the launching
 * intent into a RequestDetailsViewModel, then picks the toolbar title by category, so the intent
 * must be read first. Edits flow one way through text watchers into the view model. Results flow
 * back through the view model's LiveData to observer objects that each receive this activity and
 * an integer selector. Those observers are bound to this activity's lifecycle, so they stop
 * receiving updates once it is destroyed.
 */
package com.brisazo.ambulanceapp.modules.maintenance.requestDetails

import android.view.View
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.click.ClickHandler
import app.maintenance.ActionClickListener
import app.maintenance.ExpectedDateSelector
import app.maintenance.RequestDetailsObserver
import app.maintenance.RequestDetailsViewModel
import app.model.OffRoadStatusModel
import app.model.OffRoadStatusModel.ServerStatus.ACCIDENTAL
import app.model.OffRoadStatusModel.ServerStatus.BREAKDOWN
import app.model.OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD
import app.model.OffRoadStatusModel.ServerStatus.PREVENTIVE
import app.model.OffRoadStatusModel.ServerStatus.TYRE_LIFE
import app.res.IdResources
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import java.util.Calendar
import com.prolificinteractive.materialcalendarview.CalendarDay

class RequestDetailsActivity : AppCompatActivity() {
    /**
     * Holds findViewById results per id. getOrPut treats a stored null as absent, so an id missing
     * from the layout is looked up again on every call. Lookups made before setContentView return
     * null.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
    /**
     * Same cached lookup as findCachedView, under this name for callers that use it.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findCachedView(id)


    lateinit var viewModel: RequestDetailsViewModel
    /**
     * Both this field and context are assigned this in onCreate. Reading context before that
     * throws UninitializedPropertyAccessException, while activity just stays null.
     */
    var activity: RequestDetailsActivity? = null
    lateinit var context: RequestDetailsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maintenance_requset_details_activity)

        activity = this
        context = this

        // The provider is scoped to this activity. The next two lines overwrite repository and
        // requestType from the intent on every onCreate, including after a configuration change.
        viewModel = ViewModelProvider(this).get(RequestDetailsViewModel::class.java)

        viewModel.repository = intent.getParcelableExtra("maintenanceData")

        // The maintenanceFor extra is required: if it is missing, the cast of null to a non-null
        // type throws.
        viewModel.requestType =
            intent.getSerializableExtra("maintenanceFor") as OffRoadStatusModel.ServerStatus

        val toolbar = findViewById<Toolbar>(IdResources.toolbar)

        // Each of the five listed categories formats approve_previous_request with its own label;
        // for example, BREAKDOWN inserts the breakdown string. Any other status gets the generic
        // approve_maintenance_request title.
        toolbar.title = when (viewModel.requestType) {
            TYRE_LIFE -> {
                getString(
                    R.string.approve_previous_request,
                    getString(R.string.tyre_life)
                )
            }

            ACCIDENTAL -> {
                getString(
                    R.string.approve_previous_request,
                    getString(R.string.accidental)
                )
            }

            OFF_ROAD_ON_ROAD -> {
                getString(
                    R.string.approve_previous_request,
                    getString(R.string.on_road_off_road)
                )
            }

            PREVENTIVE -> {
                getString(
                    R.string.approve_previous_request,
                    getString(R.string.preventive)
                )
            }

            BREAKDOWN -> {
                getString(
                    R.string.approve_previous_request,
                    getString(R.string.breakdown)
                )
            }

            else -> {
                getString(R.string.approve_maintenance_request)
            }
        }

        setSupportActionBar(toolbar)
        // The up arrow this enables is handled in onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Captures the current date in the default time zone, so the calendar cannot select days
        // before today.
        val minDate = Calendar.getInstance()

        // The minimum date only takes effect once the edited state is committed.
        findViewById<MaterialCalendarView>(IdResources.calendarExpectedOnRoadDate).state().edit().apply {
            setMinimumDate(CalendarDay.from(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DATE)))
        }.commit()

        // The same ExpectedDateSelector class is built with selector 0 here, and with 1 and 2 for
        // dateTimeReady and canSubmit below.
        findViewById<MaterialCalendarView>(IdResources.calendarExpectedOnRoadDate)
            .setOnDateChangedListener(
                ExpectedDateSelector(this, 0)
            )

        findViewById<TextInputEditText>(IdResources.eTxtEstimateCost)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // An empty field or a lone "." cannot be parsed, so it maps to 0.0. For example,
                // "12.5" gives 12.5 and "." gives 0.0. Unlike the remark watcher, this one does
                // not call updateSubmitEnabled.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if ((s.isNullOrEmpty() || s.toString() == "."))
                        viewModel.setDistance(0.0)
                    else
                        viewModel.setDistance(s.toString().toDouble())
                }

                override fun afterTextChanged(s: Editable?) {}
            })


        findViewById<TextInputEditText>(IdResources.etxtRemark)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // A null or empty text is stored as "". updateSubmitEnabled then runs after
                    // every keystroke, so canSubmit is recomputed from the latest remark.
                    if (s.isNullOrEmpty())
                        viewModel.remark = ""
                    else
                        viewModel.remark = s.toString()

                    viewModel.updateSubmitEnabled()
                }
                override fun afterTextChanged(s: Editable?) {}
            })


        // detailsState and expectedDate share the RequestDetailsObserver class, with selectors 0
        // and 1.
        viewModel.detailsState.observe(
            this,
            RequestDetailsObserver(
                this,
                0
            )
        )

        // The edit icon is handled by a ClickHandler with code 10.
        findViewById<ImageView>(IdResources.imgEditExpectedOnRoadDateTime).setOnClickListener(ClickHandler(10,
            this))

        viewModel.expectedDate.observe(
            this,
            RequestDetailsObserver(
                this,
                1
            )
        )

        viewModel.dateTimeReady.observe(
            this,
            ExpectedDateSelector(this, 1)
        )

        // The time button and the submit button share ActionClickListener, with selectors 0 and 1.
        findViewById<MaterialButton>(IdResources.btnExpectedOnRoadTime).setOnClickListener(
            ActionClickListener(
                this,
                0
            )
        )

        viewModel.canSubmit.observe(
            this,
            ExpectedDateSelector(this, 2)
        )

        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(
            ActionClickListener(
                this,
                1
            )
        )

    }

    /**
     * The home arrow triggers onBackPressed, and then control still falls through to super, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
