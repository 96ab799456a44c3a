/*
 * Runs an equipment request through its full cycle against the stub backend, switching logins
 * between a crew and a supervisor role. A crew sends a request through Fleet's form helper. The
 * supervisor approves it and dispatches part of it. The crew then receives it with a picked date,
 * hour and remark. After each step the test reads the backend record, the status shown on the list
 * the app lands on, and the equipment counts the inventory screens show for each ambulance.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.approveRequest

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.dispatchRequest.DispatchEquipmentActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity
import java.util.Calendar
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentRequestOtherRoleListActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.StockIndentTest
import com.brisazo.ambulanceapp.modules.inventory.InventoryTest
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testing.Fleet
import testing.LoggedIn
import testing.await
import testing.press
import testing.today
import testing.until

/** A supervisor approves a crew's equipment request from the request list. */
@RunWith(RobolectricTestRunner::class)
class ApproveEquipmentTest {

    @Test
    fun approvedRequestLeavesPendingOnTheServer() {
        // The crew must send the request first, because the supervisor login only sees requests
        // the backend already holds.
        LoggedIn.crew()
        Fleet.send(Fleet.equipmentForm(1))
        // held is fetched once and read again after approval, so the status check relies on the
        // backend updating this same record object in place.
        val held = BackendServer.shared().backend().records("equipment").single()
        LoggedIn.otherRole()
        val screen = Fleet.approve(stock = false)
        // The approval screen must have been opened for the request the backend created; 0 is the
        // fallback if the extra is missing, so a missing id also fails.
        assertEquals(held["id"].asInt, screen.intent.getIntExtra("requestId", 0))
        assertTrue(Dashboards.next(screen) is EquipmentRequestOtherRoleListActivity)
        assertEquals("Approved", held["status"].asString)
    }

