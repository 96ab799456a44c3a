package com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.repository.CommonRepository
import app.telririx.CurrentStatusSetter
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.list.ComplaintReplacementListActivity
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
class TelriRixTest {

    @Test
    fun supervisorClosesTheComplaintAsCompleted() {
        LoggedIn.crew()
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            CommonRepository().addComplaintRequest(null, null, null, null, null, null, null, 0, null, null, null, 0, 0,
                "Suction pump not working", 0, 0, null, null, null, null, null, 0.0, null, null, null, 0, context)
        }
        LoggedIn.otherRole()
        val list = Robolectric.buildActivity(ComplaintReplacementListActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter.complaints.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
        }
        val rows = list.findViewById<RecyclerView>(R.id.recComplaintList)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).findViewById<View>(R.id.imgAction).performClick()

        val closure = Robolectric.buildActivity(TelriRixActivity::class.java, Screens.waitForStart(list, 3000)).setup().get()
        // the status sheet's choice
        CurrentStatusSetter(closure).invoke(closure.viewModel.statusOptions.first { it.name == "Completed" })
        closure.findViewById<EditText>(R.id.etxtRemark).setText("Pump replaced")
        closure.findViewById<EditText>(R.id.eTxtNumberOfDays).setText("2")
        shadowOf(Looper.getMainLooper()).idle()
        closure.findViewById<View>(R.id.btnSubmit).performClick()

        val complaint = BackendServer.shared().backend().records("complaint").last()
        val until = System.currentTimeMillis() + 10_000
        while (!closure.isFinishing && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
        }
        assertTrue(closure.isFinishing)
        assertEquals("Resolved", complaint["state"].asString)
        assertEquals("Pump replaced", complaint["remarks"].asString)
    }
}
