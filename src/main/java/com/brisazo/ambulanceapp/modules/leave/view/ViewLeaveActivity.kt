/*
 * Lists leave requests for a date range picked on two calendars, and both ends of the range start
 * at today. Calendar selections and edit icons pass their events to callback and click objects
 * built with this activity. ViewLeaveCallback and ToDateCallback also observe the view model's
 * from-date, to-date and leave list LiveData, so changes made in the view model flow back to the
 * screen through them. Views are fetched through an id cache held by the activity.
 */
package com.brisazo.ambulanceapp.modules.leave.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.equipment.receive.ClickRouter
import app.incident.details.ClickDispatcher
import app.leave3.LeaveRequestAdapter
import app.leave3.ToDateCallback
import app.leave3.ViewLeaveCallback
import app.leave3.ViewLeaveViewModel
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Calendar
import com.prolificinteractive.materialcalendarview.CalendarDay

class ViewLeaveActivity : AppCompatActivity() {
    lateinit var viewModel: ViewLeaveViewModel
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Caches each found view by id. Null results are not cached, so an absent view is searched for
     * again on the next call.
     */
    fun getCachedView(id: Int): View? = viewCache[id] ?: run {
        findViewById<View?>(id)?.let { viewCache[id] = it; it }
    }

    lateinit var leaveAdapter: LeaveRequestAdapter
    companion object {
        const val NO_RESULT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_leave_activity)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(ViewLeaveViewModel::class.java)
        leaveAdapter = LeaveRequestAdapter()

        // The view model and both calendars start on the current day, so the first range covers a
        // single day. Each of these two calls reads the clock separately.
        viewModel.setFromDate(Calendar.getInstance().time)
        viewModel.setToDate(Calendar.getInstance().time)
        (getCachedView(R.id.calendarFromDate) as MaterialCalendarView).setSelectedDate(CalendarDay.today())
        (getCachedView(R.id.calendarToDate) as MaterialCalendarView).setSelectedDate(CalendarDay.today())

        (getCachedView(R.id.calendarFromDate) as MaterialCalendarView).setOnDateChangedListener(ViewLeaveCallback(this, 0))
        (getCachedView(R.id.calendarToDate) as MaterialCalendarView).setOnDateChangedListener(ToDateCallback(this))
        (getCachedView(R.id.imgEditFromDate) as ImageView).setOnClickListener(ClickRouter(27, this))
        (getCachedView(R.id.imgEditToDate) as ImageView).setOnClickListener(ClickDispatcher(10,this))

        viewModel.fromDateState.observe(this, ViewLeaveCallback(this, 1))
        viewModel.toDateState.observe(this, ToDateCallback(this))
        (getCachedView(R.id.recApprovedLeaves) as RecyclerViewExtended).setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        (getCachedView(R.id.recApprovedLeaves) as RecyclerViewExtended).setupHandlers()
        // ViewLeaveCallback in mode 2 receives the leave list state. It is registered only after
        // the recycler has its vertical layout manager and handlers.
        viewModel.leaveListState.observe(this,ViewLeaveCallback(this, 2))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Home goes back, but the superclass result is what this method returns.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Bypasses viewCache and looks the view up again on each call.
     */
    fun findCachedView(id: Int): View? = findViewById(id)
}
