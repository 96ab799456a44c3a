package com.brisazo.ambulanceapp.modules.oxygenFuelFilling

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.repository.CommonRepository
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestDetailsActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestListActivity
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn

/** Fuel and oxygen filling against the stub server. */
@RunWith(RobolectricTestRunner::class)
class FillingTest {

    @Test
    fun supervisorSeesTheCrewsFuelRequestAndItsDetails() {
        LoggedIn.crew()
        runBlocking {
            CommonRepository().sendFuelFillingRequest("INV-7", null, 101.5, 40.0, 4060.0, 1, "", "", "", 48210, 48210, 48390, "1", "",
                "", "HP Pump Shivajinagar", "101.5", 180, 4.5, "14-12-2026", 0, LoggedIn.VEHICLE, null,
                ApplicationProvider.getApplicationContext(), 0.0, 0, 0)
        }
        val sent = BackendServer.shared().backend().records("fuel").last()
        LoggedIn.otherRole()

        val selector = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.lytFuelFilling).performClick()
        val list = open(selector, FuelRequestListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recOxygenFuelRequest)
        waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.txtRequestNumber) != null }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(sent["id"].asString, first.findViewById<TextView>(R.id.txtRequestNumber).text.toString())
        first.performClick()

        val details = open(list, FuelRequestDetailsActivity::class.java)
        val id = details.findViewById<TextView>(R.id.txtRequestId)
        waitFor { id.text.isNotEmpty() }
        assertEquals(sent["id"].asString, id.text.toString())
        assertEquals("HP Pump Shivajinagar", details.findViewById<TextView>(R.id.txtStationAddress).text.toString())
        assertEquals("48390", details.findViewById<TextView>(R.id.txtEndOdometer).text.toString())
    }

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val next: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }
}
