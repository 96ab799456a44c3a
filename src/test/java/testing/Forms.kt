package testing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** [v] and every view under it. */
fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

/** Opens a form's selection sheet by touching its field, ticks the first row and confirms. */
fun pick(form: FragmentActivity, field: Int, tag: String, listId: Int) {
    // the sheet lists what the form has loaded when it opens: finding it empty, a user closes it and opens it again
    val end = System.currentTimeMillis() + 20_000
    var sheet: View
    var first: RecyclerView.ViewHolder?
    while (true) {
        val now = SystemClock.uptimeMillis()
        form.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        sheet = (form.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        val rows = sheet.findViewById<RecyclerView>(listId)
        val tryEnd = System.currentTimeMillis() + 2_000
        while (rows.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < tryEnd) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        first = rows.findViewHolderForAdapterPosition(0)
        if (first != null) break
        check(System.currentTimeMillis() < end) { "no $tag rows" }
        (form.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }
    val row = first!!.itemView
    (all(row).firstOrNull { it is CompoundButton } ?: row).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    sheet.findViewById<View>(IdResources.lytSubmit).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Today's day on a MaterialCalendarView, once it has drawn its month. */
fun today(calendar: View) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).let { all(calendar) }.firstOrNull { it.javaClass.simpleName == "DayView" &&
    it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == CalendarDay.today() }
