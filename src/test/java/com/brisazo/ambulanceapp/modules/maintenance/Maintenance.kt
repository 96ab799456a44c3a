/*
 * Drives the app's maintenance screens under Robolectric the way a user would. Each step presses a
 * view, reads the intent that activity started through Dashboards.started, checks the target class
 * and builds that activity with Robolectric for the next step. Flows chain from types through list
 * to form and then submit, which takes the last maintenance record the stub backend kept and waits
 * for it to head the list. The helpers reviewed and acted reopen lists as a given user. Touch,
 * pick, dateAndTime and photo fill single fields, and most idle the main looper afterwards so
 * sheets and listeners have run before the screen is read.
 */
package com.brisazo.ambulanceapp.modules.maintenance

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListOtherActivity
import com.brisazo.newmhemsapp.R
import com.google.gson.JsonObject
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import testing.LoggedIn
import com.brisazo.ambulanceapp.modules.vehicleManagement.VehicleSections
import testing.all
import testing.await
import testing.press
import testing.until

/** Maintenance requests as users reach them after login: the dashboard's Vehicle Management cell, Ambulance management, a type, its list and forms. */
object Maintenance {
    /** The logged-in user's dashboard (the crew's start-of-shift sheets answered when shown), its Vehicle Management cell, then Ambulance management. */
    fun types(): SelectMaintenanceTypeActivity =
        VehicleSections.open(R.id.lytAmbulanceManagement) as SelectMaintenanceTypeActivity // the grid shows once the user's rights are stored

    /** The crew's list of the [type] pressed on the type screen. */
    fun list(type: Int): ActivityController<MaintenanceRequestListActivity> {
        val types = types()
        press(types.findViewById(type))
        // Dashboards.started gives the intent the type screen launched, and its component must
        // name the list class. Otherwise the assertion fails before a wrong screen is built.
        val next = Dashboards.started(types)
        assertEquals(MaintenanceRequestListActivity::class.java.name, next.component!!.className)
        // setup takes the list through create, start and resume with that intent, so it loads as
        // if opened by the press.
        return Robolectric.buildActivity(MaintenanceRequestListActivity::class.java, next).setup()
    }

    /** The crew of the seed's ambulance off the road for its scheduled service presses Breakdown: the notice that it is off the road, then its preventive list. */
    fun preventive(): ActivityController<MaintenanceRequestListActivity> {
        // Logs in this crew pair on its vehicle before the type screen opens, since types reads
        // the logged-in user's dashboard.
        LoggedIn.crew("MH15CD5678", "9800000013" to "Pilot@13", "9800000023" to "Emt@23")
        val types = types()
        press(types.findViewById(R.id.lytBreakdown))
        // The notice is a dialog fragment tagged ErrorBSDialog, and await retries until its view
        // exists. The list's intent is read from the type screen only after its OK is pressed.
        press(await("off-road notice") { (types.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as? DialogFragment)?.view }.findViewById(R.id.btnOk))
        return Robolectric.buildActivity(MaintenanceRequestListActivity::class.java, Dashboards.started(types)).setup()
    }

    /** The list's add button: the [form] it opens. */
    fun <T : Activity> form(list: ActivityController<MaintenanceRequestListActivity>, form: Class<T>): T {
        press(list.get().findViewById(R.id.btnSubmitMaintenanceRequest))
        val next = Dashboards.started(list.get())
        // The started intent must name the requested form class, so a button leading elsewhere
        // fails here rather than later.
        assertEquals(form.name, next.component!!.className)
        return Robolectric.buildActivity(form, next).setup().get()
    }

