package com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.repository.CommonRepository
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

/** A supervisor opens a training session that a crew logged. */
@RunWith(RobolectricTestRunner::class)
class MelveRenReviewTest {

    private fun <T> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        error("no $what")
    }

    @Test
    fun loggedSessionOpensWithItsPlaceAndCrew() {
        LoggedIn.crew()
        runBlocking {
            CommonRepository().sendTrainingDemoAddDetails(0, 12, null, "CPR drill", "Pune Station Base", 48230, 48210,
                "2026-12-14 10:00:00", null, "Done", null, null)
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
}
