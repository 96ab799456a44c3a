package com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import stubs.backend.BackendServer
import androidx.recyclerview.widget.RecyclerView
import app.repository.CommonRepository
import app.model.ServerModel
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.requestDetails.TrainingRequestDetailsAtivity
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

/** A supervisor opens a training session that a crew logged. */
@RunWith(RobolectricTestRunner::class)
class MelveRenReviewTest {

    @Test
    fun loggedSessionOpensWithItsPlaceAndCrew() {
        LoggedIn.crew()
        runBlocking {
            CommonRepository().sendTrainingDemoAddDetails(0, 12, null, "CPR drill", "Pune Station Base", 48230, 48210,
                "2026-12-14 10:00:00", null, ServerModel("Training done", 1, null), "Done", null)
        }
        LoggedIn.otherRole()
        val list = Robolectric.buildActivity(MelveRenListOtherActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(IdResources.recTraining)
        await("session row") { rows.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val details = Screens.waitForStart(list, 3_000)!!
        val screen = Robolectric.buildActivity(TrainingRequestDetailsAtivity::class.java, details).setup().get()
        val shown = await("details") { Screens.describe(screen).takeIf { it.contains("Pune Station Base") } }
        assertTrue(shown, shown.contains("Ravi Patil") && shown.contains("Done"))
    }

    @Test
    fun crewLoggedSessionIsInTheSupervisorsReviewList() {
        LoggedIn.crew()
        val list = Robolectric.buildActivity(DemoAndTrainingListActivity::class.java).setup().get()
        list.findViewById<View>(IdResources.btnSubmit).performClick()
        val form = Robolectric.buildActivity(AddDemoAndTrainingActivity::class.java, Screens.waitForStart(list, 3_000)).setup().get()
        await("previous odometer") { form.findViewById<EditText>(R.id.etxtPreviousOdometer).text.toString().takeIf { it.isNotEmpty() } }
        for ((id, text) in listOf(R.id.etxtNumberOfTrainees to "14", R.id.etxtPurposeOfTraining to "Triage drill",
                R.id.etxtPlace to "Hinjewadi IT Park", R.id.etxtCurrentOdometer to "48236")) form.findViewById<EditText>(id).setText(text)
        pick(form, R.id.etxtDistrictManager, "DistrictManagerBS", IdResources.recDistrictManager)
        pick(form, R.id.etxtStandardRemark, "CommonServerModelListBS", IdResources.recRemarkList)
        form.findViewById<View>(R.id.imgEditTrainingDateTime).performClick()
        today(form.findViewById(R.id.calendarTrainingDate))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.btnTrainingTime).performClick()
        val submit = form.findViewById<View>(R.id.btnSubmit)
        await("form complete") { submit.isEnabled.takeIf { it } }
        submit.performClick()
        await("session sent") { form.isFinishing.takeIf { it } }

        assertEquals("Hinjewadi IT Park", BackendServer.shared().backend().records("training").single()["place"].asString)
        LoggedIn.otherRole()
        val review = Robolectric.buildActivity(MelveRenListOtherActivity::class.java).setup().get()
        await("session in the review list") { Screens.describe(review).takeIf { it.contains("Hinjewadi IT Park") } }
    }
}
