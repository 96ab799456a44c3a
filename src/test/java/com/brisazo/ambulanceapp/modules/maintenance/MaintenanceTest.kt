package com.brisazo.ambulanceapp.modules.maintenance

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.repository.CommonRepository
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListOtherActivity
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
    fun supervisorRejectsABreakdownRequestWithAReason() {
        LoggedIn.crew()
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            CommonRepository().addBreakdownMaintenanceRequest("2026-12-15 10:00:00", null, 0.0, null, null, 1, 1, "Brakes failed", null, null, "", null, context)
        }
        LoggedIn.otherRole()
        // stored by the dashboard from the supervisor's permissions
        context.getSharedPreferences("generalPref", Context.MODE_PRIVATE).edit().putBoolean("isUserCanAcceptRequest", true).commit()

        val types = Robolectric.buildActivity(SelectMaintenanceTypeActivity::class.java).setup().get()
        types.findViewById<View>(R.id.lytBreakdown).performClick()
        val list = Robolectric.buildActivity(MaintenanceRequestListOtherActivity::class.java, Screens.waitForStart(types, 3000)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recObdeMexRequest)
        val end = System.currentTimeMillis() + 10_000
        while (rows.findViewById<View>(R.id.imgAction) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        }
        rows.findViewById<View>(R.id.imgAction).performClick()
        val details = Robolectric.buildActivity(BreakdownMaintenanceDetailsActivity::class.java, Screens.waitForStart(list, 3000)).setup().get()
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
        assertEquals("Send to the district workshop", request["remark"].asString)
    }
}
