/*
 * Checks that a logged-in crew can send feedback from the dashboard drawer under Robolectric
 * against the stub backend. The test types a comment and checks that submit stays disabled until a
 * rating is set. It then presses submit and expects the dashboard to be started next. Last, it
 * checks the confirmation toast and the feedback record that the backend holds.
 */
package com.brisazo.ambulanceapp.modules.feedback

import android.os.Looper
import android.widget.EditText
import android.widget.RatingBar
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.press

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Test
    fun feedbackIsSentAndTheDashboardOpens() {
        LoggedIn.crew()
        val screen = Dashboards.fromDrawer(Dashboards.open(), R.id.drawerFeedback) as FeedbackActivity
        val submit = screen.findViewById<android.view.View>(R.id.btnSubmit)
        screen.findViewById<EditText>(R.id.eTxtDesc).setText("Stretcher wheel is loose")
        // Idling the main looper runs the work posted after the text change, so the submit
        // button's enabled state read next reflects it.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(submit.isEnabled) // no rating yet
        screen.findViewById<RatingBar>(R.id.feedbackRating).rating = 4f
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)
        press(submit)
        // nextStartedActivity is the first activity the screen asked to start after the press, so
        // the dashboard must be started before any other screen.
        assertEquals(DashboardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val backend = BackendServer.shared().backend()
        // Polls for up to 10 seconds, idling the main looper every 25 ms, until a toast exists; if
        // none appears in time, the toast check that follows fails.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
        }
        assertEquals(screen.getString(R.string.error_activity_feedback_submitted), ShadowToast.getTextOfLatestToast())
        // last() takes the newest feedback record, so records from any earlier submission do not
        // affect the check.
        val sent = backend.records("feedback").last()
        assertEquals("Stretcher wheel is loose", sent["comment"].asString)
        assertEquals(4.0, sent["rating"].asDouble, 0.0)
    }
}
