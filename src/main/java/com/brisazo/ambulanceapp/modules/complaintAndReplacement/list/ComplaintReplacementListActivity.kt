/*
 * Shows a paged list of complaint and replacement requests, with a filter panel for date range,
 * status and search keyword, backed by ComplaintReplacementListViewModel. onCreate wires the views
 * to shared listener and observer classes, each taking this activity plus an integer selector, and
 * observes the view model's LiveData for dates, search state and results. reloadComplaints resets
 * the list and sets fresh request params starting at page 1; onResume calls it, so the list
 * reloads whenever the screen returns. onLoadMore advances the page on those same params, so it
 * relies on reloadComplaints having set them first.
 */
package com.brisazo.ambulanceapp.modules.complaintAndReplacement.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ambulance.ui.SheetTouchListener
import app.ambulance.ui2.ClearFilterClickListener
import app.ambulance.ui2.ComplaintFilter
import app.ambulance.ui2.ComplaintFilterObserver
import app.ambulance.ui2.ComplaintListObserver
import app.ambulance.ui2.ComplaintReplacementListViewModel
import app.ambulance.ui2.ComplaintRequestAdapter
import app.ambulance.ui2.ToggleFilterClickListener
import app.viewids.PaginationListener
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity
import com.brisazo.newmhemsapp.R
import android.widget.Button
import android.widget.ImageView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.calbetra.recyclerextended.RecyclerViewExtended
import com.google.android.material.textfield.TextInputEditText
import android.widget.TextView
import java.util.Calendar

class ComplaintReplacementListActivity : LocationHandlingBaseActivity() , PaginationListener {
    /**
     * These getters call findViewById on every access, so they only work after setContentView in
     * onCreate.
     */
    private val btnSubmitComplaintRequest: Button get() = findViewById(R.id.btnSubmitComplaintRequest)
    private val calendarFromDate: MaterialCalendarView get() = findViewById(R.id.calendarFromDate)
    private val recComplaintList: RecyclerViewExtended get() = findViewById(R.id.recComplaintList)
    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var viewModel: ComplaintReplacementListViewModel
    /**
     * Built in onCreate, before onResume first calls reloadComplaints, which clears and reuses it.
     */
    lateinit var adapter : ComplaintRequestAdapter
    var isLoadingMore = false
    // Whether the filter panel is open; the show/hide link toggles it
    @JvmField var isFilterShown = false
    /**
     * Both lookups call findViewById each time; nothing is cached.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)
    fun findCachedView(id: Int): View? = findViewById(id)
    companion object {
        // Passed as the selector to several listeners and observers; reloadComplaints adds 1 to
        // it, so the first page index sent is 1.
        const val DEFAULT_INDEX =0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.complaint_list_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(ComplaintReplacementListViewModel::class.java)
        val sharedPreferences = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        // A missing key reads as false, so the submit button stays hidden unless the flag was
        // stored as true.
        val isUserCanSendComplaintRequest = sharedPreferences.getBoolean("isUserCanSendComplaintRequest", false)
        if (isUserCanSendComplaintRequest)
        {
            btnSubmitComplaintRequest.visibility = View.VISIBLE
        }
        else
        {
            btnSubmitComplaintRequest.visibility = View.GONE
        }
        findViewById<TextView>(R.id.txtShowHide).setOnClickListener(ToggleFilterClickListener(this,DEFAULT_INDEX))
        findViewById<TextInputEditText>(R.id.etxtSearchAmbulance).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Stores the trimmed text as the keyword, or "" when the field is null or empty, then
            // lets the view model recompute search state; for example "  abc " becomes "abc".
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {
                if (p0 != null && p0.isNotEmpty())
                {
                    viewModel.keyword = p0.toString().trim()
                    viewModel.updateSearchEnabled()
                }
                else
                {
                    viewModel.keyword = ""
                    viewModel.updateSearchEnabled()
                }
            }

        })
        findViewById<TextInputEditText>(R.id.etxtSelectAmbulanceStatus).setOnTouchListener(SheetTouchListener(3, this))
        viewModel.errorMessage.observe(this, ComplaintFilterObserver(this,DEFAULT_INDEX))
        val instance = Calendar.getInstance()
        // Today is preselected and also set as the minimum date, so earlier days can't be picked
        // on the from-date calendar.
        calendarFromDate.setSelectedDate(CalendarDay.today())
        calendarFromDate.state().edit().
                setMinimumDate(
                        CalendarDay.from(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH))
                ).commit()
        calendarFromDate.setOnDateChangedListener(ComplaintListObserver(this,1))
        findViewById<MaterialCalendarView>(R.id.calendarToDate).setOnDateChangedListener(ComplaintFilterObserver(this,1))
        findViewById<ImageView>(R.id.imgEditFromDate).setOnClickListener(ClearFilterClickListener(this,1))
        findViewById<ImageView>(R.id.imgEditToDate).setOnClickListener (ToggleFilterClickListener(this,3))

        // Starts with an empty list; tapping an item opens ComplaintRequestActivity in edit mode
        // with the item's breakdownId as "id".
        adapter = ComplaintRequestAdapter(this,recComplaintList ,ArrayList(),this,
                {
                    val intent = Intent(this , ComplaintRequestActivity::class.java)
                    intent.putExtra("id" , it.breakdownId)
                    intent.putExtra("isEdit" , true)
                    startActivity(intent)
                })
        // The layout manager is set before setupHandlers, as in reloadComplaints.
        recComplaintList.setLayoutManager(LinearLayoutManager(this))
        recComplaintList.setupHandlers()

        viewModel.fromDateLiveData.observe(this , ComplaintListObserver(this,2))
        viewModel.toDateLiveData.observe(this , ComplaintFilterObserver(this,2))
        viewModel.searchEnabled.observe(this,ComplaintListObserver(this,3))
        findViewById<TextView>(R.id.txtClearFilter).setOnClickListener(ClearFilterClickListener(this,DEFAULT_INDEX))
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(ToggleFilterClickListener(this,1))
        viewModel.requestsLiveData.observe(this , ComplaintListObserver(this,DEFAULT_INDEX))
        btnSubmitComplaintRequest.setOnClickListener(ToggleFilterClickListener(this,2))

    }

    override fun onLoadMore() {
        // Increments the page index in place, keeping the other filter values; after a reload, 1
        // becomes 2.
        viewModel.requestParams.pageIndex += 1
        viewModel.loadComplaintAndReplacementRequests()
    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The up button goes back, and the call still falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume()
    {
        super.onResume()
        // Reloads with null dates and empty status and description each time the screen resumes,
        // so these request params go back to unfiltered.
        reloadComplaints(null, null,"","")
    }

    // Clears the list and loads the first page again with the given filter values.
    fun reloadComplaints(fromDate: String?, toDate: String?,ambStatus: String?, description: String?)
    {
        // Empties the adapter's data and sets its count to 0 before showing its progress state, so
        // old rows aren't shown while the first page loads.
        adapter.complaints.clear()
        adapter.itemCount = adapter.complaints.size
        adapter.showProgress()
        // The adapter is detached, then handlers are set up again before the loading view is
        // shown.
        recComplaintList.adapter = null
        recComplaintList.setupHandlers()
        recComplaintList.showLoading()
        // Replaces the previous params entirely, so the page index restarts at 1 (DEFAULT_INDEX +
        // 1) before loading.
        viewModel.requestParams = ComplaintFilter(description, fromDate,toDate, DEFAULT_INDEX+1,ambStatus)
        viewModel.loadComplaintAndReplacementRequests()
    }
}
