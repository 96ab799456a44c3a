package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.inventory.InventoryTest
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.approveStock.ApproveStockFormActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.dispatchStock.DispatchStockFormActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.receiveStock.ReceiveStockFormActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockDetailsActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListDriverParamedicActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListViewOnlyActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListOtherRoleActivity
import java.text.SimpleDateFormat
import java.util.Date
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.launcher.Screens
import testing.Fleet
import testing.LoggedIn
import testing.await
import testing.labelAbove
import testing.press
import testing.today
import testing.until

/** Stock indent against the stub server: requested by a crew, approved by a supervisor. */
@RunWith(RobolectricTestRunner::class)
class StockIndentTest {

    companion object {
        /** Checks that each figure of a receive row (stock or equipment) shows its label before it. */
        fun labelled(row: View) {
            labelAbove(row.findViewById(R.id.lblAvailableQuantity), "Available", row.findViewById(R.id.txtAvailableQuantity))
            labelAbove(row.findViewById(R.id.lblDispatchedQuantity), "Dispatch quantity", row.findViewById(R.id.txtDispatchedQuantity))
            labelAbove(row.findViewById(R.id.lblRequiredQuantity), "Requested quantity", row.findViewById(R.id.txtRequiredQuantity))
            labelAbove(row.findViewById(R.id.lblReceivedQuantity), "Received quantity", row.findViewById(R.id.eTxtReceivedQuantity))
        }
    }

