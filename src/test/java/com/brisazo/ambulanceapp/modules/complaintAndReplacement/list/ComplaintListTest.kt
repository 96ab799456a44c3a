package com.brisazo.ambulanceapp.modules.complaintAndReplacement.list

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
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
    fun supervisorSeesTheCrewsComplaintAndFindsItByAmbulanceNumber() {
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
    }

    private fun waitFor(list: ComplaintReplacementListActivity, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter.complaints.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
        }
        assertTrue(list.adapter.complaints.size >= count)
    }
}
