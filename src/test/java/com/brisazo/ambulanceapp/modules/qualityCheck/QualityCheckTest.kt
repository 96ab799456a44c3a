package com.brisazo.ambulanceapp.modules.qualityCheck

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.launcher.Screens
import testing.LoggedIn

@RunWith(RobolectricTestRunner::class)
class QualityCheckTest {

    @Test
    fun listShowsTheServersQualityChecks() {
        LoggedIn.otherRole()
        val screen = Robolectric.buildActivity(QualityCheckActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (!Screens.describe(screen).contains("Equipment working") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        val shown = Screens.describe(screen)
        assertTrue(shown, shown.contains("Cleanliness of the ambulance") && shown.contains("Equipment working"))
    }
}
