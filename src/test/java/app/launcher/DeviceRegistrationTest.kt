/*
 * Checks device registration end to end under Robolectric. The launcher coroutine sends device
 * data to the stub backend, the test finds the stored device by its token, and the posted result
 * must carry that deviceId with no error.
 */
package app.launcher

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The launcher's device registration goes through ApiProxy to the server at mhems.baseUrl. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {

    @Test
    fun deviceInfoReachesTheConfiguredServerAndItsAnswerIsPosted() {
        val server = BackendServer.shared()
        val viewModel = LauncherViewModel(ApplicationProvider.getApplicationContext<Application>())
        val params = JsonObject().apply {
            addProperty("deviceId", 0)
            addProperty("osName", "Android")
            addProperty("appVersion", 15)
            addProperty("token", "device-registration-test")
        }

        // runBlocking waits until the IO work has finished and the result is posted.
        runBlocking { DeviceInfoSendCoroutine(viewModel, params, null).invoke(this) }
        // A posted value reaches deviceInfoResult only when the main looper runs, so the looper is
        // drained before the result is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The token is unique to this test, so single finds its device among others on the shared
        // server; zero or two matches fail the test.
        val device = server.backend().devices().single { it["token"].asString == "device-registration-test" }
        assertEquals("Android", device["osName"].asString)
        val result = viewModel.deviceInfoResult.value!!
        assertNull(result.error)
        assertEquals(device["deviceId"].asInt, result.data!!.deviceId)
    }
}
