/*
 * Holds two checks on the vehicle hub's sections. The first logs a visit as crew, confirming along
 * the way that an empty contact number shows the form's validation message. It then switches to
 * the other role and finds the visit in the supervisor's list and on its details screen. The
 * second logs in as a driver only and expects both the visitors section and the training section
 * to show a single Driver tab.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement.visitors

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.vehicleManagement.VehicleSections
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.requestDetails.VisitorsRequestDetailsAtivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.launcher.Screens
import testing.LoggedIn
import testing.await
import testing.pick
import testing.press
import testing.today

/** A visit that the crew logs by its form, as the supervisor reviews it: both from the dashboard's Vehicle Management cell. */
@RunWith(RobolectricTestRunner::class)
class VisitorsReviewTest {

    @Test
    fun crewLoggedVisitIsInTheSupervisorsReviewListAndOpensWithItsVisitor() {
        LoggedIn.crew()
        val list = VehicleSections.open(IdResources.lytVisitorsUpdate) as VisitorsListActivity
        press(list.findViewById(IdResources.btnSubmit))
        val form = Dashboards.next(list) as AddVisitorsActivity
        for ((id, text) in listOf(R.id.eTxtVisitorName to "Sunita Rao", R.id.eTxtVisitedTo to "Crew", R.id.eTxtOrganisation to "Red Cross",
                R.id.eTxtPurposeOfVisit to "First-aid kit check")) form.findViewById<EditText>(id).setText(text)
        val phone = form.findViewById<EditText>(R.id.eTxtContactNumber)
        phone.setText("") // left empty: the form's own message
        // Idling runs whatever the emptied field posted, so the error is in place before it is
        // compared.
        shadowOf(Looper.getMainLooper()).idle()
        // The error must equal the app's own validation string exactly; merely being non-empty is
        // not enough.
        assertEquals(form.getString(R.string.validation_contact_number), form.findViewById<TextInputLayout>(R.id.tilContactNumber).error.toString())
        phone.setText("9822222222")
        pick(form, R.id.etxtDistrictManager, "DistrictManagerBS", IdResources.recDistrictManager)
        // The remark is picked by its text, and the same text is expected again on the
        // supervisor's details screen.
        pick(form, R.id.etxtStandardRemark, "CommonServerModelListBS", IdResources.recRemarkList, "Work done as requested")
        press(form.findViewById(R.id.eTxtVisitedDateTime))
        // The date is set by pressing today's cell in the calendar. The time button is pressed
        // once it is shown.
        press(await("today") { today(form.findViewById(R.id.calendarVisitedDate)) })
        press(await("time to set") { form.findViewById<View>(R.id.btnVisitedTime).takeIf { it.isShown } })
        val submit = form.findViewById<View>(R.id.btnSubmit)
        // Waits for the submit button to become enabled before pressing it.
        await("form complete") { submit.isEnabled.takeIf { it } }
        press(submit)
        // The form finishing marks the visit as sent.
        await("visit sent") { form.isFinishing.takeIf { it } }
        // The organisation entered in the form is stored under the company key. single() fails if
        // the backend holds any other visitor record.
        assertEquals("Red Cross", BackendServer.shared().backend().records("visitor").single()["company"].asString)

        LoggedIn.otherRole()
        // The other role lands on a different list class for the same section.
        val review = VehicleSections.open(IdResources.lytVisitorsUpdate) as VisitorsListOtherActivity
        await("visit in the review list") { Screens.describe(review).takeIf { it.contains("Sunita Rao") } }
        press(review.findViewById<RecyclerView>(IdResources.recVisitors).findViewHolderForAdapterPosition(0)!!.itemView)
        val details = Dashboards.next(review) as VisitorsRequestDetailsAtivity
        val shown = await("details") { Screens.describe(details).takeIf { it.contains("Sunita Rao") } }
        // The purpose and the chosen remark must both reach the other role's details screen.
        assertTrue(shown, shown.contains("First-aid kit check") && shown.contains("Work done as requested"))
    }

    @Test
    fun aDriverAloneOpensTheVisitsAndTheSessionsWithTheDriversTabOnly() {
        LoggedIn.driver()
        // One hub serves both sections: each open presses a section on it and returns the screen
        // that this press started.
        val hub = VehicleSections.hub()
        for (section in listOf(IdResources.lytVisitorsUpdate, IdResources.lytDemosAndTraining)) {
            val tabs = VehicleSections.open(section, hub).findViewById<TabLayout>(IdResources.tabsRole)
            // Reads the text of every tab. For a driver alone, the tabs must be exactly one tab
            // labelled Driver, so an extra tab or a different label fails.
            assertEquals(listOf("Driver"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        }
    }
}
