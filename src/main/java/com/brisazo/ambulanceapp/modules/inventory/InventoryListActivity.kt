/*
 * Shows one inventory category chosen by the "inventoryType" intent extra, with titles set per
 * category and a search box that filters the list by stock name. onCreate stores the category in
 * the view model, requests the list, and subscribes to ambulance and inventory data. The search
 * handlers never edit the current adapter in place: each change calls resetAdapter to detach it
 * and create a new one, fills that with the full or filtered list, and attaches it. The ambulance
 * selector is shown only for one login type.
 */
package com.brisazo.ambulanceapp.modules.inventory

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.equipment.receive.ClickRouter
import app.incident.details.ClickDispatcher
import app.inventory.InventoryAdapter
import app.inventory.InventoryListCallbacks
import app.inventory.InventoryViewModel
import app.model.Inventory
import app.observers.CloseListener
import app.odometer.attendees.ActionTouchListener
import app.res.IdResources
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Locale

class InventoryListActivity : LocationHandlingBaseActivity() {

    lateinit var viewModel: InventoryViewModel

    /**
     * Null until resetAdapter first runs; while it stays null, onQueryTextChange does nothing.
     */
    @JvmField var adapter: InventoryAdapter? = null

    /**
     * Kept so the query handlers can collapse the search view or change its visibility later.
     */
    @JvmField var searchItem: MenuItem? = null

    lateinit var context: InventoryListActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.inventory_list_activity)

        viewModel = ViewModelProvider(this)[InventoryViewModel::class.java]
        // Without an intent the page is null, and without the extra it is 0; neither matches a
        // branch of the when below, so the layout's own titles stay.
        viewModel.page = intent?.getIntExtra("inventoryType", 0)
        viewModel.getInventoryList()

        // Must be assigned here, because the layout manager and the preferences read below go
        // through this lateinit field.
        context = this
        findViewById<TextView>(IdResources.txtActivityTitle).text = "Inventory Details"

        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(
            ClickDispatcher(6, this)
        )

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(
            ClickRouter(24, this)
        )

        when (viewModel.page) {

            1 -> {
                supportActionBar?.title = "Medical Unit Inventory"
                findViewById<TextView>(IdResources.txtInventoryTitle).text =
                    "Medicine Unit Inventory List"
            }
            2 -> {
                supportActionBar?.title = "Medical Non Unit Inventory"
                findViewById<TextView>(IdResources.txtInventoryTitle).text =
                    "Medicine Non Unit Inventory List"
            }
            3 -> {
                supportActionBar?.title = "Consumable Unit Inventory"
                findViewById<TextView>(IdResources.txtInventoryTitle).text =
                    "Consumable Unit Inventory List"
            }
            4 -> {
                supportActionBar?.title = "Consumable Non Unit Inventory"
                findViewById<TextView>(IdResources.txtInventoryTitle)?.text =
                    "Consumable Non Unit Inventory List"
            }
            5 -> {
                supportActionBar?.title = "Equipment Inventory"
                findViewById<TextView>(IdResources.txtInventoryTitle)?.text =
                    "Equipment Inventory List"
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<RecyclerViewExtended>(IdResources.recInventory).layoutManager =
            LinearLayoutManager(context)

        val sharedPreferences = context.getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
        // The ambulance selector is shown only when the saved login type is 4; a missing value
        // reads as -1 and hides it.
        findViewById<LinearLayout>(IdResources.layoutSelectAmbulance).visibility =
            if (sharedPreferences.getInt("loginType", -1) == 4) {
                View.VISIBLE
            } else {
                View.GONE
            }
        findViewById<RecyclerViewExtended>(IdResources.recInventory).setupHandlers()

        findViewById<TextInputEditText>(IdResources.etxtSelectAmbulance).setOnTouchListener(
            ActionTouchListener(4, this)
        )

        viewModel.ambulanceLiveData.observe(this, InventoryListCallbacks(this))

        // Inventory results go to CloseListener with code 20, and ambulance results go to
        // InventoryListCallbacks, which also handles closing the search view.
        viewModel.inventoryLiveData.observe(this, CloseListener(20, this))

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        searchItem = menu.findItem(R.id.app_bar_search)
        // If inventoryList is empty when the menu is built, search starts hidden; the non-empty
        // text branch below checks the list again.
        searchItem?.isVisible = viewModel.inventoryList.isNotEmpty()
        // The menu resource must give app_bar_search a SearchView as its action view; otherwise
        // this cast throws.
        val searchView = searchItem?.actionView as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean {
                // Only an empty submitted query is handled: it restores the full list and
                // collapses search, while a non-empty submit leaves filtering to
                // onQueryTextChange. Returning false lets SearchView carry out its default submit
                // action.
                if (TextUtils.isEmpty(text)) {
                    resetAdapter()
                    adapter?.let {
                        it.items = viewModel.inventoryList
                        it.notifyDataSetChanged()
                    }
                    findViewById<RecyclerViewExtended>(IdResources.recInventory)
                        .setAdapter(adapter)
                    searchItem?.collapseActionView()
                }
                return false
            }

            override fun onQueryTextChange(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    // Clearing the text swaps in a fresh adapter holding the full list and
                    // attaches it.
                    adapter?.let {
                        resetAdapter()
                        adapter?.let { inner ->
                            inner.items = viewModel.inventoryList
                            inner.notifyDataSetChanged()
                        }
                        findViewById<RecyclerViewExtended>(IdResources.recInventory)
                            .setAdapter(adapter)
                    }
                } else {
                    adapter?.let {
                        // Matching is a case-insensitive substring test on stockName in the
                        // default locale, so "SAL" keeps an item named "Saline 0.9%", because both
                        // sides lower to "sal".
                        val filterList = ArrayList<Inventory>()
                        for (item in viewModel.inventoryList) {
                            if (item.stockName.lowercase(Locale.getDefault())
                                    .contains(text.lowercase(Locale.getDefault()))
                            ) {
                                filterList.add(item)
                            }
                        }
                        // Each keystroke discards the adapter and attaches a new one holding
                        // filterList.
                        resetAdapter()
                        adapter?.let { inner ->
                            inner.items = filterList
                            inner.notifyDataSetChanged()
                        }
                        findViewById<RecyclerViewExtended>(IdResources.recInventory)
                            .setAdapter(adapter)
                        // Visibility is checked against the full list, not filterList, so a query
                        // with no matches still leaves search visible.
                        searchItem?.isVisible = viewModel.inventoryList.isNotEmpty()
                    }
                }
                return false
            }
        })
        searchView.setOnCloseListener(InventoryListCallbacks(this))
        return true
    }

    /**
     * Delegates straight to findViewById with no cache, and returns null when no view has that id.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Leaves the recycler with no adapter attached and a new, empty adapter whose item callback
     * does nothing; callers must fill its items and call setAdapter themselves.
     */
    fun resetAdapter() {
        findViewById<RecyclerViewExtended>(IdResources.recInventory).setAdapter(null)
        adapter = InventoryAdapter { }
        findViewById<RecyclerViewExtended>(IdResources.recInventory).setupHandlers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    companion object {
        const val NONE = 0
    }


    /**
     * Same plain findViewById lookup as findCachedView, under another name.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)
}
