/*
 * Presents the inventory categories as tappable tiles, plus back and details icons, and hands each
 * tap to SelectInventoryClickListener or SelectInventoryOptionListener along with this activity
 * and a code. The codes repeat across the two classes, both of which use 0, 1 and 2, so an action
 * is identified by the class and code together, not by the code alone.
 */
package com.brisazo.ambulanceapp.modules.inventory

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.inventory.SelectInventoryClickListener
import app.inventory.SelectInventoryOptionListener
import app.res.IdResources
import com.brisazo.newmhemsapp.R

class SelectInventoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_inventory_type_activity)
        findViewById<TextView>(IdResources.txtActivityTitle).text = "Select Inventory"

        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(
            SelectInventoryClickListener(this, 0)
        )

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(
            SelectInventoryOptionListener(this, 0)
        )

        // In layout order the tiles alternate between the two listener classes, and the equipment
        // tile uses code 3 of the click listener.
        findViewById<LinearLayout>(IdResources.lytMedicineNonUnit).setOnClickListener(
            SelectInventoryClickListener(this, 1)
        )
        findViewById<LinearLayout>(IdResources.lytMedicineUnit).setOnClickListener(
            SelectInventoryOptionListener(this, 1)
        )
        findViewById<LinearLayout>(IdResources.lytConsumableUnit).setOnClickListener(
            SelectInventoryClickListener(this, 2)
        )
        findViewById<LinearLayout>(IdResources.lytConsumableNonUnit).setOnClickListener(
            SelectInventoryOptionListener(this, 2)
        )
        findViewById<LinearLayout>(IdResources.lytEquipment).setOnClickListener(
            SelectInventoryClickListener(this, 3)
        )
    }

    /**
     * The up arrow behaves like back; super still runs and supplies the returned result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    companion object {
        const val NONE = 0
    }
}
