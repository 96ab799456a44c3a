/*
 * Shows a view-only, paged list of stock requests and opens StockDetailsActivity for a tapped row.
 * onCreate builds the adapter, puts the list into its loading state, reads the login type and
 * vehicle number from the "generalPref" preferences into a StockFilter, then asks the view model
 * for the first page. Results come back through stockRequestsLive to a ScreenStateObserver.
 * onLoadMore reuses the same filter with the next page index, so the query must be set in onCreate
 * before any paging callback can fire.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.equipment.receive.ClickRouter
import app.model.AmbulanceStock
import app.observers2.ScreenStateObserver
import app.res.IdResources
import app.stock.StockFilter
import app.stock.StockRequestListAdapter
import app.stock.StockStatusViewModel
import app.stock.ViewOnlyClickListener
import app.viewids.PaginationListener
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class StockRequestListViewOnlyActivity : AppCompatActivity(), PaginationListener {

    lateinit var adapter: StockRequestListAdapter
    lateinit var viewModel: StockStatusViewModel

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stock_request_list_activity)


        findViewById<TextView>(IdResources.txtActivityTitle).text = "Stock Request List"

        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(ClickRouter(6, this))

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(ViewOnlyClickListener(this, 0))

        findViewById<Button>(IdResources.btnSubmitStockRequest).background =
            ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)
        // The submit button is styled but hidden on this read-only screen; it still gets a click
        // listener further down.
        findViewById<Button>(IdResources.btnSubmitStockRequest).visibility = View.GONE

        // Setup the ViewModel
        viewModel = ViewModelProvider(this)[StockStatusViewModel::class.java]


        // Setup Adapter
        adapter = StockRequestListAdapter(
                this,
                findViewById(IdResources.recStockRequest),
                arrayListOf(),
                this,
                { item: AmbulanceStock ->
                    val intent = Intent(this, StockDetailsActivity::class.java)
                    // The detail screen receives the row's status, converted through
                    // AmbulanceStock.Status.fromValue, and the row id as "requestId".
                    intent.putExtra("stockAction", AmbulanceStock.Status.Companion.fromValue(item.status))
                    intent.putExtra("requestId", item.id)
                    startActivity(intent)
                }
            )


        findViewById<RecyclerViewExtended>(IdResources.recStockRequest).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerViewExtended>(IdResources.recStockRequest).apply {
            setupHandlers()
            // Empties the adapter's items and syncs its item count to zero before showing
            // progress, so a first page starts from an empty list.
            this@StockRequestListViewOnlyActivity.adapter.items.clear()
            this@StockRequestListViewOnlyActivity.adapter.setItemCount(this@StockRequestListViewOnlyActivity.adapter.items.size)
            this@StockRequestListViewOnlyActivity.adapter.showProgress()

            this.adapter = null

            setupHandlers()
            showLoading()
        }

        // -1 is the fallback when no login type has been stored.
        val loginType = getSharedPreferences(
            "generalPref",
            MODE_PRIVATE
        ).getInt("loginType", -1)

        val vehicleNumber = getSharedPreferences(
            "generalPref",
            MODE_PRIVATE
        ).getString("vehicleNumber", "")

        // A missing vehicle number becomes an empty string, so the filter never holds null.
        viewModel.query = StockFilter(loginType, vehicleNumber ?: "", 1, 8)


        viewModel.loadStockRequests()

        // The observer is added after the load is started; LiveData hands the latest value to an
        // observer once the activity is at least started, so an early result is not lost.
        viewModel.stockRequestsLive.observe(this, ScreenStateObserver(27, this))


        findViewById<Button>(IdResources.btnSubmitStockRequest).setOnClickListener(ViewOnlyClickListener(this, 1))


    }

    override fun onLoadMore() {
        // Each call advances the shared query by one page and reloads; for example, the first load
        // uses page 1 and the first scroll-triggered call asks for page 2.
        viewModel.query.pageIndex += 1
        viewModel.loadStockRequests()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button triggers back navigation, but the result from super is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
