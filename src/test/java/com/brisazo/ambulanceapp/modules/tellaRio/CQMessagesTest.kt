/*
 * Logs in as crew with a shift started and opens the CQ messages list from the dashboard drawer.
 * It then taps the second message and checks the text on the details screen. Finally it taps the
 * message's image and checks that the video screen is started with the message's address in its
 * videoUrl extra.
 */
package com.brisazo.ambulanceapp.modules.tellaRio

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
import testing.press

/** The CQ messages, from the dashboard drawer, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CQMessagesTest {

    @Test
    fun aMessageOpensWithItsTextAndPlaysItsVideo() {
        LoggedIn.crew()
        val dashboard = Dashboards.open(shift = true)
        val list = Dashboards.fromDrawer(dashboard, R.id.drawerTellaRio).findViewById<RecyclerView>(R.id.recTellaRio)
        // Waits until the adapter has bound position 1, which means at least two messages have
        // arrived. The block yields the list only then, and until returns that value.
        val rows = until("messages") { list.findViewHolderForAdapterPosition(1)?.let { list } }
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView

        press(second.findViewById(R.id.cardTellaRio))
        // The card starts the details screen from the list's own activity, so the next started
        // screen is read from that context.
        val details = Dashboards.next(list.context as android.app.Activity)
        val text = details.findViewById<TextView>(R.id.txtTellaRio).text.toString()
        assertEquals("Safe patient transfer: watch the stretcher drill.", text)
        press(details.findViewById(R.id.imgTellaRio))
        // The video screen is checked only through the intent that the details screen started: the
        // target class and the videoUrl extra.
        val video = Dashboards.started(details)
        assertEquals(VideoViewActivity::class.java.name, video.component!!.className)
        assertEquals("https://media.emergency.example/cq/stretcher-drill.mp4", video.getStringExtra("videoUrl"))
    }
}
