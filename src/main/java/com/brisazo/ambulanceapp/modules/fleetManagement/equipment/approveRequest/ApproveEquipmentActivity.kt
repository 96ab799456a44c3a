/*
 * Shows a stock request form whose visible parts depend on the "stockAction" intent extra.
 * onCreate stores the "requestId" extra in ApproveEquipmentViewModel. It then toggles the received
 * and dispatched cards, the submit button and the title for that action, and builds a
 * StockReceivedAdapter for the same action. Observers on submitResult and screenState are
 * attached, the submit button is wired to a ScreenClickListener, and viewModel.load() runs last,
 * once every observer and handler is in place.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.approveRequest

import briritro.ScreenClickListener
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import app.observers.CloseListener
import app.repository.ClickDispatcher
import app.res.IdResources
import app.observers2.ScreenStateObserver
import stock.ApproveEquipmentViewModel
import stock.adapter.StockReceivedAdapter

class ApproveEquipmentActivity : AppCompatActivity() {
     /**
      * Assigned in onCreate; reading it before that throws.
      */
     lateinit var viewModel: ApproveEquipmentViewModel
     /**
      * Built in onCreate from the same stock action that chooses the form layout.
      */
     lateinit var adapter: StockReceivedAdapter

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          setContentView(R.layout.approve_dispatch_equipment_form_activity)

          findViewById<TextView>(IdResources.txtActivityTitle).text = "Stock Request List"
          findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(ClickDispatcher(23,this))

          val btnSubmit = findViewById<Button>(IdResources.btnSubmit)
          btnSubmit.background = ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)

          viewModel = ViewModelProvider(this).get(ApproveEquipmentViewModel::class.java)
          // A missing extra gives 0.
          viewModel.requestId = intent.getIntExtra("requestId", 0)

          // The stock action selects which cards, button and title the form shows
          val stockAction = intent.getIntExtra("stockAction", 1)
          // There is no else branch, so any other value, such as 2, leaves the cards and button as
          // the layout defines them and the title unchanged. For example, 5 hides the received
          // card, shows the dispatched card and hides the button.
          when (stockAction) {
               3 -> {
                    findViewById<CardView>(IdResources.cardReceived).visibility = View.VISIBLE
                    findViewById<CardView>(IdResources.cardDispatched).visibility = View.VISIBLE
                    btnSubmit.visibility = View.GONE
                    // Set only if the activity has an action bar; the header text set above is
                    // separate from this title.
                    supportActionBar?.title = "Equipment Received"
               }

               5 -> {
                    findViewById<CardView>(IdResources.cardReceived).visibility = View.GONE
                    findViewById<CardView>(IdResources.cardDispatched).visibility = View.VISIBLE
                    btnSubmit.visibility = View.GONE
                    supportActionBar?.title = "Equipment Dispatched"
               }

               4 -> {
                    findViewById<CardView>(IdResources.cardReceived).visibility = View.GONE
                    findViewById<CardView>(IdResources.cardDispatched).visibility = View.GONE
                    btnSubmit.visibility = View.GONE
                    supportActionBar?.title = "Equipment Approved"
               }

               // Case 1 hides both cards and keeps the default title; it is the only case that
               // leaves the submit button visible.
               1 -> {
                    findViewById<CardView>(IdResources.cardReceived).visibility = View.GONE
                    findViewById<CardView>(IdResources.cardDispatched).visibility = View.GONE
                    btnSubmit.isEnabled = true
               }
          }

          supportActionBar?.setDisplayHomeAsUpEnabled(true)
          supportActionBar?.setDisplayShowHomeEnabled(true)

          // Vertical and not reversed, so items run top to bottom.
          findViewById<RecyclerViewExtended>(IdResources.recReceivedEquipment).layoutManager = LinearLayoutManager(this,
               LinearLayoutManager.VERTICAL, false
          )
          // The adapter receives the action so it can match the mode chosen above.
          adapter = StockReceivedAdapter(stockAction)

          // Both observers use this activity as lifecycle owner, so they stop with it.
          viewModel.submitResult.observe(this, CloseListener(12, this))
          viewModel.screenState.observe(this, ScreenStateObserver(18, this))

          btnSubmit.setOnClickListener(ScreenClickListener(21, this))

          // Starts loading for the stored requestId after the observers are registered.
          viewModel.load()
     }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
          if (item.itemId == android.R.id.home){
               onBackPressed()
          }
          return super.onOptionsItemSelected(item)
     }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    companion object {
        const val CODE = 0
    }
}
