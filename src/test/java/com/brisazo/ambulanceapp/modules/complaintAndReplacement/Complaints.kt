/*
 * Shared steps for the complaint tests: log the district manager in and reach the list through the
 * drawer, raise a complaint through the full request form, and reload the list to read its first
 * row. raise and row must be given the controller that list returned, because pausing and resuming
 * that controller is what makes the screen load again. Every step waits on the form's view model
 * or on the views themselves, since each choice loads the choices of the next field.
 */
package com.brisazo.ambulanceapp.modules.complaintAndReplacement

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.list.ComplaintReplacementListActivity
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import testing.LoggedIn
import testing.pick
import testing.press
import testing.today
import testing.until

/** Complaints as the district manager raises and finds them after login: the list is in the dashboard's drawer (other roles only). */
object Complaints {
    /** Logs the district manager in and opens the complaint list from the drawer once the dashboard has stored the user's rights. */
    fun list(): ActivityController<ComplaintReplacementListActivity> {
        LoggedIn.otherRole()
        val dashboard = Dashboards.open()
        // The return value is unused: the lookup only waits for the grid, which comes after the
        // rights are stored, so the drawer item's visibility is already decided.
        Dashboards.feature(dashboard, R.string.dash_approve_leave) // the grid comes with the rights
        // check throws IllegalStateException when the drawer hides the complaint item, so the test
        // fails here before pressing it.
        check(dashboard.findViewById<NavigationView>(R.id.navDashboard).menu.findItem(R.id.drawerComplaint).isVisible)
        Dashboards.drawer(dashboard, R.id.drawerComplaint)
        // The list is built from the Intent the drawer started, under a controller the tests can
        // pause and resume.
        return Robolectric.buildActivity(ComplaintReplacementListActivity::class.java, Dashboards.started(dashboard)).setup()
    }

    /** Raises a complaint on [LoggedIn.VEHICLE] by the list's add button and form, remark Other typed as [remark]; back on the list, its first row once listed. */
    fun raise(list: ActivityController<ComplaintReplacementListActivity>, remark: String): View {
        press(list.get().findViewById(R.id.btnSubmitComplaintRequest))
        // The form is built from the Intent the add button started.
        val form = Robolectric.buildActivity(ComplaintRequestActivity::class.java, Dashboards.started(list.get())).setup().get()
        val tag = "CommonServerModelListBS"
        // The pickers read these view model lists, so picking before they fill would find empty
        // sheets.
        until("lists") { form.viewModel.districtItems.isNotEmpty() && form.viewModel.equipmentNameFiltered.isNotEmpty() }
        pick(form, R.id.etxtState, tag, R.id.recRemarkList)
        // Each pick loads what a later field offers, so picks and waits must keep this order.
        until("districts") { form.viewModel.equipmentTypeItems.isNotEmpty() }
        pick(form, R.id.etxtDistrict, tag, R.id.recRemarkList)
        until("ambulances") { form.viewModel.serviceCenterItems.isNotEmpty() }
        pick(form, R.id.etxtAmbNumber, "BririTroBS", R.id.recBririTro, LoggedIn.VEHICLE)
        pick(form, R.id.etxtEquipmentType, tag, R.id.recRemarkList)
        until("equipment") { form.viewModel.equipmentTypeFiltered.isNotEmpty() }
        pick(form, R.id.etxtEquipmentName, tag, R.id.recRemarkList)
        until("problems") { form.viewModel.pilotItems.isNotEmpty() }
        pick(form, R.id.etxtProblemObserved, tag, R.id.recRemarkList)
        pick(form, R.id.etxtShift, tag, R.id.recRemarkList)
        pick(form, R.id.etxtBreakdownSeverity, tag, R.id.recRemarkList)
        press(form.findViewById(R.id.imgBreakdownDate))
        // await retries until today's cell exists, since the calendar appears only after the
        // press.
        press(testing.await("today") { today(form.findViewById(R.id.calendarBreakdownDate)) })
        val setTime = form.findViewById<View>(R.id.btnSetBreakdownTime)
        // The set-time button has to be shown before it can be pressed.
        until("time to set") { setTime.isShown }
        press(setTime)
        press(form.findViewById(R.id.rdAmbOffRoadNo))
        // a standard remark of Other opens the remark to type
        pick(form, R.id.etxtStandardRemark, tag, R.id.recRemarkList, "Other")
        form.findViewById<EditText>(R.id.etxtRemark).also { check(it.isShown) }.setText(remark)
        val submit = form.findViewById<View>(R.id.btnSubmit)
        // Submit stays disabled while the form is incomplete, so this wait times out if a pick
        // above did not take.
        until("submit enabled") { submit.isEnabled }
        press(submit)
        until("form closed") { form.isFinishing }
        return row(list)
    }

    /** The list loaded again as on return to it; its first row once listed (reading [status] when given). */
    fun row(list: ActivityController<ComplaintReplacementListActivity>, status: String? = null): View {
        // Pausing and resuming the list makes it fetch again, as on coming back from the form.
        list.pause().resume()
        val rows = list.get().findViewById<RecyclerView>(R.id.recComplaintList)
        return testing.await("complaint listed") {
            // Measuring and laying out at 1080 by 1920 on every try gives the RecyclerView a size,
            // so view holders exist to be found.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            // With no status, any shown first row is returned; with one, the wait lasts until the
            // row's txtStatus reads it, e.g. Available after a closure.
            rows.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.isShown && (status == null || it.findViewById<TextView>(R.id.txtStatus).text.toString() == status) }
        }
    }
}
