package com.brisazo.ambulanceapp.modules.tellaRio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards.until
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.LoggedIn

/** The CQ messages, from the dashboard drawer, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CQMessagesTest {

    @Test
    fun aMessageOpensWithItsTextAndPlaysItsVideo() {
        LoggedIn.crew()
        val dashboard = Dashboards.open(shift = true)
        Dashboards.drawer(dashboard, R.id.drawerTellaRio)
        val list = Dashboards.next(dashboard).findViewById<RecyclerView>(R.id.recTellaRio)
        val rows = until("messages") { list.findViewHolderForAdapterPosition(1)?.let { list } }
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView

        second.findViewById<View>(R.id.cardTellaRio).performClick()
        val details = Dashboards.next(list.context as android.app.Activity)
        val text = details.findViewById<TextView>(R.id.txtTellaRio).text.toString()
        assertEquals("Safe patient transfer: watch the stretcher drill.", text)
        details.findViewById<View>(R.id.imgTellaRio).performClick()
        val video = Dashboards.started(details)
        assertEquals(VideoViewActivity::class.java.name, video.component!!.className)
        assertEquals("https://media.emergency.example/cq/stretcher-drill.mp4", video.getStringExtra("videoUrl"))
    }
}
