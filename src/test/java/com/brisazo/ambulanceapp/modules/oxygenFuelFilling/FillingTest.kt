/*
 * Exercises fuel and oxygen filling against the stub server, from the crew's choice screen through
 * the forms to the supervisor's request lists and details. Helpers fill a form by opening each
 * field's bottom sheet by its tag, picking a row and submitting the sheet. They wait after every
 * step because sheets and lists load asynchronously. Crew tests compare the last fuel or oxygen
 * record on the server with what the form sent. A fuel request leaves the ambulance off the road,
 * so the oxygen choice leads to the status update until that update is submitted.
 */
package com.brisazo.ambulanceapp.modules.oxygenFuelFilling

import android.app.Activity
import android.content.Intent
import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards.until as await
import com.brisazo.ambulanceapp.modules.vehicleManagement.VehicleSections
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Calendar
import org.robolectric.shadows.ShadowToast
import testing.press
import testing.today
import testing.until
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenRequestDetailsActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenRequestListActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestDetailsActivity
import com.google.android.material.textfield.TextInputLayout
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestListActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn

/** Fuel and oxygen filling against the stub server, from the dashboard's Vehicle Management cell and the hub's filling choice. */
@RunWith(RobolectricTestRunner::class)
class FillingTest {

    @Test
    fun onTheRoadTheOxygenChoiceOpensTheOxygenForm() {
        LoggedIn.crew()
        val selector = selector()
        press(selector.findViewById(R.id.lytOxygenFilling))
        val form = Dashboards.next(selector)
        assertEquals(OxygenFillingActivity::class.java.name, form.javaClass.name)
        // Opening the oxygen form records a getAmbulanceOffRoadStatus call in the stub server's
        // call log.
        assertTrue(BackendServer.shared().backend().calls().contains("getAmbulanceOffRoadStatus"))
        // a quantity alone, with no station, cylinder, amount or odometer: the form keeps submit off
        form.findViewById<EditText>(R.id.eTxtOxygenQuantity).setText("2")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled)
    }

    @Test
    fun fuelFormRefusesAQuantityOverSixtyLitres() {
        LoggedIn.crew()
        val form = fuelForm(selector())
        // 100 litres is over sixty, so the quantity field shows the error and submit stays
        // disabled.
        form.findViewById<EditText>(R.id.etxtFuelVolume).setText("100")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Enter valid Fuel Quantity", form.findViewById<TextInputLayout>(R.id.txtFuelQuantity).error.toString())
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled)
    }

    @Test
    fun crewsFuelRequestIsHeldWithItsFormAndShownToTheSupervisor() {
        LoggedIn.crew()
        val form = fuelFilled(selector())
        // The remark sheet is opened by a raw touch, and its rows must list Other exactly once,
        // followed by the server's remarks.
        val remarks = touch(form, R.id.etxtStandardRemark, "CommonServerModelListBS") // the form's own Other, once
        // testing.all collects the sheet's views, and only the row text views are kept, in display
        // order.
        assertEquals(listOf("Other", "Work done as requested", "Pending for parts"), testing.all(remarks).filter { it.id == IdResources.txtUser }.map { (it as TextView).text.toString() })
        submit(form, remarks, "CommonServerModelListBS")
        press(form.findViewById(R.id.btnSubmit))

        // The confirmation arrives as the ErrorBSDialog sheet; await returns its view once the
        // sheet is attached.
        val sheet = await("confirmation") { (form.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as? DialogFragment)?.view }
        val held = BackendServer.shared().backend().records("fuel").last()
        // The message embeds the filling name and the id the server assigned, so it can match only
        // after the record exists.
        assertEquals(form.getString(R.string.on_road_off_road_request_sent_with_request_id, form.getString(R.string.fuel_filling), held["id"].asString),
            sheet.findViewById<TextView>(IdResources.txtErrorDesc).text.toString())
        // the station goes as its id (HP Pump Shivajinagar is 1), the district as vehicleId, the shift as categoryId
        val year = (Calendar.getInstance()[Calendar.YEAR] + 2).toString()
        // Values are compared as strings, so the doubles appear as 40.0 and 4060.0, where 4060.0
        // is 40 × 101.5. Under these keys the expiry is held as stationId and the manager's name
        // as the first entry of stations, and that name is read from the form, not hard-coded.
        assertEquals(listOf("1", "48390", "40.0", "4060.0", "Jan $year", "1", "CARD", "1", form.findViewById<TextView>(R.id.etxtDistrictManager).text.toString(), "DONE"),
            listOf(held["fillingDetails"].asString, held["odometerReading"].asString, held["litres"].asString, held["totalCost"].asString, held["stationId"].asString,
                held["vehicleId"].asString, held["subType"].asString, held["categoryId"].asString, held["stations"].asJsonArray[0].asJsonObject["name"].asString, held["remarkType"].asString))
        // Only the .jpg ending of invoiceNumber is checked.
        assertTrue(held["invoiceNumber"].asString.endsWith(".jpg"))

        // the supervisor's list shows it sent, and its details what the crew sent
        LoggedIn.otherRole()
        val requests = selector()
        press(requests.findViewById(R.id.lytFuelFilling))
        val list = Dashboards.next(requests) as FuelRequestListActivity
        // row waits until the first row is bound.
        val first = row(list)
        assertEquals(held["id"].asString, first.findViewById<TextView>(R.id.txtRequestNumber).text.toString())
        assertEquals("Sent", first.findViewById<TextView>(R.id.txtStatus).text.toString())
        press(first)
        val details = Dashboards.next(list) as FuelRequestDetailsActivity
        until("fuel details") { details.findViewById<TextView>(R.id.txtRequestId).text.toString() == held["id"].asString }
        // The details show the payment mode as Fuel card, although the record holds CARD.
        assertEquals(listOf("HP Pump Shivajinagar", "48390", "Fuel card", "Jan $year", held["invoiceNumber"].asString, "Work done as requested"),
            listOf(R.id.txtStationAddress, R.id.txtEndOdometer, R.id.txtPaymentMode, R.id.txtExpiryDate, R.id.txtBillNumber, R.id.txtStandardRemark)
                .map { details.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun crewsOxygenRequestIsHeldAndItsIdKeptForTheUpdate() {
        LoggedIn.crew()
        val selector = selector()
        press(selector.findViewById(R.id.lytOxygenFilling))
        val form = Dashboards.next(selector) as OxygenFillingActivity
        // The odometer entered below is built from limitText, so that value must load first.
        until("previous odometer") { form.viewModel.limitText.isNotEmpty() }
        // Station, cylinder and payment mode use the MaintenanceFillingGeneralBS sheet and its
        // data list instead of the default remark sheet.
        pick(form, R.id.eTxtOxygenStation, "Pune Medical Gases", "MaintenanceFillingGeneralBS", IdResources.recDataList)
        pick(form, R.id.etxtCylinder, "D type", "MaintenanceFillingGeneralBS", IdResources.recDataList)
        pick(form, R.id.eTxtPaymentMode, "Cash", "MaintenanceFillingGeneralBS", IdResources.recDataList)
        pick(form, R.id.eTxtCardExpiryMonth, "Jan")
        pick(form, R.id.eTxtCardExpiryYear, (Calendar.getInstance()[Calendar.YEAR] + 2).toString(), search = true)
        pickManager(form)
        pick(form, R.id.etxtStandardRemark, "Work done as requested")
        form.findViewById<EditText>(R.id.eTxtOxygenQuantity).setText("2")
        form.findViewById<EditText>(R.id.etxtOxygenAmount).setText("1500")
        // The reading is 30 above limitText, for example 1000 becomes 1030.
        form.findViewById<EditText>(R.id.etxtCurrentOdometer).setText((form.viewModel.limitText.toInt() + 30).toString())
        val submit = form.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        press(submit)

        until("form closed") { form.isFinishing }
        // For oxygen the confirmation is a toast, not the bottom sheet the fuel form shows.
        assertEquals(form.getString(R.string.on_road_off_road_request_sent, form.getString(R.string.oxygen_filling)), ShadowToast.getTextOfLatestToast())
        val held = BackendServer.shared().backend().records("oxygen").last()
        // paymentMode is held as 2, while the details screen later shows Cash.
        assertEquals(listOf("D type", "1500.0", "2", "2", "Pending"), listOf(held["cylinderType"].asString, held["oxyAmt"].asString,
            held["oxyQuan"].asString, held["paymentMode"].asString, held["state"].asString))
        // The id saved in generalPref under oxygenFillingRequestId must equal the held id; -1
        // means nothing was saved.
        assertEquals(held["id"].asInt, form.getSharedPreferences("generalPref", 0).getInt("oxygenFillingRequestId", -1))

        // the supervisor's list shows it sent, and its details what the crew picked
        LoggedIn.otherRole()
        val requests = selector()
        press(requests.findViewById(R.id.lytOxygenFilling))
        val list = Dashboards.next(requests) as OxygenRequestListActivity
        val first = row(list)
        assertEquals("Sent", first.findViewById<TextView>(R.id.txtStatus).text.toString())
        press(first)
        val details = Dashboards.next(list) as OxygenRequestDetailsActivity
        until("oxygen details") { details.findViewById<TextView>(R.id.txtRequestId).text.toString() == held["id"].asString }
        assertEquals(listOf("Pune Medical Gases", "D type", "Cash", "Work done as requested"), listOf(R.id.txtOxygenStation, R.id.txtCylinderType, R.id.txtPaymentMode, R.id.txtStandardRemark)
            .map { details.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun updatedFillingPutsTheAmbulanceBackOnTheRoad() {
        LoggedIn.crew()
        val selector = selector()
        val fuel = fuelFilled(selector)
        press(fuel.findViewById(R.id.btnSubmit))
        press(await("confirmation") { (fuel.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as? DialogFragment)?.view }.findViewById(IdResources.btnOk))
        // The fuel form closes only after the confirmation's OK is pressed.
        until("fuel form closed") { fuel.isFinishing }
        // the ambulance is off the road for its fuel filling: the selector offers its update
        press(selector.findViewById(R.id.lytOxygenFilling))
        // The off-road notice must be acknowledged before the update screen starts.
        press(await("off-road notice") { (selector.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as? DialogFragment)?.view }.findViewById(IdResources.btnOk))
        val form = Dashboards.next(selector) as UpdateFillingStatusActivity
        until("previous odometer") { form.viewModel.previousOdometer.isNotEmpty() }
        // The on-road date is set to today in the calendar, and the time button sets the time.
        press(form.findViewById(R.id.imgEditOnRoadDateTime))
        press(await("today") { today(form.findViewById(R.id.calendarOnRoadDate)) })
        press(form.findViewById(R.id.btnOnRoadTime))
        pick(form, R.id.etxtStandardRemark, "Other")
        form.findViewById<EditText>(R.id.eTxtRemark).setText("Tyres checked")
        form.findViewById<EditText>(R.id.etxtFuelFillingTypeRemark).setText("Tank full")
        // The reading is 5 above the previous reading.
        form.findViewById<EditText>(R.id.etxtCurrentOdometer).setText((form.viewModel.previousOdometer.toInt() + 5).toString())
        val submit = form.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        press(submit)

        until("form closed") { form.isFinishing }
        assertEquals(form.getString(R.string.on_road_off_road_update_status, form.getString(R.string.fuel_filling)), ShadowToast.getTextOfLatestToast())
        // The update completes the fuel record and keeps the free-text remark given with Other
        // under otherRemark.
        assertEquals(listOf("Completed", "Tyres checked"), BackendServer.shared().backend().records("fuel").last().let { listOf(it["state"].asString, it["otherRemark"].asString) })
        // on the road again: the oxygen choice opens its form
        press(selector.findViewById(R.id.lytOxygenFilling))
        // Back on the road, the oxygen choice starts its form directly, with no notice sheet.
        assertEquals(OxygenFillingActivity::class.java.name, await("oxygen form") { shadowOf(selector).nextStartedActivity }.component!!.className)
    }

    /** The fuel/oxygen choice, by the dashboard's Vehicle Management cell and the hub's filling button. */
    private fun selector() = VehicleSections.open(IdResources.lytOxygenFuelFilling) as SelectOxygenFuelFillingActivity

    /**
     * Pressing the fuel choice starts FuelFillingActivity, which Dashboards.next builds and
     * returns.
     */
    private fun fuelForm(selector: SelectOxygenFuelFillingActivity): FuelFillingActivity {
        press(selector.findViewById(R.id.lytFuelFilling))
        return Dashboards.next(selector) as FuelFillingActivity
    }

    /**
     * The crew's fuel form filled in (HP Pump Shivajinagar, day shift, 40 l for 101.5 at 48390 km, fuel card expiring in January two
     * years on, the first district manager, Work done as requested, an odometer photo from the gallery) until it offers submit.
     */
    private fun fuelFilled(selector: SelectOxygenFuelFillingActivity): FuelFillingActivity {
        // the dashboard stores the allowed odometer jump that the form checks against
        until("odometer difference") { selector.getSharedPreferences("generalPref", 0).getInt("odometerDifference", -1) > 0 }
        val form = fuelForm(selector)
        // Both the last odometer and the pending litres must load before fields that depend on
        // them are filled.
        until("odometers and GPS reading") { form.viewModel.lastOdometer > 0 && form.viewModel.pendingLitres >= 0 }
        pick(form, R.id.etxtDistrict, "Pune")
        pick(form, R.id.etxtFuelStationName, "HP Pump Shivajinagar", "MaintenanceFillingGeneralBS", IdResources.recDataList)
        pick(form, R.id.etxtShiftType, "Day shift")
        pick(form, R.id.eTxtPaymentMode, "Fuel card", "MaintenanceFillingGeneralBS", IdResources.recDataList)
        pick(form, R.id.eTxtCardExpiryMonth, "Jan")
        pick(form, R.id.eTxtCardExpiryYear, (Calendar.getInstance()[Calendar.YEAR] + 2).toString(), search = true)
        pickManager(form)
        pick(form, R.id.etxtStandardRemark, "Work done as requested")
        form.findViewById<EditText>(R.id.etxtCurrentOdometer).setText("48390")
        form.findViewById<EditText>(R.id.etxtFuelVolume).setText("40")
        // The total cost 40 × 101.5 = 4060 is what the held record shows as 4060.0.
        form.findViewById<EditText>(R.id.etxtFuelAmount).setText("101.5")
        // the odometer photo from the gallery, as the picker hands it back
        press(form.findViewById(R.id.txtAddImages))
        // The gallery intent is given a resolving activity and the read permission is granted, so
        // the picker request can start.
        val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        shadowOf(form.packageManager).addResolveInfoForIntent(gallery, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        shadowOf(form.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val nav = await("photo sheet") { (form.supportFragmentManager.findFragmentByTag("ReportUploadPhotoBS") as? DialogFragment)?.view }
            .findViewById<BottomNavigationView>(IdResources.bottomNavUploadPhoto)
        // This press chooses the navigation item that starts the gallery request registered above.
        press((nav.getChildAt(0) as android.view.ViewGroup).getChildAt(1))
        val photo = Uri.parse("content://media/external/images/media/7")
        // Three bytes are registered for the content URI so the form can open a stream on the
        // photo.
        shadowOf(form.contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // The started picker is answered with RESULT_OK and the photo URI, as a real picker would.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK, Intent().setData(photo))
        until("submit enabled") { form.findViewById<View>(R.id.btnSubmit).isEnabled }
        return form
    }

    /** The first row of a request list, once it shows. */
    private fun row(list: Activity): View {
        val rows = list.findViewById<RecyclerView>(R.id.recOxygenFuelRequest)
        // The takeIf lets through only a bound row that has a status view.
        return await("request row") { rows.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.txtStatus) != null } }
    }

    /**
     * The defaults target the common server list sheet and its remark list; fields with other
     * sheets pass their own tag and list.
     */
    private fun pick(screen: AppCompatActivity, field: Int, name: String, tag: String = "CommonServerModelListBS", list: Int = IdResources.recRemarkList, search: Boolean = false) =
        testing.pick(screen, field, tag, list, name, search)

    /** Ticks the first district manager in the sheet of the form's manager field; returns the name. */
    private fun pickManager(screen: AppCompatActivity): String {
        val sheet = touch(screen, R.id.etxtDistrictManager, "DistrictManagerBS")
        val rows = sheet.findViewById<RecyclerView>(IdResources.recDistrictManager)
        var row: View? = null
        // The predicate stores the holder's view in row while it polls, so the row can be used
        // after the wait.
        until("district managers") { rows.findViewHolderForAdapterPosition(0)?.itemView.also { row = it } != null }
        press(row!!.findViewById(IdResources.chkName))
        submit(screen, sheet, "DistrictManagerBS")
        // The name is read from the row view that was kept, after the sheet has closed.
        return row!!.findViewById<TextView>(IdResources.txtName).text.toString()
    }

    private fun touch(screen: AppCompatActivity, field: Int, tag: String): View {
        // A raw ACTION_DOWN at (0, 0), stamped with the current uptime, opens the field's sheet.
        val now = SystemClock.uptimeMillis()
        screen.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        var sheet: View? = null
        until(tag) { (screen.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view.also { sheet = it } != null }
        return sheet!!
    }

    private fun submit(screen: AppCompatActivity, sheet: View, tag: String) {
        press(sheet.findViewById(IdResources.lytSubmit))
        // The wait ends once the fragment is gone, so a later lookup by the same tag finds a new
        // sheet and not this one.
        until("$tag closed") { screen.supportFragmentManager.findFragmentByTag(tag) == null }
    }
}
