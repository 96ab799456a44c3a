package com.brisazo.ambulanceapp.modules.maintenance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.OffRoadStatusModel
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListOtherActivity
import com.brisazo.ambulanceapp.modules.vehicleManagement.VehicleManagementActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.launcher.Screens
import testing.LoggedIn
import testing.press
import testing.until
import testing.all

/** A crew raises each type of maintenance request through its form; the request is then listed. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceRequestTest {

    private lateinit var list: ActivityController<MaintenanceRequestListActivity>

    @Test
    fun breakdownRequestIsRaisedAndListed() {
        val form = open(R.id.lytBreakdown, BreakdownRequestActivity::class.java)
        until("odometer") { form.findViewById<TextView>(R.id.etxtCurrentOdometer).text.isNotEmpty() }
        touch(form, R.id.etxtBreakdownType); pick(form, "MaintenanceFillingGeneralBS")
        touch(form, R.id.etxtWorkshopName); pick(form, "MaintenanceFillingGeneralBS")
        touch(form, R.id.etxtDistrictManager); pick(form, "DistrictManagerBS")
        touch(form, R.id.etxtInformedTo); pick(form, "InformedToBS")
        touch(form, R.id.etxtStandardRemark); pick(form, "CommonServerModelListBS")
        all(form.findViewById(R.id.radioGroupBrSeverity)).first { it is RadioButton }.performClick()
        form.findViewById<EditText>(R.id.eTxtEstimateCost).setText("4500")
        form.findViewById<EditText>(R.id.etxtRemark).setText("Engine stalls on the ghat")
        expectedOnRoad(form)
        photo(form)

        val sent = submit(form)
        assertEquals("4500.0", sent["breakdownKmReading"].asString)
        assertEquals(form.findViewById<RadioButton>(form.findViewById<android.widget.RadioGroup>(R.id.radioGroupBrSeverity).checkedRadioButtonId).text.toString(), sent["maintenanceType"].asString)
        assertEquals("Engine stalls on the ghat", sent["remark"].asString)
        assertTrue(sent["breakdownType"].asString.contains(form.findViewById<TextView>(R.id.etxtBreakdownType).text))
        assertTrue(sent["files[]"].asJsonObject["size"].asInt > 0)
    }

    @Test
    fun tyreRequestIsRaisedListedAndRejectedByTheManager() {
        val form = open(R.id.lytObdeMex, ObdeMexRequestActivity::class.java)
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled) // an untouched form can't be sent
        touch(form, R.id.etxtTyreType); pick(form, "MaintenanceFillingGeneralBS")
        form.findViewById<EditText>(R.id.etxtUIDNumber).setText("TY-88213")
        form.findViewById<EditText>(R.id.eTxtTyreModel).setText("MRF 215/75 R15")
        form.findViewById<EditText>(R.id.eTxtEstimateCost).setText("9800")
        touch(form, R.id.etxtDistrictManager); pick(form, "DistrictManagerBS")
        touch(form, R.id.etxtInformedTo); pick(form, "InformedToBS")
        touch(form, R.id.etxtStandardRemark); pick(form, "CommonServerModelListBS")
        form.findViewById<EditText>(R.id.etxtRemark).setText("Front left tyre worn out")
        expectedOnRoad(form)
        photo(form)

        val sent = submit(form)
        assertEquals("TY-88213", sent["description"].asString)
        assertEquals("MRF 215/75 R15", sent["driverContact"].asString)
        assertTrue(sent["tyreType"].toString().contains(form.findViewById<TextView>(R.id.etxtTyreType).text))

        val details = reviewed(R.id.lytObdeMex, ObdeMexMaintenanceDetailsActivity::class.java, sent)
        until("tyre details") { details.findViewById<TextView>(R.id.txtUID).text.toString() == "TY-88213" }
        assertEquals("MRF 215/75 R15", details.findViewById<TextView>(R.id.txtTyreModel).text.toString())
        rejected(details, sent)
    }

    @Test
    fun accidentalRequestWantsAValidOdometerAndIsRaisedAndListed() {
        val form = open(R.id.lytAccidental, AccidentalRequestActivity::class.java)
        val previous = form.findViewById<TextView>(R.id.etxtPreviousOdometer)
        until("previous odometer") { previous.text.isNotEmpty() }
        dateAndTime(form, R.id.imgEditRequestedDateTime, R.id.calendarRequestedDate, R.id.btnRequestedTime)
        expectedOnRoad(form)
        val shown = form.findViewById<TextView>(R.id.eTxtExpectedOnRoadDateTime).text.toString()
        assertTrue(shown, shown.startsWith(java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date()))) // the day picked
        touch(form, R.id.etxtAccidentalType); pick(form, "MaintenanceFillingGeneralBS")
        all(form.findViewById(R.id.radioGroupAccSeverity)).first { it is RadioButton }.performClick()
        all(form.findViewById(R.id.radioGroupDamageExtent)).first { it is RadioButton }.performClick()
        all(form.findViewById(R.id.radioGroupPoliceOnScene)).first { it is RadioButton }.performClick()
        all(form.findViewById(R.id.radioGroupFireOnScene)).first { it is RadioButton }.performClick()
        all(form.findViewById(R.id.radioGroupTowingRequired)).first { it is RadioButton }.performClick()
        form.findViewById<CheckBox>(R.id.chkPolice).performClick()
        form.findViewById<CheckBox>(R.id.chkInsurance).performClick()
        form.findViewById<EditText>(R.id.eTxtEstimateCost).setText("25000")
        touch(form, R.id.etxtWorkshopName); pick(form, "MaintenanceFillingGeneralBS")
        touch(form, R.id.etxtDistrictManager); pick(form, "DistrictManagerBS")
        touch(form, R.id.etxtInformedTo); pick(form, "InformedToBS")
        touch(form, R.id.etxtStandardRemark); pick(form, "CommonServerModelListBS")
        form.findViewById<EditText>(R.id.etxtRemark).setText("Rear bumper hit at the toll plaza")
        photo(form)

        // the current odometer left empty: the form's own message, and no submit
        val odometer = form.findViewById<EditText>(R.id.etxtCurrentOdometer)
        odometer.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(form.getString(R.string.select_valid_current_odometer), form.findViewById<TextInputLayout>(R.id.tilCurrentOdometer).error)
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled)

        val reading = previous.text.toString().toInt() + 40
        odometer.setText(reading.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val sent = submit(form)
        assertEquals(reading, sent["kmReading"].asInt)
        assertEquals("Rear bumper hit at the toll plaza", sent["remarks"].asString)
        assertEquals(LoggedIn.VEHICLE, sent["vehicleNumber"].asString)
        assertTrue(sent["accidentalType"].asString.contains(form.findViewById<TextView>(R.id.etxtAccidentalType).text))
    }

    @Test
    fun offRoadRequestIsRaisedListedAndRejectedByTheManager() {
        val form = open(R.id.lytOnRoadOffRoad, OffroadRequestActivity::class.java)
        expectedOnRoad(form)
        form.findViewById<EditText>(R.id.eTxtEstimateCost).setText("1200")
        touch(form, R.id.etxtDistrictManager); pick(form, "DistrictManagerBS")
        touch(form, R.id.etxtInformedTo); pick(form, "InformedToBS")
        touch(form, R.id.etxtStandardRemark); pick(form, "CommonServerModelListBS")
        form.findViewById<EditText>(R.id.etxtRemark).setText("Oxygen line leak, off road till fixed")
        photo(form)

        val picked = listOf(R.id.etxtStandardRemark, R.id.etxtInformedTo, R.id.etxtDistrictManager).map { form.findViewById<TextView>(it).text.toString() }
        val sent = submit(form)
        assertEquals("Oxygen line leak, off road till fixed", sent["remarks"].asString)
        assertEquals(1200.0, sent["amount"].asDouble, 0.0)
        assertTrue(sent["files[]"].asJsonObject["size"].asInt > 0)
        val today = java.util.Date()
        assertEquals(java.text.SimpleDateFormat("dd MMM yyyy").format(today), // the expected date on the crew's row
            list.get().findViewById<RecyclerView>(R.id.recObdeMexRequest).getChildAt(0).findViewById<TextView>(R.id.txtExpectedDate).text.toString())

        // the view-only user opens the pending request and may not decide it
        val viewed = reviewed(R.id.lytOnRoadOffRoad, OffroadMaintenanceDetailsActivity::class.java, sent, LoggedIn.VIEWER to "Audit@33")
        until("off-road details") { viewed.findViewById<TextView>(R.id.txtRequestId).text.toString() == sent["id"].asString }
        assertFalse(viewed.findViewById<View>(R.id.btnApprove).isShown || viewed.findViewById<View>(R.id.btnReject).isShown)

        val details = reviewed(R.id.lytOnRoadOffRoad, OffroadMaintenanceDetailsActivity::class.java, sent)
        until("off-road details") { details.findViewById<TextView>(R.id.txtRequestId).text.toString() == sent["id"].asString }
        assertEquals(listOf("Oxygen line leak, off road till fixed", "1200.0", java.text.SimpleDateFormat("dd/MM/yyyy").format(today)) + picked,
            listOf(R.id.txtRemark, R.id.txtEstimatedCost, R.id.txtExpectedDate, R.id.txtStandardRemark, R.id.txtInformedTo, R.id.txtDistrictManager)
                .map { details.findViewById<TextView>(it).text.toString() })
        rejected(details, sent)
    }

    @Test
    fun preventiveRequestIsRaisedAndListed() {
        LoggedIn.crew()
        // the type screen offers no preventive list (it says so); the list itself opens the form for the type it was given
        val context = ApplicationProvider.getApplicationContext<Context>()
        val form = fromList(Intent(context, MaintenanceRequestListActivity::class.java).putExtra("maintenanceFor", OffRoadStatusModel.ServerStatus.PREVENTIVE),
            PreventiveRequestActivity::class.java)
        form.findViewById<EditText>(R.id.eTxtServiceName).setText("20,000 km service")
        all(form.findViewById(R.id.radioGroupScheduleService)).first { it is RadioButton }.performClick()
        touch(form, R.id.etxtWorkshopName); pick(form, "MaintenanceFillingGeneralBS")
        form.findViewById<EditText>(R.id.eTxtEstimateCost).setText("6400")
        expectedOnRoad(form)
        touch(form, R.id.etxtDistrictManager); pick(form, "DistrictManagerBS")
        touch(form, R.id.etxtInformedTo); pick(form, "InformedToBS")
        touch(form, R.id.etxtStandardRemark); pick(form, "CommonServerModelListBS")
        form.findViewById<EditText>(R.id.etxtRemark).setText("Oil and filters due")
        photo(form)

        val sent = submit(form)
        assertEquals("20,000 km service", sent["remark"].asString)
        assertEquals(form.findViewById<TextView>(R.id.etxtDistrictManager).text.toString(), sent.getAsJsonArray("districts")[0].asJsonObject["name"].asString)
        assertEquals(1, sent.getAsJsonArray("managers").size())
    }

    /** Crew signed in; the ambulance hub, the type picked, its request list, then its form. */
    private fun <T : Activity> open(type: Int, form: Class<T>): T {
        LoggedIn.crew()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // stored by the dashboard from the crew's permissions
        context.getSharedPreferences("generalPref", Context.MODE_PRIVATE).edit().putBoolean("isUserCanSendMaintenanceRequest", true).commit()
        val hub = Robolectric.buildActivity(VehicleManagementActivity::class.java).setup().get()
        hub.findViewById<View>(R.id.lytAmbulanceManagement).performClick()
        val types = Robolectric.buildActivity(SelectMaintenanceTypeActivity::class.java, Screens.waitForStart(hub, 3000)).setup().get()
        types.findViewById<View>(type).performClick()
        return fromList(Screens.waitForStart(types, 10_000)!!, form)
    }

    private fun <T : Activity> fromList(intent: Intent, form: Class<T>): T {
        list = Robolectric.buildActivity(MaintenanceRequestListActivity::class.java, intent).setup()
        list.get().findViewById<View>(R.id.btnSubmitMaintenanceRequest).performClick()
        val next = Screens.waitForStart(list.get(), 3000)!!
        assertEquals(form.name, next.component!!.className)
        return Robolectric.buildActivity(form, next).setup().get()
    }

    /** Submits, waits for the form to close, and finds the request listed first on the list it returns to. */
    private fun submit(form: Activity): JsonObject {
        press(form.findViewById(R.id.btnSubmit))
        until("request sent") { form.isFinishing }
        val sent = BackendServer.shared().backend().records("maintenance").last()
        list.pause().resume()
        val rows = list.get().findViewById<RecyclerView>(R.id.recObdeMexRequest)
        until("request listed") {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            rows.getChildAt(0)?.findViewById<TextView>(R.id.txtStockRequestFor)?.text?.toString() == sent["id"].asString
        }
        return sent
    }

    /** The manager (or [user]), from the dashboard, opens the list of [type]: it holds only requests of the kind of [sent]; the row of [sent] pressed opens [details]. */
    private fun <T : FragmentActivity> reviewed(type: Int, details: Class<T>, sent: JsonObject, user: Pair<String, String> = LoggedIn.MANAGER to "Manager@31"): T {
        LoggedIn.otherRole(user.first, user.second)
        val dashboard = Dashboards.open()
        val manager = user.first == LoggedIn.MANAGER
        val prefs = dashboard.getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        until("user's rights") { prefs.contains("isUserCanAcceptRequest") && prefs.getBoolean("isUserCanAcceptRequest", false) == manager }
        val hub = Robolectric.buildActivity(VehicleManagementActivity::class.java).setup().get()
        press(hub.findViewById(R.id.lytAmbulanceManagement))
        val types = Robolectric.buildActivity(SelectMaintenanceTypeActivity::class.java, Screens.waitForStart(hub, 3000)).setup().get()
        press(types.findViewById(type))
        val list = Robolectric.buildActivity(MaintenanceRequestListOtherActivity::class.java, Screens.waitForStart(types, 10_000)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recObdeMexRequest)
        until("request rows") { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); rows.findViewById<View>(R.id.imgAction) != null }
        val shown = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.txtStockRequestFor)?.text?.toString() }
        val kept = BackendServer.shared().backend().records("maintenance")
        assertEquals(setOf(sent["requestType"].asString), shown.map { id -> kept.first { it["id"].asString == id }["requestType"].asString }.toSet())
        press(rows.getChildAt(shown.indexOf(sent["id"].asString)).findViewById(if (manager) R.id.imgAction else R.id.cardCell)) // the icon is the manager's
        return Robolectric.buildActivity(details, Screens.waitForStart(list, 3000)).setup().get()
    }

    /** The manager rejects [sent] on its details screen with a reason; the server holds it rejected. */
    private fun rejected(details: FragmentActivity, sent: JsonObject) {
        press(details.findViewById(R.id.btnReject))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (details.supportFragmentManager.findFragmentByTag("RejectLeaveBSDialog") as DialogFragment).requireView()
        dialog.findViewById<EditText>(R.id.eTxtReason).setText("Send to the district workshop")
        press(dialog.findViewById(R.id.btnOk))
        until("request rejected") { sent["state"].asString == "Rejected" }
        assertEquals("Send to the district workshop", sent["reviewRemark"].asString)
    }

    private fun touch(screen: Activity, id: Int) {
        val now = SystemClock.uptimeMillis()
        screen.findViewById<View>(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the first row of the sheet shown under [tag] and confirms it. */
    private fun pick(screen: FragmentActivity, tag: String) {
        val sheet = screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val rows = all(sheet.requireView()).first { it is RecyclerView } as RecyclerView
        until("$tag rows") { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); rows.getChildAt(0) != null }
        val row = rows.getChildAt(0)
        (all(row).firstOrNull { it is CheckBox || it is RadioButton } ?: row).performClick()
        sheet.requireView().findViewById<View>(R.id.lytSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun expectedOnRoad(form: Activity) = dateAndTime(form, R.id.imgEditExpectedOnRoadDateTime, R.id.calendarExpectedOnRoadDate, R.id.btnExpectedOnRoadTime)

    /** The field's edit icon, today on its calendar, then its time picker's button. */
    private fun dateAndTime(form: Activity, edit: Int, calendar: Int, time: Int) {
        form.findViewById<View>(edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
        all(form.findViewById(calendar)).first {
            it.javaClass.simpleName == "DayView" && it.isEnabled && (it as TextView).text.toString() == today
        }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(time).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A photo as the camera returns it to the form's image fragment. */
    private fun photo(form: FragmentActivity) {
        val images = form.supportFragmentManager.findFragmentByTag("UploadImagesFrag")!!
        images.onActivityResult(101, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
