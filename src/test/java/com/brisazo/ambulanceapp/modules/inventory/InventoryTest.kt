package com.brisazo.ambulanceapp.modules.inventory

import android.os.Looper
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

/** The crew's inventory: the type chosen on the selector, listed from the server for their ambulance. */
@RunWith(RobolectricTestRunner::class)
class InventoryTest {

    @Test
    fun medicineUnitInventoryOfTheAmbulanceIsListed() {
        LoggedIn.crew()
        val selector = Robolectric.buildActivity(SelectInventoryActivity::class.java).setup().get()
        selector.findViewById<android.view.View>(R.id.lytMedicineUnit).performClick()
        val intent = shadowOf(selector).nextStartedActivity
        assertEquals(1, intent.getIntExtra("inventoryType", 0))

        val list = Robolectric.buildActivity(InventoryListActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recInventory)
        val end = System.currentTimeMillis() + 10_000
        while ((rows.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        val first = rows.getChildAt(0)
        assertEquals("Paracetamol 500 mg", first.findViewById<TextView>(R.id.txtInventoryItem).text.toString())
        assertEquals("20", first.findViewById<TextView>(R.id.txtAvailableQuantity).text.toString())
        assertEquals(4, rows.adapter!!.itemCount)
    }
}
