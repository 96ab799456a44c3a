/*
 * Drives the hospital picker of the crew's accepted call under Robolectric against the stub
 * server, from the details screen's Select hospital button to the result saved on the call. The
 * private list() helper logs the crew in, opens the call's details and waits until the hospitals
 * are bound. call() reads the call back from the stub backend each time it runs. One test picks a
 * listed hospital and follows it to the map intent; the other types a name on the "other" row.
 */
package com.brisazo.ambulanceapp.modules.incident.hospitalList

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.Calls
import testing.LoggedIn
import testing.all
import testing.freshViewModels
import testing.press
import testing.until

@RunWith(RobolectricTestRunner::class)
class HospitalListTest {

    /** The hospital list that the crew's accepted call's details open by Select hospital, once it lists the hospitals and "other". */
    private fun list(): HospitalListActivity {
        freshViewModels()
        LoggedIn.crew()
        val details = Calls.opened()
        press(details.findViewById(R.id.btnSelectHospital))
        val screen = Dashboards.next(details) as HospitalListActivity
        val list = screen.findViewById<RecyclerView>(R.id.recHospitals)
        // More than one item means at least one hospital besides the "other" row; an empty or
        // missing adapter counts as 0 and keeps the wait going.
        until("hospitals") { (list.adapter?.itemCount ?: 0) > 1 }
        // Nothing draws the list in a Robolectric test, so it is sized by hand; without this,
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return screen
    }

    /**
     * single fails the test when the backend holds no incident with the pending call's id, or more
     * than one with it.
     */
    private fun call() = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == Calls.PENDING }

    @Test
    fun aListedHospitalChosenIsKeptOnTheCallAndTheDetailsShowItAndNavigateThere() {
        val screen = list()
        val list = screen.findViewById<RecyclerView>(R.id.recHospitals)
        // Position 0 is the first hospital the server lists, which the assertions below expect to
        // be District Hospital Pune.
        press(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.REFLytHospitalDetails))
        // Runs the work the click posted, so the row's selection is applied before Select is
        // looked at.
        shadowOf(Looper.getMainLooper()).idle()
        // press acts only as a user could, so the test waits for Select to turn enabled before
        // pressing it.
        press(screen.findViewById<View>(R.id.btnSelect).also { until("select enabled") { it.isEnabled } })

        val details = Dashboards.next(screen) as IncidentDetailsActivity
        // The call's JSON is the assertion's message, so a failure shows the whole record as the
        // server kept it.
        assertEquals(call().toString(), "District Hospital Pune", call().getAsJsonObject("hospital")?.get("hospName")?.asString)
        until("the hospital's address block") { details.findViewById<TextView>(R.id.txtHospitalName).text.toString() == "District Hospital Pune" }
        press(details.findViewById(R.id.imgLocation))
        val map = Dashboards.started(details)
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("com.google.android.apps.maps", map.`package`)
        // The map intent carries the hospital's coordinates as a google.navigation query.
        assertEquals("google.navigation:q=18.5286,73.874", map.data.toString())
    }

    @Test
    fun anOtherHospitalTypedIsKeptOnTheCallAndTheDetailsOpen() {
        val screen = list()
        val list = screen.findViewById<RecyclerView>(R.id.recHospitals)
        // The "other" row is always the adapter's last position, after every listed hospital.
        val other = list.adapter!!.itemCount - 1
        press(list.findViewHolderForAdapterPosition(other)!!.itemView.findViewById(R.id.cardHospitalDetails))
        shadowOf(Looper.getMainLooper()).idle()
        // The click changes the row's content, so the list is laid out again before its holder is
        // read.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val row = list.findViewHolderForAdapterPosition(other)!!.itemView
        // EditText is a TextView, so it is filtered out; only the shown labels remain, in view
        // order.
        assertEquals(listOf("Other", "Other details"), all(row).filter { it is TextView && it !is EditText && it.isShown }.map { (it as TextView).text.toString() })
        row.findViewById<EditText>(R.id.eTxtHospitalName).also { assertTrue(it.isShown) }.setText("Sahyadri Nursing Home")
        press(screen.findViewById<View>(R.id.btnSelect).also { until("select enabled") { it.isEnabled } })

        // Typing a name opens the call's details by a started intent, which this test checks
        // without building that screen.
        assertEquals(IncidentDetailsActivity::class.java.name, Dashboards.started(screen).component?.className)
        val hospital = call().getAsJsonObject("hospital")
        assertEquals("Sahyadri Nursing Home", hospital["hospName"].asString)
        assertTrue(hospital["other"].asBoolean)
    }
}
