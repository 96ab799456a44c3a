/*
 * Checks the crew's inventory under Robolectric: the selector is opened from the dashboard grid,
 * each type button opens a list, and its rows are compared with the stub server's stock for the
 * crew's ambulance. The companion's helpers are shared with other tests. selector() opens the
 * screen, list() builds the list a type button starts and waits for its rows, switch() picks an
 * ambulance on a supervisor's list, and count() reads an item's quantity. list() and switch() lay
 * the rows out by hand, so count() and getChildAt can find the children.
 */
package com.brisazo.ambulanceapp.modules.inventory

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LoggedIn
import testing.pick
import testing.press
import testing.until

/** The crew's inventory: opened from its dashboard's grid, the type chosen on the selector, listed from the server for their ambulance. */
@RunWith(RobolectricTestRunner::class)
class InventoryTest {

    @Test
    fun eachInventoryTypeOfTheAmbulanceListsItsOwnItems() {
        LoggedIn.crew()
        val selector = selector()
        // Reads the item name of the first child that was laid out, which is the first row.
        fun item(rows: RecyclerView) = rows.getChildAt(0).findViewById<TextView>(R.id.txtInventoryItem).text.toString()

        val rows = list(selector, R.id.lytMedicineUnit)
        // The ambulance field is hidden for the crew; switch() asserts the opposite for a
        // supervisor.
        assertFalse("the crew's list is their ambulance's alone", rows.rootView.findViewById<View>(R.id.etxtSelectAmbulance).isShown)
        assertEquals("Paracetamol 500 mg", item(rows))
        assertEquals("20", count(rows, "Paracetamol 500 mg"))
        // Four medicine unit items in all, of which the first is checked above.
        assertEquals(4, rows.adapter!!.itemCount)
        assertEquals("Medical oxygen", item(list(selector, R.id.lytMedicineNonUnit)))
        assertEquals("Gauze roll", item(list(selector, R.id.lytConsumableUnit)))
        assertEquals("Cotton wool", item(list(selector, R.id.lytConsumableNonUnit)))
    }

    companion object {
        /** The inventory selector, opened from the Inventory cell of the crew's dashboard grid (its shift started there unless already [started]). */
        fun selector(started: Boolean = false): SelectInventoryActivity {
            // The shift is started only when the caller has not started it already.
            val dashboard = Dashboards.open(shift = !started)
            press(Dashboards.feature(dashboard, R.string.dashboard_inventory))
            return Dashboards.next(dashboard) as SelectInventoryActivity
        }

        /** The list that the type's button on the selector opens (a supervisor's with the ambulance [vehicle] picked on it), once its rows are in. */
        fun list(selector: SelectInventoryActivity, type: Int, vehicle: String? = null): RecyclerView {
            press(selector.findViewById(type))
            // The button only records a started intent; the list activity is built from it.
            val list = Robolectric.buildActivity(InventoryListActivity::class.java, shadowOf(selector).nextStartedActivity).setup().get()
            val rows = list.findViewById<RecyclerView>(R.id.recInventory)
            // With an ambulance to pick, switch() does the waiting and the layout itself.
            if (vehicle != null) return switch(rows, vehicle)
            // A missing adapter counts as 0 rows, so this waits until the server's rows are bound.
            until("inventory rows") { (rows.adapter?.itemCount ?: 0) > 0 }
            rows.measure(0, 0)
            // A 1080 by 1920 layout creates the children that item() and count() read; rows below
            // that height get no child.
            rows.layout(0, 0, 1080, 1920)
            return rows
        }

        /** Picks [vehicle] on the ambulance field of a supervisor's list [rows] (shown to them alone); the rows once that ambulance's are in. */
        fun switch(rows: RecyclerView, vehicle: String): RecyclerView {
            // Keeps the current adapter, so the wait below needs a new one and not the rows
            // already shown.
            val before = rows.adapter
            assertTrue("a supervisor picks the ambulance", rows.rootView.findViewById<View>(R.id.etxtSelectAmbulance).isShown)
            // Picks the ambulance named vehicle on the sheet tagged BririTroBS, from its list
            // recBririTro.
            pick(rows.context as InventoryListActivity, R.id.etxtSelectAmbulance, "BririTroBS", R.id.recBririTro, vehicle)
            until("$vehicle's inventory rows") { rows.adapter !== before && (rows.adapter?.itemCount ?: 0) > 0 }
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            return rows
        }

        /** The available count that [rows] show for the item named [name]. */
        fun count(rows: RecyclerView, name: String): String = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtInventoryItem).text.toString() == name }.findViewById<TextView>(R.id.txtAvailableQuantity).text.toString()
    }
}
