/*
 * Tests leaves under Robolectric against the stub server: the crew applies, edits and cancels its
 * own leaves, and a supervisor approves or rejects them. Helpers drive the UI the way a user does.
 * ownLeaves() and applied() open and fill the crew's list. paramedicTab() switches to the second
 * tab. holdAndPress() and confirm() run the long-press actions on a row. texts() and lines() read
 * what a row shows. Each test ends by checking the leave records the server stored.
 */
package com.brisazo.ambulanceapp.modules.leave

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.leave.list.ParamedicLeaveRequestFragment
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.leave.list.LeavesListActivity
import com.brisazo.ambulanceapp.modules.leave.request.AddLeaveActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.Collections
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.await
import testing.press
import testing.today
import testing.until

@RunWith(RobolectricTestRunner::class)
class LeaveTest {

    /**
     * Walks the view tree depth first, in child order. A view that is not VISIBLE drops its whole
     * subtree. EditText counts as a TextView, so typed text is included.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** [row]'s shown texts, top to bottom, checking that none is an empty line. */
    private fun lines(row: View): List<String> = texts(row).also { assertFalse("empty line in $it", it.any(String::isBlank)) }

    /** Whether [lines] read [heading] with [value] right below it. */
    private fun reads(lines: List<String>, heading: String, value: String) = Collections.indexOfSubList(lines, listOf(heading, value)) >= 0

    /** The crew logs in (starting its shift, unless already on it) and opens its own leaves from the dashboard's drawer. */
    private fun ownLeaves(shift: Boolean = true): ActivityController<LeavesListActivity> {
        LoggedIn.crew()
        val dashboard = Dashboards.open(shift)
        // check throws IllegalStateException when the drawer hides its Leaves item.
        check(dashboard.findViewById<NavigationView>(R.id.navDashboard).menu.findItem(R.id.drawerLeaves).isVisible)
        Dashboards.drawer(dashboard, R.id.drawerLeaves)
        return Robolectric.buildActivity(LeavesListActivity::class.java, Dashboards.started(dashboard)).setup()
    }

    /** The crew applies a leave for today with [reason] from its own list; returns that list. */
    private fun applied(reason: String): ActivityController<LeavesListActivity> =
        ownLeaves().also { applyLeave(it, it.get().findViewById(R.id.btnSubmitLeaveRequest), reason) }

    /** The edit field's icon, then today on its calendar. */
    private fun pickToday(form: AddLeaveActivity, edit: Int, calendar: Int) {
        // await keeps polling until the edit icon is enabled, then the icon is pressed.
        press(await("date to edit") { form.findViewById<View>(edit).takeIf { it.isEnabled } })
        // await polls until today() gives a view of today on this calendar.
        press(await("today") { today(form.findViewById(calendar)) })
    }

    /** Presses [button] of [list], fills the leave form for today with [reason] and sends it; the list shows again. */
    private fun applyLeave(list: ActivityController<LeavesListActivity>, button: View, reason: String) {
        press(button)
        val next = Dashboards.started(list.get())
        // The list must have started the add form, not some other screen.
        assertEquals(AddLeaveActivity::class.java.name, next.component!!.className)

        val form = Robolectric.buildActivity(AddLeaveActivity::class.java, next).setup().get()
        pickToday(form, R.id.imgEditFromDate, R.id.calendarFromDate)
        pickToday(form, R.id.imgEditToDate, R.id.calendarToDate)
        val submit = form.findViewById<View>(R.id.btnSubmit)
        assertFalse(submit.isEnabled) // no reason yet
        form.findViewById<EditText>(R.id.etxtReason).setText(reason)
        until("submit enabled") { submit.isEnabled }
        press(submit)
        // The form finishes once the server has taken the leave.
        until("leave sent") { form.isFinishing }
        assertEquals(form.getString(R.string.leave_requset_sent_successfully), ShadowToast.getTextOfLatestToast())
        // Pausing and resuming makes the list load its leaves again.
        list.pause().resume() // the list loads again on return
    }

    private fun paramedicTab(list: LeavesListActivity): ParamedicLeaveRequestFragment {
        // Tab 1 holds the paramedic's leaves; tab 0 holds the driver's.
        press(list.findViewById<TabLayout>(R.id.tabsCompletedIncident).getTabAt(1)!!.view) // the paramedic's leaves
        // The fragment is looked up by its tag "frag1" until it is attached.
        val paramedic = await("paramedic's tab") { list.supportFragmentManager.findFragmentByTag("frag1") as? ParamedicLeaveRequestFragment }
        // Waits until the tab's view model has finished loading, so a leave missing from the tab
        // means it was not listed.
        until("paramedic's leaves") { paramedic.viewModel.leavesList.value?.loading == false }
        return paramedic
    }

    /** The row of [list] that shows [reason], once it does. */
    private fun row(list: LeavesListActivity, reason: String): View {
        val rows = list.findViewById<RecyclerView>(R.id.recLeaveRequest)
        // Only laid-out rows are searched, and await polls until one of them shows reason.
        return await(reason) { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { texts(it).contains(reason) } }
    }

    /** Holds [reason]'s card down (it shows the row's buttons) and presses the row's [button]. */
    private fun holdAndPress(list: LeavesListActivity, reason: String, button: Int) {
        val card = row(list, reason).findViewById<View>(R.id.cardLeave)
        check(card.isShown)
        // The long click is what shows the row's buttons.
        card.performLongClick()
        // The row is looked up again on each poll, because the long click may rebind it.
        press(await("$reason's buttons") { row(list, reason).findViewById<View>(button).takeIf { it.isShown } })
    }

