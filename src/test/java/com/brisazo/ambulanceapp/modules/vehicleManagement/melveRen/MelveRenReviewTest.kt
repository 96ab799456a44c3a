/*
 * Drives the training form end to end as crew, then switches to the other role and finds the same
 * session in the supervisor's list and on its details screen. The crew half fills every text
 * field, picks a manager and a standard remark from their bottom sheets, and sets the date and
 * time. It then submits and checks that the backend stored exactly one training record with the
 * entered place. The second half depends on that record, because the other role's list is filled
 * from the same shared backend.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.vehicleManagement.VehicleSections
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.requestDetails.TrainingRequestDetailsAtivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.launcher.Screens
import testing.LoggedIn
import testing.await
import testing.pick
import testing.press
import testing.today

/** A training session that the crew logs by its form, as the supervisor reviews it: both from the dashboard's Vehicle Management cell. */
@RunWith(RobolectricTestRunner::class)
class MelveRenReviewTest {

    @Test
    fun crewLoggedSessionIsInTheSupervisorsReviewListAndOpensWithItsPlaceAndCrew() {
        LoggedIn.crew()
        val list = VehicleSections.open(IdResources.lytDemosAndTraining) as DemoAndTrainingListActivity
        press(list.findViewById(IdResources.btnSubmit))
        val form = Dashboards.next(list) as AddDemoAndTrainingActivity
        // The form loads the previous odometer reading after it opens. Waiting for it matters
        // because the current reading below is derived from it.
        val previous = await("previous odometer") { form.findViewById<EditText>(R.id.etxtPreviousOdometer).text.toString().takeIf { it.isNotEmpty() } }
        // The current odometer is set 26 above the previous reading, so 1000 becomes 1026 and the
        // reading moves forward.
        for ((id, text) in listOf(R.id.etxtNumberOfTrainees to "14", R.id.etxtPurposeOfTraining to "Triage drill",
                R.id.etxtPlace to "Hinjewadi IT Park", R.id.etxtCurrentOdometer to (previous.toInt() + 26).toString())) form.findViewById<EditText>(id).setText(text)
        pick(form, R.id.etxtDistrictManager, "DistrictManagerBS", IdResources.recDistrictManager)
        // The remark is picked by the text given here, and the supervisor's details screen is
        // later expected to show that same text.
        pick(form, R.id.etxtStandardRemark, "CommonServerModelListBS", IdResources.recRemarkList, "Work done as requested")
        press(form.findViewById(R.id.imgEditTrainingDateTime))
        // The date is set by pressing today's cell in the calendar. The time button is pressed
        // only once it is shown.
        press(await("today") { today(form.findViewById(R.id.calendarTrainingDate)) })
        press(await("time to set") { form.findViewById<View>(R.id.btnTrainingTime).takeIf { it.isShown } })
        val submit = form.findViewById<View>(R.id.btnSubmit)
        // Waits for the submit button to become enabled before pressing it.
        await("form complete") { submit.isEnabled.takeIf { it } }
        press(submit)
        // The form finishing is taken as the sign that the session was sent.
        await("session sent") { form.isFinishing.takeIf { it } }
        // single() also fails when more than one training record has been stored, not only when
        // none has.
        assertEquals("Hinjewadi IT Park", BackendServer.shared().backend().records("training").single()["place"].asString)

        LoggedIn.otherRole()
        // For the other role, the same section opens a different list screen, hence this cast.
        val review = VehicleSections.open(IdResources.lytDemosAndTraining) as MelveRenListOtherActivity
        await("session in the review list") { Screens.describe(review).takeIf { it.contains("Hinjewadi IT Park") } }
        // Position 0 is taken to be the new session once the list's text contains its place.
        press(review.findViewById<RecyclerView>(IdResources.recTraining).findViewHolderForAdapterPosition(0)!!.itemView)
        val details = Dashboards.next(review) as TrainingRequestDetailsAtivity
        val shown = await("details") { Screens.describe(details).takeIf { it.contains("Hinjewadi IT Park") } }
        // The details screen must show both the chosen crew member and the chosen remark, not only
        // the place.
        assertTrue(shown, shown.contains("Ravi Patil") && shown.contains("Work done as requested"))
    }
}
