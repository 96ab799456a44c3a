package com.brisazo.ambulanceapp.modules.incident.hospitalList

import android.content.Context
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn

@RunWith(RobolectricTestRunner::class)
class HospitalListTest {

    @Test
    fun aListedHospitalChosenIsKeptOnTheCallAndTheDetailsOpen() {
        LoggedIn.crew()
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .edit().putString("incidentId", "INC2400101").commit()
        val screen = Robolectric.buildActivity(HospitalListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recHospitals)
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.REFLytHospitalDetails).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<Button>(R.id.btnSelect).performClick()
        var next: android.content.Intent? = null
        while (next == null && System.currentTimeMillis() < end + 10_000) { shadowOf(Looper.getMainLooper()).idle(); next = shadowOf(screen).nextStartedActivity; Thread.sleep(25) }
        assertEquals(IncidentDetailsActivity::class.java.name, next?.component?.className)
        val call = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400101" }
        assertEquals("District Hospital Pune", call.getAsJsonObject("hospital")["hospName"].asString)
    }
}
