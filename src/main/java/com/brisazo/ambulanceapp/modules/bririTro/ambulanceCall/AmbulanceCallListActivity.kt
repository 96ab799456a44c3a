/*
 * Lists ambulance calls in a paged RecyclerViewExtended that can be narrowed by call type, a
 * from/to date pair picked on two calendars, an ambulance tab and a text search. onCreate wires
 * the views and four LiveData streams of AmbulanceCallListViewModel to listener classes that
 * receive this activity plus an integer selector. Each new search goes through applyFilters, which
 * empties the list and replaces requestParams starting at page 1. onLoadMore then advances
 * pageIndex on those same params.
 */
package com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall

import android.os.Bundle
import android.view.View
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ambulance.ActivityClickListener
import app.ambulance.ActivityListener
import app.ambulance.AmbulanceCallAdapter
import app.ambulance.AmbulanceCallFilter
import app.ambulance.AmbulanceCallListViewModel
import app.ambulance.DateFilterClickListener
import app.ambulance.SearchListener
import app.ambulance.ui.SheetTouchListener
import app.res.IdResources
import app.viewids.PaginationListener
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Calendar
import app.ui.DateUtils

/**
 * The activity is its own PaginationListener, so the list's load-more requests arrive at
 * onLoadMore below.
 */
class AmbulanceCallListActivity : AppCompatActivity(), PaginationListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: AmbulanceCallListViewModel
    lateinit var adapter: AmbulanceCallAdapter
    lateinit var activity: AmbulanceCallListActivity
    lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ambulance_list_activity)

        // The to-date edit icon starts disabled, so taps on it do not fire the click listener
        // attached below until something enables it.
        findViewById<ImageView>(IdResources.imgEditToDate).isEnabled = false

        //Set Toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel = ViewModelProvider(this)[AmbulanceCallListViewModel::class.java]
        activity = this
        searchView = findViewById(R.id.searchView)
        /// Will make the default date selected as current date in calendar.......
        val calendar = Calendar.getInstance()
        // The from-date calendar opens on today and caps selection at today, with the cap built
        // from one Calendar reading, so no later date can be picked.
        findViewById<MaterialCalendarView>(IdResources.calendarFromDate).setSelectedDate(CalendarDay.today())
        findViewById<MaterialCalendarView>(IdResources.calendarFromDate).state().edit()
            .setMaximumDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(
                    Calendar.DAY_OF_MONTH))).commit()
        ///Attach Listeners with calendarView///
        findViewById<MaterialCalendarView>(IdResources.calendarFromDate).setOnDateChangedListener(
            ActivityListener(this, DEFAULT_VALUE))
        // Both calendars share the ActivityListener class and differ only by selector: 0 is the
        // from date and 1 is the to date.
        findViewById<MaterialCalendarView>(IdResources.calendarToDate).setOnDateChangedListener(
            ActivityListener(this, 1))
        ///Attach Listener with edit date buttons in Filter
        findViewById<ImageView>(IdResources.imgEditFromDate).setOnClickListener(
            ActivityClickListener(this, 2))


        // The same selector 2 reaches different handlers here: ActivityClickListener for the
        // from-date icon and DateFilterClickListener for the to-date icon.
        findViewById<ImageView>(IdResources.imgEditToDate).setOnClickListener(
            DateFilterClickListener(this,2))


        ///---Attach Click Listener Tap to Show more Option ---///
        findViewById<TextView>(IdResources.txtShowMoreOption).setOnClickListener(
            ActivityClickListener(this,3))


        ///---Attach Click  Listener Select Ambulance ---///
        findViewById<TextInputEditText>(IdResources.etxtSelectAmbulance).setOnTouchListener(
            SheetTouchListener(1,this))

        findViewById<RecyclerViewExtended>(IdResources.recAmbulanceCalls
        ).layoutManager = LinearLayoutManager(this)

        // The adapter starts with an empty list, and this activity is passed both as the context
        // and as the last argument.
        adapter = AmbulanceCallAdapter(this,
            findViewById(IdResources.recAmbulanceCalls), arrayListOf(), this)
        //-- Observe the liveData ---///
        viewModel.ambulanceCallListLive.observe(this, SearchListener(this,1))
        viewModel.fromDateLive.observe(this, ActivityListener(this, 2))
        viewModel.toDateLive.observe(this, SearchListener(this,2))
        viewModel.filterActiveLive.observe(this, ActivityListener(this, 3))

        ///--- Attach Click Listener with Filter Buttons---///
        findViewById<TextView>(IdResources.txtClearFilter).setOnClickListener(
            ActivityClickListener(this,DEFAULT_VALUE))
        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(
            DateFilterClickListener(this,DEFAULT_VALUE))

        ///--- Attach Listener with assigned layout and completed layout..... ---///
        findViewById<LinearLayout>(IdResources.lytAssignedCalls).setOnClickListener(
            ActivityClickListener(this,1))
        findViewById<LinearLayout>(IdResources.lytWelreTec).setOnClickListener(
            DateFilterClickListener(this,1))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // On submit, the list reloads with the current filter id, the from date formatted as
            // an ISO date-time, the to date formatted as end of day, the ambulanceId and the typed
            // query. Null dates stay null.
            override fun onQueryTextSubmit(searchText: String): Boolean {
                applyFilters(viewModel.filter.id,viewModel.fromDate?.let { DateUtils.formatIsoDateTime(it) },viewModel.toDate?.let { DateUtils.formatIsoEndOfDay(it) },viewModel.ambulanceId,searchText)
                // Dropping focus after submit stops the field from staying in edit mode.
                searchView.clearFocus()
                return true
            }
            override fun onQueryTextChange(text: String): Boolean {
                // Typing does not query. The list reloads only when the text becomes empty (for
                // example, after the last character is deleted), and then it runs with an empty
                // search string.
                if(TextUtils.isEmpty(text)){
                    applyFilters(viewModel.filter.id,viewModel.fromDate?.let { DateUtils.formatIsoDateTime(it) },viewModel.toDate?.let { DateUtils.formatIsoEndOfDay(it) },viewModel.ambulanceId,"")
                }
                return true
            }

        })

        searchView.setOnCloseListener(SearchListener(this,0))


    }
    override fun onLoadMore() {

        // This changes pageIndex on the params set by the last applyFilters, so after a fresh
        // filter (page 1) the first load-more asks for page 2.
        viewModel.requestParams.pageIndex++
        viewModel.loadAmbulanceCallList()
    }
    /**
     * Despite its name, this does a plain findViewById on each call, with nothing cached.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * An ambulanceId of 1 gives the assigned-calls tab the filled accent background and white text
     * and outlines the other tab; 2 swaps them. Any other value, including null, leaves both tabs
     * as they are.
     */
    fun updateTabStyles() {
        when (viewModel.ambulanceId) {
            1 -> {
                findViewById<LinearLayout>(IdResources.lytAssignedCalls).background =
                    ContextCompat.getDrawable(this,
                        R.drawable.rounded_rectangle_with_bg_accent)
                findViewById<TextView>(IdResources.txtAssignedCalls).setTextColor(
                    ContextCompat.getColor(this, R.color.white))
                findViewById<LinearLayout>(IdResources.lytWelreTec).background =
                    ContextCompat.getDrawable(this,
                        R.drawable.rounded_rectangle_button_color_accent)
                findViewById<TextView>(IdResources.txtWelreTec).setTextColor(
                    ContextCompat.getColor(this, R.color.textColor))
            }
            2 -> {
                findViewById<LinearLayout>(IdResources.lytAssignedCalls).background =
                    ContextCompat.getDrawable(this,
                        R.drawable.rounded_rectangle_button_color_accent)
                findViewById<TextView>(IdResources.txtAssignedCalls).setTextColor(
                    ContextCompat.getColor(this, R.color.textColor))
                findViewById<LinearLayout>(IdResources.lytWelreTec).background =
                    ContextCompat.getDrawable(this,
                        R.drawable.rounded_rectangle_with_bg_accent)
                findViewById<TextView>(IdResources.txtWelreTec).setTextColor(
                    ContextCompat.getColor(this, R.color.white))
            }
        }
    }
    /**
     * The order matters: items are cleared before setItemCount reads the size, so the count
     * becomes 0 before the progress row shows. The recycler then has its adapter set to null, its
     * handlers set up again and its loading state shown before the new request starts.
     */
    fun applyFilters(callType: Int?, fromDate: String?, toDate: String?, ambulanceId: Int?, searchText: String?) {
        // Clear existing items and show progress
        adapter.items.clear()
        adapter.setItemCount(adapter.items.size)
        adapter.showProgress()

        // Clear the RecyclerView and reset its state
        findViewById<RecyclerViewExtended>(IdResources.recAmbulanceCalls).adapter = null
        findViewById<RecyclerViewExtended>(IdResources.recAmbulanceCalls).setupHandlers()
        findViewById<RecyclerViewExtended>(IdResources.recAmbulanceCalls).showLoading()

        // Update the view model with the new filter parameters
        viewModel.apply {
            // requestParams is replaced as a whole, not edited, so pageIndex goes back to 1 for
            // every new filter. The arguments are callType, searchText, page, from date, to date,
            // ambulanceId and 32.
            requestParams = AmbulanceCallFilter(callType, searchText, 1, fromDate, toDate, ambulanceId, 32)
            loadAmbulanceCallList()
        }
    }


    /**
     * This handles the up arrow the same way as the other screens: onBackPressed, then the base
     * class result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
