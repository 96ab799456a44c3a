package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.domain.RequestParams
import app.repository.CommonRepository
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.inventory.InventoryTest
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.approveStock.ApproveStockFormActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.dispatchStock.DispatchStockFormActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.receiveStock.ReceiveStockFormActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.SelectFeetManagementTypeActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockDetailsActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListDriverParamedicActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListViewOnlyActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListOtherRoleActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity
import android.widget.CheckBox
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import com.brisazo.newmhemsapp.R
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.launcher.Screens
import testing.LoggedIn
import testing.waitFor
import testing.all
import testing.today

/** Stock indent against the stub server: requested by a crew, approved by a supervisor. */
@RunWith(RobolectricTestRunner::class)
class StockIndentTest {

    @Test
    fun crewRequestsStockAndTheServerListsIt() {
        LoggedIn.crew()
        val list = Robolectric.buildActivity(StockRequestListDriverParamedicActivity::class.java).setup().get()
        list.findViewById<View>(R.id.btnSubmitStockRequest).performClick()
        val form = open(list, StockRequestFormActivity::class.java)
        val rows = form.findViewById<RecyclerView>(R.id.recAmbulanceStock)
        waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btnAdd) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnAdd).performClick()
        sheet(form, "StockBottomSheetDialog", R.id.recStock) { row ->
            row.findViewById<CheckBox>(R.id.chkConsumableUnits).performClick()
            row.findViewById<EditText>(R.id.eTxtConsumableCounts).setText("5")
        }
        form.findViewById<View>(R.id.txtDistrictManager).performClick()
        sheet(form, "DistrictManagerBS", R.id.recDistrictManager) { row -> tap(row) }
        form.findViewById<View>(R.id.txtSelectStandardRemark).performClick()
        sheet(form, "CommonServerModelListBS", R.id.recRemarkList, 2) { row -> tap(row) } // Other, with a typed remark
        form.findViewById<EditText>(R.id.eTxtRemark).setText("For the night shift")
        form.findViewById<View>(R.id.imgEditExpectedDate).performClick()
        today(form.findViewById(R.id.calendarStockExpectedDate))!!.performClick() // the calendar opens on this month
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date()), form.findViewById<TextView>(R.id.eTxtExpectedDate).text.toString())

        val before = BackendServer.shared().backend().records("stock").size
        form.findViewById<View>(R.id.btnSubmit).performClick()
        val back = waitForStart(form)
        assertEquals(StockRequestListDriverParamedicActivity::class.java.name, back.component!!.className)
        val sent = BackendServer.shared().backend().records("stock").drop(before).single()
        assertEquals(5, sent.getAsJsonArray("medicineUnit")[0].asJsonObject["count"].asInt)
        assertEquals("Pending", sent["state"].asString)
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), sent["expectedDate"].asString)
        // back on the crew's list, the request is listed first as pending
        val listed = Robolectric.buildActivity(StockRequestListDriverParamedicActivity::class.java, back).setup().get()
        val requests = listed.findViewById<RecyclerView>(R.id.recStockRequest)
        waitFor { requests.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.txtStockRequestFor) != null }
        val row = requests.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(sent["id"].asString, row.findViewById<TextView>(R.id.txtStockRequestFor).text.toString())
        assertEquals("Pending", row.findViewById<TextView>(R.id.txtStatus).text.toString())
    }

    /** Waits for the sheet's row at [position] (the first by default), lets [pick] fill it, and confirms the sheet. */
    private fun sheet(screen: FragmentActivity, tag: String, listId: Int, position: Int = 0, pick: (View) -> Unit) {
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val rows = sheet.requireView().findViewById<RecyclerView>(listId)
        waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        pick(rows.findViewHolderForAdapterPosition(position)!!.itemView)
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<View>(R.id.lytSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(row: View) {
        val box = all(row).firstOrNull { it is CheckBox || it is android.widget.RadioButton }
        (box ?: row).performClick()
    }

    private fun waitForStart(from: Activity): Intent {
        var next: Intent? = null
        waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component != null }?.also { next = it } != null }
        return next!!
    }

    @Test
    fun supervisorApprovesThePendingRequestAndTheServerHoldsItApproved() {
        LoggedIn.crew()
        val request = JsonParser.parseString("""{"vehicleNumber":"${LoggedIn.VEHICLE}","type":3,"expectedDate":"2026-12-20","stndRemark":"DONE",
            "distManager":[{"id":31}],"list":{"medicineUnit":[{"id":1,"name":"Paracetamol 500 mg","count":5,"req":"MCA"}],"medicineNonUnit":[],"comsumableUnit":[],"comsumableNonUnit":[]},"requestId":0}""").asJsonObject
        runBlocking { CommonRepository().sendStockRequest(RequestParams(request)) }
        val id = BackendServer.shared().backend().records("stock").last()["id"].asInt
        LoggedIn.otherRole()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitFor { dashboard.getSharedPreferences("generalPref", 0).getBoolean("isUserCanApprove", false) }

        val list = Robolectric.buildActivity(StockRequestListOtherRoleActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recStockRequest)
        waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imgAction) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = list.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.btnYes).performClick()
        val form = open(list, ApproveStockFormActivity::class.java)
        assertEquals(id, form.viewModel.requestId)
        waitFor { form.viewModel.rows.isNotEmpty() }
        assertEquals("Vikas Rao", form.findViewById<TextView>(R.id.txtDistrictManager).text.toString())
        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { BackendServer.shared().backend().records("stock").first { it["id"].asInt == id }["state"].asString == "Approved" }
        assertEquals("Approved", BackendServer.shared().backend().records("stock").first { it["id"].asInt == id }["state"].asString)
        assertEquals(StockRequestListOtherRoleActivity::class.java.name, waitForStart(form).component!!.className)
    }

    @Test
    @Config(qualifiers = "h2000dp") // the form's list lies below its fields
    fun dispatchedStockIsReceivedByTheCrewAndEachListShowsItsStatus() {
        LoggedIn.crew()
        val request = JsonParser.parseString("""{"vehicleNumber":"${LoggedIn.VEHICLE}","type":3,"expectedDate":"2026-12-20","stndRemark":"DONE",
            "distManager":[{"id":31}],"list":{"medicineUnit":[{"id":1,"name":"Paracetamol 500 mg","count":5,"req":"MCA"}],"medicineNonUnit":[],"comsumableUnit":[],"comsumableNonUnit":[]},"requestId":0}""").asJsonObject
        runBlocking { CommonRepository().sendStockRequest(RequestParams(request)) }
        val held = BackendServer.shared().backend().records("stock").last()
        LoggedIn.otherRole()
        runBlocking { CommonRepository().sendStockApprovalRequest(RequestParams().apply { put("requestId", held["id"].asInt) }) }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitFor { dashboard.getSharedPreferences("generalPref", 0).getBoolean("isUserCanDispatch", false) }

        // the supervisor dispatches 4 of the 5 asked for
        val list = Robolectric.buildActivity(StockRequestListOtherRoleActivity::class.java).setup().get()
        firstRow(list.findViewById(R.id.recStockRequest)).findViewById<View>(R.id.imgAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (list.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as DialogFragment).requireView().findViewById<View>(R.id.btnOk).performClick()
        val dispatch = open(list, DispatchStockFormActivity::class.java)
        val rows = dispatch.findViewById<RecyclerView>(R.id.recReceivedStock)
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.eTxtDispatchQuantity).setText("4")
        shadowOf(Looper.getMainLooper()).idle()
        dispatch.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(StockRequestListOtherRoleActivity::class.java.name, waitForStart(dispatch).component!!.className)
        assertEquals("Dispatched", held["state"].asString)
        assertEquals("Dispatched", status(Robolectric.buildActivity(StockRequestListOtherRoleActivity::class.java).setup().get()))

        // the crew receives it today, with a receive remark
        LoggedIn.crew()
        val crewList = Robolectric.buildActivity(StockRequestListDriverParamedicActivity::class.java).setup().get()
        firstRow(crewList.findViewById(R.id.recStockRequest)).findViewById<View>(R.id.imgAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (crewList.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as DialogFragment).requireView().findViewById<View>(R.id.btnOk).performClick()
        val receive = open(crewList, ReceiveStockFormActivity::class.java)
        // the remark sheet lists what the form has loaded when it opens: wait for the remarks too
        waitFor { receive.findViewById<TextView>(R.id.txtDistrictManager).text.isNotEmpty() && !receive.viewModel.remarkOptions.value.isNullOrEmpty() }
        assertEquals("Vikas Rao", receive.findViewById<TextView>(R.id.txtDistrictManager).text.toString())
        assertTrue(receive.findViewById<TextView>(R.id.txtApprovedDate).text.startsWith(SimpleDateFormat("dd/MM/y").format(Date()))) // approved today
        receive.findViewById<View>(R.id.imgEditReceivedDateTime).performClick()
        today(receive.findViewById(R.id.calendarStockReceivedDate))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        receive.findViewById<View>(R.id.btnReceivedTime).performClick()
        receive.findViewById<View>(R.id.txtReceiveRemark).performClick()
        sheet(receive, "CommonServerModelListBS", R.id.recRemarkList) { row -> tap(row) }
        receive.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(StockRequestListDriverParamedicActivity::class.java.name, waitForStart(receive).component!!.className)
        assertEquals("Received", held["state"].asString)
        // kept: the count each row shows as received (the dispatched 4), on the day picked
        assertEquals(4, held.getAsJsonArray("medicineUnit")[0].asJsonObject["receivedQuantity"].asInt)
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), held["receiveDate"].asString.take(10))
        assertEquals("Received", status(Robolectric.buildActivity(StockRequestListDriverParamedicActivity::class.java).setup().get()))
        // the ambulance's inventory holds the 4 received, and the consumable of the same id keeps its count
        val inventory = InventoryTest.selector()
        assertEquals("24", InventoryTest.count(InventoryTest.list(inventory, R.id.lytMedicineUnit), "Paracetamol 500 mg"))
        assertEquals("20", InventoryTest.count(InventoryTest.list(inventory, R.id.lytConsumableUnit), "Gauze roll"))
    }

    @Test
    @Config(qualifiers = "h2000dp") // the details' list lies below its fields
    fun fleetOpensTheListTheRightsAllowAndTheViewOnlyListShowsARequestsItems() {
        LoggedIn.crew()
        val request = JsonParser.parseString("""{"vehicleNumber":"${LoggedIn.VEHICLE}","type":3,"expectedDate":"2026-12-20","stndRemark":"DONE",
            "distManager":[{"id":31}],"list":{"medicineUnit":[{"id":2,"name":"Adrenaline 1 mg/ml","count":3,"req":"MCA"}],"medicineNonUnit":[],"comsumableUnit":[],"comsumableNonUnit":[]},"requestId":0}""").asJsonObject
        runBlocking { CommonRepository().sendStockRequest(RequestParams(request)) }
        LoggedIn.otherRole()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitFor { dashboard.getSharedPreferences("generalPref", 0).getBoolean("isUserCanApprove", false) }
        // a supervisor's rights (approve, dispatch) choose the review list
        val fleet = Robolectric.buildActivity(SelectFeetManagementTypeActivity::class.java).setup().get()
        fleet.findViewById<View>(R.id.lytStockManagement).performClick()
        assertEquals(StockRequestListOtherRoleActivity::class.java.name, waitForStart(fleet).component!!.className)

        // a user with neither right gets the view-only list
        LoggedIn.otherRole(LoggedIn.VIEWER, "Audit@33")
        val viewer = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitFor { !viewer.getSharedPreferences("generalPref", 0).getBoolean("isUserCanApprove", true) }
        val viewerFleet = Robolectric.buildActivity(SelectFeetManagementTypeActivity::class.java).setup().get()
        viewerFleet.findViewById<View>(R.id.lytStockManagement).performClick()
        val list = open(viewerFleet, StockRequestListViewOnlyActivity::class.java)
        firstRow(list.findViewById(R.id.recStockRequest)).findViewById<View>(R.id.imgAction).performClick()
        val details = open(list, StockDetailsActivity::class.java)
        var shown = ""
        waitFor { Screens.describe(details).also { shown = it }.contains("Adrenaline 1 mg/ml") }
        assertTrue(shown, shown.contains("Adrenaline 1 mg/ml") && shown.contains("Vikas Rao"))
    }

    private fun firstRow(rows: RecyclerView): View {
        waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.txtStatus) != null }
        return rows.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun status(list: Activity) = firstRow(list.findViewById(R.id.recStockRequest)).findViewById<TextView>(R.id.txtStatus).text.toString()

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val next = waitForStart(from)
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }
}
