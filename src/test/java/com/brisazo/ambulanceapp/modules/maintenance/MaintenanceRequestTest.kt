/*
 * Robolectric tests in which a logged-in crew opens each maintenance type, fills its form through
 * the Maintenance helpers and submits it. Each then checks the record the stub backend kept and
 * the row listed, and some go on to review it as another user. The shared list field is set by
 * open, Maintenance.list or Maintenance.preventive, and must be set before submit, which waits for
 * the record to top that list. rejected ends two flows by rejecting on the details screen. Every
 * check of Submit's state comes after idling the main looper, so the form's validation has run.
 */
package com.brisazo.ambulanceapp.modules.maintenance

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.maintenance.Maintenance.dateAndTime
import com.brisazo.ambulanceapp.modules.maintenance.Maintenance.expectedOnRoad
import com.brisazo.ambulanceapp.modules.maintenance.Maintenance.photo
import com.brisazo.ambulanceapp.modules.maintenance.Maintenance.pick
import com.brisazo.ambulanceapp.modules.maintenance.Maintenance.touch
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListActivity
import app.model.OffRoadStatusModel
import com.brisazo.newmhemsapp.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.LoggedIn
import testing.press
import testing.until
import testing.all

/** A crew raises each type of maintenance request through its form; the request is then listed. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceRequestTest {

    /**
     * The current test's crew request list. Because it is lateinit, calling submit before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var list: ActivityController<MaintenanceRequestListActivity>

    @Test
    fun breakdownRequestIsRaisedAndListed() {
        // Logs in the default crew, unlike preventive's named pair.
        LoggedIn.crew()
        list = Maintenance.list(R.id.lytBreakdown)
        val (form, sent) = Maintenance.breakdown(list, "Engine stalls on the ghat")
        assertEquals("4500.0", sent["breakdownKmReading"].asString)
        // The severity sent must be the text of whichever radio button the group has checked, read
        // back from the form.
        assertEquals(form.findViewById<RadioButton>(form.findViewById<android.widget.RadioGroup>(R.id.radioGroupBrSeverity).checkedRadioButtonId).text.toString(), sent["maintenanceType"].asString)
        assertEquals("Engine stalls on the ghat", sent["remark"].asString)
        // contains lets the record's breakdownType hold the shown label within a longer value.
        assertTrue(sent["breakdownType"].asString.contains(form.findViewById<TextView>(R.id.etxtBreakdownType).text))
        // files[] is a JSON object whose size must be positive, showing the photo reached the
        // upload.
        assertTrue(sent["files[]"].asJsonObject["size"].asInt > 0)
    }

    @Test
    fun tyreRequestIsRaisedListedAndRejectedByTheManager() {
        val form = open(R.id.lytObdeMex, ObdeMexRequestActivity::class.java)
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled) // an untouched form can't be sent
        // Picks a tyre type from the first row of its sheet.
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

        // Uses the test's own submit, which supplies the list set by open.
        val sent = submit(form)
        // The record keeps the UID under description and the tyre model under driverContact.
        assertEquals("TY-88213", sent["description"].asString)
        assertEquals("MRF 215/75 R15", sent["driverContact"].asString)
        // tyreType is compared as JSON text, so the check passes whether the server kept a string
        // or an object holding the label.
        assertTrue(sent["tyreType"].toString().contains(form.findViewById<TextView>(R.id.etxtTyreType).text))

        // The default manager reviews it from the same type cell.
        val details = Maintenance.reviewed(R.id.lytObdeMex, ObdeMexMaintenanceDetailsActivity::class.java, sent)
        // Details load after the screen opens. Waiting on the UID text first makes the model check
        // read loaded data.
        until("tyre details") { details.findViewById<TextView>(R.id.txtUID).text.toString() == "TY-88213" }
        assertEquals("MRF 215/75 R15", details.findViewById<TextView>(R.id.txtTyreModel).text.toString())
        rejected(details, sent)
    }

    @Test
    fun accidentalRequestWantsAValidOdometerAndIsRaisedAndListed() {
        val form = open(R.id.lytAccidental, AccidentalRequestActivity::class.java)
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled) // an untouched form can't be sent
        // The previous odometer fills in after load, and its value is the base for the valid
        // reading below.
        val previous = form.findViewById<TextView>(R.id.etxtPreviousOdometer)
        until("previous odometer") { previous.text.isNotEmpty() }
        // The requested date and time go through the same calendar-then-time steps as
        // expected-on-road.
        dateAndTime(form, R.id.imgEditRequestedDateTime, R.id.calendarRequestedDate, R.id.btnRequestedTime)
        expectedOnRoad(form)
        val shown = form.findViewById<TextView>(R.id.eTxtExpectedOnRoadDateTime).text.toString()
        // The assertion message is the shown text, so a failure prints what the field held.
        assertTrue(shown, shown.startsWith(java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date()))) // the day picked
        touch(form, R.id.etxtAccidentalType); pick(form, "MaintenanceFillingGeneralBS")
        // Each of the five radio groups gets its first option.
        press(all(form.findViewById(R.id.radioGroupAccSeverity)).first { it is RadioButton })
        press(all(form.findViewById(R.id.radioGroupDamageExtent)).first { it is RadioButton })
        press(all(form.findViewById(R.id.radioGroupPoliceOnScene)).first { it is RadioButton })
        press(all(form.findViewById(R.id.radioGroupFireOnScene)).first { it is RadioButton })
        press(all(form.findViewById(R.id.radioGroupTowingRequired)).first { it is RadioButton })
        press(form.findViewById(R.id.chkPolice))
        press(form.findViewById(R.id.chkInsurance))
        form.findViewById<EditText>(R.id.eTxtEstimateCost).setText("25000")
        pickWorkshopManagerInformedAndRemark(form)
        form.findViewById<EditText>(R.id.etxtRemark).setText("Rear bumper hit at the toll plaza")
        photo(form)

        // the current odometer left empty: the form's own message, and no submit
        val odometer = form.findViewById<EditText>(R.id.etxtCurrentOdometer)
        // Emptying the current odometer after everything else is filled makes it the only invalid
        // field.
        odometer.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(form.getString(R.string.select_valid_current_odometer), form.findViewById<TextInputLayout>(R.id.tilCurrentOdometer).error)
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled)

        // A reading 40 above the previous counts as valid here; for example, a previous reading of
        // 12000 gives 12040.
        val reading = previous.text.toString().toInt() + 40
        odometer.setText(reading.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val sent = submit(form)
        assertEquals(reading, sent["kmReading"].asInt)
        assertEquals("Rear bumper hit at the toll plaza", sent["remarks"].asString)
        // The vehicle number comes from the logged-in crew, not from anything typed.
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

        // The picked labels are captured before submit closes the form, for comparison with the
        // details screen later.
        val picked = listOf(R.id.etxtStandardRemark, R.id.etxtInformedTo, R.id.etxtDistrictManager).map { form.findViewById<TextView>(it).text.toString() }
        val sent = submit(form)
        assertEquals("Oxygen line leak, off road till fixed", sent["remarks"].asString)
        // The amount is compared as a double with zero tolerance: 1200 typed must arrive as
        // exactly 1200.0.
        assertEquals(1200.0, sent["amount"].asDouble, 0.0)
        assertTrue(sent["files[]"].asJsonObject["size"].asInt > 0)
        val today = java.util.Date()
        // The crew's row shows the expected date as dd MMM yyyy, while the details screen uses
        // dd/MM/yyyy; both are today because expectedOnRoad picks today. Child 0 is this request
        // because submit waited for that.
        assertEquals(java.text.SimpleDateFormat("dd MMM yyyy").format(today), // the expected date on the crew's row
            list.get().findViewById<RecyclerView>(R.id.recObdeMexRequest).getChildAt(0).findViewById<TextView>(R.id.txtExpectedDate).text.toString())

        // the view-only user opens the pending request and may not decide it
        val viewed = Maintenance.reviewed(R.id.lytOnRoadOffRoad, OffroadMaintenanceDetailsActivity::class.java, sent, LoggedIn.VIEWER to "Audit@33")
        until("off-road details") { viewed.findViewById<TextView>(R.id.txtRequestId).text.toString() == sent["id"].asString }
        // isShown is false when a button or any ancestor is hidden, so the check fails if either
        // approve or reject is showing.
        assertFalse(viewed.findViewById<View>(R.id.btnApprove).isShown || viewed.findViewById<View>(R.id.btnReject).isShown)

        // The same request is reviewed again by the default manager, who may decide it.
        val details = Maintenance.reviewed(R.id.lytOnRoadOffRoad, OffroadMaintenanceDetailsActivity::class.java, sent)
        until("off-road details") { details.findViewById<TextView>(R.id.txtRequestId).text.toString() == sent["id"].asString }
        // Checks remark, estimate and expected date, then the picked labels in the order picked
        // was built: standard remark, informed-to, district manager.
        assertEquals(listOf("Oxygen line leak, off road till fixed", "1200.0", java.text.SimpleDateFormat("dd/MM/yyyy").format(today)) + picked,
            listOf(R.id.txtRemark, R.id.txtEstimatedCost, R.id.txtExpectedDate, R.id.txtStandardRemark, R.id.txtInformedTo, R.id.txtDistrictManager)
                .map { details.findViewById<TextView>(it).text.toString() })
        rejected(details, sent)
    }

    @Test
    fun preventiveRequestIsRaisedForAnAmbulanceDueForItsServiceAndListed() {
        list = Maintenance.preventive() // off the road for its scheduled service, no request raised yet: the list offers Send
        // The list's intent carries maintenanceFor as a Serializable, which must be the PREVENTIVE
        // status.
        assertEquals(OffRoadStatusModel.ServerStatus.PREVENTIVE, list.get().intent.getSerializableExtra("maintenanceFor"))
        val form = Maintenance.form(list, PreventiveRequestActivity::class.java)
        val submit = form.findViewById<View>(R.id.btnSubmit)
        assertFalse(submit.isEnabled) // an untouched form can't be sent
        until("odometer") { form.findViewById<TextView>(R.id.etxtCurrentOdometer).text.isNotEmpty() }
        pickWorkshopManagerInformedAndRemark(form)
        form.findViewById<EditText>(R.id.eTxtEstimateCost).setText("8000")
        expectedOnRoad(form)
        val service = form.findViewById<EditText>(R.id.eTxtServiceName)
        service.setText("Annual service at 75000 km")
        // Idles so the text change has been checked before Submit's state is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(submit.isEnabled) // schedule service not answered yet
        press(all(form.findViewById(R.id.radioGroupScheduleService)).first { it is RadioButton }) // the last answer enables Submit
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)
        service.setText("") // the service name, emptied and typed again, disables and enables it
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(submit.isEnabled)
        // Types the name again. submit waits for the button to enable, so this also checks that it
        // re-enables.
        service.setText("Annual service at 75000 km")

        val sent = submit(form)
        // requestType names the backend call that stored the request, the vehicle is the
        // preventive crew's, and the service name is sent as remark.
        assertEquals(listOf("addPreventiveMaintenanceRequest", "MH15CD5678", "Annual service at 75000 km"),
            listOf("requestType", "vehicleNumber", "remark").map { sent[it].asString })
        assertEquals(8000.0, sent["amount"].asDouble, 0.0)
        assertTrue(sent["standardRemark"].toString().contains(form.findViewById<TextView>(R.id.etxtStandardRemark).text))
        // Read straight after submit, which already waited for this row to lead the list. The !!
        // fails the test if the row is gone.
        val row = Maintenance.row(list.get(), sent)!! // the crew's row: the estimate, the expected date, pending
        assertEquals(listOf("8000.0", java.text.SimpleDateFormat("dd MMM yyyy").format(java.util.Date()), "Pending"),
            listOf(R.id.txtEstimatedCost, R.id.txtExpectedDate, R.id.txtStatus).map { row.findViewById<TextView>(it).text.toString() })
        until("Send hidden") { !list.get().findViewById<View>(R.id.btnSubmitMaintenanceRequest).isShown } // no second request while this one is open
    }

    /** Crew signed in; from the dashboard, the type picked on the type screen, its request list, then its form. */
    private fun <T : Activity> open(type: Int, form: Class<T>): T {
        // Logs in the default crew, then assigns the field so the test's submit can reach this
        // list.
        LoggedIn.crew()
        list = Maintenance.list(type)
        return Maintenance.form(list, form)
    }

    /**
     * Binds the shared list so callers pass only the form.
     */
    private fun submit(form: Activity) = Maintenance.submit(list, form)

    /** Picks the first workshop, district manager, informed person and standard remark that the form's sheets list. */
    private fun pickWorkshopManagerInformedAndRemark(form: FragmentActivity) {
        // Each touch opens one sheet and pick takes its first row. The workshop sheet shares the
        // MaintenanceFillingGeneralBS tag with the type fields.
        touch(form, R.id.etxtWorkshopName); pick(form, "MaintenanceFillingGeneralBS")
        touch(form, R.id.etxtDistrictManager); pick(form, "DistrictManagerBS")
        touch(form, R.id.etxtInformedTo); pick(form, "InformedToBS")
        touch(form, R.id.etxtStandardRemark); pick(form, "CommonServerModelListBS")
    }

    /** The manager rejects [sent] on its details screen with a reason; the server holds it rejected. */
    private fun rejected(details: FragmentActivity, sent: JsonObject) {
        press(details.findViewById(R.id.btnReject))
        // Idles so the reject sheet has been added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        // requireView throws if the sheet tagged RejectLeaveBSDialog has no view.
        val dialog = (details.supportFragmentManager.findFragmentByTag("RejectLeaveBSDialog") as DialogFragment).requireView()
        dialog.findViewById<EditText>(R.id.eTxtReason).setText("Send to the district workshop")
        press(dialog.findViewById(R.id.btnOk))
        until("request rejected") { sent["state"].asString == "Rejected" }
        // The reason typed must be kept as reviewRemark.
        assertEquals("Send to the district workshop", sent["reviewRemark"].asString)
    }
}
