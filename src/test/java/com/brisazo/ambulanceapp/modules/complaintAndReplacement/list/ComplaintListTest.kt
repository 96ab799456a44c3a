package com.brisazo.ambulanceapp.modules.complaintAndReplacement.list

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.view.ViewComplaintRequestActivity
import stubs.launcher.Screens
import androidx.test.core.app.ApplicationProvider
import app.repository.CommonRepository
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LoggedIn

@RunWith(RobolectricTestRunner::class)
class ComplaintListTest {

    @Test
    fun supervisorFindsTheCrewsComplaintByAmbulanceNumberAndOpensIt() {
        val vehicle = LoggedIn.crew()
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            CommonRepository().addComplaintRequest(null, null, null, null, null, null, null, 0, null, null, null, 0, 0,
                "Oxygen regulator leaking", 0, 0, null, null, null, null, null, 0.0, null, null, null, 0, context)
        }
        LoggedIn.otherRole()

        val list = Robolectric.buildActivity(ComplaintReplacementListActivity::class.java).setup().get()
        waitFor(list, 1)
        assertEquals(vehicle, list.adapter.complaints[0].ambulanceNumber)

        list.findViewById<EditText>(R.id.etxtSearchAmbulance).setText(vehicle)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor(list, 1)
        assertEquals(vehicle, list.adapter.complaints[0].ambulanceNumber)

        val rows = list.findViewById<RecyclerView>(R.id.recComplaintList)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).findViewById<View>(R.id.imgView).performClick()
        val view = Robolectric.buildActivity(ViewComplaintRequestActivity::class.java, Screens.waitForStart(list, 3000)).setup().get()
        val shown = view.findViewById<TextView>(R.id.txtAmbNumber)
        val end = System.currentTimeMillis() + 10_000
        while (shown.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
        }
        assertEquals(vehicle, shown.text.toString())
    }

    private fun waitFor(list: ComplaintReplacementListActivity, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter.complaints.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
        }
        assertTrue(list.adapter.complaints.size >= count)
    }
}
