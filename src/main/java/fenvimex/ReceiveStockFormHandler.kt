/*
 * Reacts to LiveData updates and calendar picks for the receive stock form, writing into the
 * activity's views and its viewModel. One class serves several observers: caseId fixes which
 * branch of onChanged runs and how the incoming value is cast, so each instance must be registered
 * on the value type its caseId expects. The load branch copies four stock lists into the
 * viewModel, fills the date, remark and manager fields, and rebuilds historyEntries as headed
 * sections before posting a copy to displayItems. Calendar picks set the selected date, clear any
 * chosen time and install a fresh time listener on the activity's picker.
 */
package fenvimex

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import api2.ApiResult
import app.domain.JsonNode
import app.model.AmbulanceStockRequestDetailsModel
import app.model.ServerModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.section.SectionListHeader
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.receiveStock.ReceiveStockFormActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListDriverParamedicActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.timepicker.TimePickerExtended
import app.model.list.HistoryEntry
import app.model.list.ItemType
import requestlist.RequestListType
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import api2.ApiErrorMessagesKt
import app.ui.DateUtils
import app.model.AmbulanceStockDetails
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

/**
 * Handles the observers of the receive stock form; [caseId] selects which
 * observed value is handled.
 */
class ReceiveStockFormHandler(
    private val activity: ReceiveStockFormActivity,
    private val caseId: Int
) : Observer<Any?>, OnDateSelectedListener {

    /**
     * Turns the picked calendar day into a Date on viewModel.selectedDate and clears any time
     * chosen for the previous date, so a time must be picked again.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {

        activity.apply {
            val selectedDateTiMe = Calendar.getInstance()
            // Resetting to 0 ms drops fields carried over from the current moment; the hour and
            // minute keep their epoch values in the default time zone, and only year, month and
            // day are then replaced.
            selectedDateTiMe.timeInMillis = 0
            selectedDateTiMe[Calendar.YEAR] = date.year
            // CalendarDay months count from 0, as Calendar months do.
            selectedDateTiMe[Calendar.MONTH] = date.month
            selectedDateTiMe[Calendar.DAY_OF_MONTH] = date.day
            viewModel.selectedDate = selectedDateTiMe.time
            // Posts a pair made of whether a date is set and the date itself.
            viewModel.receivedDateTime.postValue(
                Pair(
                    viewModel.selectedDate != null,
                    viewModel.selectedDate
                )
            )
            // Both the confirmed and the pending time are dropped before updateReceivedDateTime
            // runs, so it sees the new date with no time attached.
            viewModel.selectedTime = null
            viewModel.pendingTime = null
            viewModel.updateReceivedDateTime()
            // Each pick replaces the picker's listener with a new ReceivedTimeListener bound to
            // this activity.
            findViewById<TimePickerExtended>(R.id.pickerReceivedTime).listener =
                ReceivedTimeListener(this)
        }


    }


    /**
     * Branches on caseId: 0 is the details load, 1 the remark toggle, 2 the received-time toggle
     * and 4 the approved date. Any other id, including 3, is treated as a JsonNode API result.
     */
    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {
                activity.apply {
                    val result = t as ApiResult<AmbulanceStockRequestDetailsModel?>

                    // The progress bar follows the loading flag on every update, whatever else the
                    // result holds.
                    if (result.loading) {
                        findViewById<ProgressBar>(R.id.progressStockRequest).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<ProgressBar>(R.id.progressStockRequest).visibility =
                            View.GONE
                    }
                    // An error is handed to showErrorDialog. When error is null the left side is
                    // null, so the elvis moves on and the data, if present, fills the form.
                    result.error?.let { ApiErrorMessagesKt.showErrorDialog(it, supportFragmentManager, activity, "", "") }
                        ?: result.data?.let { details ->
                            viewModel.medicineUnitList =
                                details.medicineUnitList as ArrayList<AmbulanceStockDetails>
                            viewModel.medicineNonUnitList =
                                details.medicineNonUnitList as ArrayList<AmbulanceStockDetails>
                            viewModel.consumableUnitList =
                                details.consumableUnitList as ArrayList<AmbulanceStockDetails>
                            viewModel.consumableNonUnitList =
                                details.consumableNonUnitList as ArrayList<AmbulanceStockDetails>
                            // Dates are formatted with formatDateTime12; a null date passes null
                            // to setText, which leaves the field empty.
                            findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime).setText(
                                details.receiveDate?.let { DateUtils.formatDateTime12(it) }
                            )
                            // A missing receive remark is passed as a new ServerModel, so
                            // showRemarkText always gets an object.
                            showRemarkText(details.receiveRemark ?: ServerModel())

                            findViewById<TextView>(R.id.txtExpectedDate).text =
                                details.expectedDate?.let { DateUtils.formatDateTime12(it) }

                            // Each remark label falls back to Select when the remark or its name
                            // is missing, or when the name is empty.
                            findViewById<TextView>(R.id.txtSendRemark).text =
                                details.stndRemark?.name?.takeIf { it.isNotEmpty() } ?: "Select"

                            // The manager list is read here and turned into display text further
                            // down.
                            val districtManagers = details.distManager as ArrayList<ServerModel>
                            findViewById<TextView>(R.id.txtDispahchedDate).text =
                                details.dispatchDate?.let { DateUtils.formatDateTime12(it) }

                            findViewById<TextView>(R.id.txtDispatchRemark).text =
                                details.dispatchRemark?.name?.takeIf { it.isNotEmpty() } ?: "Select"

                            findViewById<TextView>(R.id.txtReceiveRemark).text =
                                details.receiveRemark?.name?.takeIf { it.isNotEmpty() } ?: "Select"

                            findViewById<TextView>(R.id.txtApprovedRemark).text =
                                details.approveRemark?.name?.takeIf { it.isNotEmpty() } ?: "Select"

                            findViewById<TextView>(R.id.txtApprovedDate).text =
                                details.approveDate?.let { DateUtils.formatDateTime12(it) }

                            // An empty manager list reads "All". Otherwise each manager's name
                            // is joined by " , ", so [A, B] gives "A , B".
                            if (districtManagers.isEmpty()) {
                                findViewById<TextView>(R.id.txtDistrictManager).text = "All"
                            } else {
                                var districtManagerText = ""
                                districtManagers.forEachIndexed { index, next ->
                                    districtManagerText =
                                        "$districtManagerText${if (index > 0) " , " else ""}${next.name}"
                                }
                                findViewById<TextView>(R.id.txtDistrictManager).text =
                                    districtManagerText
                            }
                                // historyEntries is rebuilt from scratch in a fixed order:
                                // medicine unit, medicine non-unit, consumable unit, consumable
                                // non-unit. Each non-empty list adds one HEADER entry tagged with
                                // its RequestListType, then one ITEM entry per stock row. An empty
                                // list adds nothing, not even a header. With 2 medicine unit rows
                                // and 1 consumable non-unit row, the result is header, 2 items,
                                // header, 1 item: 5 entries.
                                viewModel.apply {
                                    historyEntries.clear()
                                    if (medicineUnitList.size > 0) {
                                        historyEntries.add(
                                            HistoryEntry(
                                                ItemType.HEADER,
                                                header = SectionListHeader(
                                                    getApplication<Application>().getString(R.string.medicine_unit_list_quantity),
                                                    RequestListType.MEDICINE_UNIT_LIST
                                                )
                                            )
                                        )

                                        historyEntries.addAll(
                                            medicineUnitList.map { item ->
                                                HistoryEntry(
                                                    ItemType.ITEM,
                                                    item = item
                                                )
                                            }
                                        )
                                    }

                                    if (medicineNonUnitList.size > 0) {
                                        historyEntries.add(
                                            HistoryEntry(
                                                ItemType.HEADER,
                                                header = SectionListHeader(
                                                    getApplication<Application>().getString(R.string.medicine_non_unit_list_quantity),
                                                    RequestListType.MEDICINE_NON_UNIT_LIST
                                                )
                                            )
                                        )

                                        historyEntries.addAll(
                                            medicineNonUnitList.map { item ->
                                                HistoryEntry(
                                                    ItemType.ITEM,
                                                    item = item
                                                )
                                            }
                                        )
                                    }

                                    if (consumableUnitList.size > 0) {
                                        historyEntries.add(
                                            HistoryEntry(
                                                ItemType.HEADER,
                                                header = SectionListHeader(
                                                    getApplication<Application>().getString(R.string.consumable_unit_quantity),
                                                    RequestListType.CONSUMABLE_UNIT_LIST
                                                )
                                            )
                                        )

                                        historyEntries.addAll(
                                            consumableUnitList.map { item ->
                                                HistoryEntry(
                                                    ItemType.ITEM,
                                                    item = item
                                                )
                                            }
                                        )
                                    }

                                    if (consumableNonUnitList.size > 0) {
                                        historyEntries.add(
                                            HistoryEntry(
                                                ItemType.HEADER,
                                                header = SectionListHeader(
                                                    getApplication<Application>().getString(R.string.consumable_non_unit_quantity),
                                                    RequestListType.CONSUMABLE_NON_UNIT_LIST
                                                )
                                            )
                                        )

                                        historyEntries.addAll(
                                            consumableNonUnitList.map { item ->
                                                HistoryEntry(
                                                    ItemType.ITEM,
                                                    item = item
                                                )
                                            }
                                        )
                                    }

                                    // A copy is posted, so observers do not receive the same list
                                    // that is cleared on the next load.
                                    displayItems.postValue(ArrayList(historyEntries))
                                }
                        }
                }

            }
            // The remark field is shown only when the value is true; false and null both hide it.
            1 -> {
                activity.apply {
                    val isEdit = t as Boolean?
                    if (isEdit == true) {
                        findViewById<TextInputEditText>(R.id.eTxtRemark).visibility = View.VISIBLE
                    } else {
                        findViewById<TextInputEditText>(R.id.eTxtRemark).visibility = View.GONE
                    }
                }

            }
            // On true, the time picker and its button are hidden and the field shows the
            // slash-formatted date and the locale time side by side. False and null change
            // nothing. A null date or time is written as the word null by the string template.
            2 -> {
                activity.apply {
                    val isEdit = t as Boolean?
                    if (isEdit == true) {
                        findViewById<TimePickerExtended>(R.id.pickerReceivedTime).visibility =
                            View.GONE
                        findViewById<MaterialButton>(R.id.btnReceivedTime).visibility = View.GONE
                        findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime).setText(
                            "${viewModel.selectedDate?.let { DateUtils.formatSlashDate(it) }} ${viewModel.selectedTime?.let { DateUtils.formatTimeLocale(it) }}"
                        )
                    }
                }

            }
            // Sets the same approved-date label as the load branch, but with formatDmy, so
            // whichever update arrives last decides the format.
            4 -> {
                activity.apply {
                    val approvedDate = t as Date?
                    findViewById<TextView>(R.id.txtApprovedDate).text =
                        approvedDate?.let { DateUtils.formatDmy(it) }

                }
            }
            else -> {
                // The form is left only for a result with no error and non-null data; any other
                // result does nothing here.
                activity.apply {
                    val result = t as ApiResult<JsonNode>
                    if (result.error == null && result.data != null) {
                        val intent = Intent(
                            activity,
                            StockRequestListDriverParamedicActivity::class.java
                        )
                        // With CLEAR_TOP, if the list activity is already in the back stack, the
                        // activities above it are cleared.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    }
                }

            }
        }

    }
}
