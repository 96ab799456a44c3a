package com.brisazo.ambulanceapp.modules.welreTec

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.RobolectricTestRunner
import testing.LoggedIn

/** The completed calls, from the dashboard drawer, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CompletedIncidentsTest {

    private fun firstRow(screen: CompletedIncidentsActivity): View {
        val list = until("list") { screen.findViewById<RecyclerView>(IdResources.recWelreTec) }
        return until("a completed call") { list.findViewHolderForAdapterPosition(0)?.itemView }
    }

    @Test
    fun bothTabsListTheCompletedCallWhichOpensReadOnly() {
        LoggedIn.crew()
        ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("generalPref", 0)
            .edit().putBoolean("isChecklistDisplayed", true).apply()
        val dashboard = Dashboards.open()
        Dashboards.drawer(dashboard, R.id.drawerCompletedCall)
        val screen = Dashboards.next(dashboard) as CompletedIncidentsActivity

        assertEquals("Inc Id : INC2300999", firstRow(screen).findViewById<TextView>(IdResources.txtIncidentId).text.toString())
        screen.findViewById<TabLayout>(IdResources.tabsCompletedIncident).getTabAt(1)!!.select()
        val row = firstRow(screen)
        assertEquals("Inc Id : INC2300999", row.findViewById<TextView>(IdResources.txtIncidentId).text.toString())
        row.findViewById<View>(IdResources.completedCallCell).performClick()
        val details = Dashboards.started(screen)
        assertEquals(OnSceneIncidentDetailsActivity::class.java.name, details.component!!.className)
        assertTrue(details.getBooleanExtra("fromCompleted", false))
    }
}
