package com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure

import android.widget.EditText
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.Complaints
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import testing.pick
import testing.press
import testing.until

@RunWith(RobolectricTestRunner::class)
class TelriRixTest {

    @Test
    fun supervisorClosesTheComplaintAsCompleted() {
        val list = Complaints.list()
        val row = Complaints.raise(list, "Suction pump not working")
        press(row.findViewById(R.id.imgAction))

        val closure = Dashboards.next(list.get()) as TelriRixActivity
        pick(closure, R.id.etxtCurrentStatus, "CommonServerModelListBS", R.id.recRemarkList, "Completed")
        closure.findViewById<EditText>(R.id.etxtRemark).setText("Pump replaced")
        closure.findViewById<EditText>(R.id.eTxtNumberOfDays).setText("2")
        val submit = closure.findViewById<android.view.View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        press(submit)
        until("closure sent") { closure.isFinishing }

        val complaint = BackendServer.shared().backend().records("complaint").last()
        assertEquals("Resolved", complaint["state"].asString)
        assertEquals("Pump replaced", complaint["remarks"].asString)
    }
}
