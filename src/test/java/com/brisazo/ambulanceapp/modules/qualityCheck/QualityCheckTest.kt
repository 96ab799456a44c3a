/*
 * Logs in as the other role, opens the quality check screen from the dashboard grid, and polls
 * until the list the server returns has been drawn. Each pass runs the main looper and then
 * sleeps, so that a reply arriving in the background can be posted and rendered.
 */
package com.brisazo.ambulanceapp.modules.qualityCheck

import android.os.Looper
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.launcher.Screens
import testing.LoggedIn
import testing.press

@RunWith(RobolectricTestRunner::class)
class QualityCheckTest {

    @Test
    fun listShowsTheServersQualityChecks() {
        LoggedIn.otherRole()
        val dashboard = Dashboards.open()
        press(Dashboards.feature(dashboard, R.string.dash_quality_check))
        val screen = Dashboards.next(dashboard) as QualityCheckActivity
        // Ten seconds is the bound. If the text never appears, the loop ends and the assertion
        // below fails, with the screen's description as its message.
        val end = System.currentTimeMillis() + 10_000
        while (!Screens.describe(screen).contains("Equipment working") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        val shown = Screens.describe(screen)
        assertTrue(shown, shown.contains("Cleanliness of the ambulance") && shown.contains("Equipment working"))
    }
}
