package com.brisazo.ambulanceapp.modules.oxygenFuelFilling

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.domain.RequestParams
import app.repository.CommonRepository
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestDetailsActivity
import com.google.android.material.textfield.TextInputLayout
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestListActivity
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        // the filling is done: the ambulance is back on the road for the other tests
        runBlocking { CommonRepository().updateFuelFillingRequest(RequestParams().apply { put("requestId", sent["id"].asInt) }) }
    }

    @Test
    fun onTheRoadTheOxygenChoiceOpensTheOxygenForm() {
        LoggedIn.crew()
        val selector = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.lytOxygenFilling).performClick()
        var next: Intent? = null
        waitFor { shadowOf(selector).nextStartedActivity?.also { next = it } != null }
        assertEquals(OxygenFillingActivity::class.java.name, next!!.component!!.className)
        assertTrue(BackendServer.shared().backend().calls().contains("getAmbulanceOffRoadStatus"))
        val form = Robolectric.buildActivity(OxygenFillingActivity::class.java, next).setup().get()
        // a quantity alone, with no station, cylinder, amount or odometer: the form keeps submit off
        form.findViewById<android.widget.EditText>(R.id.eTxtOxygenQuantity).setText("2")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled)
    }

    @Test
    fun fuelFormRefusesAQuantityOverSixtyLitres() {
        LoggedIn.crew()
        val selector = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.lytFuelFilling).performClick()
        val form = open(selector, FuelFillingActivity::class.java)
        form.findViewById<android.widget.EditText>(R.id.etxtFuelVolume).setText("100")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Enter valid Fuel Quantity", form.findViewById<TextInputLayout>(R.id.txtFuelQuantity).error.toString())
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled)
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
