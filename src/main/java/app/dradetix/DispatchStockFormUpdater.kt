/*
 * Observer that, depending on count, applies one of three kinds of value to the dispatch form
 * screen. Count 0 shows a Date in the expected-date field. Count 1 handles the ApiResult of
 * loading request details: it fills the header fields, copies the four detail lists into the view
 * model and rebuilds the flat history list from them. Any other count enables or disables the
 * submit button from a Boolean. The rebuilt history is posted to groups so that an observer can
 * pass it on to the list.
 */
package app.dradetix

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import api2.ApiResult
import app.model.list.ItemType
import requestlist.RequestListType
import app.model.AmbulanceStockDetails
import app.model.AmbulanceStockRequestDetailsModel
import app.model.ServerModel
import app.section.SectionListHeader
import app.ui.DateUtils
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.dispatchStock.DispatchStockFormActivity
import com.brisazo.newmhemsapp.R
import java.util.Date
import app.model.list.HistoryEntry
import api2.ApiErrorMessagesKt

class DispatchStockFormUpdater(
        val activity: DispatchStockFormActivity,
        val count: Int
) : Observer<Any?> {
    // count selects which observed value this instance handles
    override fun onChanged(value: Any?) {
        when (count) {
            0 -> {
                activity.apply {
                    // A null date produces null text, which clears the field.
                    findViewById<TextView>(R.id.txtExpectedDateTime).text = (value as Date?)?.let { date ->
                        DateUtils.formatDmy(date)
                    }
                }
            }

            1 -> {
                activity.apply {
                    val model = value as ApiResult<*>
                    if (model.loading) {
                        findViewById<ProgressBar>(R.id.progressStockRequest).visibility = View.VISIBLE
                    } else {
                        findViewById<ProgressBar>(R.id.progressStockRequest).visibility = View.GONE
                    }
                    // Data is handled only as the elvis fallback when error is null, as in the
                    // submit observer.
                    model.error?.let {
                        ApiErrorMessagesKt.showErrorDialog(it, supportFragmentManager, this, "", "")

                    } ?: model.data?.let {
                        it as AmbulanceStockRequestDetailsModel
                        // Each detail list must be an ArrayList or the cast throws. The four slots
                        // filled here are read in this same order below, which fixes the section
                        // order: medicine unit, medicine non-unit, consumable unit, consumable
                        // non-unit.
                        viewModel.apply {
                            pendingItems = it.medicineUnitList as ArrayList<AmbulanceStockDetails>
                            selectedItems = it.medicineNonUnitList as ArrayList<AmbulanceStockDetails>
                            filteredItems = it.consumableUnitList as ArrayList<AmbulanceStockDetails>
                            sortedItems = it.consumableNonUnitList as ArrayList<AmbulanceStockDetails>
                        }
                        // A missing expected or approved date leaves the field with null text,
                        // while a missing remark shows an empty string.
                        findViewById<TextView>(R.id.txtExpectedDateTime).text = it.expectedDate?.let { it1 -> DateUtils.formatDateTime12(it1) }
                        findViewById<TextView>(R.id.txtStandardRemark).text = it.stndRemark?.name ?: ""
                        findViewById<TextView>(R.id.txtApprovedRemark).text = it.approveRemark?.name ?: ""
                        findViewById<TextView>(R.id.txtApprovedDate).text = it.approveDate?.let { it1 -> DateUtils.formatDateTime12(it1) }
                        (it.distManager as ArrayList<ServerModel>).let { districtManagers ->
                            if(districtManagers.isEmpty()){
                                // An empty manager list is shown as All.
                                findViewById<TextView>(R.id.txtDistrictManager).text = "All"
                            }else {
                                // Names are joined with " , ", so managers A and B display as "A ,
                                // B".
                                findViewById<TextView>(R.id.txtDistrictManager).text = districtManagers.joinToString(separator = " , ") { manager -> manager.name.toString() }
                            }
                        }
                        viewModel.apply {
                            // History is cleared first so that a repeated load rebuilds the list
                            // instead of appending duplicate sections.
                            history.clear()
                            // A section with no items is skipped entirely, header included. For
                            // example, if only the consumable unit list has 3 items, history ends
                            // up as 1 header plus 3 items, 4 entries.
                            if (pendingItems.size > 0) {
                                history.add(HistoryEntry(ItemType.HEADER, header = SectionListHeader(getApplication<Application>().getString(R.string.medicine_unit_list_quantity), RequestListType.MEDICINE_UNIT_LIST)))
                                history.addAll(pendingItems.map { medicineList ->
                                    HistoryEntry(ItemType.ITEM, item = medicineList)
                                })
                            }
                            if (selectedItems.size > 0) {
                                history.add(HistoryEntry(ItemType.HEADER, header = SectionListHeader(getApplication<Application>().getString(R.string.medicine_non_unit_list_quantity), RequestListType.MEDICINE_NON_UNIT_LIST)))
                                history.addAll(selectedItems.map { medicineList ->
                                    HistoryEntry(ItemType.ITEM, item = medicineList)
                                })
                            }
                            if (filteredItems.size > 0) {
                                history.add(HistoryEntry(ItemType.HEADER, header = SectionListHeader(getApplication<Application>().getString(R.string.consumable_unit_quantity), RequestListType.CONSUMABLE_UNIT_LIST)))
                                history.addAll(filteredItems.map { consumableList ->
                                    HistoryEntry(ItemType.ITEM, item = consumableList)
                                })
                            }
                            if (sortedItems.size > 0) {
                                history.add(HistoryEntry(ItemType.HEADER, header = SectionListHeader(getApplication<Application>().getString(R.string.consumable_non_unit_quantity), RequestListType.CONSUMABLE_NON_UNIT_LIST)))
                                history.addAll(sortedItems.map { consumableList ->
                                    HistoryEntry(ItemType.ITEM, item = consumableList)
                                })
                            }
                            // postValue delivers the list on the main thread later. The same
                            // history object is posted on each load.
                            groups.postValue(history)
                        }
                    }
                }
            }
            else ->{
                activity.apply {
                    // Any count other than 0 or 1 expects a non-null Boolean here.
                    val isValid = value as Boolean
                    findViewById<Button>(R.id.btnSubmit).isEnabled = isValid
                }
            }

        }
    }
}
