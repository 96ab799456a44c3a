package com.brisazo.ambulanceapp.modules.vehicleManagement.visitors

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.brisazo.newmhemsapp.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import stubs.backend.BackendServer
import androidx.recyclerview.widget.RecyclerView
import app.repository.CommonRepository
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.requestDetails.VisitorsRequestDetailsAtivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.launcher.Screens
import testing.LoggedIn

/** A supervisor opens a visit that a crew logged. */
@RunWith(RobolectricTestRunner::class)
class VisitorsReviewTest {

    private fun <T> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        error("no $what")
    }

    @Test
    fun loggedVisitOpensWithItsVisitor() {
        LoggedIn.crew()
        runBlocking {
            CommonRepository().sendVisitorsAddDetails(0, "Rahul Mehta", "Base", "Health Dept", "MH12ZZ0001", "Routine audit", null,
                "9811111111", "Inspection", "2026-12-14 11:00:00", null, null, null, null)
        }
        LoggedIn.otherRole()
        val list = Robolectric.buildActivity(VisitorsListOtherActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(IdResources.recVisitors)
        await("visit row") { rows.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val details = Screens.waitForStart(list, 3_000)!!
        val screen = Robolectric.buildActivity(VisitorsRequestDetailsAtivity::class.java, details).setup().get()
        val shown = await("details") { Screens.describe(screen).takeIf { it.contains("Rahul Mehta") } }
        assertTrue(shown, shown.contains("Inspection") && shown.contains("Routine audit"))
    }

    @Test
    fun crewLoggedVisitIsInTheSupervisorsReviewList() {
        LoggedIn.crew()
        val list = Robolectric.buildActivity(VisitorsListActivity::class.java).setup().get()
        list.findViewById<View>(IdResources.btnSubmit).performClick()
        val form = Robolectric.buildActivity(AddVisitorsActivity::class.java, Screens.waitForStart(list, 3_000)).setup().get()
        for ((id, text) in listOf(R.id.eTxtVisitorName to "Sunita Rao", R.id.eTxtVisitedTo to "Crew", R.id.eTxtOrganisation to "Red Cross",
                R.id.eTxtPurposeOfVisit to "First-aid kit check")) form.findViewById<EditText>(id).setText(text)
        val phone = form.findViewById<EditText>(R.id.eTxtContactNumber)
        phone.setText("") // left empty: the form's own message
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(form.getString(R.string.validation_contact_number), form.findViewById<TextInputLayout>(R.id.tilContactNumber).error.toString())
        phone.setText("9822222222")
        pick(form, R.id.etxtDistrictManager, "DistrictManagerBS", IdResources.recDistrictManager)
        pick(form, R.id.etxtStandardRemark, "CommonServerModelListBS", IdResources.recRemarkList)
        form.findViewById<View>(R.id.eTxtVisitedDateTime).performClick()
        today(form.findViewById(R.id.calendarVisitedDate))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.btnVisitedTime).performClick()
        val submit = form.findViewById<View>(R.id.btnSubmit)
        await("form complete") { submit.isEnabled.takeIf { it } }
        submit.performClick()
        await("visit sent") { form.isFinishing.takeIf { it } }

        assertEquals("Red Cross", BackendServer.shared().backend().records("visitor").single()["company"].asString)
        LoggedIn.otherRole()
        val review = Robolectric.buildActivity(VisitorsListOtherActivity::class.java).setup().get()
        await("visit in the review list") { Screens.describe(review).takeIf { it.contains("Sunita Rao") } }
    }

    /** Opens a form's selection sheet by touching its field, ticks the first row and confirms. */
    private fun pick(form: FragmentActivity, field: Int, tag: String, listId: Int) {
        val now = SystemClock.uptimeMillis()
        form.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (form.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        val row = await("$tag rows") { sheet.findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(0) }.itemView
        (all(row).firstOrNull { it is CompoundButton } ?: row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<View>(IdResources.lytSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun today(calendar: View) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).let { all(calendar) }.firstOrNull { it.javaClass.simpleName == "DayView" &&
        it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == CalendarDay.today() }
}
