package com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.brisazo.newmhemsapp.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import stubs.backend.BackendServer
import androidx.recyclerview.widget.RecyclerView
import app.repository.CommonRepository
import app.model.ServerModel
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.requestDetails.TrainingRequestDetailsAtivity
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

/** A supervisor opens a training session that a crew logged. */
@RunWith(RobolectricTestRunner::class)
class MelveRenReviewTest {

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
    fun loggedSessionOpensWithItsPlaceAndCrew() {
        LoggedIn.crew()
        runBlocking {
            CommonRepository().sendTrainingDemoAddDetails(0, 12, null, "CPR drill", "Pune Station Base", 48230, 48210,
                "2026-12-14 10:00:00", null, ServerModel("Training done", 1, null), "Done", null)
        }
        LoggedIn.otherRole()
        val list = Robolectric.buildActivity(MelveRenListOtherActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(IdResources.recTraining)
        await("session row") { rows.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val details = Screens.waitForStart(list, 3_000)!!
        val screen = Robolectric.buildActivity(TrainingRequestDetailsAtivity::class.java, details).setup().get()
        val shown = await("details") { Screens.describe(screen).takeIf { it.contains("Pune Station Base") } }
        assertTrue(shown, shown.contains("Ravi Patil") && shown.contains("Done"))
    }

    @Test
    fun crewLoggedSessionIsInTheSupervisorsReviewList() {
        LoggedIn.crew()
        val list = Robolectric.buildActivity(DemoAndTrainingListActivity::class.java).setup().get()
        list.findViewById<View>(IdResources.btnSubmit).performClick()
        val form = Robolectric.buildActivity(AddDemoAndTrainingActivity::class.java, Screens.waitForStart(list, 3_000)).setup().get()
        await("previous odometer") { form.findViewById<EditText>(R.id.etxtPreviousOdometer).text.toString().takeIf { it.isNotEmpty() } }
        for ((id, text) in listOf(R.id.etxtNumberOfTrainees to "14", R.id.etxtPurposeOfTraining to "Triage drill",
                R.id.etxtPlace to "Hinjewadi IT Park", R.id.etxtCurrentOdometer to "48236")) form.findViewById<EditText>(id).setText(text)
        pick(form, R.id.etxtDistrictManager, "DistrictManagerBS", IdResources.recDistrictManager)
        pick(form, R.id.etxtStandardRemark, "CommonServerModelListBS", IdResources.recRemarkList)
        form.findViewById<View>(R.id.imgEditTrainingDateTime).performClick()
        today(form.findViewById(R.id.calendarTrainingDate))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.btnTrainingTime).performClick()
        val submit = form.findViewById<View>(R.id.btnSubmit)
        await("form complete") { submit.isEnabled.takeIf { it } }
        submit.performClick()
        await("session sent") { form.isFinishing.takeIf { it } }

        assertEquals("Hinjewadi IT Park", BackendServer.shared().backend().records("training").single()["place"].asString)
        LoggedIn.otherRole()
        val review = Robolectric.buildActivity(MelveRenListOtherActivity::class.java).setup().get()
        await("session in the review list") { Screens.describe(review).takeIf { it.contains("Hinjewadi IT Park") } }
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
