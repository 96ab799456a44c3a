package com.brisazo.ambulanceapp.modules.incident.hospitalList

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity
import com.brisazo.newmhemsapp.R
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
import testing.freshViewModels
import testing.Patients

@RunWith(RobolectricTestRunner::class)
class HospitalListTest {

    @Test
    fun aListedHospitalChosenIsKeptOnTheCallAndTheDetailsOpen() {
        freshViewModels()
        LoggedIn.crew()
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .edit().putString("incidentId", "INC2400101").commit()
        val screen = Robolectric.buildActivity(HospitalListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recHospitals)
        assertTrue(Patients.until { (list.adapter?.itemCount ?: 0) > 1 })
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.REFLytHospitalDetails).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btnSelect).performClick()

        assertEquals(IncidentDetailsActivity::class.java.name, Screens.waitForStart(screen, 10_000)?.component?.className)
        val call = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400101" }
        assertEquals(call.toString(), "District Hospital Pune", call.getAsJsonObject("hospital")?.get("hospName")?.asString)
    }

    @Test
    fun anOtherHospitalTypedIsKeptOnTheCallAndTheDetailsOpen() {
        freshViewModels()
        LoggedIn.crew()
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .edit().putString("incidentId", "INC2400102").commit()
        val screen = Robolectric.buildActivity(HospitalListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recHospitals)
        assertTrue(Patients.until { (list.adapter?.itemCount ?: 0) > 1 })
        val other = list.adapter!!.itemCount - 1
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(other)!!.itemView.findViewById<View>(R.id.cardHospitalDetails).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(other)!!.itemView.findViewById<android.widget.EditText>(R.id.eTxtHospitalName).setText("Sahyadri Nursing Home")
        screen.findViewById<View>(R.id.btnSelect).performClick()

        assertEquals(IncidentDetailsActivity::class.java.name, Screens.waitForStart(screen, 10_000)?.component?.className)
        val hospital = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == "INC2400102" }.getAsJsonObject("hospital")
        assertEquals("Sahyadri Nursing Home", hospital["hospName"].asString)
        assertTrue(hospital["other"].asBoolean)
    }
}