    @Test
    @Config(qualifiers = "h2000dp") // the form's list lies below its fields
    fun dispatchedEquipmentIsReceivedByTheCrewAndEachListShowsItsStatus() {
        LoggedIn.crew()
        Fleet.send(Fleet.equipmentForm(2))
        val held = BackendServer.shared().backend().records("equipment").single()
        LoggedIn.otherRole()
        // Approving leads back to the supervisor's request list, from which the dispatch screen is
        // opened.
        val list = Dashboards.next(Fleet.approve(stock = false))

        // back on the list, the supervisor dispatches one of the two asked for
        val dispatch = Fleet.open(list) as DispatchEquipmentActivity
        val rows = dispatch.findViewById<RecyclerView>(IdResources.recReceivedEquipment)
        // Sets a dispatch quantity of 1 on the first equipment row, which is half of the 2 the
        // crew asked for, so the later receive row shows 2 asked for and 1 dispatched.
        await("equipment row") { rows.findViewHolderForAdapterPosition(0) }.itemView.findViewById<EditText>(IdResources.eTxtDispatchQuantity).setText("1")
        // The district manager name comes from the stub backend's data for this request.
        assertEquals("Vikas Rao", dispatch.findViewById<TextView>(IdResources.txtDistrictManager).text.toString())
        press(dispatch.findViewById(IdResources.btnSubmit))
        val dispatched = Dashboards.next(dispatch)
        assertTrue(dispatched is EquipmentRequestOtherRoleListActivity)
        assertEquals("Dispatched", held["status"].asString)
        // The dispatched count is kept on the first item of the record's equipment array, under
        // dispatchQuan.
        assertEquals(1, held["equipment"].asJsonArray[0].asJsonObject["dispatchQuan"].asInt)
        assertEquals("Dispatched", Fleet.status(dispatched))

        // the crew receives it today, with a receive remark
        LoggedIn.crew()
        // The crew's list leads to the receive screen for the dispatched request.
        val receive = Fleet.open(Fleet.list(stock = false)) as ReceiveEquipmentActivity
        // the remark sheet lists what the form has loaded when it opens: wait for the remarks too
        await("dispatched equipment and remarks") { receive.viewModel.selectedEquipment.takeIf { it.isNotEmpty() && receive.viewModel.remarks.isNotEmpty() } }
        // the row: the 2 asked for, the 1 dispatched and the 20 the ambulance holds now
        val item = await("received row") { receive.findViewById<RecyclerView>(IdResources.recReceivedEquipment).findViewHolderForAdapterPosition(0) }.itemView
        // The three figures are read in the same order as the expected list: asked for,
        // dispatched, then what the ambulance holds.
        assertEquals(listOf("2", "1", "20"), listOf(IdResources.txtRequiredQuantity, IdResources.txtDispatchedQuantity, IdResources.txtAvailableQuantity).map { item.findViewById<TextView>(it).text.toString() })
        StockIndentTest.labelled(item)
        press(receive.findViewById(IdResources.imgEditReceivedDateTime))
        // today() finds the cell for the current day in the calendar; the !! makes the test fail
        // at once if there is none.
        press(today(receive.findViewById(IdResources.calendarStockReceivedDate))!!)
        // the crew turns the hour wheel on by one, tapping the hour below 12 AM: 01:00 AM
        val hours = await("hour wheel") { receive.findViewById<NumberPicker>(R.id.pickerHours).takeIf { it.isShown && it.height > 0 } }
        val now = SystemClock.uptimeMillis()
        // A down and an up event at five sixths of the wheel's height tap the row below its
        // centre, so the wheel moves one step from its current hour.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) hours.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, action, hours.width / 2f, hours.height * 5 / 6f, 0))
        // the wheel rolls on to the tapped hour as the screen draws its frames, which the test runner does not draw by itself
        val frame = Canvas(Bitmap.createBitmap(receive.window.decorView.width, receive.window.decorView.height, Bitmap.Config.ARGB_8888))
        // Each pass draws the whole window onto an off-screen bitmap, which advances the wheel's
        // scroll until the value shown is 01.
        until("hour wheel on 01") { receive.window.decorView.draw(frame); hours.displayedValues[hours.value] == "01" }
        press(await("time button") { receive.findViewById<View>(IdResources.btnReceivedTime).takeIf { it.isShown } })
        press(receive.findViewById(IdResources.txtReceiveRemark))
        // Opens the remark sheet and presses the row at position 1, the remark checked later on
        // the supervisor's details screen.
        Fleet.sheet(receive, "CommonServerModelListBS", IdResources.recRemarkList, 1) { press(it) } // Received in part
        // Submit is pressed only once it is enabled, that is, once the date, time and remark picks
        // have reached the form.
        press(await("submit enabled") { receive.findViewById<View>(IdResources.btnSubmit).takeIf { it.isEnabled } })
        val received = Dashboards.next(receive)
        assertTrue(received is EqRequestListDriverParamedicActivity)
        assertEquals("Received", held["status"].asString)
        // Only the 1 dispatched is recorded as received, not the 2 asked for.
        assertEquals(1, held["equipment"].asJsonArray[0].asJsonObject["receivedQuantity"].asInt)
        // Only the first ten characters, the yyyy-MM-dd day, are compared, so the time part of
        // dateTime does not matter.
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time), held["dateTime"].asString.take(10))
        assertEquals("Received", Fleet.status(received))
        // the ambulance's equipment inventory holds the one received, and the other equipment keeps its count
        val inventory = InventoryTest.list(InventoryTest.selector(started = true), IdResources.lytEquipment)
        // The defibrillator count rises from 20 to 21 by the one received; the stretcher stays at
        // 20.
        assertEquals("21", InventoryTest.count(inventory, "Defibrillator"))
        assertEquals("20", InventoryTest.count(inventory, "Stretcher"))
        // the supervisor opens the received request: the remark reads back as the one picked
        LoggedIn.otherRole()
        val reviewed = Fleet.list(stock = false)
        press(Fleet.row(reviewed).findViewById(IdResources.imgAction))
        val shown = Dashboards.next(reviewed)
        await("receive remark") { shown.findViewById<TextView>(IdResources.txtReceivedRemark).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Received in part", shown.findViewById<TextView>(IdResources.txtReceivedRemark).text.toString())
        // and the time it was received at: the hour picked, not the day's midnight
        assertEquals(java.text.SimpleDateFormat("dd/MM/y").format(Calendar.getInstance().time) + " 01:00 AM", shown.findViewById<TextView>(IdResources.txtReceivedDate).text.toString())
        // and the day it was approved (today)
        assertTrue(shown.findViewById<TextView>(IdResources.txtApprovedDate).text.startsWith(java.text.SimpleDateFormat("dd/MM/y").format(Calendar.getInstance().time)))
        // the supervisor's inventory lists the picked ambulance's: this crew's holds the one received, another ambulance's does not
        val listed = InventoryTest.list(InventoryTest.selector(started = true), IdResources.lytEquipment, LoggedIn.VEHICLE)
        assertEquals("21", InventoryTest.count(listed, "Defibrillator"))
        // Switching the supervisor's inventory to another vehicle shows its defibrillator count
        // still at 20, so the received item was added only to the crew's ambulance.
        assertEquals("20", InventoryTest.count(InventoryTest.switch(listed, "MH15CD5678"), "Defibrillator"))
    }
}
