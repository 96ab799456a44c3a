/*
 * Drives the receive-equipment screen from view model LiveData values and from calendar date
 * picks. Each instance is bound to one kind, and onChanged casts the untyped value to what that
 * kind expects: Boolean for 0, 1 and the default branch, ApiResult for 3, and a nullable Boolean
 * for 4. Binding an instance to a stream of another type makes the cast throw. A date pick writes
 * the day into the activity's view model, clears the chosen time and re-arms the time picker. Kind
 * 3 copies fetched dispatch details into the view model and then into the text views.
 */
package app.equipment.receive

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import api2.ApiResult
import app.model.AmbulanceEquipmentRequestDetails
import app.model.ServerModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import com.calbetra.timepicker.TimePickerExtended
import java.util.ArrayList
import java.util.Calendar
import app.ui.DateUtils
import app.model.AmbulanceStockDetails
import androidx.lifecycle.Observer
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import app.resources.TimePickerListener

// One observer for several view model streams of the screen; kind picks the stream it handles.
class ReceiveEquipmentObserver(
        private val activity: ReceiveEquipmentActivity,
        private val kind: Int
) : Observer<Any?>, OnDateSelectedListener {

    /**
     * The epoch is set first so that every field below the day holds the epoch's local value.
     * After the year, month and day are set, only the picked day varies between picks.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = 0
            set(Calendar.YEAR, date.year)
            set(Calendar.MONTH, date.month)
            set(Calendar.DAY_OF_MONTH, date.day)
        }
        activity.viewModel.apply {
            receiveDate = calendar.time
            // receiveDate was just assigned a non-null Date, so the pair's first element is always
            // true here.
            dateTimeValidity.value = (receiveDate != null) to receiveDate
            // Dropping the time and the combined date-time makes the user pick a time again for
            // the new day.
            selectedTime = null
            receiveDateTime = null
            // This runs after the resets, so the submit state is recomputed from the cleared time
            // and date-time.
            updateSubmitEnabled()
        }
        // A fresh TimePickerListener is attached to the picker on every date pick.
        activity.findViewById<TimePickerExtended>(R.id.pickerReceivedTime)
                .listener = TimePickerListener(activity)
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value fails this non-null cast and throws.
                val validity = value as Boolean
                activity.findViewById<Button>(R.id.btnSubmit).isEnabled = validity
            }
            1 -> {
                // When cancelled, submit is hidden, and the remark view, the date-time field and
                // its edit icon are disabled and given disabled drawables and colours. When not
                // cancelled, the else branch restores the accent drawables and re-enables them.
                val isCancelled = value as Boolean
                if (isCancelled) {
                    activity.findViewById<Button>(R.id.btnSubmit).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.txtReceiveRemark).apply {
                        isEnabled = false
                        background = ContextCompat.getDrawable(
                                activity,
                                R.drawable.rounded_rectangle_wo_bg_disabled
                        )
                        val drawableDown = ContextCompat.getDrawable(
                                activity,
                                R.drawable.icon_arrow_drop_down_disabled
                        )
                        setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null)
                    }
                    activity.findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime).apply {
                        setHintTextColor(activity.resources.getColor(R.color.disabled))
                    }
                    activity.findViewById<ImageView>(R.id.imgEditReceivedDateTime).apply {
                        isEnabled = false
                        setImageResource(R.drawable.icon_edit_disabled)
                    }
                    activity.findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime).isEnabled =
                            false
                } else {
                    activity.findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.txtReceiveRemark).apply {
                        isEnabled = true
                        background = ContextCompat.getDrawable(
                                activity,
                                R.drawable.rounded_rectangle_button_color_accent
                        )
                        val drawableDown = ContextCompat.getDrawable(
                                activity,
                                R.drawable.icon_arrow_drop_down
                        )
                        setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null)
                    }
                    activity.findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime).isEnabled =
                            true
                    activity.findViewById<ImageView>(R.id.imgEditReceivedDateTime).apply {
                        isEnabled = true
                        setImageResource(R.drawable.icon_edit)
                    }
                    activity.findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime).apply {
                        setHintTextColor(activity.resources.getColor(R.color.colorAccent))
                        isEnabled = true
                    }
                }
            }
            3 -> {
                // A null value, or a result carrying an error, returns without touching any view.
                // Non-null data that is not AmbulanceEquipmentRequestDetails throws on the cast.
                val dispatch = value as ApiResult<*>? ?: return
                if (dispatch.error != null) {
                    return
                }
                val dispatchedDetails = dispatch.data as AmbulanceEquipmentRequestDetails?
                        ?: return
                // The activity's adapter is attached to the list before equipmentList receives the
                // new items.
                activity.findViewById<RecyclerViewExtended>(R.id.recReceivedEquipment)
                        .adapter = activity.adapter
                activity.viewModel.apply {
                    // These casts need the lists to be ArrayList instances at runtime; another
                    // List implementation throws here.
                    selectedEquipment =
                            dispatchedDetails.equipment as ArrayList<AmbulanceStockDetails>
                    equipmentList.value = selectedEquipment
                    updateSubmitEnabled()
                    otherRemarks = dispatchedDetails.distManagers as ArrayList<ServerModel>
                    updateSubmitEnabled()
                    remarkList.value = otherRemarks
                    // A missing receive remark becomes an empty ServerModel, and the same
                    // substitute is passed to the activity below.
                    setRemark(dispatchedDetails.receiveRemark ?: ServerModel())
                    // The server's receive date-time is copied as is, replacing anything set by an
                    // earlier date pick.
                    receiveDateTime = dispatchedDetails.receiveDate
                    updateSubmitEnabled()
                }
                activity.bindRemark(dispatchedDetails.receiveRemark ?: ServerModel())
                activity.findViewById<TextView>(R.id.txtExpectedDate).text =
                        dispatchedDetails.expectedDate?.let {
                            DateUtils.formatDateTime12(it)
                        }
                // Shows "Select" when the remark is null, its name is null, or the name is empty;
                // a name "Urgent" shows as is.
                activity.findViewById<TextView>(R.id.txtSendRemark).text =
                        dispatchedDetails.sendRemark?.name?.ifEmpty { null } ?: "Select"
                val districtManagers = dispatchedDetails.distManagers as ArrayList<ServerModel>
                activity.findViewById<TextView>(R.id.txtDispahchedDate).text =
                        dispatchedDetails.dispatchDate?.let {
                            DateUtils.formatDateTime12(it)
                        }
                activity.findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime).apply {
                    // A null receive date sets null text, which clears the field.
                    setText(dispatchedDetails.receiveDate?.let { DateUtils.formatDateTime12(it) })
                }
                activity.findViewById<TextView>(R.id.txtDispatchRemark).text =
                        dispatchedDetails.dispatchRemark?.name?.ifEmpty { null } ?: "Select"
                activity.findViewById<TextView>(R.id.txtReceivedRemark).text =
                        dispatchedDetails.receiveRemark?.name?.ifEmpty { null } ?: "Select"

                activity.findViewById<TextView>(R.id.txtApprovedRemark).text =
                        dispatchedDetails.approveRemark?.name?.ifEmpty { null } ?: "Select"
                activity.findViewById<TextView>(R.id.txtApprovedDate).text =
                        dispatchedDetails.approveDate?.let {
                            DateUtils.formatDateTime12(it)
                        }
                // The names are joined with " , ", so managers named A and B give "A , B". An
                // empty list shows "All".
                if (districtManagers.isNotEmpty()) {
                    var names = ""
                    districtManagers.forEachIndexed { index, entry ->
                        names += "${if (index > 0) " , " else ""}${entry.name}"
                    }
                    activity.findViewById<TextView>(R.id.txtDistrictManager).text = names
                } else {
                    activity.findViewById<TextView>(R.id.txtDistrictManager).text = "All"
                }
            }
            4 -> {
                // Null and false both hide the remark field; only true shows it.
                val show = value as Boolean?
                activity.findViewById<TextInputEditText>(R.id.eTxtRemark).visibility =
                        if (show == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
            }
            else -> {
                // This branch handles kind 2 and every other number not matched above. False
                // leaves the views unchanged. True hides the time picker and its button and writes
                // the slash date and locale time separated by a space. A null date or time appears
                // in the text as null.
                val dateSelected = value as Boolean
                if (dateSelected) {
                    activity.findViewById<TimePickerExtended>(R.id.pickerReceivedTime)
                            .visibility = View.GONE
                    activity.findViewById<MaterialButton>(R.id.btnReceivedTime).visibility =
                            View.GONE
                    activity.findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime).setText(
                            "${activity.viewModel.receiveDate?.let { DateUtils.formatSlashDate(it) }} ${activity.viewModel.selectedTime?.let { DateUtils.formatTimeLocale(it) }}"
                    )
                }
            }
        }
    }
}
