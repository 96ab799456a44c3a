/*
 * Opens the completed calls from the dashboard drawer as crew on shift and checks that a seeded
 * call appears under both tabs. Opening the call is checked twice. First, the intent the row
 * starts must carry fromCompleted set to true. Second, a details screen built from that same
 * intent must show the call's id and complaint. The row helper is called again after the tab
 * switch, so the row is looked up afresh for each tab.
 */
package com.brisazo.ambulanceapp.modules.welreTec

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.IncidentListAdapter
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards.until
import com.brisazo.ambulanceapp.modules.incident.onSceneCall.OnSceneIncidentDetailsActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.LoggedIn
import testing.press

/** The completed calls, from the dashboard drawer, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CompletedIncidentsTest {

    /** The row of the seeded call that was completed yesterday (calls closed by other tests may come first). */
    private fun row(screen: CompletedIncidentsActivity): View {
        val list = until("list") { screen.findViewById<RecyclerView>(IdResources.recWelreTec) }
        // Finds the call by its id in the adapter's data instead of assuming a position.
        // indexOfFirst gives -1 when the call is absent, and takeIf turns that into null, so until
        // keeps waiting.
        val at = until("the completed call") { (list.adapter as? IncidentListAdapter)?.incidents?.indexOfFirst { it.incidentId == "INC2300999" }?.takeIf { it >= 0 } }
        // Scrolling first lets the list bind that position; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        list.scrollToPosition(at)
        return until("its row") { list.findViewHolderForAdapterPosition(at)?.itemView }
    }

    @Test
    fun bothTabsListTheCompletedCallWhichOpensReadOnly() {
        LoggedIn.crew()
        val dashboard = Dashboards.open(shift = true)
        val screen = Dashboards.fromDrawer(dashboard, R.id.drawerCompletedCall) as CompletedIncidentsActivity

        assertEquals("Inc Id : INC2300999", row(screen).findViewById<TextView>(IdResources.txtIncidentId).text.toString())
        // Pressing the second tab's view selects that tab.
        press(screen.findViewById<TabLayout>(IdResources.tabsCompletedIncident).getTabAt(1)!!.view)
        val row = row(screen)
        assertEquals("Inc Id : INC2300999", row.findViewById<TextView>(IdResources.txtIncidentId).text.toString())
        press(row.findViewById(IdResources.completedCallCell))
        val details = Dashboards.started(screen)
        assertEquals(OnSceneIncidentDetailsActivity::class.java.name, details.component!!.className)
        assertTrue(details.getBooleanExtra("fromCompleted", false))
        // The details screen is built from the captured intent, so it receives the same extras
        // that the row sent.
        val call = Robolectric.buildActivity(OnSceneIncidentDetailsActivity::class.java, details).setup().get()
        // The id field here shows the bare id, without the "Inc Id : " prefix used in the list.
        until("its details") { call.findViewById<TextView>(R.id.txtIncidentId).text.toString().takeIf { it == "INC2300999" } }
        assertEquals("Back pain", call.findViewById<TextView>(R.id.txtIncidentComplaint).text.toString())
    }
}
