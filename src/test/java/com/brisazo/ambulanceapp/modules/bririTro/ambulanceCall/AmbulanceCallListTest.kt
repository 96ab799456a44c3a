package com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ambulance.AmbulanceCallAdapter
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.bririTro.Ambulances
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.LoggedIn
import testing.press
import testing.today
import testing.until

/** A supervisor lists one ambulance's calls: picked ambulance, a day's date range, the next page, a search. */
@RunWith(RobolectricTestRunner::class)
class AmbulanceCallListTest {

    /** Call rows show no Retry button, spinner or no-data text; the list's loader row shows no crew labels. */
    private fun assertRowsShowOnlyTheirOwnViews(rows: RecyclerView) {
        assertTrue(rows.childCount > 0)
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            if (rows.getChildViewHolder(row) is RecyclerViewExtended.StateAdapter.StateViewHolder) {
                for (id in listOf(IdResources.lblParamedicName, IdResources.lblDriverName))
                    assertFalse(row.findViewById<View>(id).isShown)
            } else {
                for (id in listOf(IdResources.btnError, IdResources.progressBar1, IdResources.txtPendingNoData))
                    assertFalse(row.findViewById<View>(id).isShown)
            }
        }
    }

    private fun tapToday(calendar: View) {
        press(today(calendar)!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "h891dp") // a phone's height: whole call rows fit in the list under the filters
    fun pickedAmbulancesCallsOfTheDayArePagedAndSearched() {
        LoggedIn.otherRole()
        val screen = Ambulances.open(IdResources.lytDisplayCalls, "MH31EF9012") as AmbulanceCallListActivity
        assertEquals(screen.getString(R.string.assigned_calls), screen.findViewById<TextView>(IdResources.txtAssignedCalls).text.toString())
        assertEquals(screen.getString(R.string.completed_calls), screen.findViewById<TextView>(IdResources.txtWelreTec).text.toString())
        press(screen.findViewById(IdResources.txtShowMoreOption)) // the date filter
        press(screen.findViewById(IdResources.imgEditFromDate))
        tapToday(screen.findViewById(IdResources.calendarFromDate))
        press(screen.findViewById(IdResources.imgEditToDate))
        tapToday(screen.findViewById(IdResources.calendarToDate))
        press(screen.findViewById(IdResources.btnSubmit))

        val rows = screen.findViewById<RecyclerView>(IdResources.recAmbulanceCalls)
        fun callers() = ((rows.adapter ?: screen.adapter) as AmbulanceCallAdapter).items.map { it.callerName }
        until("first page") { rows.adapter != null && callers().size == 10 }
        assertRowsShowOnlyTheirOwnViews(rows)
        rows.scrollToPosition(rows.adapter!!.itemCount - 1) // to the end of the page:
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the list then asks for the next one
        until("next page") { callers().size == 11 }
        assertRowsShowOnlyTheirOwnViews(rows)
        assertFalse(callers().contains("Anil Borkar")) // a call of an earlier day

        screen.searchView.setQuery("Kamble", true)
        until("search") { rows.adapter != null && callers() == listOf("Rohit Kamble") && rows.findViewHolderForAdapterPosition(0) != null } // laid out
        assertEquals("Completed", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(IdResources.txtCallStatus).text.toString())
        assertTrue(rows.findViewHolderForAdapterPosition(1) is RecyclerViewExtended.StateAdapter.StateViewHolder) // the loader row
        assertRowsShowOnlyTheirOwnViews(rows)
    }
}
