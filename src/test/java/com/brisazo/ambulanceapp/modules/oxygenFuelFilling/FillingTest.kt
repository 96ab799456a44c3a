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
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Calendar
import org.robolectric.shadows.ShadowToast
import testing.today
import testing.until
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.domain.RequestParams
import app.repository.CommonRepository
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenRequestDetailsActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenRequestListActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestDetailsActivity
import com.google.android.material.textfield.TextInputLayout
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestListActivity
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.waitFor

/** Fuel and oxygen filling against the stub server. */
@RunWith(RobolectricTestRunner::class)
class FillingTest {

    @Test
    fun supervisorSeesTheCrewsFuelRequestAndItsDetails() {
        LoggedIn.crew()
        runBlocking {
            // as the fuel form sends them: bill, card expiry, payment mode's code, standard remark's code
            CommonRepository().sendFuelFillingRequest("INV-7", null, 101.5, 40.0, 4060.0, "Jan 2028", "", "CARD", "", 48210, 48210, 48390, "DONE", "",
                "", "HP Pump Shivajinagar", "101.5", 180, 4.5, "14-12-2026", 0, LoggedIn.VEHICLE, null,
                ApplicationProvider.getApplicationContext(), 0.0, 0, 0)
        }
        val sent = BackendServer.shared().backend().records("fuel").last()
        LoggedIn.otherRole()

        val selector = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.lytFuelFilling).performClick()
        val list = open(selector, FuelRequestListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recOxygenFuelRequest)
        waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.txtRequestNumber) != null }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(sent["id"].asString, first.findViewById<TextView>(R.id.txtRequestNumber).text.toString())
        assertEquals("Sent", first.findViewById<TextView>(R.id.txtStatus).text.toString())
        first.performClick()

        val details = open(list, FuelRequestDetailsActivity::class.java)
        val id = details.findViewById<TextView>(R.id.txtRequestId)
        waitFor { id.text.isNotEmpty() }
        assertEquals(sent["id"].asString, id.text.toString())
        assertEquals("HP Pump Shivajinagar", details.findViewById<TextView>(R.id.txtStationAddress).text.toString())
        assertEquals("48390", details.findViewById<TextView>(R.id.txtEndOdometer).text.toString())
        assertEquals(listOf("Fuel card", "Jan 2028", "INV-7", "Work done as requested"), listOf(R.id.txtPaymentMode, R.id.txtExpiryDate, R.id.txtBillNumber, R.id.txtStandardRemark)
            .map { details.findViewById<TextView>(it).text.toString() })
        // the filling is done: the ambulance is back on the road for the other tests
        runBlocking { CommonRepository().updateFuelFillingRequest(RequestParams().apply { put("requestId", sent["id"].asInt) }) }
    }

    @Test
    fun onTheRoadTheOxygenChoiceOpensTheOxygenForm() {
        LoggedIn.crew()
        val selector = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.lytOxygenFilling).performClick()
        var next: Intent? = null
        waitFor { shadowOf(selector).nextStartedActivity?.also { next = it } != null }
        assertEquals(OxygenFillingActivity::class.java.name, next!!.component!!.className)
        assertTrue(BackendServer.shared().backend().calls().contains("getAmbulanceOffRoadStatus"))
        val form = Robolectric.buildActivity(OxygenFillingActivity::class.java, next).setup().get()
        // a quantity alone, with no station, cylinder, amount or odometer: the form keeps submit off
        form.findViewById<android.widget.EditText>(R.id.eTxtOxygenQuantity).setText("2")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled)
    }

    @Test
    fun fuelFormRefusesAQuantityOverSixtyLitres() {
        LoggedIn.crew()
        val selector = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.lytFuelFilling).performClick()
        val form = open(selector, FuelFillingActivity::class.java)
        form.findViewById<android.widget.EditText>(R.id.etxtFuelVolume).setText("100")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Enter valid Fuel Quantity", form.findViewById<TextInputLayout>(R.id.txtFuelQuantity).error.toString())
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled)
    }

    @Test
    fun crewsFuelRequestIsHeldWithItsFormAndListedForTheSupervisor() {
        LoggedIn.crew()
        val dashboard = Dashboards.open() // stores the allowed odometer jump that the form checks against
        until("odometer difference") { dashboard.getSharedPreferences("generalPref", 0).getInt("odometerDifference", -1) > 0 }
        val selector = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.lytFuelFilling).performClick()
        val form = open(selector, FuelFillingActivity::class.java)
        until("odometers and GPS reading") { form.viewModel.lastOdometer > 0 && form.viewModel.pendingLitres >= 0 }
        pick(form, R.id.etxtDistrict, "Pune")
        pick(form, R.id.etxtFuelStationName, "HP Pump Shivajinagar", "MaintenanceFillingGeneralBS", IdResources.recDataList)
        pick(form, R.id.etxtShiftType, "Day shift")
        pick(form, R.id.eTxtPaymentMode, "Fuel card", "MaintenanceFillingGeneralBS", IdResources.recDataList)
        pick(form, R.id.eTxtCardExpiryMonth, "Jan")
        val year = (Calendar.getInstance()[Calendar.YEAR] + 2).toString()
        pick(form, R.id.eTxtCardExpiryYear, year, search = true)
        val manager = pickManager(form)
        pick(form, R.id.etxtStandardRemark, "Work done as requested")
        val remarks = touch(form, R.id.etxtStandardRemark, "CommonServerModelListBS") // the form's own Other, once
        assertEquals(listOf("Other", "Work done as requested", "Pending for parts"), testing.all(remarks).filter { it.id == IdResources.txtUser }.map { (it as TextView).text.toString() })
        submit(form, remarks, "CommonServerModelListBS")
        form.findViewById<EditText>(R.id.etxtCurrentOdometer).setText("48390")
        form.findViewById<EditText>(R.id.etxtFuelVolume).setText("40")
        form.findViewById<EditText>(R.id.etxtFuelAmount).setText("101.5")
        // the odometer photo from the gallery, as the picker hands it back
        form.findViewById<View>(R.id.txtAddImages).performClick()
        val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        shadowOf(form.packageManager).addResolveInfoForIntent(gallery, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        shadowOf(form.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val nav = await("photo sheet") { (form.supportFragmentManager.findFragmentByTag("ReportUploadPhotoBS") as? DialogFragment)?.view }
            .findViewById<BottomNavigationView>(IdResources.bottomNavUploadPhoto)
        ((nav.getChildAt(0) as android.view.ViewGroup).getChildAt(1)).performClick()
        val photo = Uri.parse("content://media/external/images/media/7")
        shadowOf(form.contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK, Intent().setData(photo))
        val submit = form.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        submit.performClick()

        val sheet = await("confirmation") { (form.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as? DialogFragment)?.view }
        val held = BackendServer.shared().backend().records("fuel").last()
        assertEquals(form.getString(R.string.on_road_off_road_request_sent_with_request_id, form.getString(R.string.fuel_filling), held["id"].asString),
            sheet.findViewById<TextView>(IdResources.txtErrorDesc).text.toString())
        // the station goes as its id (HP Pump Shivajinagar is 1), the district as vehicleId, the shift as categoryId
        assertEquals(listOf("1", "48390", "40.0", "4060.0", "Jan $year", "1", "CARD", "1", manager, "DONE"),
            listOf(held["fillingDetails"].asString, held["odometerReading"].asString, held["litres"].asString, held["totalCost"].asString, held["stationId"].asString,
                held["vehicleId"].asString, held["subType"].asString, held["categoryId"].asString, held["stations"].asJsonArray[0].asJsonObject["name"].asString, held["remarkType"].asString))
        assertTrue(held["invoiceNumber"].asString.endsWith(".jpg"))
        LoggedIn.otherRole()
        val listed = runBlocking { app.repository.CommonRepository().getFuelRequestList(RequestParams()) }
        assertEquals(held["id"].asString, listed.data!!.first().requestId.toString())
    }

    @Test
    fun crewsOxygenRequestIsHeldAndItsIdKeptForTheUpdate() {
        LoggedIn.crew()
        val selector = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.lytOxygenFilling).performClick()
        val form = Robolectric.buildActivity(OxygenFillingActivity::class.java, await("oxygen form") { shadowOf(selector).nextStartedActivity }).setup().get()
        until("previous odometer") { form.viewModel.limitText.isNotEmpty() }
        pick(form, R.id.eTxtOxygenStation, "Pune Medical Gases", "MaintenanceFillingGeneralBS", IdResources.recDataList)
        pick(form, R.id.etxtCylinder, "D type", "MaintenanceFillingGeneralBS", IdResources.recDataList)
        pick(form, R.id.eTxtPaymentMode, "Cash", "MaintenanceFillingGeneralBS", IdResources.recDataList)
        pick(form, R.id.eTxtCardExpiryMonth, "Jan")
        pick(form, R.id.eTxtCardExpiryYear, (Calendar.getInstance()[Calendar.YEAR] + 2).toString(), search = true)
        pickManager(form)
        pick(form, R.id.etxtStandardRemark, "Work done as requested")
        form.findViewById<EditText>(R.id.eTxtOxygenQuantity).setText("2")
        form.findViewById<EditText>(R.id.etxtOxygenAmount).setText("1500")
        form.findViewById<EditText>(R.id.etxtCurrentOdometer).setText((form.viewModel.limitText.toInt() + 30).toString())
        val submit = form.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        submit.performClick()

        until("form closed") { form.isFinishing }
        assertEquals(form.getString(R.string.on_road_off_road_request_sent, form.getString(R.string.oxygen_filling)), ShadowToast.getTextOfLatestToast())
        val held = BackendServer.shared().backend().records("oxygen").last()
        assertEquals(listOf("D type", "1500.0", "2", "2", "Pending"), listOf(held["cylinderType"].asString, held["oxyAmt"].asString,
            held["oxyQuan"].asString, held["paymentMode"].asString, held["state"].asString))
        assertEquals(held["id"].asInt, form.getSharedPreferences("generalPref", 0).getInt("oxygenFillingRequestId", -1))

        // the supervisor's list shows it sent, and its details what the crew picked
        LoggedIn.otherRole()
        val requests = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        requests.findViewById<View>(R.id.lytOxygenFilling).performClick()
        val list = open(requests, OxygenRequestListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recOxygenFuelRequest)
        val first = await("oxygen row") { rows.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.txtStatus) != null } }
        assertEquals("Sent", first.findViewById<TextView>(R.id.txtStatus).text.toString())
        first.performClick()
        val details = open(list, OxygenRequestDetailsActivity::class.java)
        until("oxygen details") { details.findViewById<TextView>(R.id.txtRequestId).text.toString() == held["id"].asString }
        assertEquals(listOf("Pune Medical Gases", "D type", "Cash", "Work done as requested"), listOf(R.id.txtOxygenStation, R.id.txtCylinderType, R.id.txtPaymentMode, R.id.txtStandardRemark)
            .map { details.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun updatedFillingPutsTheAmbulanceBackOnTheRoad() {
        LoggedIn.crew()
        runBlocking {
            CommonRepository().sendFuelFillingRequest("", null, 101.5, 40.0, 4060.0, 1, "", "", "", 48210, 48210, 48390, "1", "",
                "", "HP Pump Shivajinagar", "101.5", 180, 4.5, "14-12-2026", 0, LoggedIn.VEHICLE, null,
                ApplicationProvider.getApplicationContext(), 0.0, 0, 0)
        }
        // the ambulance is off the road for its fuel filling: the selector offers its update
        val selector = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.lytOxygenFilling).performClick()
        await("off-road notice") { (selector.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as? DialogFragment)?.view }
            .findViewById<View>(IdResources.btnOk).performClick()
        val form = open(selector, UpdateFillingStatusActivity::class.java)
        until("previous odometer") { form.viewModel.previousOdometer.isNotEmpty() }
        form.findViewById<View>(R.id.imgEditOnRoadDateTime).performClick()
        today(form.findViewById(R.id.calendarOnRoadDate))!!.performClick()
        form.findViewById<View>(R.id.btnOnRoadTime).performClick()
        pick(form, R.id.etxtStandardRemark, "Other")
        form.findViewById<EditText>(R.id.eTxtRemark).setText("Tyres checked")
        form.findViewById<EditText>(R.id.etxtFuelFillingTypeRemark).setText("Tank full")
        form.findViewById<EditText>(R.id.etxtCurrentOdometer).setText((form.viewModel.previousOdometer.toInt() + 5).toString())
        val submit = form.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        submit.performClick()

        until("form closed") { form.isFinishing }
        assertEquals(form.getString(R.string.on_road_off_road_update_status, form.getString(R.string.fuel_filling)), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Completed", "Tyres checked"), BackendServer.shared().backend().records("fuel").last().let { listOf(it["state"].asString, it["otherRemark"].asString) })
        // on the road again: the oxygen choice opens its form
        val again = Robolectric.buildActivity(SelectOxygenFuelFillingActivity::class.java).setup().get()
        again.findViewById<View>(R.id.lytOxygenFilling).performClick()
        assertEquals(OxygenFillingActivity::class.java.name, await("oxygen form") { shadowOf(again).nextStartedActivity }.component!!.className)
    }

    private fun pick(screen: AppCompatActivity, field: Int, name: String, tag: String = "CommonServerModelListBS", list: Int = IdResources.recRemarkList, search: Boolean = false) =
        testing.pick(screen, field, tag, list, name, search)

    /** Ticks the first district manager in the sheet of the form's manager field; returns the name. */
    private fun pickManager(screen: AppCompatActivity): String {
        val sheet = touch(screen, R.id.etxtDistrictManager, "DistrictManagerBS")
        val rows = sheet.findViewById<RecyclerView>(IdResources.recDistrictManager)
        var row: View? = null
        until("district managers") { rows.findViewHolderForAdapterPosition(0)?.itemView.also { row = it } != null }
        row!!.findViewById<View>(IdResources.chkName).performClick()
        submit(screen, sheet, "DistrictManagerBS")
        return row!!.findViewById<TextView>(IdResources.txtName).text.toString()
    }

    private fun touch(screen: AppCompatActivity, field: Int, tag: String): View {
        val now = SystemClock.uptimeMillis()
        screen.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        var sheet: View? = null
        until(tag) { (screen.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view.also { sheet = it } != null }
        return sheet!!
    }

    private fun submit(screen: AppCompatActivity, sheet: View, tag: String) {
        sheet.findViewById<View>(IdResources.lytSubmit).performClick()
        until("$tag closed") { screen.supportFragmentManager.findFragmentByTag(tag) == null }
    }

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val next: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }
}
