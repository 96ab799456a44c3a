/*
 * Menu screen that offers two fleet management types: equipment and stock. onCreate only sets the
 * title and attaches click handlers. FleetClickListener instances with 0 and 1 go on the back
 * arrow and the details icon, and FleetTypeClickListener instances with 0 and 1 go on the
 * equipment and stock rows. The navigation itself is done inside those listeners.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brisazo.newmhemsapp.R
import fleet.FleetClickListener
import fleet.FleetTypeClickListener
import app.res.IdResources

class SelectFeetManagementTypeActivity : AppCompatActivity() {

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          setContentView(R.layout.select_fleet_management_type_activity)

          findViewById<TextView>(IdResources.txtActivityTitle).text = "Fleet Management"
          findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(FleetClickListener(this, 0))
          findViewById<LinearLayout>(IdResources.lytEquipmentManagement).setOnClickListener(FleetTypeClickListener(this, 0))
          findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(FleetClickListener(this,1))
          findViewById<LinearLayout>(IdResources.lytStockManagement).setOnClickListener(FleetTypeClickListener(this,1))

     }

     /**
      * The up arrow is handled as back, and the superclass result is still returned.
      */
     override fun onOptionsItemSelected(item: MenuItem): Boolean {
          if (item.itemId == android.R.id.home){
               onBackPressed()
          }
          return super.onOptionsItemSelected(item)
     }
}
