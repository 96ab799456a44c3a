/*
 * Drives the form for building a stock request: choosing a manager and a standard remark, typing a
 * remark, picking an expected date and filling item lists. A "requestId" extra is stored in the
 * view model's selectedTab and decides whether loading starts switched on. Tapping one of the four
 * stock list types opens a bottom sheet over the matching item list in the view model. Each user
 * edit calls updateSubmitState. The view model's LiveData fields are wired to numbered callback
 * and observer objects, and the remark options are fetched by a coroutine launched in the view
 * model's scope.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.domain.RequestParams
import app.fleet.stockrequest.GetRemarkCoroutine
import app.fleet.stockrequest.QuantityViewModel
import app.fleet.stockrequest.RequestItemAdapter
import app.fleet.stockrequest.StockBottomSheetModel
import app.fleet.stockrequest.StockRequestBottomSheet
import app.fleet.stockrequest.StockRequestButtonListener
import app.fleet.stockrequest.StockRequestClickListener
import app.fleet.stockrequest.StockRequestFormCallback
import app.fleet.stockrequest.StockRequestObserver
import requestlist.RequestListType
import app.res.IdResources
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import kotlinx.coroutines.launch
import java.util.Calendar
import util.ViewInflater

class StockRequestFormActivity : AppCompatActivity() {

    lateinit var viewModel: QuantityViewModel
    lateinit var adapter: RequestItemAdapter

    companion object {
        private const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stock_request_form_activity)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel = ViewModelProvider(this)[QuantityViewModel::class.java]


        // A missing extra gives 0. Any other id, for example 12, sets isLoading to true; 0 leaves
        // it false.
        val requestId = intent.getIntExtra("requestId", DEFAULT_INT)
        viewModel.selectedTab = requestId
        viewModel.isLoading.value = requestId != DEFAULT_INT

        findViewById<TextView>(IdResources.txtDistrictManager).setOnClickListener(StockRequestClickListener(this, 0))

        findViewById<TextView>(IdResources.txtSelectStandardRemark).setOnClickListener(StockRequestClickListener(this, 1))

        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(StockRequestButtonListener(this, 0))


        // The calendar's minimum date is set to today's date, so earlier days cannot be picked.
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val rightNow = CalendarDay.from(year, month, day)

        val state = findViewById<MaterialCalendarView>(IdResources.calendarStockExpectedDate).state().edit()
        state.setMinimumDate(rightNow)
        state.commit()

        findViewById<MaterialCalendarView>(IdResources.calendarStockExpectedDate).setOnDateChangedListener(StockRequestFormCallback(this, 2))

        findViewById<ImageView>(IdResources.imgEditExpectedDate).setOnClickListener(StockRequestButtonListener(this, 1))

        findViewById<RecyclerViewExtended>(IdResources.recAmbulanceStock).layoutManager = LinearLayoutManager(this)


        // The first lambda maps a list type to a bottom-sheet model that pairs the type with its
        // view-model list. The `when` covers all four types and has no else branch. The trailing
        // lambda recomputes whether the form can be submitted after the adapter reports a change.
        adapter = RequestItemAdapter({ stockType ->
            val data = when (stockType) {
                RequestListType.MEDICINE_NON_UNIT_LIST -> StockBottomSheetModel(
                    RequestListType.MEDICINE_NON_UNIT_LIST,
                    viewModel.medicineNonUnitItems
                )

                RequestListType.MEDICINE_UNIT_LIST -> StockBottomSheetModel(
                    RequestListType.MEDICINE_UNIT_LIST,
                    viewModel.medicineUnitItems
                )

                RequestListType.CONSUMABLE_UNIT_LIST -> StockBottomSheetModel(
                    RequestListType.CONSUMABLE_UNIT_LIST,
                    viewModel.consumableUnitItems
                )

                RequestListType.CONSUMABLE_NON_UNIT_LIST -> StockBottomSheetModel(
                    RequestListType.CONSUMABLE_NON_UNIT_LIST,
                    viewModel.consumableNonUnitItems
                )
            }

            // The sheet also gets selectedTab, which holds the request id, and a submit action
            // bound to this activity.
            val bottomSheet = StockRequestBottomSheet(
                data,
                viewModel.selectedTab,
                SubmitStockRequestAction(this@StockRequestFormActivity)
            )

            bottomSheet.show(
                supportFragmentManager,
                "StockBottomSheetDialog"
            )
        }) {
            viewModel.updateSubmitState()
        }


        // Inside apply, `adapter` is the RecyclerView's property and gets the activity's adapter,
        // after the list's handlers and loading state are set up.
        findViewById<RecyclerViewExtended>(IdResources.recAmbulanceStock).apply {
            setupHandlers()
            showLoading()
            adapter = this@StockRequestFormActivity.adapter
        }

        findViewById<TextInputEditText>(IdResources.eTxtRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both branches store the text in searchText and mirror it to toastMessage. Null
                // or empty text becomes "". Submit state is then recomputed, so clearing the
                // remark updates the button.
                if (s.isNullOrEmpty()) {
                    viewModel.searchText = ""
                    viewModel.toastMessage.value = viewModel.searchText
                    viewModel.updateSubmitState()
                } else {
                    viewModel.searchText = s.toString()
                    viewModel.toastMessage.value = viewModel.searchText
                    viewModel.updateSubmitState()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Each observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        viewModel.requestResult.observe(this, StockRequestFormCallback(this, 3))

        viewModel.requestStatus.observe(this, StockRequestObserver(this, 3))

        viewModel.rowsLiveData.observe(this, StockRequestFormCallback(this, 4))

        viewModel.selectedOption.observe(this, StockRequestObserver(this, 4))

        viewModel.options.observe(this, StockRequestObserver(this, 0))

        viewModel.dateSelection.observe(this, StockRequestFormCallback(this, 0))

        viewModel.canSubmit.observe(this, StockRequestObserver(this, 1))

        viewModel.optionsResult.observe(this, StockRequestFormCallback(this, 1))


        val params = RequestParams().apply {
            put("requestId", viewModel.selectedTab)
        }

        // optionsResult is switched to loading before the fetch starts, so its observer sees the
        // loading state first.
        ViewInflater.setLoading(true, viewModel.optionsResult)

        // Running in viewModelScope keeps the fetch alive across configuration changes and cancels
        // it when the view model is cleared.
        viewModel.viewModelScope.launch { GetRemarkCoroutine(viewModel)() }

        // This observer is added last, yet it still gets the isLoading value set near the top,
        // because LiveData delivers the current value to a new observer once the activity is
        // active.
        viewModel.isLoading.observe(this, StockRequestObserver(this, 2))



    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Plain lookup by view id; returns null when no view in the layout has that id.
     */
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)
}