    /**
     * The crew raises a breakdown request for [remark] from its breakdown list: Brakes, the first workshop, Vikas Rao,
     * informed-to's first, Pending for parts, the first severity, 4500 estimated, on the road again today, a photo.
     */
    fun breakdown(list: ActivityController<MaintenanceRequestListActivity>, remark: String): Pair<BreakdownRequestActivity, JsonObject> {
        val form = form(list, BreakdownRequestActivity::class.java)
        // Polls until the form has filled its current odometer, so the picks below act on a loaded
        // form.
        until("odometer") { form.findViewById<TextView>(R.id.etxtCurrentOdometer).text.isNotEmpty() }
        // touch opens a field's sheet and pick chooses in the sheet shown under that tag. Picks
        // given no name take the first row.
        touch(form, R.id.etxtBreakdownType); pick(form, "MaintenanceFillingGeneralBS", "Brakes")
        touch(form, R.id.etxtWorkshopName); pick(form, "MaintenanceFillingGeneralBS")
        touch(form, R.id.etxtDistrictManager); pick(form, "DistrictManagerBS", "Vikas Rao")
        touch(form, R.id.etxtInformedTo); pick(form, "InformedToBS")
        touch(form, R.id.etxtStandardRemark); pick(form, "CommonServerModelListBS", "Pending for parts")
        // Takes the first RadioButton found by walking all of the severity group's descendants.
        press(all(form.findViewById(R.id.radioGroupBrSeverity)).first { it is RadioButton })
        form.findViewById<EditText>(R.id.eTxtEstimateCost).setText("4500")
        form.findViewById<EditText>(R.id.etxtRemark).setText(remark)
        expectedOnRoad(form)
        photo(form)
        // Returns the form as well, so callers can compare what it showed with what the server
        // kept.
        return form to submit(list, form)
    }

    /** Submits, waits for the form to close, and finds the request listed first on the list it returns to. */
    fun submit(list: ActivityController<MaintenanceRequestListActivity>, form: Activity): JsonObject {
        val submit = form.findViewById<View>(R.id.btnSubmit)
        // Submit stays disabled until the form accepts every field, so a fill that leaves it
        // disabled stops at this wait.
        until("submit enabled") { submit.isEnabled }
        press(submit)
        // A finishing form is taken as the request having been sent.
        until("request sent") { form.isFinishing }
        // The newest record in the stub backend's maintenance store is taken as the request just
        // sent.
        val sent = BackendServer.shared().backend().records("maintenance").last()
        list.pause().resume() // the list loads again on return
        // Holds only when the sent request's row is the list's first child. A row found lower, or
        // not found, keeps the wait going.
        until("request listed") { row(list.get(), sent)?.let { it == rows(list.get()).getChildAt(0) } == true }
        return sent
    }

