package com.brisazo.ambulanceapp.modules.complaintAndReplacement.list

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.Complaints
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.view.ViewComplaintRequestActivity
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.press
import testing.until

@RunWith(RobolectricTestRunner::class)
class ComplaintListTest {

    @Test
    fun supervisorRaisesAComplaintFindsItByAmbulanceNumberAndOpensIt() {
        val list = Complaints.list()
        Complaints.raise(list, "Hose cracked at the valve")
        val complaint = BackendServer.shared().backend().records("complaint").last()
        assertEquals(LoggedIn.VEHICLE, complaint["vehicleNumber"].asString)
        assertEquals("Hose cracked at the valve", complaint["remark"].asString)

        // the filter's search by ambulance number
        val screen = list.get()
        press(screen.findViewById(R.id.txtShowHide))
        screen.findViewById<EditText>(R.id.etxtSearchAmbulance).setText(LoggedIn.VEHICLE)
        val search = screen.findViewById<View>(R.id.btnSubmit)
        until("search enabled") { search.isEnabled }
        press(search)
        val rows = screen.findViewById<RecyclerView>(R.id.recComplaintList)
        val row = testing.await("complaint found") {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { screen.adapter.complaints.isNotEmpty() }
        }
        assertEquals(listOf(complaint["id"].asString, LoggedIn.VEHICLE), screen.adapter.complaints.flatMap { listOf(it.breakdownId, it.ambulanceNumber) })

        // the complaint opens with what the form sent
        press(row.findViewById(R.id.imgView))
        val view = Dashboards.next(screen) as ViewComplaintRequestActivity
        until("complaint shown") { view.findViewById<TextView>(R.id.txtAmbNumber).text.isNotEmpty() }
        assertEquals(listOf(LoggedIn.VEHICLE, "Defibrillator", "Medical equipment", "Day shift", "Not switching on"), // the problem was sent by its code
            listOf(R.id.txtAmbNumber, R.id.txtEquipmentName, R.id.txtEquipmentType, R.id.txtShift, R.id.txtProblemObserved).map { view.findViewById<TextView>(it).text.toString() })
    }
}
