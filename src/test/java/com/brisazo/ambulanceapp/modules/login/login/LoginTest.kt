/*
 * Robolectric tests that drive the app's logins through its real activities against a stub
 * backend, from the role screen or a directly built screen to the dashboard. Each step types into
 * fields, then presses a button and follows the intent that the press starts by building that
 * intent's activity with next(). The vehicle() helper chains the role screen and the
 * vehicle-number screen. assertDashboard() closes each successful flow by checking the dashboard
 * intent, the stored login preferences and the backend's login record. OTPs, SMS texts and
 * passwords are read from the backend at the moment they are needed, so each read has to come
 * after the press that makes the backend issue them.
 */
package com.brisazo.ambulanceapp.modules.login.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.RoleModel
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.login.password.EnterPasswordActivity
import com.brisazo.ambulanceapp.modules.userRole.RoleTypeActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.gms.Sms
import stubs.launcher.Screens
import testing.press
import testing.waitFor

/** The logins, from the vehicle number (or the user name) to the dashboard, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Expected OTPs, SMS texts, passwords and login records are read from this backend rather than
     * written as literals, so each assertion follows what the screens actually made it issue.
     */
    private val server = BackendServer.shared().backend()
    /**
     * The application context opens the same "generalPref" and "SERVER" preference files that the
     * activities write, which lets the assertions see the stored login and its cookie.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun crewLogsInByVehicleOtpOnceAMistypedOneIsRefusedAndByUserOtpAndReachesTheDashboard() {
        var screen = vehicle(RoleModel.Role.DRIVER, "MH", "12", "AB", "1234")
        // Adding one modulo 1_000_000 and padding to six digits gives a code that differs from the
        // real one but keeps its form: 123456 becomes 123457, and 999999 wraps to 000000. The !!
        // fails at once if no OTP was issued for the vehicle.
        type(screen, R.id.eTxtOTP to "%06d".format((server.otpFor("MH12AB1234")!!.toInt() + 1) % 1_000_000)) // mistyped
        screen.findViewById<View>(R.id.btnVerify).performClick()
        Screens.waitForDialog(10_000)
        // describe(screen) serves both as the failure message and as the text searched for the
        // invalid-OTP string.
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains(screen.getString(R.string.invalid_otp_msg)))
        // The right code is typed on the same screen without requesting a new one, so the test
        // expects a refused attempt to leave the issued OTP usable.
        type(screen, R.id.eTxtOTP to server.otpFor("MH12AB1234"))
        screen = next(screen, R.id.btnVerify)
        // Row 0 is whichever crew member the sheet lists first, and the names expected by
        // assertDashboard pin which one that is.
        pick(screen, R.id.txtDriverSelection, 0)
        // Submit opens the login-choice screen, and its OTP button opens the OTP screen; the
        // nested next() calls follow the two intents in that order.
        screen = next(next(screen, R.id.btnSubmit), R.id.btnLoginWithOTP)
        val first = server.otpFor("9800000011")
        screen.findViewById<View>(R.id.txtResendOtp).performClick()
        // The OTP from before the resend is kept so this wait can tell when a new one exists;
        // reading otpFor right after the click could still return the old code.
        waitFor { server.otpFor("9800000011") != first }
        type(screen, R.id.eTxtOTP to server.otpFor("9800000011"))
        assertDashboard(screen, R.id.btnVerify, "Ravi Patil", RoleModel.Role.DRIVER, "MH12AB1234")
    }

    @Test
    fun bothCrewLogInByVehicleWithAResentOtpAndAPassword() {
        var screen = vehicle(RoleModel.Role.BOTH, "MH", "12", "AB", "1234")
        val first = server.otpFor("MH12AB1234")
        type(screen, R.id.eTxtOTP to first)
        // press() is used here, unlike performClick() above, so the resend link must be shown and
        // enabled as a user would find it.
        press(screen.findViewById(R.id.txtResendOtp))
        val otp = screen.findViewById<EditText>(R.id.eTxtOTP)
        // Right after the press the typed code is still in the field, because the field is cleared
        // only when the backend answers.
        assertEquals(first, otp.text.toString()) // kept until the answer comes
        waitFor { otp.text.isEmpty() }
        assertEquals(1, ShadowToast.shownToastCount()) // the field cleared and "OTP sent" shown once, on the answer
        assertEquals(screen.getString(R.string.otp_sent_successfully), ShadowToast.getTextOfLatestToast())
        // The resend must replace the code, so the first OTP is no longer the backend's current
        // one.
        assertNotEquals(first, server.otpFor("MH12AB1234"))
        type(screen, R.id.eTxtOTP to server.otpFor("MH12AB1234"))
        screen = next(screen, R.id.btnVerify)
        pick(screen, R.id.txtDriverSelection, 0)
        pick(screen, R.id.txtParamedicSelection, 0)
        screen = next(next(screen, R.id.btnSubmit), R.id.btnLoginWithPassword)
        type(screen, R.id.eTxtPassword to "Emt@21")
        assertDashboard(screen, R.id.btnSubmit, "Ravi Patil / Dr. Neha Kulkarni", RoleModel.Role.BOTH, "MH12AB1234")
    }

    @Test
    fun bothCrewLogInByVehicleOtpAndTheirUserOtpsOnceAPairWithAWrongOneIsRefused() {
        var screen = vehicle(RoleModel.Role.BOTH, "MH", "12", "AB", "1234")
        type(screen, R.id.eTxtOTP to server.otpFor("MH12AB1234"))
        screen = next(screen, R.id.btnVerify)
        // Row 1 selects a different driver than row 0, so the driver OTP typed below is read for
        // that second driver's mobile.
        pick(screen, R.id.txtDriverSelection, 1)
        pick(screen, R.id.txtParamedicSelection, 0)
        screen = next(next(screen, R.id.btnSubmit), R.id.btnLoginWithOTP)
        val wrong = "%06d".format((server.otpFor("9800000021")!!.toInt() + 1) % 1_000_000) // not the paramedic's OTP
        type(screen, IdResources.eTxtDriverOTP to server.otpFor("9800000012"), IdResources.eTxtEmsoOTP to wrong)
        press(screen.findViewById(R.id.btnVerify))
        Screens.waitForDialog(10_000)
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains(screen.getString(R.string.invalid_otp_msg)))
        // A refused pair must start no activity and leave no login on the backend for the stored
        // cookie, which may be null if none was saved.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals(null, server.loginOf(context.getSharedPreferences("SERVER", 0).getString("COOKIE", null)))
        // Only the paramedic field is retyped, so the driver's earlier code must survive the
        // refusal in its field.
        type(screen, IdResources.eTxtEmsoOTP to server.otpFor("9800000021")) // the driver's stays as typed
        assertDashboard(screen, R.id.btnVerify, "Sunil Jadhav / Dr. Neha Kulkarni", RoleModel.Role.BOTH, "MH12AB1234")
    }

    @Test
    fun paramedicSkipsTheVehicleOtpAndLogsInWithPassword() {
        var screen = next(vehicle(RoleModel.Role.PARAMEDIC, "MH", "15", "CD", "5678"), R.id.txtSkippOtp)
        pick(screen, R.id.txtParamedicSelection, 0)
        screen = next(next(screen, R.id.btnSubmit), R.id.btnLoginWithPassword)
        type(screen, R.id.eTxtPassword to "Emt@23")
        assertDashboard(screen, R.id.btnSubmit, "Dr. Sameer Joshi", RoleModel.Role.PARAMEDIC, "MH15CD5678")
    }

    @Test
    fun privateAmbulanceDriverLogsInByMobileOtp() {
        var screen = vehicle(RoleModel.Role.DRIVER, "MH", "31", "EF", "9012")
        type(screen, R.id.eTxtMobileNumber to "9800000014")
        screen = next(screen, R.id.btnLoginWithOTP)
        // The backend's SMS text is delivered to the app, and the next line expects the OTP field
        // to be filled from it without any typing.
        Sms.deliver(context, server.smsFor("9800000014"))
        assertEquals(server.otpFor("9800000014"), screen.findViewById<EditText>(R.id.eTxtOTP).text.toString())
        assertDashboard(screen, R.id.btnVerify, "Kiran More", RoleModel.Role.DRIVER, "MH31EF9012")
    }

    @Test
    fun bothCrewOfAPrivateAmbulanceLogInByMobileOtp() {
        var screen = vehicle(RoleModel.Role.BOTH, "MH", "31", "EF", "9012")
        type(screen, R.id.eTxtMobileNumber to "9800000014")
        type(screen, R.id.eTxtMobileNumberEmso to "9800000024")
        screen = next(screen, R.id.btnLoginWithOTP) // enabled with no password typed
        type(screen, IdResources.eTxtDriverOTP to server.otpFor("9800000014"), IdResources.eTxtEmsoOTP to server.otpFor("9800000024"))
        assertDashboard(screen, R.id.btnVerify, "Kiran More / Dr. Anita Pawar", RoleModel.Role.BOTH, "MH31EF9012")
    }

    @Test
    fun privateAmbulanceDriverLogsInWithPassword() {
        val screen = vehicle(RoleModel.Role.DRIVER, "MH", "31", "EF", "9012")
        type(screen, R.id.eTxtMobileNumber to "9800000014", R.id.eTxtPassword to "Pilot@14")
        assertDashboard(screen, R.id.btnLogin, "Kiran More", RoleModel.Role.DRIVER, "MH31EF9012")
    }

    @Test
    fun bothCrewOfAPrivateAmbulanceLogInByMobileAndPasswords() {
        val screen = vehicle(RoleModel.Role.BOTH, "MH", "31", "EF", "9012")
        type(screen, R.id.eTxtMobileNumber to "9800000014", R.id.eTxtPassword to "Pilot@14", R.id.eTxtMobileNumberEmso to "9800000024", R.id.eTxtPasswordEmso to "Emt@24")
        assertDashboard(screen, R.id.btnLogin, "Kiran More / Dr. Anita Pawar", RoleModel.Role.BOTH, "MH31EF9012")
    }

    @Test
    fun otherRoleLogsInByUserNameAndPasswordOnceAnUnknownNameIsRefused() {
        val roles = open(Intent(context, RoleTypeActivity::class.java))
        // next() presses the button as a user can, so the test first waits until the role button
        // is shown.
        waitFor { roles.findViewById<View>(IdResources.btnOtherRoleType).isShown }
        var screen = next(roles, IdResources.btnOtherRoleType)
        val buttons = listOf(IdResources.btnLoginWithOtp, IdResources.btnLoginWithPassword).map { screen.findViewById<View>(it) }
        // Both an empty and a whitespace-only name must keep the two login buttons disabled.
        for (name in listOf("", "   ")) {
            type(screen, IdResources.etxtUserName to name)
            assertFalse("'$name' leaves the logins disabled", buttons.any { it.isEnabled })
        }
        // A non-blank name enables the buttons even when it is unknown; the refusal only comes
        // from the backend once a login is pressed.
        type(screen, IdResources.etxtUserName to "dm.puen")
        assertTrue(buttons.all { it.isEnabled })
        press(screen.findViewById(IdResources.btnLoginWithPassword))
        Screens.waitForDialog(10_000)
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains(screen.getString(R.string.invalid_user_message)))
        type(screen, IdResources.etxtUserName to "dm.pune")
        screen = next(screen, IdResources.btnLoginWithPassword)
        type(screen, R.id.eTxtPassword to "Manager@31")
        assertDashboard(screen, R.id.btnSubmit, "Vikas Rao", RoleModel.Role.OTHER_ROLE, null)
    }

    @Test
    fun otherRoleLogsInByUserNameAndOtpOnceAWrongOtpIsRefused() {
        var screen = open(Intent(context, OtherRoleLoginActivity::class.java))
        type(screen, IdResources.etxtUserName to "dm.pune")
        screen = next(screen, IdResources.btnLoginWithOtp)
        type(screen, R.id.eTxtOTP to "%06d".format((server.otpFor("dm.pune")!!.toInt() + 1) % 1_000_000)) // not the OTP sent
        screen.findViewById<View>(R.id.btnVerify).performClick()
        Screens.waitForDialog(10_000)
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains(screen.getString(R.string.invalid_otp_msg)))
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        type(screen, R.id.eTxtOTP to server.otpFor("dm.pune"))
        assertDashboard(screen, R.id.btnVerify, "Vikas Rao", RoleModel.Role.OTHER_ROLE, null)
    }

    @Test
    fun forgotPasswordSendsANewPasswordToTheTypedCrewMobile() {
        // The password screen is built directly with the extras its flow reads: the role, the
        // vehicle number and the ids of the two crew members.
        val controller = Robolectric.buildActivity(EnterPasswordActivity::class.java, Intent(context, EnterPasswordActivity::class.java)
            .putExtra("type", RoleModel.Role.BOTH).putExtra("vehicleNumber", "MH12AB1234").putExtra("driverId", 12).putExtra("paramedicId", 22)).setup()
        controller.get().findViewById<View>(R.id.txtForgotPassword).performClick()
        Screens.waitForDialog(5_000)!!
        // the screen is turned with the sheet open: it comes back without the sheet, which had lost the screen's values
        controller.recreate()
        // Idling runs the work posted during recreation before the fragment lookup, so the check
        // sees the settled screen.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = controller.get()
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("ForgotPasswordBS"))
        screen.findViewById<View>(R.id.txtForgotPassword).performClick()
        val sheet = Screens.waitForDialog(5_000)!!
        sheet.findViewById<EditText>(R.id.eTxtMobileNumber).setText("9800000022")
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.password_sent_successfully), ShadowToast.getTextOfLatestToast())
        // Only the typed mobile gets a new password; the other crew member's password is checked
        // to be unchanged.
        assertNotEquals("Emt@22", server.passwordOf("9800000022"))
        assertEquals("Pilot@12", server.passwordOf("9800000012"))
    }

    @Test
    fun aWrongPasswordIsRefusedAndAnIncompleteVehicleNumberCannotBeSubmitted() {
        val controller = Robolectric.buildActivity(EnterPasswordActivity::class.java, Intent(context, EnterPasswordActivity::class.java)
            .putExtra("type", RoleModel.Role.OTHER_ROLE).putExtra("userName", "dm.pune")).setup()
        val screen = controller.get()
        type(screen, R.id.eTxtPassword to "not-the-password")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        Screens.waitForDialog(10_000)
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains(screen.getString(R.string.wrong_password_message)))
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        // the screen is turned with the error sheet open: the sheet, which had lost its texts, closes, and the screen shows the error again
        controller.recreate()
        Screens.waitForDialog(10_000)
        assertTrue(Screens.describe(controller.get()), Screens.describe(controller.get()).contains(screen.getString(R.string.wrong_password_message)))

        val login = open(Intent(context, LoginActivity::class.java).putExtra("type", RoleModel.Role.DRIVER))
        // With two of the four vehicle-number parts typed, Submit must stay disabled.
        type(login, R.id.txtVehicleNumberPart1 to "MH", R.id.txtVehicleNumberPart2 to "12")
        assertFalse(login.findViewById<View>(R.id.btnSubmit).isEnabled)
    }

    /** The role picked on the role screen, its vehicle number typed on the login screen and submitted: the screen it opens. */
    private fun vehicle(role: RoleModel.Role, vararg parts: String): Activity {
        val roles = open(Intent(context, RoleTypeActivity::class.java))
        // getValue throws for a role missing from the map, so only BOTH, DRIVER and PARAMEDIC can
        // start here; OTHER_ROLE goes through its own button.
        val button = mapOf(RoleModel.Role.BOTH to IdResources.btnBothType, RoleModel.Role.DRIVER to IdResources.btnDriverType,
            RoleModel.Role.PARAMEDIC to IdResources.btnParamedicType).getValue(role)
        waitFor { roles.findViewById<View>(button).isShown }
        val screen = next(roles, button)
        val ids = listOf(R.id.txtVehicleNumberPart1, R.id.txtVehicleNumberPart2, R.id.txtVehicleNumberPart3, R.id.txtVehicleNumberPart4)
        // zip stops at the shorter list, so fewer than four parts leave the remaining fields
        // untouched.
        type(screen, *ids.zip(parts).toTypedArray())
        return next(screen, R.id.btnSubmit)
    }

    private fun assertDashboard(screen: Activity, button: Int, names: String, role: RoleModel.Role, vehicle: String?) {
        screen.findViewById<View>(button).performClick()
        // waitForStart gives the started intent or null; a null leads to a failed equality whose
        // message is the screen's description.
        val next = Screens.waitForStart(screen, 10_000)
        assertEquals(Screens.describe(screen), DashboardActivity::class.java.name, next?.component?.className)
        val prefs = context.getSharedPreferences("generalPref", 0)
        assertTrue(prefs.getBoolean("isLogin", false))
        // The login type is stored as the role's ordinal, and the default of -1 makes a missing
        // value fail.
        assertEquals(role.ordinal, prefs.getInt("loginType", -1))
        // The !! fails the test when the backend holds no login for the stored cookie.
        val login = server.loginOf(context.getSharedPreferences("SERVER", 0).getString("COOKIE", null))!!
        assertEquals(names, login["names"].asString)
        assertEquals(role.ordinal, login["type"].asInt)
        if (vehicle != null) assertEquals(vehicle, login["vehicleNumber"].asString)
        // Spaces are removed before comparing, so a stored value such as "MH 12 AB 1234" matches
        // "MH12AB1234".
        if (vehicle != null) assertEquals(vehicle, prefs.getString("vehicleNumber", null)?.replace(" ", ""))
    }

    /** Picks a row of the crew sheet that the field opens. */
    private fun pick(screen: Activity, field: Int, row: Int) {
        screen.findViewById<View>(field).performClick()
        val sheet = Screens.waitForDialog(5_000)!!
        val list = sheet.findViewById<RecyclerView>(IdResources.recUserList)
        // The list has child views only after a measure and layout pass, and without one
        // getChildAt returns null; 1000 by 2000 leaves room for rows 0 and 1.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(row).performClick()
        sheet.findViewById<View>(IdResources.lytSubmit).performClick()
        // Idling lets the sheet's dismissal and the selection reach the screen before the next
        // step reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun type(screen: Activity, vararg fields: Pair<Int, String?>) {
        for ((id, text) in fields) screen.findViewById<EditText>(id).setText(text)
        // One idle after all the fields lets the work that text changes post, such as enabling
        // buttons, run before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun next(screen: Activity, button: Int): Activity {
        press(screen.findViewById(button)) // as a user can: shown and enabled
        // If no activity starts within ten seconds, error() fails the test with the screen's
        // description.
        return open(Screens.waitForStart(screen, 10_000) ?: error(Screens.describe(screen)))
    }
}