    /**
     * A RecyclerView has row children only after measure and layout, so a 1080 by 1920 layout is
     * forced on every lookup. This lets freshly loaded data appear as readable rows.
     */
    private fun rows(list: Activity) = list.findViewById<RecyclerView>(R.id.recObdeMexRequest).apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    /** [list]'s row of [sent], once listed. */
    fun row(list: Activity, sent: JsonObject): View? = rows(list).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txtStockRequestFor)?.text?.toString() == sent["id"].asString }
    }

    /** The crew opens its list of [type] and presses the action of [sent]'s row, then Yes on the question it asks; returns the form that opens. */
    fun <T : Activity> acted(type: Int, sent: JsonObject, form: Class<T>): T {
        val list = list(type).get()
        // await retries until the sent request's row is laid out, then presses its action icon.
        press(await("request row") { row(list, sent) }.findViewById(R.id.imgAction))
        // The action asks a question in an ErrorBSDialog sheet, and Yes is what starts the form
        // read below.
        press(await("question") { (list.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as? DialogFragment)?.view }.findViewById(R.id.btnYes))
        val next = Dashboards.started(list)
        assertEquals(form.name, next.component!!.className)
        return Robolectric.buildActivity(form, next).setup().get()
    }

    /**
     * The manager (or [user]) logs in and, from the dashboard, opens the list of [type]: it holds only requests of the kind of [sent];
     * the row of [sent] pressed opens [details].
     */
    fun <T : FragmentActivity> reviewed(type: Int, details: Class<T>, sent: JsonObject, user: Pair<String, String> = LoggedIn.MANAGER to "Manager@31"): T {
        // Logs in the reviewing user, which is the manager unless another user is passed.
        LoggedIn.otherRole(user.first, user.second)
        val types = types()
        press(types.findViewById(type))
        // Other roles get MaintenanceRequestListOtherActivity, built from the intent the type
        // screen started.
        val list = Robolectric.buildActivity(MaintenanceRequestListOtherActivity::class.java, Dashboards.started(types)).setup().get()
        // Rows count as ready once any laid-out row holds an action icon.
        until("request rows") { rows(list).findViewById<View>(R.id.imgAction) != null }
        val rows = rows(list)
        // Collects the ids of the visible rows from each row's txtStockRequestFor text.
        val shown = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.txtStockRequestFor)?.text?.toString() }
        val kept = BackendServer.shared().backend().records("maintenance")
        // Each shown id is looked up in the backend's records, and the set of their requestType
        // values must equal sent's alone. For example, a list with one tyre and one breakdown
        // request yields two types and fails. A shown id with no record makes first throw.
        assertEquals(setOf(sent["requestType"].asString), shown.map { id -> kept.first { it["id"].asString == id }["requestType"].asString }.toSet())
        // The position in shown is used as the child position, which matches while every row
        // carries the id text.
        press(rows.getChildAt(shown.indexOf(sent["id"].asString)).findViewById(if (user.first == LoggedIn.MANAGER) R.id.imgAction else R.id.cardCell)) // the icon is the manager's
        return Robolectric.buildActivity(details, Dashboards.started(list)).setup().get()
    }

    fun touch(screen: Activity, id: Int) {
        val now = SystemClock.uptimeMillis()
        // Sends a lone ACTION_DOWN at the view's origin rather than a click, because the fields
        // open their sheets on touch. Idling then lets the sheet's fragment be added so pick can
        // find it by tag.
        screen.findViewById<View>(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the row showing [name] (the first row when null) of the sheet shown under [tag] and confirms it. */
    fun pick(screen: FragmentActivity, tag: String, name: String? = null) {
        // A sheet not yet shown gives null here, and the cast throws.
        val sheet = screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val rows = all(sheet.requireView()).first { it is RecyclerView } as RecyclerView
        val row = await("${name ?: "a row"} in $tag") {
            // Lays the list out on each retry because its rows may fill after the sheet shows. A
            // null name takes the first child; otherwise the first row with a TextView whose text
            // equals name exactly is used.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { row -> name == null || all(row).any { it is TextView && it.text.toString() == name } }
        }
        // Presses the row's check box or radio button when it has one, otherwise the row itself.
        // The sheet's lytSubmit then confirms the choice.
        press(all(row).firstOrNull { it is CheckBox || it is RadioButton } ?: row)
        press(sheet.requireView().findViewById(R.id.lytSubmit))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Passes the expected-on-road field's edit icon, calendar and time button ids to dateAndTime.
     */
    fun expectedOnRoad(form: Activity) = dateAndTime(form, R.id.imgEditExpectedOnRoadDateTime, R.id.calendarExpectedOnRoadDate, R.id.btnExpectedOnRoadTime)

    /** The field's edit icon, today on its calendar, then its time picker's button. */
    fun dateAndTime(form: Activity, edit: Int, calendar: Int, time: Int) {
        press(form.findViewById(edit))
        shadowOf(Looper.getMainLooper()).idle()
        // Today's day of month as text, e.g. "7" on the seventh, to match a calendar day label.
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
        // Looks for an enabled view whose class simple name is DayView showing that number.
        // Requiring isEnabled leaves out any disabled day with the same label.
        press(all(form.findViewById(calendar)).first {
            it.javaClass.simpleName == "DayView" && it.isEnabled && (it as TextView).text.toString() == today
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Presses the time button without changing the picker, so the time taken is whatever the
        // picker showed.
        press(form.findViewById(time))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A photo as the camera returns it to the form's image fragment. */
    fun photo(form: FragmentActivity) {
        // The !! throws if the form has no fragment under UploadImagesFrag.
        val images = form.supportFragmentManager.findFragmentByTag("UploadImagesFrag")!!
        // Calls onActivityResult directly with code 101 and a 4 by 4 bitmap in the data extra, the
        // way a camera thumbnail arrives, so no camera app is started.
        images.onActivityResult(101, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
