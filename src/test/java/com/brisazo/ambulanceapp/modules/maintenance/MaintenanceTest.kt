package com.brisazo.ambulanceapp.modules.maintenance

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.OffRoadStatusModel
import app.model.ServerModel
import app.repository.CommonRepository
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.reRequests.RerequestMaintenanceActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestDetails.RequestDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListOtherActivity
import com.brisazo.ambulanceapp.modules.maintenance.updateRequest.UpdateMaintenanceRequestActivity
import com.brisazo.ambulanceapp.modules.vehicleManagement.VehicleManagementActivity
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.launcher.Screens
import testing.LoggedIn
import testing.until
import testing.all

@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {

    @Test
    fun pickingBreakdownListsTheAmbulancesBreakdownRequests() {
        LoggedIn.crew()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // stored by the dashboard from the crew's permissions
        context.getSharedPreferences("generalPref", Context.MODE_PRIVATE).edit().putBoolean("isUserCanSendMaintenanceRequest", true).commit()
        runBlocking {
            CommonRepository().addBreakdownMaintenanceRequest("2026-12-15 10:00:00", null, 0.0, null, null, 1, 1, "Clutch failed", null, null, "", null, context)
        }
        val raised = BackendServer.shared().backend().records("maintenance").last()

        val hub = Robolectric.buildActivity(VehicleManagementActivity::class.java).setup().get()
        hub.findViewById<View>(R.id.lytAmbulanceManagement).performClick()
        val types = Robolectric.buildActivity(SelectMaintenanceTypeActivity::class.java, Screens.waitForStart(hub, 3000)).setup().get()
        types.findViewById<View>(R.id.lytBreakdown).performClick()
        val next = Screens.waitForStart(types, 10_000)!!
        assertEquals(MaintenanceRequestListActivity::class.java.name, next.component!!.className)

        val list = Robolectric.buildActivity(MaintenanceRequestListActivity::class.java, next).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
        }
        val rows = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recObdeMexRequest)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        assertEquals(raised["id"].asString, rows.getChildAt(0).findViewById<TextView>(R.id.txtStockRequestFor).text.toString())
    }

    @Test
    fun anAmbulanceOffTheRoadForItsPreventiveMaintenanceOpensThePreventiveList() {
        LoggedIn.crew("MH15CD5678", "9800000013" to "Pilot@13", "9800000023" to "Emt@23") // the seed's ambulance due for its service
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("generalPref", Context.MODE_PRIVATE).edit().putBoolean("isUserCanSendMaintenanceRequest", true).commit()
        val types = Robolectric.buildActivity(SelectMaintenanceTypeActivity::class.java).setup().get()
        types.findViewById<View>(R.id.lytBreakdown).performClick()
        until("off-road notice") { types.supportFragmentManager.findFragmentByTag("ErrorBSDialog") != null }
        (types.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as DialogFragment).requireView().findViewById<View>(R.id.btnOk).performClick()
        val next = Screens.waitForStart(types, 3000)!!
        assertEquals(OffRoadStatusModel.ServerStatus.PREVENTIVE, next.getSerializableExtra("maintenanceFor"))
        val list = Robolectric.buildActivity(MaintenanceRequestListActivity::class.java, next).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recObdeMexRequest)
        until("preventive row") { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); rows.findViewById<TextView>(R.id.txtStockRequestFor) != null }
        assertEquals("1", rows.findViewById<TextView>(R.id.txtStockRequestFor).text.toString())
        assertEquals("20 Dec 2026", rows.findViewById<TextView>(R.id.txtExpectedDate).text.toString())
    }

    @Test
    fun supervisorReviewsABreakdownRequestsOwnFieldsAndRejectsItWithAReason() {
        val id = breakdownRaised("Brakes failed")
        LoggedIn.otherRole()
        val list = firstBreakdownTapped("isUserCanAcceptRequest", MaintenanceRequestListOtherActivity::class.java)
        val details = Robolectric.buildActivity(BreakdownMaintenanceDetailsActivity::class.java, Screens.waitForStart(list, 3000)).setup().get()
        until("details") { details.findViewById<TextView>(R.id.txtRequestId).text.toString() == id.toString() }
        assertEquals(listOf("High", "4500.0", "15/12/2026", "Vikas Rao", "Pending for parts", "Brakes failed"),
            listOf(R.id.txtBreakdownSeverity, R.id.txtEstimateCost, R.id.txtExpectedDate, R.id.txtDistrictManager, R.id.txtStandardRemark, R.id.txtRemark)
                .map { details.findViewById<TextView>(it).text.toString() })
        details.findViewById<View>(R.id.btnReject).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (details.supportFragmentManager.findFragmentByTag("RejectLeaveBSDialog") as DialogFragment).requireView()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        val error = dialog.findViewById<TextView>(R.id.txtError)
        assertTrue(error.isShown && error.text.isNotEmpty())
        dialog.findViewById<EditText>(R.id.eTxtReason).setText("Send to the district workshop")
        dialog.findViewById<View>(R.id.btnOk).performClick()

        val request = BackendServer.shared().backend().records("maintenance").last()
        val until = System.currentTimeMillis() + 10_000
        while (request["state"].asString != "Rejected" && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
        }
        assertEquals("Rejected", request["state"].asString)
        assertEquals("Brakes failed", request["remark"].asString) // the crew's remark stays beside the reason
        assertEquals("Send to the district workshop", request["reviewRemark"].asString)
    }

    @Test
    fun supervisorApprovesABreakdownRequestWithAnExpectedDateAndTheListShowsApproved() {
        breakdownRaised("Gearbox noise")
        LoggedIn.otherRole()
        val list = firstBreakdownTapped("isUserCanAcceptRequest", MaintenanceRequestListOtherActivity::class.java)
        val details = Robolectric.buildActivity(BreakdownMaintenanceDetailsActivity::class.java, Screens.waitForStart(list, 3000)).setup().get()
        details.findViewById<View>(R.id.btnApprove).performClick()
        val form = Robolectric.buildActivity(RequestDetailsActivity::class.java, Screens.waitForStart(details, 3000)).setup().visible().get()

        form.findViewById<View>(R.id.imgEditExpectedOnRoadDateTime).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH).toString()
        val day = days(form.findViewById(R.id.calendarExpectedOnRoadDate)).first { it.isShown && it.isEnabled && it.text.toString() == today }
        day.performClick()
        form.findViewById<View>(R.id.btnExpectedOnRoadTime).performClick()
        form.findViewById<EditText>(R.id.eTxtEstimateCost).setText("4500")
        form.findViewById<EditText>(R.id.etxtRemark).setText("Send to the Pune workshop")
        form.findViewById<View>(R.id.btnSubmit).performClick()

        val back = Screens.waitForStart(form, 10_000)!!
        assertEquals(MaintenanceRequestListOtherActivity::class.java.name, back.component!!.className)
        val request = BackendServer.shared().backend().records("maintenance").last()
        assertEquals("Approved", request["state"].asString)
        assertTrue(request["serviceSlot"].asString.isNotEmpty())
        val again = Robolectric.buildActivity(MaintenanceRequestListOtherActivity::class.java, back).setup().get()
        val shown = again.findViewById<RecyclerView>(R.id.recObdeMexRequest)
        until("approved row") { shown.measure(0, 0); shown.layout(0, 0, 1080, 1920); shown.findViewById<TextView>(R.id.txtStatus)?.text?.toString() == "Approved" }
        // the row shows the approved cost beside the crew's estimate, and the expected date the supervisor set
        assertEquals(listOf("4500.0", "4500.0", java.text.SimpleDateFormat("dd MMM yyyy").format(java.util.Date())),
            listOf(R.id.txtApprovedCost, R.id.txtEstimatedCost, R.id.txtExpectedDate).map { shown.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun crewUpdatesAnApprovedBreakdownRequestAndItIsCompleted() {
        val id = breakdownRaised("Radiator leak")
        LoggedIn.otherRole()
        runBlocking { CommonRepository().sendAcceptRejectMaintenanceRequest(OffRoadStatusModel.ServerStatus.BREAKDOWN, id, null, "Repair at the workshop", 0, "2026-12-16T10:00:00", 0.0) }
        LoggedIn.crew()
        val list = firstBreakdownTapped("isUserCanSendMaintenanceRequest", MaintenanceRequestListActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        (list.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as DialogFragment).requireView().findViewById<View>(R.id.btnYes).performClick()
        val form = Robolectric.buildActivity(UpdateMaintenanceRequestActivity::class.java, Screens.waitForStart(list, 3000)).setup().get()
        val previous = form.findViewById<EditText>(R.id.etxtPreviousOdometer)
        until("previous odometer") { previous.text.isNotEmpty() && form.viewModel.standardRemarks.isNotEmpty() }

        form.findViewById<View>(R.id.etxtStandardRemark).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (form.supportFragmentManager.findFragmentByTag("CommonServerModelListBS") as DialogFragment).requireView()
        val remarks = sheet.findViewById<RecyclerView>(R.id.recRemarkList)
        until("remark rows") { remarks.measure(0, 0); remarks.layout(0, 0, 1080, 1920); remarks.childCount > 0 }
        val other = (0 until remarks.childCount).map { remarks.getChildAt(it) }.first { row -> texts(row).contains("Other") }
        (all(other).firstOrNull { it is android.widget.CompoundButton } ?: other).performClick()
        sheet.findViewById<View>(R.id.lytSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reading = previous.text.toString().toInt() + 35
        form.findViewById<EditText>(R.id.etxtCurrentOdometer).setText(reading.toString())
        form.findViewById<EditText>(R.id.etxtRemark).setText("Radiator replaced")
        val submit = form.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        submit.performClick()

        until("screen closed") { form.isFinishing }
        val request = BackendServer.shared().backend().records("maintenance").last()
        assertEquals("Completed", request["state"].asString)
        assertEquals(reading, request["currentOdometer"].asInt)
        assertEquals("Radiator replaced", request["remark"].asString)
    }

    @Test
    fun crewReRequestsARejectedBreakdownRequestAndItIsPendingAgain() {
        val id = breakdownRaised("Starter motor dead")
        LoggedIn.otherRole()
        runBlocking { CommonRepository().approveRejectRequest(OffRoadStatusModel.ServerStatus.BREAKDOWN, id, null, "Send a photo of the starter", 1) }
        LoggedIn.crew()
        val list = firstBreakdownTapped("isUserCanSendMaintenanceRequest", MaintenanceRequestListActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        (list.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as DialogFragment).requireView().findViewById<View>(R.id.btnYes).performClick()
        val form = Robolectric.buildActivity(RerequestMaintenanceActivity::class.java, Screens.waitForStart(list, 3000)).setup().get()
        until("rejection shown") { form.findViewById<TextView>(R.id.txtRejectedReason).text.isNotEmpty() }
        form.findViewById<EditText>(R.id.etxtRemark).setText("Photo of the starter attached")
        // the camera's answer to the images fragment
        val photo = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        form.supportFragmentManager.findFragmentByTag("UploadImagesFrag")!!.onActivityResult(101, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("data", photo))
        val submit = form.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        submit.performClick()

        until("screen closed") { form.isFinishing }
        val request = BackendServer.shared().backend().records("maintenance").last()
        assertEquals("Pending", request["state"].asString)
        assertEquals("Photo of the starter attached", request["remarks"].asString)
    }

    /** The crew raises a breakdown request for [problem] through the app's repository; returns its id on the server. */
    private fun breakdownRaised(problem: String): Int {
        LoggedIn.crew()
        runBlocking {
            // as the breakdown form sends them: managers, estimate, severity, type, workshop, remark, standard remark, odometer
            CommonRepository().addBreakdownMaintenanceRequest("2026-12-15 10:00:00", listOf(ServerModel("Vikas Rao", 31, "District Manager")), 4500.0, null, "High",
                ServerModel("Brakes", 3, "BRAKES"), ServerModel("Authorised Service Centre Pune", 1, "1"), problem, ServerModel("Pending for parts", 2, "PARTS"), null, "", "48300",
                ApplicationProvider.getApplicationContext())
        }
        return BackendServer.shared().backend().records("maintenance").last()["id"].asInt
    }

    /** The logged-in user, allowed [right] (stored by the dashboard from the user's permissions), taps the first breakdown request of [listScreen]; returns that list, which starts the next screen. */
    private fun <T : FragmentActivity> firstBreakdownTapped(right: String, listScreen: Class<T>): T {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("generalPref", Context.MODE_PRIVATE).edit().putBoolean(right, true).commit()
        val types = Robolectric.buildActivity(SelectMaintenanceTypeActivity::class.java).setup().get()
        types.findViewById<View>(R.id.lytBreakdown).performClick()
        val list = Robolectric.buildActivity(listScreen, Screens.waitForStart(types, 10_000)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recObdeMexRequest)
        until("request row") { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); rows.findViewById<View>(R.id.imgAction) != null }
        rows.findViewById<View>(R.id.imgAction).performClick()
        return list
    }

    private fun texts(v: View): List<String> = all(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun days(root: View): List<android.widget.CheckedTextView> = all(root).filterIsInstance<android.widget.CheckedTextView>()
}
