package com.brisazo.ambulanceapp.modules.complaintAndReplacement.list

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.view.ViewComplaintRequestActivity
import stubs.launcher.Screens
import androidx.test.core.app.ApplicationProvider
import app.repository.CommonRepository
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LoggedIn
import testing.until
import stubs.backend.BackendServer
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity
import androidx.fragment.app.DialogFragment
import android.widget.CompoundButton
import android.widget.CheckedTextView
import android.view.MotionEvent
import testing.all

@RunWith(RobolectricTestRunner::class)
class ComplaintListTest {

    @Test
    fun supervisorFindsTheCrewsComplaintByAmbulanceNumberAndOpensIt() {
        val vehicle = LoggedIn.crew()
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            CommonRepository().addComplaintRequest(null, null, null, null, null, null, null, 0, null, null, null, 0, 0,
                "Oxygen regulator leaking", 0, 0, null, null, null, null, null, 0.0, null, null, null, 0, context)
        }
        LoggedIn.otherRole()

        val list = Robolectric.buildActivity(ComplaintReplacementListActivity::class.java).setup().get()
        waitFor(list, 1)
        assertEquals(vehicle, list.adapter.complaints[0].ambulanceNumber)

        list.findViewById<EditText>(R.id.etxtSearchAmbulance).setText(vehicle)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor(list, 1)
        assertEquals(vehicle, list.adapter.complaints[0].ambulanceNumber)

        val rows = list.findViewById<RecyclerView>(R.id.recComplaintList)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).findViewById<View>(R.id.imgView).performClick()
        val view = Robolectric.buildActivity(ViewComplaintRequestActivity::class.java, Screens.waitForStart(list, 3000)).setup().get()
        val shown = view.findViewById<TextView>(R.id.txtAmbNumber)
        val end = System.currentTimeMillis() + 10_000
        while (shown.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
        }
        assertEquals(vehicle, shown.text.toString())
    }

    private fun waitFor(list: ComplaintReplacementListActivity, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter.complaints.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
        }
        assertTrue(list.adapter.complaints.size >= count)
    }

    @Test
    fun supervisorRaisesAComplaintAndItIsListed() {
        LoggedIn.otherRole()
        // stored by the dashboard from the supervisor's permissions
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("generalPref", Context.MODE_PRIVATE).edit()
            .putBoolean("isUserCanSendComplaintRequest", true).commit()
        Robolectric.buildActivity(ComplaintReplacementListActivity::class.java).setup().get().let { shown ->
            shown.findViewById<View>(R.id.btnSubmitComplaintRequest).performClick()
            val form = Robolectric.buildActivity(ComplaintRequestActivity::class.java, Screens.waitForStart(shown, 3000)).setup().visible().get()
            until("lists") { form.viewModel.districtItems.isNotEmpty() && form.viewModel.equipmentNameFiltered.isNotEmpty() }
            pick(form, R.id.etxtState, "CommonServerModelListBS")
            until("districts") { form.viewModel.equipmentTypeItems.isNotEmpty() }
            pick(form, R.id.etxtDistrict, "CommonServerModelListBS")
            until("ambulances") { form.viewModel.serviceCenterItems.isNotEmpty() }
            pick(form, R.id.etxtAmbNumber, "BririTroBS")
            pick(form, R.id.etxtEquipmentType, "CommonServerModelListBS")
            until("equipment") { form.viewModel.equipmentTypeFiltered.isNotEmpty() }
            pick(form, R.id.etxtEquipmentName, "CommonServerModelListBS")
            until("problems") { form.viewModel.pilotItems.isNotEmpty() }
            pick(form, R.id.etxtProblemObserved, "CommonServerModelListBS")
            pick(form, R.id.etxtShift, "CommonServerModelListBS")
            pick(form, R.id.etxtBreakdownSeverity, "CommonServerModelListBS")
            form.findViewById<View>(R.id.imgBreakdownDate).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH).toString()
            all(form.findViewById(R.id.calendarBreakdownDate)).filterIsInstance<CheckedTextView>().first { it.isShown && it.isEnabled && it.text.toString() == today }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            form.findViewById<View>(R.id.btnSetBreakdownTime).performClick()
            form.findViewById<View>(R.id.rdAmbOffRoadNo).performClick()
            // a standard remark of Other opens the remark to type
            testing.pick(form, R.id.etxtStandardRemark, "CommonServerModelListBS", R.id.recRemarkList, "Other")
            form.findViewById<EditText>(R.id.etxtRemark).also { assertTrue(it.isShown) }.setText("Hose cracked at the valve")
            val submit = form.findViewById<View>(R.id.btnSubmit)
            until("submit enabled") { submit.isEnabled }
            submit.performClick()
            until("form closed") { form.isFinishing }
        }

        val complaint = BackendServer.shared().backend().records("complaint").last()
        assertEquals(LoggedIn.VEHICLE, complaint["vehicleNumber"].asString)
        assertEquals("Hose cracked at the valve", complaint["remark"].asString)
        val again = Robolectric.buildActivity(ComplaintReplacementListActivity::class.java).setup().get()
        until("listed complaint") { again.adapter.complaints.isNotEmpty() }
        assertEquals(complaint["id"].asString, again.adapter.complaints[0].breakdownId)
        assertEquals(LoggedIn.VEHICLE, again.adapter.complaints[0].ambulanceNumber)
        // the raised complaint opens with what the form sent
        val rows = again.findViewById<RecyclerView>(R.id.recComplaintList)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).findViewById<View>(R.id.imgView).performClick()
        val view = Robolectric.buildActivity(ViewComplaintRequestActivity::class.java, Screens.waitForStart(again, 3000)).setup().get()
        until("complaint shown") { view.findViewById<TextView>(R.id.txtAmbNumber).text.isNotEmpty() }
        assertEquals(listOf(LoggedIn.VEHICLE, "Defibrillator", "Medical equipment", "Day shift", "Not switching on"), // the problem was sent by its code
            listOf(R.id.txtAmbNumber, R.id.txtEquipmentName, R.id.txtEquipmentType, R.id.txtShift, R.id.txtProblemObserved).map { view.findViewById<TextView>(it).text.toString() })
    }

    /** Touches a picker field, takes the first row of the sheet it opens and confirms it. */
    private fun pick(form: ComplaintRequestActivity, field: Int, tag: String) {
        form.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (form.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        val rows = all(sheet).filterIsInstance<RecyclerView>().first()
        until("rows of $tag") { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); rows.childCount > 0 }
        val row = rows.getChildAt(0)
        (all(row).firstOrNull { it is CompoundButton } ?: row).performClick()
        sheet.findViewById<View>(R.id.lytSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
