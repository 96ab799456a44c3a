package com.brisazo.ambulanceapp.modules.inventory

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LoggedIn
import testing.press
import testing.until

/** The crew's inventory: the type chosen on the selector, listed from the server for their ambulance. */
@RunWith(RobolectricTestRunner::class)
class InventoryTest {

    @Test
    fun eachInventoryTypeOfTheAmbulanceListsItsOwnItems() {
        LoggedIn.crew()
        val selector = Robolectric.buildActivity(SelectInventoryActivity::class.java).setup().get()
        /** The list that the type's button on the selector opens, once its rows are in. */
        fun open(type: Int): RecyclerView {
            press(selector.findViewById(type))
            val list = Robolectric.buildActivity(InventoryListActivity::class.java, shadowOf(selector).nextStartedActivity).setup().get()
            val rows = list.findViewById<RecyclerView>(R.id.recInventory)
            until("inventory rows") { (rows.adapter?.itemCount ?: 0) > 0 }
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            return rows
        }
        fun item(rows: RecyclerView) = rows.getChildAt(0).findViewById<TextView>(R.id.txtInventoryItem).text.toString()

        val rows = open(R.id.lytMedicineUnit)
        assertEquals("Paracetamol 500 mg", item(rows))
        assertEquals("20", rows.getChildAt(0).findViewById<TextView>(R.id.txtAvailableQuantity).text.toString())
        assertEquals(4, rows.adapter!!.itemCount)
        assertEquals("Medical oxygen", item(open(R.id.lytMedicineNonUnit)))
        assertEquals("Gauze roll", item(open(R.id.lytConsumableUnit)))
        assertEquals("Cotton wool", item(open(R.id.lytConsumableNonUnit)))
    }
}
