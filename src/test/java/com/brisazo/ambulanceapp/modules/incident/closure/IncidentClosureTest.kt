package com.brisazo.ambulanceapp.modules.incident.closure

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.incident.details.FixAtScene
import com.brisazo.ambulanceapp.modules.incident.details.IncidentCompletedActivity
import com.brisazo.ambulanceapp.modules.incident.details.UploadPCRActivity
import com.brisazo.newmhemsapp.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testing.Calls
import testing.LoggedIn
import testing.all
import testing.await
import testing.freshViewModels
import testing.labelAbove
import testing.pick
import testing.press
import testing.today
import testing.until

/** The closure of the crew's regular call, as the crew reaches it: the call accepted and taken back to base, then its details' closure button. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixAtScene::class])
class IncidentClosureTest {

    /**
     * The closure form as the crew reaches it: the call taken back to base, its details' closure button, a PCR page
     * uploaded, "No" to another page; once the form shows the previous odometer from the server.
     */
    private fun closure(call: String = Calls.PENDING, loggedIn: Boolean = false): IncidentClosureActivity {
        if (!loggedIn) freshViewModels()
        if (!loggedIn) LoggedIn.crew()
        val details = Calls.backAtBase(Calls.opened(call = call))
        press(details.findViewById(R.id.btnSubmitClosureDetails))
        val pcr = Dashboards.next(details) as UploadPCRActivity
        press(pcr.findViewById(R.id.btnAdd))
        // the gallery answers with a photo's Uri (a file Uri: Robolectric's ParcelFileDescriptor cannot close a content one)
        val photo = File(pcr.cacheDir, "pcr-page.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(pcr).receiveResult(Dashboards.started(pcr), Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        press(pcr.findViewById<View>(R.id.btnSubmit).also { until("PCR submit enabled") { it.isEnabled } })
        val more = await("upload more") { (pcr.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as? DialogFragment)?.view }
        press(all(more).single { it is Button && it.isShown && it.text == pcr.getString(R.string.no) })
        val screen = Dashboards.next(pcr) as IncidentClosureActivity
        until("previous odometer") { screen.findViewById<EditText>(R.id.etxtPreviousOdometer).text.isNotEmpty() }
        return screen
    }

    /** Whether the form asks why the crew reached the scene late, once it has the at-scene time and the call's allowed time there. */
    private fun asksLateReason(screen: IncidentClosureActivity): Boolean {
        until("at-scene time and the allowed time") { screen.viewModel!!.atSceneDate != null && screen.viewModel!!.maximumAtSceneTime > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        return screen.findViewById<View>(R.id.layoutLateAtScene).isShown
    }

    @Test
    fun aCallReachedWithinItsAllowedTimeAsksNoLateReasonAndAValidEndOdometerEnablesSubmitWhichCompletesIt() {
        val screen = closure()
        assertEquals("Driver parameters", screen.findViewById<TextView>(R.id.txtActivityTitle).text.toString())
        // the required labels read their names, each shown just above the field it names, once the call's answer asks for a payment mode
        until("payment mode asked") { screen.findViewById<View>(R.id.txtPaymentModeLabel).isShown }
        labelAbove(screen.findViewById(R.id.txtPaymentModeLabel), "Payment mode *", screen.findViewById(R.id.txtSelectPaymentMode))
        labelAbove(screen.findViewById(R.id.txtEndOdometerLable), "End odometer *", screen.findViewById(R.id.etxtEndOdometer))
        // once the steps' times show: the call, seeded today, came in before the backend started, so its acknowledge time is not before it
        until("acknowledge time") { screen.findViewById<EditText>(R.id.eTxtAcknowledge).text.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.findViewById<TextInputLayout>(R.id.tilAcknowledge).error)
        val submit = screen.findViewById<View>(R.id.btnSubmit)
        assertFalse(submit.isEnabled)
        // the server's allowed difference, as the form shows it
        // the acknowledge calendar opens on this month
        press(screen.findViewById(R.id.imgEditAcknowledge))
        assertNotNull(today(screen.findViewById(R.id.calendarAcknowledge)))
        val allowed = await("allowed difference") { Regex("\\d+").find(screen.findViewById<TextView>(R.id.txtMaxAllowedValue).text)?.value?.toInt()?.takeIf { it > 0 } }
        val end = screen.findViewById<EditText>(R.id.etxtPreviousOdometer).text.toString().toInt() + allowed
        screen.findViewById<EditText>(R.id.etxtEndOdometer).setText(end.toString())
        // the call came in minutes before the crew reached the scene, within its allowed time there
        assertFalse(asksLateReason(screen))
        assertFalse(screen.findViewById<View>(R.id.txtSelectLateAtScene).isShown) // nor its reason's picker
        until("submit enabled") { submit.isEnabled }
        press(submit)

        assertEquals(IncidentCompletedActivity::class.java.name, Dashboards.started(screen).component?.className)
        val call = BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == Calls.PENDING }
        assertEquals("Completed", call["incidentStatus"].asString)
        assertEquals(end, call.getAsJsonObject("closure")["endOdometer"].asInt)
        assertEquals(2048, call.getAsJsonObject("pcrForm").getAsJsonObject("image")["size"].asInt) // the PCR page, as a file

        // the crew's next call: its closure reads the first's end as the previous reading and refuses an end below it
        val next = closure("INC2400104", loggedIn = true)
        assertEquals(end.toString(), next.findViewById<EditText>(R.id.etxtPreviousOdometer).text.toString())
        next.findViewById<EditText>(R.id.etxtEndOdometer).setText((end - 25).toString())
        val error = next.findViewById<TextView>(R.id.txtOdometerError)
        until("message") { error.isShown && error.text.isNotEmpty() }
        assertEquals(next.getString(R.string.select_valid_end_odometer), error.text.toString())
        assertFalse(next.findViewById<View>(R.id.btnSubmit).isEnabled)
    }

    @Test
    fun aCallReachedLaterThanItsAllowedTimeAsksWhyThroughALabelledPickerAndAnEndOdometerBelowThePreviousShowsTheFormsMessage() {
        val screen = closure("INC2400104") // seeded on an earlier day, hours before the crew reaches the scene
        assertTrue(asksLateReason(screen))
        // a labelled, required row whose picker shows and takes a reason from the server's list
        assertEquals("Late at scene *", screen.findViewById<TextView>(R.id.txtLateAtScene).text.toString())
        val reason = screen.findViewById<TextView>(R.id.txtSelectLateAtScene)
        assertTrue(reason.isShown)
        pick(screen, R.id.txtSelectLateAtScene, "CommonServerModelListBS", R.id.recRemarkList, "Traffic on the way")
        assertEquals("Traffic on the way", reason.text.toString())
        screen.findViewById<EditText>(R.id.etxtEndOdometer).setText("100")
        val error = screen.findViewById<TextView>(R.id.txtOdometerError)
        until("message") { error.isShown && error.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.select_valid_end_odometer), error.text.toString())
    }
}
