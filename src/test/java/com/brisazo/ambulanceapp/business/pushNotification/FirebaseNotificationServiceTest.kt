/*
 * Checks that FirebaseNotificationService turns push payloads into notifications whose tap opens
 * the matching screen. The first test takes a payload the backend queued for this device's token
 * after the crew logged in. The second builds payloads by hand and feeds all four to one service
 * instance, so they share one NotificationManager shadow and one count.
 */
package com.brisazo.ambulanceapp.business.pushNotification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.leave.list.LeavesListActivity
import com.brisazo.ambulanceapp.modules.tellaRio.CQMessageListActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.gms.Push
import stubs.gms.ShadowFirebaseInstanceId
import stubs.launcher.Screens
import testing.LoggedIn

/** Push messages the stand-in backend sends to this device, handed to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseInstanceId::class])
class FirebaseNotificationServiceTest {

    @Test
    fun aCallPushShowsANotificationThatOpensTheDashboard() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Screens.waitForStart(Screens.launch(), 15_000) // the device and its token are registered
        LoggedIn.crew() // the server pushes the ambulance's waiting calls to the crew's device
        // pushes(token) lists what the backend queued for this device's token; last() is the
        // newest, the one the login produced.
        val push = BackendServer.shared().backend().pushes(ShadowFirebaseInstanceId.token()).last()

        Push.deliver(Robolectric.setupService(FirebaseNotificationService::class.java), push)
        // single() fails unless exactly one notification was posted, so the call push may not post
        // a second one.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(push["message"].asString, shadowOf(shown).contentTitle.toString())
        // savedIntent is the Intent wrapped in the notification's PendingIntent, that is, what a
        // tap would start.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DashboardActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun leaveCqAndUntypedPushesShowTheirOwnNotificationsOpeningTheirScreens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.setupService(FirebaseNotificationService::class.java)
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Builds a flat JsonObject from string pairs, e.g. push("type" to "CQ") gives
        // {"type":"CQ"}, and hands it to the shared service.
        fun push(vararg data: Pair<String, String>) = Push.deliver(service, JsonObject().apply { data.forEach { addProperty(it.first, it.second) } })

        push("type" to "Leave", "status" to "2", "message" to "Your leave request #104 is approved")
        push("type" to "CQ", "title" to "CQ message", "message" to "Check the oxygen cylinder pressure")
        // No type at all: this push is expected to open the dashboard; the key discription is sent
        // as spelled.
        push("message" to "Request #105 dispatched", "discription" to "stock request")
        // An unrecognised type must post nothing, which the count of three at the end checks.
        push("type" to "Unknown", "message" to "nothing")
        // Each kind is read under the id it is posted with: 105 for the leave, 114 for CQ, 110 for
        // the untyped push.
        val leave = shadowOf(shown.getNotification(105))
        // Status "2" gives the text "Your leave status is Approved", while the push's message
        // stays the title.
        assertEquals("Your leave request #104 is approved" to "Your leave status is Approved", leave.contentTitle.toString() to leave.contentText.toString())
        val opens = listOf(105, 114, 110).map { shadowOf(shown.getNotification(it).contentIntent).savedIntent.component!!.className }
        assertEquals(listOf(LeavesListActivity::class.java.name, CQMessageListActivity::class.java.name, DashboardActivity::class.java.name), opens)
        assertEquals("Request #105 dispatched", shadowOf(shown.getNotification(110)).contentTitle.toString())
        assertEquals(3, shown.allNotifications.size)
    }
}
