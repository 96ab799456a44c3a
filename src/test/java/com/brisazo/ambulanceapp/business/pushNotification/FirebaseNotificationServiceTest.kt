package com.brisazo.ambulanceapp.business.pushNotification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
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
        val push = BackendServer.shared().backend().pushes(ShadowFirebaseInstanceId.token()).last()

        Push.deliver(Robolectric.setupService(FirebaseNotificationService::class.java), push)
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(push["message"].asString, shadowOf(shown).contentTitle.toString())
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DashboardActivity::class.java.name, opens.component!!.className)
    }
}
