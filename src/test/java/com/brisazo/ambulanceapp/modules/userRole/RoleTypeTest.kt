/*
 * Builds the role-choice screen against the shared backend and waits until all four role buttons
 * are visible. It then clicks each button and checks which login screen is started and which role
 * is passed in its "type" extra. The other role is expected to open its own login screen, while
 * the remaining three all open the common login.
 */
package com.brisazo.ambulanceapp.modules.userRole

import android.os.Looper
import android.view.View
import app.model.RoleModel
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.login.login.LoginActivity
import com.brisazo.ambulanceapp.modules.login.login.OtherRoleLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class RoleTypeTest {

    @Test
    fun showsTheButtonsOfTheServersRolesAndOpensTheLoginOfEach() {
        // This is reached before the screen is built. The buttons become visible only after the
        // screen's setup has heard from the server, which is why the loop below waits.
        BackendServer.shared()
        val screen = Robolectric.buildActivity(RoleTypeActivity::class.java).setup().get()
        val buttons = mapOf(IdResources.btnBothType to RoleModel.Role.BOTH, IdResources.btnDriverType to RoleModel.Role.DRIVER,
            IdResources.btnParamedicType to RoleModel.Role.PARAMEDIC, IdResources.btnOtherRoleType to RoleModel.Role.OTHER_ROLE)
        val end = System.currentTimeMillis() + 10_000
        // Loops while any of the four buttons is still not visible. Each pass idles the main
        // looper so the server's reply can be applied, for at most ten seconds.
        while (buttons.keys.any { screen.findViewById<View>(it).visibility != View.VISIBLE } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        for ((id, role) in buttons) {
            assertEquals(View.VISIBLE, screen.findViewById<View>(id).visibility)
            screen.findViewById<View>(id).performClick()
            // nextStartedActivity takes the intent off Robolectric's queue, so each click's intent
            // is read before the next button is pressed.
            val next = shadowOf(screen).nextStartedActivity
            val login = if (role == RoleModel.Role.OTHER_ROLE) OtherRoleLoginActivity::class.java else LoginActivity::class.java
            assertEquals(login.name, next.component!!.className)
            assertEquals(role, next.getSerializableExtra("type"))
        }
    }
}