    /** The confirmation sheet of the list's fragment answered Yes. */
    private fun confirm(list: LeavesListActivity) {
        // single() requires the activity to hold exactly one fragment; the sheet lives in that
        // fragment's child manager.
        val fragments = list.supportFragmentManager.fragments.single().childFragmentManager
        press(await("confirmation") { fragments.findFragmentByTag("ErrorBSDialog")?.view }.findViewById(R.id.btnYes))
    }

    @Test
    fun appliedLeaveIsListedAsApplied() {
        val list = applied("Family function")

        // The last record is the leave just applied.
        val leave = BackendServer.shared().backend().records("leave").last()
        assertEquals("Family function", leave["reason"].asString)
        assertTrue(lines(row(list.get(), "Family function")).contains("Applied")) // the crew's row: no empty name lines

        val paramedic = paramedicTab(list.get())
        assertFalse(texts(paramedic.requireView()).contains("Family function")) // the driver's leave is not the paramedic's

        // the paramedic applies her own leave from her tab
        applyLeave(list, paramedic.requireView().findViewById(R.id.btnSubmitLeaveRequest), "Exam leave")
        val shown = paramedic.requireView()
        until("paramedic's leave listed") { texts(shown).contains("Exam leave") }
        assertFalse(texts(shown).contains("Family function"))

        // hers, not the driver's: kept, listed to the supervisor and decided under her own name
        val exam = BackendServer.shared().backend().records("leave").single { it["reason"].asString == "Exam leave" }
        // The pair compares the name and the id in one assertion.
        assertEquals("Dr. Neha Kulkarni" to 21, exam["userName"].asString to exam["userId"].asInt)
        val approvals = supervisorsLeaves()
        assertTrue(reads(lines(row(approvals, "Exam leave")), "Name", "Dr. Neha Kulkarni"))
        // On the supervisor's row this button approves the leave.
        holdAndPress(approvals, "Exam leave", R.id.btnEditLeave) // Approve
        confirm(approvals)
        until("approval shown") { texts(row(approvals, "Exam leave")).contains("Approved") }
        assertEquals(listOf("Approved", "Dr. Neha Kulkarni", "21"), listOf("state", "userName", "userId").map { exam[it].asString })
    }

    /** The supervisor logs in and opens the leaves to approve from the dashboard. */
    private fun supervisorsLeaves(): LeavesListActivity {
        LoggedIn.otherRole()
        val dashboard = Dashboards.open()
        press(Dashboards.feature(dashboard, R.string.dash_approve_leave))
        val select = Dashboards.next(dashboard)
        press(select.findViewById(R.id.lytApproveLeave))
        return Robolectric.buildActivity(LeavesListActivity::class.java, Dashboards.started(select)).setup().get()
    }

    @Test
    fun supervisorRejectsALeaveWithAReason() {
        applied("Brother's wedding")
        val list = supervisorsLeaves()
        holdAndPress(list, "Brother's wedding", R.id.btnLeaveCancel)
        // The reject sheet is the list fragment's child, tagged RejectLeaveBSDialog.
        val sheet = await("reject sheet") { list.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("RejectLeaveBSDialog")?.view }
        press(sheet.findViewById(R.id.btnOk))
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.txtError).visibility) // no reason typed
        assertEquals(list.getString(R.string.reject_reason_required), sheet.findViewById<TextView>(R.id.txtError).text.toString())
        sheet.findViewById<EditText>(R.id.eTxtReason).setText("Short of crew that week")
        press(sheet.findViewById(R.id.btnOk))

        until("rejection shown") { texts(row(list, "Brother's wedding")).contains("Rejected") }
        assertTrue(reads(lines(row(list, "Brother's wedding")), "Rejection reason", "Short of crew that week"))
        // last picks the newest leave with this reason, the one just rejected.
        val leave = BackendServer.shared().backend().records("leave").last { it["reason"].asString == "Brother's wedding" }
        // The record holds 1 as the leaveType of a leave applied from the driver's tab.
        assertEquals(listOf("Rejected", "Short of crew that week", "1"), listOf("state", "rejectionReason", "leaveType").map { leave[it].asString })

        // the crew's next login: the driver's leave shows Rejected on the driver's tab (its rows show no reason), not on the paramedic's
        val own = ownLeaves(shift = false).get()
        assertTrue(lines(row(own, "Brother's wedding")).contains("Rejected"))
        assertFalse(texts(paramedicTab(own).requireView()).contains("Brother's wedding"))
    }

    @Test
    fun ownLeaveIsEditedInPlace() {
        val list = applied("Medical check-up")
        holdAndPress(list.get(), "Medical check-up", R.id.btnEditLeave)
        confirm(list.get())
        val form = Robolectric.buildActivity(AddLeaveActivity::class.java, Dashboards.started(list.get())).setup().get()
        form.findViewById<EditText>(R.id.etxtReason).setText("Medical check-up and tests")
        val submit = form.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        press(submit)
        until("leave edited") { form.isFinishing }

        // The prefix matches both the old and the new reason, so single proves the edit changed
        // the leave and did not add a second one.
        val leaves = BackendServer.shared().backend().records("leave").filter { it["reason"].asString.startsWith("Medical check-up") }
        assertEquals("Medical check-up and tests", leaves.single()["reason"].asString) // the same leave, edited
        list.pause().resume()
        row(list.get(), "Medical check-up and tests")
    }

    @Test
    fun ownLeaveIsCancelled() {
        val list = applied("Travel home").get()
        holdAndPress(list, "Travel home", R.id.btnLeaveCancel)
        confirm(list)

        // The row shows "Canceled", while the stored state asserted below reads "Cancelled".
        until("cancel shown") { texts(row(list, "Travel home")).contains("Canceled") }
        assertEquals("Cancelled", BackendServer.shared().backend().records("leave").single { it["reason"].asString == "Travel home" }["state"].asString)
    }
}
