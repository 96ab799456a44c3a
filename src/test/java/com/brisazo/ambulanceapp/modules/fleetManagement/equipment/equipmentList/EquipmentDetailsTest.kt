/*
 * Checks what a view-only user sees of a crew's equipment request. A crew sends a request, then a
 * viewer login opens the fleet list, which must be the view-only list. The viewer opens a row's
 * details and the test checks the item, the district manager and the ambulance's held count.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.launcher.Screens
import testing.Fleet
import testing.LoggedIn
import testing.await
import testing.press

/** A view-only user's fleet screen opens the view-only request list, and a request there its details with what the ambulance holds of each item. */
@RunWith(RobolectricTestRunner::class)
class EquipmentDetailsTest {

    @Test
    fun viewOnlyUsersRequestRowOpensItsEquipment() {
        LoggedIn.crew()
        Fleet.send(Fleet.equipmentForm(1))
        // Logging in as the viewer replaces the crew session, so this list shows the request as
        // another role sees it.
        LoggedIn.otherRole(LoggedIn.VIEWER, "Audit@33")
        val list = Fleet.list(stock = false) as EqRequestListViewActivity
        press(Fleet.row(list).findViewById(IdResources.imgAction))
        val details = Dashboards.next(list) as EquipmentDetailsActivity
        // Screens.describe is polled until the details text includes the item, since the details
        // load after the screen opens.
        val shown = await("details") { Screens.describe(details).takeIf { it.contains("Defibrillator") } }
        assertTrue(shown, shown.contains("Vikas Rao"))
        // the item's row: the 20 the crew's ambulance holds, as the receive screen shows it
        val item = await("equipment row") { details.findViewById<RecyclerView>(IdResources.recReceivedEquipment).findViewHolderForAdapterPosition(0) }.itemView
        // 20 is the count the stub backend holds for the crew's ambulance, the same figure the
        // receive screen shows as available.
        assertEquals("20", item.findViewById<TextView>(IdResources.txtAvailableQuantity).text.toString())
    }
}
