package com.brisazo.ambulanceapp.modules.vehicleManagement.visitors

import android.os.Looper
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

/** A supervisor opens a visit that a crew logged. */
@RunWith(RobolectricTestRunner::class)
class VisitorsReviewTest {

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
}
