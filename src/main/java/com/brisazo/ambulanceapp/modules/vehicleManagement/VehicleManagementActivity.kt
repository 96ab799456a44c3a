/*
 * Shows the vehicle-management menu: after inflating the layout and setting the title, it binds
 * the header back arrow, the header icon and four menu rows to listeners. The bindings alternate
 * between VehicleNavListener and VehicleActionListener, each given this activity and an index of
 * 0, 1 or 2, so each pairing of listener type and index is used by exactly one view.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brisazo.newmhemsapp.R
import app.res.IdResources
import vehicle.VehicleActionListener
import vehicle.VehicleNavListener

class VehicleManagementActivity : AppCompatActivity() {

    // Cache for findViewById results
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        if (!viewCache.containsKey(id) || viewCache[id] == null) {
            viewCache[id] = findViewById(id)
        }
        return viewCache[id]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the lookups below; otherwise findCachedView finds no views and the
        // casts fail.
        setContentView(R.layout.vehicle_management_activity)
        (findCachedView(IdResources.txtActivityTitle) as TextView).text =
            getString(R.string.activity_title_vehicle_management)

        (findCachedView(IdResources.imgBackArrow) as ImageView).setOnClickListener(VehicleNavListener(this, 0))
        (findCachedView(IdResources.DIDDetailsIcon) as ImageView).setOnClickListener(VehicleActionListener(this, 0))

        (findCachedView(IdResources.lytOxygenFuelFilling) as LinearLayout).setOnClickListener(VehicleNavListener(this, 1))
        (findCachedView(IdResources.lytVisitorsUpdate) as LinearLayout).setOnClickListener(VehicleActionListener(this, 1))
        (findCachedView(IdResources.lytDemosAndTraining) as LinearLayout).setOnClickListener(VehicleNavListener(this, 2))
        (findCachedView(IdResources.lytAmbulanceManagement) as LinearLayout).setOnClickListener(VehicleActionListener(this, 2))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home goes back, yet the item still reaches super, and super's result is returned
                // rather than true.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
