/*
 * Four tests drive the complaint list screen against the stub backend: raising a complaint and
 * finding it by ambulance number, filtering by status across a recreated screen, editing a pending
 * complaint, and paging to the end without repeats. Complaints.list() opens the list,
 * Complaints.raise adds a complaint and returns its row, and records("complaint") of the stub
 * backend is what the screen is compared against. Loads happen asynchronously, so every read is
 * polled with until or await. Where a row's view is needed, the RecyclerView is measured and laid
 * out by hand so it binds view holders.
 */
package com.brisazo.ambulanceapp.modules.complaintAndReplacement.list

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.Complaints
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.view.ViewComplaintRequestActivity
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.pick
import testing.press
import testing.today
import testing.until

@RunWith(RobolectricTestRunner::class)
class ComplaintListTest {

    @Test
    fun supervisorRaisesAComplaintFindsItByAmbulanceNumberAndOpensIt() {
        val list = Complaints.list()
        Complaints.raise(list, "Hose cracked at the valve")
        // The last record is the complaint just raised, and it must carry the logged-in vehicle
        // and the typed remark.
        val complaint = BackendServer.shared().backend().records("complaint").last()
        assertEquals(LoggedIn.VEHICLE, complaint["vehicleNumber"].asString)
        assertEquals("Hose cracked at the valve", complaint["remark"].asString)

        // the filter's search by ambulance number
        val screen = list.get()
        // The ambulance-number field is inside the filter panel, which this link shows.
        press(screen.findViewById(R.id.txtShowHide))
        screen.findViewById<EditText>(R.id.etxtSearchAmbulance).setText(LoggedIn.VEHICLE)
        val search = screen.findViewById<View>(R.id.btnSubmit)
        // Search turns on only after the typed number has been taken in, so it is polled.
        until("search enabled") { search.isEnabled }
        press(search)
        val rows = screen.findViewById<RecyclerView>(R.id.recComplaintList)
        val row = testing.await("complaint found") {
            // Measuring and laying out the list at 1080 by 1920 on each poll makes it bind rows,
            // so position 0 gets a view holder once the search results arrive.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            // takeIf returns the row only once the adapter holds complaints, so a row bound before
            // the search answered is not used.
            rows.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { screen.adapter.complaints.isNotEmpty() }
        }
        // The search must list exactly one complaint, the one raised, matched by both its id and
        // its ambulance number.
        assertEquals(listOf(complaint["id"].asString, LoggedIn.VEHICLE), screen.adapter.complaints.flatMap { listOf(it.breakdownId, it.ambulanceNumber) })

        // the complaint opens with what the form sent
        press(row.findViewById(R.id.imgView))
        val view = Dashboards.next(screen) as ViewComplaintRequestActivity
        // The details load after the screen opens, so the ambulance number being non-empty marks
        // that they have arrived.
        until("complaint shown") { view.findViewById<TextView>(R.id.txtAmbNumber).text.isNotEmpty() }
        assertEquals(listOf(LoggedIn.VEHICLE, "Defibrillator", "Medical equipment", "Day shift", "Not switching on"), // the problem was sent by its code
            listOf(R.id.txtAmbNumber, R.id.txtEquipmentName, R.id.txtEquipmentType, R.id.txtShift, R.id.txtProblemObserved).map { view.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun supervisorFiltersByStatusAndSeesThePickedStatus() {
        val list = Complaints.list()
        Complaints.raise(list, "Pump noisy")
        // the screen is turned with the status sheet open: it comes back without the sheet, which had lost its caller
        repeat(2) { if (!list.get().findViewById<View>(R.id.etxtSelectAmbulanceStatus).isShown) press(list.get().findViewById(R.id.txtShowHide)) }
        val touched = SystemClock.uptimeMillis()
        // The status field opens its sheet on a touch-down event rather than a click, so a raw
        // ACTION_DOWN is sent.
        list.get().findViewById<View>(R.id.etxtSelectAmbulanceStatus).dispatchTouchEvent(MotionEvent.obtain(touched, touched, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        Dashboards.sheet(list.get().supportFragmentManager, "AmbulanceStatusBS")
        // The activity is recreated with the sheet open, and the assertion below needs no sheet
        // fragment to come back with it.
        list.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(list.get().supportFragmentManager.findFragmentByTag("AmbulanceStatusBS"))
        val screen = list.get()
        val field = screen.findViewById<EditText>(R.id.etxtSelectAmbulanceStatus)
        val rows = screen.findViewById<RecyclerView>(R.id.recComplaintList)
        val search = screen.findViewById<View>(R.id.btnSubmit)
        // The one complaint raised is pending, so filtering by Available must list none and
        // filtering by Pending must list one.
        for ((status, listed) in listOf("Available" to 0, "Pending" to 1)) {
            // the filter closes with each answer; the link shows it again (a second press when the screen still counts it open)
            repeat(2) { if (!field.isShown) press(screen.findViewById(R.id.txtShowHide)) }
            // the status field opens its sheet on a touch
            val now = SystemClock.uptimeMillis()
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            val sheet = Dashboards.sheet(screen.supportFragmentManager, "AmbulanceStatusBS")
            press(sheet.findViewById(if (status == "Available") R.id.rBtbAvailable else R.id.rBtbPending))
            // lytSubmit closes the sheet with the chosen radio button, and the field then shows
            // the status.
            press(sheet.findViewById(R.id.lytSubmit))
            until("status shown") { field.text.toString() == status }
            until("search enabled") { search.isEnabled }
            press(search)
            // Waiting for loading to be false and an adapter to be set keeps the count from being
            // read in the middle of a load.
            until("complaints of $status") { screen.viewModel.requestsLiveData.value?.loading == false && rows.adapter != null }
            assertEquals(status, field.text.toString())
            // List(listed) { "Pending" } gives an empty list for Available and ["Pending"] for
            // Pending, compared with the statuses listed.
            assertEquals(List(listed) { "Pending" }, screen.adapter.complaints.map { it.status.name })
        }
    }

    @Test
    fun supervisorEditsAPendingComplaintFromItsRow() {
        val list = Complaints.list()
        val row = Complaints.raise(list, "Hose cracked at the valve")
        // The complaint's id is read before editing so the list can later be checked for this same
        // complaint alone.
        val id = row.findViewById<TextView>(R.id.txtStockRequestFor).text.toString()
        press(row.findViewById(R.id.imgEdit))
        val form = Dashboards.next(list.get()) as ComplaintRequestActivity
        val text = { field: Int -> form.findViewById<TextView>(field).text.toString() }
        until("complaint loaded") { text(R.id.etxtAmbNumber).isNotEmpty() }
        // The edit form opens filled with the complaint's saved state, district, ambulance and
        // shift.
        assertEquals(listOf("Maharashtra", "Pune", LoggedIn.VEHICLE, "Day shift"), listOf(R.id.etxtState, R.id.etxtDistrict, R.id.etxtAmbNumber, R.id.etxtShift).map(text))
        val submit = form.findViewById<View>(R.id.btnSubmit)
        // the severity and whether the ambulance is off road are not sent with a complaint: they are picked again, with the new shift
        check(!submit.isEnabled) { "Submit enabled without a severity" }
        pick(form, R.id.etxtBreakdownSeverity, "CommonServerModelListBS", R.id.recRemarkList, "High")
        // off road since today: the meridian turned to PM, then the day picked again, the time set reads as the wheels show it
        press(form.findViewById(R.id.rdAmbOffRoadYes))
        // Reads the label a wheel shows, which is its displayed value at its current index.
        val wheel = { id: Int -> form.findViewById<NumberPicker>(id).let { it.displayedValues[it.value] } }
        // The roll of the meridian wheel advances as the screen draws, so the window is drawn into
        // this bitmap on each poll below.
        val frame = Canvas(Bitmap.createBitmap(form.window.decorView.width, form.window.decorView.height, Bitmap.Config.ARGB_8888))
        // First pass: the day is picked and the meridian wheel is tapped over to PM. Second pass:
        // the day is picked again, then the loop breaks before any tap, so the time read next is
        // what the wheels show after the day is re-picked.
        for (turn in listOf(true, false)) {
            press(form.findViewById(R.id.imgEditStartFromBase))
            press(testing.await("today") { today(form.findViewById(R.id.calendarStartFromBaseDate)) })
            val meridian = testing.await("meridian wheel") { form.findViewById<NumberPicker>(R.id.pickerMeridian).takeIf { it.isShown && it.height > 0 } }
            if (!turn) break
            val now = SystemClock.uptimeMillis() // a tap below AM rolls the meridian wheel on to PM as the screen draws
            // The tap lands at five sixths of the wheel's height, below its centre, as a down and
            // an up 10 ms apart.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) meridian.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, action, meridian.width / 2f, meridian.height * 5 / 6f, 0))
            until("meridian wheel on PM") { form.window.decorView.draw(frame); wheel(R.id.pickerMeridian) == "PM" }
        }
        // For example, wheels on 09, 30 and PM give "09:30 PM", and removePrefix makes that "9:30
        // PM" to match the field's text after its first space.
        val shown = "${wheel(R.id.pickerHours)}:${wheel(R.id.pickerMinutes)} ${wheel(R.id.pickerMeridian)}"
        press(form.findViewById(R.id.btnSetStartFromBaseTime))
        until("off-road time set") { text(R.id.eTxtOffRoadDate).contains(":") }
        assertEquals(shown.removePrefix("0"), text(R.id.eTxtOffRoadDate).substringAfter(" "))
        // Off road is set back to No before the shift is changed, so that choice is not what
        // enables Submit.
        press(form.findViewById(R.id.rdAmbOffRoadNo))
        pick(form, R.id.etxtShift, "CommonServerModelListBS", R.id.recRemarkList, "Night shift")
        until("submit enabled") { submit.isEnabled }
        press(submit)
        until("form closed") { form.isFinishing }

        // the same complaint, once, with the new shift
        val edited = Complaints.row(list)
        val screen = list.get()
        // A single pair with the old id shows that the edit replaced the complaint rather than
        // adding a second one.
        assertEquals(listOf(id to LoggedIn.VEHICLE), screen.adapter.complaints.map { it.breakdownId.toString() to it.ambulanceNumber })
        press(edited.findViewById(R.id.imgView))
        val view = Dashboards.next(screen) as ViewComplaintRequestActivity
        until("complaint shown") { view.findViewById<TextView>(R.id.txtAmbNumber).text.isNotEmpty() }
        // The reopened details show the new shift while the equipment stays as raised.
        assertEquals(listOf(LoggedIn.VEHICLE, "Night shift", "Defibrillator"), listOf(R.id.txtAmbNumber, R.id.txtShift, R.id.txtEquipmentName).map { view.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun complaintListScrolledToItsSecondPageRepeatsNoRow() {
        val list = Complaints.list()
        // Six complaints with five to a page give a full first page and a second page holding one.
        repeat(6) { Complaints.raise(list, "Fault $it") }
        val screen = list.get()
        val rows = screen.findViewById<RecyclerView>(R.id.recComplaintList)
        // five complaints a page: scrolled down to the first page's last row, the list asks for the next, until a short page ends it
        until("end of the list") {
            // Each poll lays the list out and scrolls it 20 px, so reaching the first page's last
            // row makes the list ask for the next page.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); rows.scrollBy(0, 20)
            // Polling stops when the adapter says no pages are left, or when more than six rows
            // are held, which could only come from a repeated row.
            !screen.adapter.hasMore || screen.adapter.complaints.size > 6
        }
        val ids = screen.adapter.complaints.map { it.breakdownId.toString() }
        // The list must hold every complaint once, newest first, which is the backend's record
        // order reversed.
        assertEquals(BackendServer.shared().backend().records("complaint").map { it["id"].asString }.reversed(), ids)
    }
}
