package com.brisazo.ambulanceapp.modules.maintenance

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.repository.CommonRepository
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListActivity
import com.brisazo.ambulanceapp.modules.vehicleManagement.VehicleManagementActivity
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
        assertEquals(1, list.adapter.itemCount)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        assertEquals(raised["id"].asString, rows.getChildAt(0).findViewById<TextView>(R.id.txtStockRequestFor).text.toString())
    }
}
