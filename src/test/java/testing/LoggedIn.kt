/*
 * Logs in by building the real login activities with Robolectric, filling their EditTexts and
 * pressing the submit button. crew, driver and otherRole each build an intent with the extras
 * their login screen reads, then share submit. submit idles the main looper and polls the screen's
 * started activities for up to 15 s. It only checks that the dashboard was asked for; it does not
 * start the dashboard.
 */
package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.model.RoleModel
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.login.login.BothLoginWIthMobileNumberActivity
import com.brisazo.ambulanceapp.modules.login.password.EnterPasswordActivity
import com.brisazo.newmhemsapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Logs a seeded user in through the app's own login screens against the stub server, as a user does,
 * so that a test can then start a post-login screen: `val vehicle = LoggedIn.crew()` (driver and
 * paramedic of that ambulance, role BOTH) or `val user = LoggedIn.otherRole()` (a district manager).
 */
object LoggedIn {
    /**
     * Default vehicle for crew, and the only vehicle driver logs in with.
     */
    const val VEHICLE = "MH12AB1234"
    /**
     * Default user name for otherRole.
     */
    const val MANAGER = "dm.pune"
    /** A user who may neither send nor approve nor dispatch requests: the fleet's view-only lists. */
    const val VIEWER = "audit.pune"


    /** The ambulance's driver (9800000011) and paramedic (9800000021) by mobile and password, or another seeded crew; returns the vehicle number. */
    fun crew(vehicle: String = VEHICLE, driver: Pair<String, String> = "9800000011" to "Pilot@11", emt: Pair<String, String> = "9800000021" to "Emt@21"): String {
        BackendServer.shared() // before the app's first request: it points the app at the stub server
        // The extras choose the two-person BOTH login for the vehicle, with isGovType true.
        val intent = Intent(ApplicationProvider.getApplicationContext(), BothLoginWIthMobileNumberActivity::class.java)
            .putExtra("vehicleNumber", vehicle).putExtra("roleType", RoleModel.Role.BOTH).putExtra("isGovType", true)
        // Fields pair view ids with text: the driver's mobile and password, then the paramedic's
        // in the Emso fields.
        submit(Robolectric.buildActivity(BothLoginWIthMobileNumberActivity::class.java, intent).setup().get(), R.id.btnLogin,
            R.id.eTxtMobileNumber to driver.first, R.id.eTxtPassword to driver.second,
            R.id.eTxtMobileNumberEmso to emt.first, R.id.eTxtPasswordEmso to emt.second)
        return vehicle
    }

    /** The ambulance's driver (9800000011) alone, picked by id, by password; returns the vehicle number. */
    fun driver(): String {
        BackendServer.shared()
        val intent = Intent(ApplicationProvider.getApplicationContext(), EnterPasswordActivity::class.java)
            .putExtra("type", RoleModel.Role.DRIVER).putExtra("vehicleNumber", VEHICLE).putExtra("driverId", 11)
        submit(Robolectric.buildActivity(EnterPasswordActivity::class.java, intent).setup().get(), R.id.btnSubmit, R.id.eTxtPassword to "Pilot@11")
        return VEHICLE
    }

    /** The district manager (or another seeded other-role user, e.g. the view-only "audit.pune") by user name and password; returns the user name. */
    fun otherRole(user: String = MANAGER, password: String = "Manager@31"): String {
        BackendServer.shared()
        val intent = Intent(ApplicationProvider.getApplicationContext(), EnterPasswordActivity::class.java)
            .putExtra("type", RoleModel.Role.OTHER_ROLE).putExtra("userName", user)
        submit(Robolectric.buildActivity(EnterPasswordActivity::class.java, intent).setup().get(), R.id.btnSubmit,
            R.id.eTxtPassword to password)
        return user
    }

    private fun submit(screen: Activity, button: Int, vararg fields: Pair<Int, String>) {
        // Text is set first and the looper idled, so any text watchers run before the button is
        // pressed.
        for ((id, text) in fields) screen.findViewById<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
        press(screen.findViewById(button))
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the intent off the shadow's queue, so a permission request
            // read here is consumed and the next poll looks past it.
            val next = shadowOf(screen).nextStartedActivity
            // an earlier screen's permission request may still be queued; the login's own start is the next one
            if (next != null && next.action != "android.content.pm.action.REQUEST_PERMISSIONS") {
                // Any other screen started by the login fails at once, naming its intent.
                check(next.component?.className == DashboardActivity::class.java.name) { "login opened $next" }
                return
            }
            Thread.sleep(25)
        }
        // Reached only when 15 s pass with no activity started except permission requests.
        error("login did not reach the dashboard")
    }
}