    @Test
    fun crewRequestsStockAndTheServerListsIt() {
        LoggedIn.crew()
        val form = Fleet.stockForm(5)
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date()), form.findViewById<TextView>(R.id.eTxtExpectedDate).text.toString())

        val listed = Fleet.send(form)
        assertTrue(listed is StockRequestListDriverParamedicActivity)
        val sent = BackendServer.shared().backend().records("stock").single()
        assertEquals(5, sent.getAsJsonArray("medicineUnit")[0].asJsonObject["count"].asInt)
        assertEquals("Pending", sent["state"].asString)
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), sent["expectedDate"].asString)
        // back on the crew's list, the request is listed first as pending
        val row = Fleet.row(listed)
        assertEquals(sent["id"].asString, row.findViewById<TextView>(R.id.txtStockRequestFor).text.toString())
        assertEquals("Pending", row.findViewById<TextView>(R.id.txtStatus).text.toString())
    }

    @Test
    fun theItemSheetOpenWhenTheFormIsTurnedClosesAndTheFormStays() {
        LoggedIn.crew()
        val list = Fleet.list(stock = true, shift = true)
        press(list.findViewById(R.id.btnSubmitStockRequest))
        val form = Robolectric.buildActivity(StockRequestFormActivity::class.java, Dashboards.started(list)).setup()
        val rows = form.get().findViewById<RecyclerView>(R.id.recAmbulanceStock)
        press(await("stock types") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btnAdd) })
        Dashboards.sheet(form.get().supportFragmentManager, "StockBottomSheetDialog")
        // the sheet had lost the form it hands its picks to
        form.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(form.get().supportFragmentManager.findFragmentByTag("StockBottomSheetDialog"))
        assertTrue(form.get().findViewById<View>(R.id.recAmbulanceStock).isShown)
    }

    @Test
    fun supervisorApprovesThePendingRequestAndTheServerHoldsItApproved() {
        LoggedIn.crew()
        Fleet.send(Fleet.stockForm(5))
        val held = BackendServer.shared().backend().records("stock").single()
        LoggedIn.otherRole()
        val form = Fleet.approve(stock = true) as ApproveStockFormActivity
        assertEquals(held["id"].asInt, form.viewModel.requestId)
        assertEquals("Vikas Rao", form.findViewById<TextView>(R.id.txtDistrictManager).text.toString())
        assertTrue(Dashboards.next(form) is StockRequestListOtherRoleActivity)
        assertEquals("Approved", held["state"].asString)
    }

    @Test
    @Config(qualifiers = "h2000dp") // the form's list lies below its fields
    fun dispatchedStockIsReceivedByTheCrewAndEachListShowsItsStatus() {
        LoggedIn.crew()
        Fleet.send(Fleet.stockForm(5))
        val held = BackendServer.shared().backend().records("stock").single()
        LoggedIn.otherRole()
        val list = Dashboards.next(Fleet.approve(stock = true))

        // back on the list, the supervisor dispatches 4 of the 5 asked for
        val dispatch = Fleet.open(list) as DispatchStockFormActivity
        val rows = dispatch.findViewById<RecyclerView>(R.id.recReceivedStock)
        await("dispatch row") { rows.findViewHolderForAdapterPosition(1) }.itemView.findViewById<EditText>(R.id.eTxtDispatchQuantity).setText("4")
        press(dispatch.findViewById(R.id.btnSubmit))
        val dispatched = Dashboards.next(dispatch)
        assertTrue(dispatched is StockRequestListOtherRoleActivity)
        assertEquals("Dispatched", held["state"].asString)
        assertEquals("Dispatched", Fleet.status(dispatched))

        // the crew receives it today, with a receive remark
        LoggedIn.crew()
        val receive = Fleet.open(Fleet.list(stock = true)) as ReceiveStockFormActivity
        // the remark sheet lists what the form has loaded when it opens: wait for the remarks too
        until("request and remarks") { receive.findViewById<TextView>(R.id.txtDistrictManager).text.isNotEmpty() && !receive.viewModel.remarkOptions.value.isNullOrEmpty() }
        assertEquals("Vikas Rao", receive.findViewById<TextView>(R.id.txtDistrictManager).text.toString())
        // the medicine's row: the 5 asked for, the 4 dispatched and the 20 the ambulance holds now
        val item = await("received row") { receive.findViewById<RecyclerView>(R.id.recReceivedStock).findViewHolderForAdapterPosition(1) }.itemView
        assertEquals(listOf("5", "4", "20"), listOf(R.id.txtRequiredQuantity, R.id.txtDispatchedQuantity, R.id.txtAvailableQuantity).map { item.findViewById<TextView>(it).text.toString() })
        labelled(item)
        assertTrue(receive.findViewById<TextView>(R.id.txtApprovedDate).text.startsWith(SimpleDateFormat("dd/MM/y").format(Date()))) // approved today
        press(receive.findViewById(R.id.imgEditReceivedDateTime))
        press(today(receive.findViewById(R.id.calendarStockReceivedDate))!!)
        press(await("time button") { receive.findViewById<View>(R.id.btnReceivedTime).takeIf { it.isShown } })
        press(receive.findViewById(R.id.txtReceiveRemark))
        Fleet.sheet(receive, "CommonServerModelListBS", R.id.recRemarkList) { Fleet.tick(it) }
        press(receive.findViewById(R.id.btnSubmit))
        val received = Dashboards.next(receive)
        assertTrue(received is StockRequestListDriverParamedicActivity)
        assertEquals("Received", held["state"].asString)
        // kept: the count each row shows as received (the dispatched 4), on the day picked
        assertEquals(4, held.getAsJsonArray("medicineUnit")[0].asJsonObject["receivedQuantity"].asInt)
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), held["receiveDate"].asString.take(10))
        assertEquals("Received", Fleet.status(received))
        // the ambulance's inventory holds the 4 received, and the consumable of the same id keeps its count
        val inventory = InventoryTest.selector(started = true)
        assertEquals("24", InventoryTest.count(InventoryTest.list(inventory, R.id.lytMedicineUnit), "Paracetamol 500 mg"))
        assertEquals("20", InventoryTest.count(InventoryTest.list(inventory, R.id.lytConsumableUnit), "Gauze roll"))
    }

    @Test
    @Config(qualifiers = "h2000dp") // the form's list lies below its fields
    fun dispatchStaysOffWhileAnyRowAsksForMoreThanItsAvailableStock() {
        LoggedIn.crew()
        Fleet.send(Fleet.stockForm(5, second = 3))
        LoggedIn.otherRole()
        val dispatch = Fleet.open(Dashboards.next(Fleet.approve(stock = true))) as DispatchStockFormActivity
        val rows = dispatch.findViewById<RecyclerView>(R.id.recReceivedStock)
        fun row(position: Int) = await("dispatch row $position") { rows.findViewHolderForAdapterPosition(position) }.itemView
        val available = row(1).findViewById<TextView>(R.id.txtAvailableQuantity).text.toString().toInt()
        // one more than the first medicine's shown stock (its error sheet shows), then a valid count for the second
        row(1).findViewById<EditText>(R.id.eTxtDispatchQuantity).setText((available + 1).toString())
        row(2).findViewById<EditText>(R.id.eTxtDispatchQuantity).setText("3")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dispatch.findViewById<View>(R.id.btnSubmit).isEnabled)
        row(1).findViewById<EditText>(R.id.eTxtDispatchQuantity).setText("4")
        until("dispatch enabled") { dispatch.findViewById<View>(R.id.btnSubmit).isEnabled }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the details' list lies below its fields
    fun fleetOpensTheListTheRightsAllowAndTheViewOnlyListShowsARequestsItems() {
        LoggedIn.crew()
        Fleet.send(Fleet.stockForm(3))
        // a supervisor's rights (approve, dispatch) choose the review list
        LoggedIn.otherRole()
        val review = Fleet.list(stock = true)
        assertTrue(review is StockRequestListOtherRoleActivity)
        Fleet.row(review) // listed before the next login, which drops the session cookie a late list request would go out without

        // a user with neither right gets the view-only list
        LoggedIn.otherRole(LoggedIn.VIEWER, "Audit@33")
        val list = Fleet.list(stock = true)
        assertTrue(list is StockRequestListViewOnlyActivity)
        press(Fleet.row(list).findViewById(R.id.imgAction))
        val details = Dashboards.next(list) as StockDetailsActivity
        val shown = await("details") { Screens.describe(details).takeIf { it.contains("Paracetamol 500 mg") } }
        assertTrue(shown, shown.contains("Vikas Rao"))
    }
}
