package com.brisazo.ambulanceapp.modules.leave

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brisazo.ambulanceapp.modules.leave.list.LeavesListActivity
import com.brisazo.ambulanceapp.modules.leave.request.AddLeaveActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.tabs.TabLayout
import app.leave.list.ParamedicLeaveRequestFragment
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import app.repository.CommonRepository
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.press
import testing.until

@RunWith(RobolectricTestRunner::class)
class LeaveTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps today's day in a calendar (its day cells are the library's own views). */
    private fun tapToday(calendar: View) {
        fun find(v: View): View? = if (v.javaClass.simpleName == "DayView" && v.javaClass.getMethod("getDate")
                .apply { isAccessible = true }.invoke(v) == CalendarDay.today()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(calendar)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openList(): Activity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LeavesListActivity::class.java).putExtra("LeaveType", 1)
        return Robolectric.buildActivity(LeavesListActivity::class.java, intent).setup().get()
    }

    /** Presses [button] of [list], fills the leave form for today with [reason] and sends it. */
    private fun applyLeave(list: Activity, button: View, reason: String) {
        press(button)
        val next = shadowOf(list).nextStartedActivity
        assertEquals(AddLeaveActivity::class.java.name, next.component!!.className)

        val form = Robolectric.buildActivity(AddLeaveActivity::class.java, next).setup().get()
        press(form.findViewById(R.id.imgEditFromDate))
        shadowOf(Looper.getMainLooper()).idle()
        tapToday(form.findViewById(R.id.calendarFromDate))
        press(form.findViewById(R.id.imgEditToDate))
        shadowOf(Looper.getMainLooper()).idle()
        tapToday(form.findViewById(R.id.calendarToDate))
        val submit = form.findViewById<View>(R.id.btnSubmit)
        assertFalse(submit.isEnabled) // no reason yet
        form.findViewById<EditText>(R.id.etxtReason).setText(reason)
        shadowOf(Looper.getMainLooper()).idle()
        press(submit)
        until("leave sent") { form.isFinishing }
        assertEquals(form.getString(R.string.leave_requset_sent_successfully), ShadowToast.getTextOfLatestToast())
    }

    private fun paramedicTab(list: LeavesListActivity): ParamedicLeaveRequestFragment {
        list.findViewById<TabLayout>(R.id.tabsCompletedIncident).getTabAt(1)!!.select() // the paramedic's leaves
        shadowOf(Looper.getMainLooper()).idle()
        val paramedic = list.supportFragmentManager.findFragmentByTag("frag1") as ParamedicLeaveRequestFragment
        until("paramedic's leaves") { paramedic.viewModel.leavesList.value?.loading == false }
        return paramedic
    }

    @Test
    fun appliedLeaveIsListedAsApplied() {
        LoggedIn.crew()
        val list = openList()
        shadowOf(Looper.getMainLooper()).idle()
        applyLeave(list, list.findViewById(R.id.btnSubmitLeaveRequest), "Family function")

        val leave = BackendServer.shared().backend().records("leave").last()
        assertEquals("Family function", leave["reason"].asString)
        val listed = openList() as LeavesListActivity
        val shown = listed.findViewById<View>(R.id.recLeaveRequest)
        until("leave listed") { texts(shown).contains("Family function") }
        assertTrue(texts(shown).contains("Applied"))

        val paramedic = paramedicTab(listed)
        assertFalse(texts(paramedic.requireView()).contains("Family function")) // the driver's leave is not the paramedic's

        // the paramedic applies her own leave from her tab
        applyLeave(listed, paramedic.requireView().findViewById(R.id.btnSubmitLeaveRequest), "Exam leave")
        val reopened = paramedicTab(openList() as LeavesListActivity).requireView()
        until("paramedic's leave listed") { texts(reopened).contains("Exam leave") }
        assertFalse(texts(reopened).contains("Family function"))
    }

    @Test
    fun supervisorRejectsALeaveWithAReason() {
        LoggedIn.crew()
        val today = app.ui.DateUtils.formatIsoDateTime(java.util.Date())
        runBlocking { CommonRepository().sendAddEditLeaveRequest(0, today, today, "Brother's wedding", 1, ApplicationProvider.getApplicationContext()) }
        LoggedIn.otherRole()

        val select = Robolectric.buildActivity(SelectLeaveTypeActivity::class.java).setup().get()
        select.findViewById<View>(R.id.lytApproveLeave).performClick()
        val list = Robolectric.buildActivity(LeavesListActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recLeaveRequest)
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { texts(it).contains("Brother's wedding") }
        until("leave to decide") { row() != null }
        row()!!.findViewById<View>(R.id.btnLeaveCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = list.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("RejectLeaveBSDialog")!!.requireView()
        sheet.findViewById<View>(R.id.btnOk).performClick()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.txtError).visibility) // no reason typed
        assertEquals(list.getString(R.string.reject_reason_required), sheet.findViewById<TextView>(R.id.txtError).text.toString())
        sheet.findViewById<EditText>(R.id.eTxtReason).setText("Short of crew that week")
        sheet.findViewById<View>(R.id.btnOk).performClick()

        until("rejection shown") { row()?.let { texts(it).contains("Rejected") } == true }
        assertTrue(texts(row()!!).contains("Short of crew that week"))
        val leave = BackendServer.shared().backend().records("leave").last { it["reason"].asString == "Brother's wedding" }
        assertEquals("Rejected", leave["state"].asString)
    }

    @Test
    fun ownLeaveIsEditedInPlace() {
        LoggedIn.crew()
        val today = app.ui.DateUtils.formatIsoDateTime(java.util.Date())
        runBlocking { CommonRepository().sendAddEditLeaveRequest(0, today, today, "Medical check-up", 1, ApplicationProvider.getApplicationContext()) }
        val list = openList() as LeavesListActivity
        val rows = list.findViewById<RecyclerView>(R.id.recLeaveRequest)
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { texts(it).contains("Medical check-up") }
        until("own leave") { row() != null }
        row()!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        row()!!.findViewById<View>(R.id.btnEditLeave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("ErrorBSDialog")!!
            .requireView().findViewById<View>(R.id.btnYes).performClick()
        val form = Robolectric.buildActivity(AddLeaveActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.etxtReason).setText("Medical check-up and tests")
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.btnSubmit).performClick()
        until("leave edited") { form.isFinishing }

        val leaves = BackendServer.shared().backend().records("leave").filter { it["reason"].asString.startsWith("Medical check-up") }
        assertEquals("Medical check-up and tests", leaves.single()["reason"].asString) // the same leave, edited
        val shown = openList().findViewById<View>(R.id.recLeaveRequest)
        until("edited leave listed") { texts(shown).contains("Medical check-up and tests") }
    }

    @Test
    fun ownLeaveIsCancelled() {
        LoggedIn.crew()
        val today = app.ui.DateUtils.formatIsoDateTime(java.util.Date())
        runBlocking { CommonRepository().sendAddEditLeaveRequest(0, today, today, "Travel home", 1, ApplicationProvider.getApplicationContext()) }
        val list = openList() as LeavesListActivity
        val rows = list.findViewById<RecyclerView>(R.id.recLeaveRequest)
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { texts(it).contains("Travel home") }
        until("own leave") { row() != null }
        row()!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        row()!!.findViewById<View>(R.id.btnLeaveCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("ErrorBSDialog")!!
            .requireView().findViewById<View>(R.id.btnYes).performClick()

        until("cancel shown") { row()?.let { texts(it).contains("Canceled") } == true }
        assertEquals("Cancelled", BackendServer.shared().backend().records("leave").single { it["reason"].asString == "Travel home" }["state"].asString)
    }
}
