/*
 * A compound time picker built from hour, minute and AM/PM NumberPickers whose options are rebuilt
 * from an optional minimum and maximum time and a minute step. Changing minTime, maxTime, is24Hrs
 * or pickerStep calls updateRange, which derives hour and minute bounds, hides everything and
 * reports through the listener when the window is empty, and otherwise cascades to updateHours and
 * then updateMinutes. Value-change listeners on the hour and meridian wheels rerun the lower
 * levels, so the minute list follows the chosen hour and the hour list follows AM/PM. The selected
 * values are read back by indexing the current label arrays, and selectedTime packs them into a
 * Date.
 */
package com.calbetra.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.RelativeLayout
import com.brisazo.newmhemsapp.R
import app.resources.ResourceIds
import app.resources.TimePickerListener
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min

class TimePickerExtended @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val hourPicker: NumberPicker
    private val minutePicker: NumberPicker
    private val meridianPicker: NumberPicker

    var is24Hrs = false
        set(value) {
            field = value
            updateRange()
        }

    /**
     * The setter compares full instants, but updateRange then recomputes isDisabled from the hour
     * and minute only, so its result is what remains.
     */
    var minTime: Calendar? = null
        set(value) {
            if (value != null && maxTime != null && maxTime!!.timeInMillis <= value.timeInMillis) {
                listener?.onRangeInvalid()
                isDisabled = true
            }
            field = value
            updateRange()
        }

    var maxTime: Calendar? = null
        set(value) {
            if (value != null && minTime != null && minTime!!.timeInMillis >= value.timeInMillis) {
                listener?.onRangeInvalid()
                isDisabled = true
            }
            field = value
            updateRange()
        }

    var listener: TimePickerListener? = null

    /**
     * When true, all wheels are hidden and selectedTime returns null.
     */
    private var isDisabled = false
    private var minHour: Int = 0
    private var maxHour: Int = 0
    private var minMinute: Int = 0
    private var maxMinute: Int = 0
    /**
     * Minute increment; a step of 15 offers 00, 15, 30, 45. It must be positive, since 60 /
     * pickerStep is computed, and a step of 7 gives 60 / 7 = 8 values, 00 to 49.
     */
    var pickerStep: Int = 1
        set(value) {
            field = value
            updateRange()
        }
    private var isAm = true
    /**
     * The labels currently on the hour and minute wheels; the selected getters parse these to
     * recover values.
     */
    private var hourValues = arrayOf("")
    private var minuteValues = arrayOf("")
    init {
        val pickerView = LayoutInflater.from(context).inflate(R.layout.time_picker, this, true)
        hourPicker = pickerView.findViewById<NumberPicker>(ResourceIds.pickerHours)
        minutePicker = pickerView.findViewById<NumberPicker>(ResourceIds.pickerMinutes)
        meridianPicker = pickerView.findViewById<NumberPicker>(ResourceIds.pickerMeridian)
        // Hour and minute wheels stop at their ends instead of wrapping.
        hourPicker.wrapSelectorWheel=false
        minutePicker.wrapSelectorWheel=false
        setup(attrs)
    }

    /**
     * With attributes, assigning pickerStep and is24Hrs each triggers updateRange; without them,
     * updateRange is called directly, so the wheels are filled either way.
     */
    private fun setup(attrs: AttributeSet?) {
        hourPicker.setOnValueChangedListener { _, oldVal, newVal ->
            if (minTime != null || maxTime != null) {
                updateMinutes()
            }
        }
        meridianPicker.setOnValueChangedListener { _, oldVal, newVal ->
            isAm = oldVal != newVal && newVal == 0
            if (minTime != null || maxTime != null) {
                updateHours()
            }
        }
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.TimePickerExtended, 0, 0
            )
            pickerStep =
                typedArray.getInt(R.styleable.TimePickerExtended_picker_step, 1)
            is24Hrs = typedArray.getBoolean(
                R.styleable.TimePickerExtended_picker_is24hrs, false
            )
        } ?: updateRange()
    }

    fun updateRange() {
        minHour = minTime?.get(Calendar.HOUR_OF_DAY) ?: 0
        maxHour = maxTime?.get(Calendar.HOUR_OF_DAY) ?: 23
        minMinute = minTime?.get(Calendar.MINUTE) ?: 0
        maxMinute = maxTime?.get(Calendar.MINUTE) ?: 59
        // A minimum minute past the last step slot rolls up to the next hour: with step 15, 10:50
        // has 50 > 45, so the minimum becomes 11:00.
        if (minTime?.let { it.get(Calendar.MINUTE) > 60 - pickerStep } == true) {
            minHour += 1
            minMinute = 0
        }
        // A maximum minute below one step rolls back an hour: with step 15, 14:10 becomes 13:59.
        if (maxTime?.let { it.get(Calendar.MINUTE) < pickerStep } == true) {
            maxHour -= 1
            maxMinute = 59
        }
        val diff = maxHour - minHour
        if (diff >= 0) {
            isDisabled = false
        }
        // The window is empty when the hours are reversed or one hour leaves no room for a step:
        // min 10:00, max 10:15, step 15 gives 15 - 0 - 15 = 0, so disabled.
        isDisabled = diff < 0 || (diff == 0 && maxMinute - minMinute - pickerStep <= 0)
        hourPicker.visibility = if (isDisabled) View.GONE else View.VISIBLE
        minutePicker.visibility = if (isDisabled) View.GONE else View.VISIBLE
        meridianPicker.visibility = if (isDisabled || is24Hrs) View.GONE else View.VISIBLE
        if (!isDisabled) {
            if (!is24Hrs) {// default value is am
                isAm = true
                val newValues: Array<String>
                // A window from 13:00 offers only PM, and isAm is cleared to match.
                if (minHour < 12 && maxHour >= 12) {
                    newValues = arrayOf("AM", "PM")
                } else if (minHour < 12 && maxHour < 12) {
                    newValues = arrayOf("AM")
                } else {
                    newValues = arrayOf("PM")
                    isAm = false
                }
                with(meridianPicker) {
                    // Displayed values are cleared before changing the bounds, so the old,
                    // possibly shorter array is never indexed against the new range.
                    displayedValues = null
                    minValue = 0
                    maxValue = newValues.size - 1
                    displayedValues = newValues
                    value = 0
                }
            }
            updateHours()
            listener?.onRangeValid()
        } else {
            listener?.onRangeInvalid()
        }
    }

    /**
     * In 12-hour mode, hours are clamped to the chosen half and relabelled: min 9:00 and max 14:00
     * give 09, 10, 11 for AM and 12, 01, 02 for PM.
     */
    fun updateHours() {
        val newHourValues = if (is24Hrs) {

            (minHour..maxHour).map {
                String.format("%02d", it)
            }
        } else {

            (if (isAm) {
                (min(minHour, 11)..min(maxHour, 11)).map { if (it == 0) 12 else it }
            } else {
                (max(minHour, 12)..min(maxHour, 23)).map {
                    if (it == 12) 12 else it - 12
                }
            }).map {
                String.format("%02d", it)
            }
        }
        hourValues = newHourValues.toTypedArray()
        with(hourPicker) {
            displayedValues = null
            minValue = 0
            maxValue = hourValues.size - 1
            displayedValues = hourValues
        }
        // Minutes are rebuilt because their allowed range depends on the selected hour.
        updateMinutes()
    }
    fun resetPickers(){
        with(hourPicker) {
            value = 0
        }
        with(minutePicker) {
            value = 0
        }
        with(meridianPicker) {
            value = 0
        }
        // Index 0 is AM unless the whole range lies in the afternoon.
        isAm = minHour < 12
        // A disabled picker keeps its old labels.
        if (!isDisabled) {
            updateHours()
        }
    }

    /**
     * In the minimum hour, only steps at or after minMinute stay, also capped at maxMinute if it
     * is the maximum hour too; in the maximum hour the list runs up to maxMinute, so max 14:40
     * with step 15 gives 00, 15, 30; other hours get the full list.
     */
    fun updateMinutes() {
        val from = selectedHour

        val newMinuteValues = if (minHour==from) {
            (0 until 60 / pickerStep).map { it * pickerStep }.filter { min ->
                var include = false
                // This loop includes a value exactly when it is at least minMinute: with min 10:20
                // and step 15, hour 10 offers 30 and 45.
                for (e in minMinute..min) {
                    if (min >= e) {
                        include = true
                        break
                    }
                }
                include
            }.filter { maxHour != from || it <= maxMinute }.map { String.format("%02d", it) }

        }else if (maxHour == from){
            (0..maxMinute/pickerStep).map { String.format("%02d", it * pickerStep)}
        }
        else {
            (0 until 60 / pickerStep).map { String.format("%02d", it * pickerStep) }
        }

        minuteValues = newMinuteValues.toTypedArray()
        with(minutePicker) {
            displayedValues = null
            minValue = 0
            maxValue = minuteValues.size - 1
            displayedValues = minuteValues
        }
    }

    /**
     * Converts the label back to 24-hour time: in 12-hour mode "12" counts as 0 and PM adds 12, so
     * PM "02" is 14, AM "12" is 0 and PM "12" is 12.
     */
    val selectedHour: Int
        get() = hourValues[hourPicker.value].toInt().run {
            val hour = if (this == 12 && !is24Hrs) 0 else this
            hour + if (!is24Hrs && !isAm) 12 else 0
        }

    val selectedMinute: Int
        get() = minuteValues[minutePicker.value].toInt()

    /**
     * Starting from epoch millisecond 0, only the hour and minute are set in the default time
     * zone, so just the time of day carries meaning.
     */
    val selectedTime: Date?
        get() {
            if (isDisabled) {
                return null
            }
            return Calendar.getInstance().run {
                timeInMillis = 0
                set(Calendar.HOUR_OF_DAY, selectedHour)
                set(Calendar.MINUTE, selectedMinute)
                time
            }
        }
}
