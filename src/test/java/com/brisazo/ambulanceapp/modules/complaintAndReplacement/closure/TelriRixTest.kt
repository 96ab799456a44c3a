/*
 * Two tests take a raised complaint through its closure form against the stub backend and then
 * read the closure back. Each test raises a complaint from the list and opens its closure with
 * closure(). It then picks a status in the sheet tagged by tag, fills the fields the status calls
 * for, and names parts with part() or with the parts sheet directly. send() waits for Submit to
 * enable and for the form to finish. Only after that is the last "complaint" record of the backend
 * checked, and the details screen opened from the list row.
 */
package com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.Complaints
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.list.ComplaintReplacementListActivity
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.view.ViewComplaintRequestActivity
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import testing.Fleet
import testing.await
import testing.pick
import testing.press
import testing.until

@RunWith(RobolectricTestRunner::class)
class TelriRixTest {

    /**
     * Both status pickers, the current status and the pending reason, open a sheet under this
     * fragment tag, so pick looks it up by this name.
     */
    private val tag = "CommonServerModelListBS"

    /** A raised complaint's closure, opened by its Pending row's action icon; Submit is disabled until the closure is filled. */
    private fun closure(list: ActivityController<ComplaintReplacementListActivity>, remark: String): TelriRixActivity {
        // Complaints.raise returns the new complaint's row in the list, and its action icon starts
        // the closure screen, which Dashboards.next then collects from the list activity.
        press(Complaints.raise(list, remark).findViewById(R.id.imgAction))
        return (Dashboards.next(list.get()) as TelriRixActivity).also { assertFalse(it.findViewById<View>(R.id.btnSubmit).isEnabled) }
    }

    /** Names one of the equipment's parts (count 1) in the parts sheet that [button] opens. */
    private fun part(form: FragmentActivity, button: Int) {
        press(form.findViewById(button))
        // No row index is passed here, while the second test passes 1 for the equipment's second
        // part. The count of 1 is typed into that row's count field before the sheet is closed.
        Fleet.sheet(form, "BreakdownPartBottomSheetDialog", R.id.recEquipments) { it.findViewById<EditText>(R.id.eTxtConsumableCounts).setText("1") }
    }

    private fun send(closure: TelriRixActivity) {
        val submit = closure.findViewById<View>(R.id.btnSubmit)
        // Submit may turn on only after the form has handled the last text change, so it is polled
        // here rather than asserted at once.
        until("submit enabled") { submit.isEnabled }
        press(submit)
        // A finishing form is taken as the sign that the closure went out, and the backend is read
        // only after this.
        until("closure sent") { closure.isFinishing }
    }

    @Test
    fun supervisorClosesTheComplaintAsCompletedAndReadsTheClosureInItsDetails() {
        val list = Complaints.list()
        val closure = closure(list, "Suction pump not working")
        // With "Completed" picked, the remark and the figures below become required, and Submit
        // stays off until the number of days is filled.
        pick(closure, R.id.etxtCurrentStatus, tag, R.id.recRemarkList, "Completed")
        closure.findViewById<EditText>(R.id.etxtRemark).setText("Pump replaced")
        assertFalse(closure.findViewById<View>(R.id.btnSubmit).isEnabled) // the number of days is still to fill
        // A lone decimal point is not yet a cost, so the assertion below needs Submit to stay off
        // for it.
        closure.findViewById<EditText>(R.id.eTxtLabourCost).setText(".") // a cost begun with its decimal point
        assertFalse(closure.findViewById<View>(R.id.btnSubmit).isEnabled)
        // The map fills the fields in order, so "300" replaces the "." typed into the labour cost
        // above.
        mapOf(R.id.eTxtNumberOfDays to "2", R.id.eTxtTotalAmount to "1500", R.id.eTxtLabourCost to "300", R.id.etxtEndOdometer to "45210",
            R.id.eTxtBillNumber to "BILL-77").forEach { (id, text) -> closure.findViewById<EditText>(id).setText(text) }
        part(closure, R.id.btnAddMaterialPart)
        send(closure)

        // The complaint raised last is the one this closure sent, and "Completed" picked on the
        // form is held on the server as state "Resolved".
        val complaint = BackendServer.shared().backend().records("complaint").last()
        assertEquals(listOf("Resolved", "Pump replaced"), listOf(complaint["state"].asString, complaint["remarks"].asString))
        // the details, from the row that now reads Available
        press(Complaints.row(list, "Available").findViewById(R.id.imgView))
        val view = Dashboards.next(list.get()) as ViewComplaintRequestActivity
        // The details load after the screen opens, so the bill number shown is polled before the
        // other figures are read.
        until("details shown") { view.findViewById<TextView>(R.id.txtBillNumber).text.toString() == "BILL-77" }
        // The total and the labour cost come back with a decimal part ("1500.0", "300.0"), while
        // the days and the odometer read as they were typed.
        assertEquals(listOf("2", "1500.0", "300.0", "45210"), listOf(R.id.txtNumberOfDays, R.id.txtTotalAmount, R.id.txtLabourCost, R.id.txtEndOdometer)
            .map { view.findViewById<TextView>(it).text.toString() })
        // The one part named through part() is read back as Battery with its count of 1.
        assertEquals(listOf("Battery" to 1), view.adapterMaterialPartUsed.items.map { it.partName to it.count })
    }

    @Test
    fun aClosurePendingWithItsPartSentToHqLeavesTheComplaintPending() {
        val list = Complaints.list()
        val closure = closure(list, "Monitor display flickers")
        pick(closure, R.id.etxtCurrentStatus, tag, R.id.recRemarkList, "Pending")
        // This pending reason adds a list of parts sent to HQ that must be filled before Submit
        // turns on.
        pick(closure, R.id.etxtPendingReason, tag, R.id.recRemarkList, "System/Spare/Part send to HQ")
        assertFalse(closure.findViewById<View>(R.id.btnSubmit).isEnabled) // the part sent is still to name
        // A part added with this button lands in recBreakdownPartSendRequired, the list that is
        // checked next.
        part(closure, R.id.btnAddSparePartUsed)
        // a material part too, the equipment's second: each list shows its own part
        press(closure.findViewById(R.id.btnAddMaterialPart))
        Fleet.sheet(closure, "BreakdownPartBottomSheetDialog", R.id.recEquipments, 1) { it.findViewById<EditText>(R.id.eTxtConsumableCounts).setText("1") }
        // await returns each list's first row once it is laid out, and the row's unit label names
        // the part: Battery in the sent list and Fuse in the material list.
        assertEquals(listOf("Battery", "Fuse"), listOf(R.id.recBreakdownPartSendRequired, R.id.recMaterialParts).map { id ->
            await("first part of $id") { closure.findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(0)?.itemView }.findViewById<TextView>(R.id.txtConsumableUnits).text.toString() })
        send(closure)

        // With a pending closure the complaint keeps its Pending state on the server instead of
        // becoming Resolved.
        assertEquals("Pending", BackendServer.shared().backend().records("complaint").last()["state"].asString)
        press(Complaints.row(list, "Pending").findViewById(R.id.imgView))
        val view = Dashboards.next(list.get()) as ViewComplaintRequestActivity
        // The details fill the part-sent adapter asynchronously, so it is polled until it is
        // non-empty. It must hold only Battery and not the material part.
        until("details shown") { view.adapterPartSend.items.isNotEmpty() }
        assertEquals(listOf("Battery"), view.adapterPartSend.items.map { it.partName })
    }
}
