/*
 * View helpers shared by the test objects. all flattens a view tree depth-first, and pick, today
 * and the sheet helpers search its result. pick reopens a selection sheet until the wanted row
 * appears; today finds the calendar cell for the current day by reflection; labelAbove checks
 * where a label sits in the layout. Every step runs on the Robolectric main looper, which is idled
 * between steps.
 */
package testing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.brisazo.newmhemsapp.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** [v] and every view under it. */
fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

/**
 * Opens a form's selection sheet by touching its field, ticks the row named [name] (the first row when null; found
 * with the sheet's search if asked) and confirms, then waits for the sheet to close.
 */
fun pick(form: FragmentActivity, field: Int, tag: String, listId: Int, name: String? = null, search: Boolean = false) {
    // the sheet lists what the form has loaded when it opens: missing the row, a user closes it and opens it again
    val end = System.currentTimeMillis() + 20_000
    // Each pass is one open of the sheet; the pass either picks and returns or closes the sheet
    // and tries again.
    while (true) {
        val now = SystemClock.uptimeMillis()
        // A lone ACTION_DOWN at 0,0 is sent, not a click, and no ACTION_UP follows.
        form.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if no fragment is shown under tag after idling.
        val sheet = (form.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        // The query is set without submitting and is repeated on every pass, because each open
        // makes a new sheet.
        if (search) sheet.findViewById<SearchView>(R.id.searchView).setQuery(name, false)
        val rows = sheet.findViewById<RecyclerView>(listId)
        // Only bound holders count; with a name the row must show it exactly in
        // IdResources.txtUser, and without one the first bound row is taken.
        val row = { (0 until (rows.adapter?.itemCount ?: 0)).mapNotNull { rows.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { name == null || it.findViewById<TextView>(IdResources.txtUser)?.text.toString() == name } }
        // Each open gets 2 s to list the row, within the 20 s overall, so about ten opens at most.
        val tryEnd = System.currentTimeMillis() + 2_000
        while (row() == null && System.currentTimeMillis() < tryEnd) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        row()?.let {
            // A row's check box or radio button is pressed when it has one, else the row itself.
            press(all(it).firstOrNull { v -> v is CompoundButton } ?: it)
            shadowOf(Looper.getMainLooper()).idle()
            press(sheet.findViewById(IdResources.lytSubmit))
            until("$tag closed") { form.supportFragmentManager.findFragmentByTag(tag) == null }
            return
        }
        // The time limit is checked only after a failed open, so the last open may begin just
        // before 20 s pass.
        check(System.currentTimeMillis() < end) { "no ${name ?: "row"} in $tag" }
        (form.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
        until("$tag closed") { form.supportFragmentManager.findFragmentByTag(tag) == null }
    }
}

/** Today's day on a MaterialCalendarView, once it has drawn its month. */
fun today(calendar: View) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).let { all(calendar) }.firstOrNull { it.javaClass.simpleName == "DayView" &&
    it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == CalendarDay.today() }

/** Checks that [label] is shown reading [text] and stands directly before the row (its parent's child) that holds [field]. */
fun labelAbove(label: TextView, text: String, field: View) {
    // The message names what was read, adding ", hidden" when the label is not shown.
    check(label.isShown && label.text.toString() == text) { "label reads \"${label.text}\"${if (label.isShown) "" else ", hidden"}" }
    var row = field
    // Climbs from the field until it reaches the ancestor that shares the label's parent; a parent
    // that is not a View ends the climb with an error.
    while (row.parent !== label.parent) row = row.parent as? View ?: error("\"$text\" is apart from its field")
    val parent = label.parent as ViewGroup
    // Example: label at index 2 and the field's row at 3 passes; the row at 4, or before the
    // label, fails.
    check(parent.indexOfChild(row) == parent.indexOfChild(label) + 1) { "\"$text\" is not just above its field" }
}
