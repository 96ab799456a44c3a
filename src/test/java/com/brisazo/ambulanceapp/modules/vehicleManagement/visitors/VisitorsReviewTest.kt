package com.brisazo.ambulanceapp.modules.vehicleManagement.visitors

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.DemoAndTrainingListActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import stubs.backend.BackendServer
import androidx.recyclerview.widget.RecyclerView
import app.repository.CommonRepository
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.requestDetails.VisitorsRequestDetailsAtivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.launcher.Screens
import testing.LoggedIn
import testing.await
import testing.pick
import testing.today

/** A supervisor opens a visit that a crew logged. */
@RunWith(RobolectricTestRunner::class)
class VisitorsReviewTest {

    @Test
    fun loggedVisitOpensWithItsVisitor() {
        LoggedIn.crew()
        runBlocking {
            CommonRepository().sendVisitorsAddDetails(0, "Rahul Mehta", "Base", "Health Dept", "MH12ZZ0001", "Routine audit", null,
                "9811111111", "Inspection", "2026-12-14 11:00:00", null, null, null, null)
        }
        LoggedIn.otherRole()
        val list = Robolectric.buildActivity(VisitorsListOtherActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(IdResources.recVisitors)
        await("visit row") { rows.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val details = Screens.waitForStart(list, 3_000)!!
        val screen = Robolectric.buildActivity(VisitorsRequestDetailsAtivity::class.java, details).setup().get()
        val shown = await("details") { Screens.describe(screen).takeIf { it.contains("Rahul Mehta") } }
        assertTrue(shown, shown.contains("Inspection") && shown.contains("Routine audit"))
    }

    @Test
    fun crewLoggedVisitIsInTheSupervisorsReviewList() {
        LoggedIn.crew()
        val list = Robolectric.buildActivity(VisitorsListActivity::class.java).setup().get()
        list.findViewById<View>(IdResources.btnSubmit).performClick()
        val form = Robolectric.buildActivity(AddVisitorsActivity::class.java, Screens.waitForStart(list, 3_000)).setup().get()
        for ((id, text) in listOf(R.id.eTxtVisitorName to "Sunita Rao", R.id.eTxtVisitedTo to "Crew", R.id.eTxtOrganisation to "Red Cross",
                R.id.eTxtPurposeOfVisit to "First-aid kit check")) form.findViewById<EditText>(id).setText(text)
        val phone = form.findViewById<EditText>(R.id.eTxtContactNumber)
        phone.setText("") // left empty: the form's own message
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(form.getString(R.string.validation_contact_number), form.findViewById<TextInputLayout>(R.id.tilContactNumber).error.toString())
        phone.setText("9822222222")
        pick(form, R.id.etxtDistrictManager, "DistrictManagerBS", IdResources.recDistrictManager)
        pick(form, R.id.etxtStandardRemark, "CommonServerModelListBS", IdResources.recRemarkList)
        form.findViewById<View>(R.id.eTxtVisitedDateTime).performClick()
        today(form.findViewById(R.id.calendarVisitedDate))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.btnVisitedTime).performClick()
        val submit = form.findViewById<View>(R.id.btnSubmit)
        await("form complete") { submit.isEnabled.takeIf { it } }
        submit.performClick()
        await("visit sent") { form.isFinishing.takeIf { it } }

        assertEquals("Red Cross", BackendServer.shared().backend().records("visitor").single()["company"].asString)
        LoggedIn.otherRole()
        val review = Robolectric.buildActivity(VisitorsListOtherActivity::class.java).setup().get()
        await("visit in the review list") { Screens.describe(review).takeIf { it.contains("Sunita Rao") } }
    }

    @Test
    fun aDriverAloneOpensTheVisitsAndTheSessionsWithTheDriversTabOnly() {
        LoggedIn.driver()
        for (screen in listOf(VisitorsListActivity::class.java, DemoAndTrainingListActivity::class.java)) {
            val tabs = Robolectric.buildActivity(screen).setup().get().findViewById<TabLayout>(IdResources.tabsRole)
            assertEquals(listOf("Driver"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        }
    }
}
