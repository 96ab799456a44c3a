/*
 * Turns calendar picks on the stock request form into a Date for the view model, and reacts to
 * observed view-model values by updating the activity's views and view-model fields. The
 * constructor's type fixes which kind of value an instance expects, and onChanged casts its
 * argument by that type. So each LiveData needs its own instance with the matching type, or the
 * cast fails at runtime.
 */
package app.fleet.stockrequest

import android.view.View
import androidx.lifecycle.Observer
import api2.ApiResult
import app.model.AmbulanceStockDetails
import app.model.AmbulanceStockRequestDetailsModel
import app.model.ServerModel
import app.model.list.HistoryEntry
import app.res.IdResources
import app.ui.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Calendar
import java.util.Date

class StockRequestFormCallback(val activity: StockRequestFormActivity, private val type: Int) : OnDateSelectedListener,
    Observer<Any?> {

    /**
     * Builds a Date from the picked day and passes it to setSelectedDate. The selected flag is not
     * checked.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        val calendar: Calendar = Calendar.getInstance()
        // Starting from epoch instead of now gives every pick the same time-of-day and millisecond
        // fields, so two picks of one day give equal Dates.
        calendar.setTimeInMillis(0)
        calendar.set(Calendar.YEAR, date.year)
        // CalendarDay months count from 0, as Calendar.MONTH does.
        calendar.set(Calendar.MONTH, date.month)
        calendar.set(Calendar.DAY_OF_MONTH, date.day)
        activity.viewModel.setSelectedDate(calendar.time)
    }

    override fun onChanged(o: Any?) {
        // type selects which observed value this callback handles
        when(type){
            // Type 0 expects a Pair of a flag and a date. True fills the field in slash format and
            // hides the calendar, false shows an error, and null returns early.
            0 -> {
                val success = o as Pair<Boolean?, Date?>
                if(success.first == null){
                    val tilExpectedDate = activity.findViewById<TextInputLayout>(IdResources.tilExpectedDate)
                    tilExpectedDate.error
                    return
                }
                if (success.first == true) {
                    val eTxtExpectedDate = activity.findViewById<TextInputEditText>(IdResources.eTxtExpectedDate)
                    // A null date gives setText(null), which leaves the field empty.
                    eTxtExpectedDate.setText(success.second?.let { DateUtils.formatSlashDate(it) })
                    val calendarView = activity.findViewById<MaterialCalendarView>(IdResources.calendarStockExpectedDate)
                    calendarView.visibility = View.GONE
                } else {
                    val tilExpectedDate = activity.findViewById<TextInputLayout>(IdResources.tilExpectedDate)
                    tilExpectedDate.setError("Select Expected Date")
                }
            }

            // Type 1 stores the option list. A null result or null data leaves allOptions
            // unchanged.
            1 -> {
                val result = o as ApiResult<ArrayList<ServerModel>>?
                result?.let {
                    it.data?.let {
                        activity.viewModel.allOptions = it
                    }
                }
            }

            // Type 3 drives the stock list. The loading flag toggles the spinner, and an error
            // shows the error view only while no adapter is set, so items already shown stay on
            // screen.
            3 -> {
                val stockResult: ApiResult<AmbulanceStockRequestDetailsModel> = o as ApiResult<AmbulanceStockRequestDetailsModel>
                if (stockResult.loading) {
                    val recAmbulanceStock = activity.findViewById<RecyclerViewExtended>(IdResources.recAmbulanceStock)
                    recAmbulanceStock.showLoading()
                } else {
                    val recAmbulanceStock = activity.findViewById<RecyclerViewExtended>(IdResources.recAmbulanceStock)
                    recAmbulanceStock.hideLoading()
                }
                if (stockResult.error != null) {
                    val recAmbulanceStock = activity.findViewById<RecyclerViewExtended>(IdResources.recAmbulanceStock)
                    if (recAmbulanceStock.adapter == null) {
                        val recAmbulanceStock = activity.findViewById<RecyclerViewExtended>(IdResources.recAmbulanceStock)
                        recAmbulanceStock.showError()
                    }
                } else {
                    // On success the four item lists, expected date, remark and managers are
                    // copied into the view model, and loadItems runs last, after all of them are
                    // set.
                    val stockRequestDetailsModel: AmbulanceStockRequestDetailsModel? = stockResult.data
                    stockRequestDetailsModel?.let {
                        activity.viewModel.medicineUnitItems = it.medicineUnitList as ArrayList<AmbulanceStockDetails>
                        activity.viewModel.medicineNonUnitItems = it.medicineNonUnitList as ArrayList<AmbulanceStockDetails>
                        activity.viewModel.consumableUnitItems = it.consumableUnitList as ArrayList<AmbulanceStockDetails>
                        activity.viewModel.consumableNonUnitItems = it.consumableNonUnitList as ArrayList<AmbulanceStockDetails>
                        activity.viewModel.setSelectedDate(it.expectedDate)
                        // A missing remark becomes an empty ServerModel, so selectedItem is not
                        // left null.
                        activity.viewModel.selectedItem = if(it.stndRemark == null){
                            ServerModel()
                        }else{
                            it.stndRemark
                        }
                        activity.viewModel.selectedOption.postValue(activity.viewModel.selectedItem)
                        activity.viewModel.updateSubmitState()
                        // Submit state is re-evaluated after the remark is set and again after the
                        // managers are set.
                        activity.viewModel.selectedOptions = it.distManager as ArrayList<ServerModel>
                        activity.viewModel.updateSubmitState()
                        activity.viewModel.options.postValue(activity.viewModel.selectedOptions)
                        activity.viewModel.loadItems()
                    }
                }
            }

            // Type 4 replaces the adapter's history entries and redraws the whole list.
            4 ->{
                val items = o as MutableList<HistoryEntry>
                activity.adapter.items = items
                activity.adapter.notifyDataSetChanged()
            }

            else ->  {
                // Every other type, 2 included, treats the value as the standard remark text. A
                // null value clears the field.
                val standardRemark = o as String?
                val eTxtStandardRemark = activity.findViewById<TextInputEditText>(IdResources.eTxtRemark)
                eTxtStandardRemark.setText(standardRemark)
            }
        }

    }
}
