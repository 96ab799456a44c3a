/*
 * Builds the stock dispatch screen, which uses the same layout as approval but labels the submit
 * button "Dispatch" and disables it at first. The request id from the intent goes into
 * HistoryViewModel.selectedIndex. It is later sent as the "requestId" parameter of a details
 * coroutine launched in viewModelScope. The adapter reports back through a callback. A success
 * reruns a quantity check over viewModel.history and writes the result to viewModel.loading, which
 * the DispatchStockFormUpdater with selector 2 observes. A failure shows an error bottom sheet.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.dispatchStock

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.equipment.receive.ClickRouter
import app.res.IdResources
import app.dradetix.DispatchStockAdapter
import app.dradetix.DispatchStockFormBinder
import app.dradetix.DispatchStockFormUpdater
import app.dradetix.HistoryViewModel
import app.dradetix.dradeTixDetailsCoroutine
import kotlinx.coroutines.launch
import app.ui.ErrorBottomSheet
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import app.domain.RequestParams
import app.model.list.ItemType
import androidx.lifecycle.viewModelScope
import util.ViewInflater
import androidx.lifecycle.ViewModelProvider

class DispatchStockFormActivity : LocationHandlingBaseActivity() {

    lateinit var viewModel: HistoryViewModel
    lateinit var adapter: DispatchStockAdapter
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.approve_dispatch_stock_form_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        // Defaults to 0 when the extra is missing; selectedIndex becomes the request parameter at
        // the end of onCreate.
        val requestId = intent.getIntExtra("requestId", defaultValue)
        viewModel.selectedIndex = requestId
        findViewById<Button>(IdResources.btnSubmit).text = "Dispatch"
        findViewById<Button>(IdResources.btnSubmit).isEnabled = false
        findViewById<CardView>(IdResources.cardApproved).visibility = View.VISIBLE
        findViewById<RecyclerView>(IdResources.recReceivedStock).layoutManager = LinearLayoutManager(this)
        // The callback's flag decides the branch. True rechecks every row of viewModel.history;
        // false only shows the available-stock error and leaves loading unchanged.
        adapter = DispatchStockAdapter ({ success ->
            if (success) {
                // True when at least one non-header item has a positive quantity
                val validation = viewModel.history.any {
                    it.type != ItemType.HEADER && it.item?.dispatchedQuantity ?: 0 > 0
                }
                    // No row may ask for more than its available stock (a null stock counts as 0).
                    && viewModel.history.none { (it.item?.dispatchedQuantity ?: 0) > (it.item?.availableStock ?: 0) }
                // Worked example: a header row plus one row with 3 dispatched and 5 available
                // gives true. If that row had 6 dispatched, the check gives false, and it also
                // gives false when every row is 0. Rows with a null item count as 0 > 0 and never
                // fail the second check.
                viewModel.loading.value = validation
            } else {
                // The message comes from the available_stock_validation string resource, shown in
                // a sheet tagged "ErrorBSDialog".
                val message = getString(R.string.available_stock_validation)
                val errorBS: ErrorBottomSheet = ErrorBottomSheet("Error",
                    message, false, false, null, null,
                    null, {}, {}, null, 224)
                errorBS.show(supportFragmentManager, "ErrorBSDialog")
            }
        })
        // DispatchStockFormUpdater and DispatchStockFormBinder each handle several streams, told
        // apart by the integer given with this activity.
        viewModel.lastUpdated.observe(this, DispatchStockFormUpdater(this, 0))
        viewModel.resultState.observe(this, DispatchStockFormBinder(this, 0))
        viewModel.searchResults.observe(this, DispatchStockFormUpdater(this, 1))
        findViewById<RecyclerView>(IdResources.recReceivedStock).adapter = adapter
        viewModel.groups.observe(this, DispatchStockFormBinder(this, 1))
        viewModel.loading.observe(this, DispatchStockFormUpdater(this, 2))

        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(
            ClickRouter(
                2,
                this
            )
        )
        // The request params hold only the id read from the intent.
        val params = RequestParams()
        params.put("requestId", viewModel.selectedIndex)
        // searchResults is put into its loading state before the fetch starts.
        ViewInflater.setLoading(true, viewModel.searchResults)
        // Because the fetch runs in viewModelScope, it is cancelled when the view model is
        // cleared, not when the activity is recreated.
        viewModel.viewModelScope.launch { viewModel.dradeTixDetailsCoroutine(params) }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val defaultValue = 0
    }
}
