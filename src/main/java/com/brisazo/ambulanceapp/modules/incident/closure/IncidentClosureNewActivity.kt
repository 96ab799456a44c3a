/*
 * Lets the user record the incident closure times (acknowledge, start from base, at scene, from
 * scene, at hospital, handover, back to base) with calendars, time pickers and edit fields.
 * onCreate gets the view model, limits each calendar to dates no later than today and the
 * acknowledge calendar to dates from the incident day onward, sets one-minute-later minimum times
 * on two pickers, attaches numbered listener objects and finally observes the view model's
 * LiveData. Each listener and observer gets this activity plus an index. The public viewModel
 * field and the two lookup methods are what the activity exposes to them.
 */
package com.brisazo.ambulanceapp.modules.incident.closure

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.incident.closure.ActivityEditTouchListener
import app.incident.closure.CalendarClickListener
import app.incident.closure.ClosureDateListener
import app.incident.closure.ClosureEditToggleObserver
import app.incident.closure.IncidentClosureViewModel2 as IncidentClosureNewViewModel
import app.incident.closure.NewActivityEditTouchListener
import app.incident.closure.TimePickerClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import com.calbetra.timepicker.TimePickerExtended
import app.util.Coroutines
import app.res.IdResources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.resources.TimePickerListener

class IncidentClosureNewActivity : AppCompatActivity() {

    @JvmField var viewModel: IncidentClosureNewViewModel? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds this same instance once onCreate runs; it is null before that.
     */
    var activity: IncidentClosureNewActivity? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event_closure_new_activity)
        // ViewModelProvider returns the same model after a configuration change, so the saved
        // dates checked below keep their values across rotation.
        viewModel = ViewModelProvider(this).get(IncidentClosureNewViewModel::class.java)
        activity = this

        findViewById<ImageView>(IdResources.imgEditStartFromBase).isEnabled = false
        findViewById<ImageView>(IdResources.imgEditStartAtScene).isEnabled = false

        // TimePickerClickListener indices in this method: 0 here, 2 acknowledge button, 3 start
        // from base button, 4 at scene button, 5 start-from-base edit icon, 1 back-to-base edit
        // icon; each index is used once.
        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(
            TimePickerClickListener(this, 0))
        // Taken once, so every maximum date below is the day the screen opened and does not move
        // if it stays open past midnight.
        val endCalendarInstance = Calendar.getInstance()

        // With no incident time this falls back to now, so the minimum date becomes today. For an
        // incident in the third month, "M" gives "3" and the month index becomes 2.
        val incTime = Coroutines.getIncidentTime(this) ?: Calendar.getInstance().timeInMillis

        // Only dates from the incident's day onward can be picked. The "M" pattern gives an
        // unpadded 1-based month, and CalendarDay counts from 0, hence the - 1.
        findViewById<MaterialCalendarView>(IdResources.calendarAcknowledge).state().edit()
            .setMinimumDate(
                CalendarDay.from(
                    SimpleDateFormat("yyyy", Locale.getDefault()).format(incTime).toInt(),
                    SimpleDateFormat("M", Locale.getDefault()).format(incTime).toInt() - 1,
                    SimpleDateFormat("dd", Locale.getDefault()).format(incTime).toInt()
                )
            ).commit()

        // Calendar.MONTH counts from 0, as CalendarDay does. The latest date allowed is today.
        findViewById<MaterialCalendarView>(IdResources.calendarAcknowledge).state().edit()
            .setMaximumDate(
                CalendarDay.from(
                    endCalendarInstance.get(Calendar.YEAR),
                    endCalendarInstance.get(Calendar.MONTH),
                    endCalendarInstance.get(Calendar.DAY_OF_MONTH)
                )
            ).commit()

        // ClosureDateListener also observes LiveData further down with indices 1 to 4; the
        // calendars use 0, 5 and 6.
        findViewById<MaterialCalendarView>(IdResources.calendarAcknowledge)
            .setOnDateChangedListener(ClosureDateListener(this, 0))

        /* Page to set Acknowledge date time */
        findViewById<TimePickerExtended>(IdResources.pickerAcknowledgeTime).listener = object : TimePickerListener {
            override fun onRangeValid() {}
            override fun onRangeInvalid() {
                // A time outside the picker's range resets the pickers; a valid time needs no
                // action.
                findViewById<TimePickerExtended>(IdResources.pickerAcknowledgeTime).resetPickers()
            }
        }

        // A stored value of 0 means no incident time. Otherwise the minimum is the incident time
        // plus one minute, so an incident at 10:15 allows acknowledging from 10:16. The minimum
        // comes from getIncidentTime, falling back to now, not from the raw stored long.
        val storedIncidentTime = Coroutines.getPreferences(this).getLong("incidentTime", 0L)
        if (storedIncidentTime != 0L) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = Coroutines.getIncidentTime(this) ?: Calendar.getInstance().timeInMillis
            cal.add(Calendar.MINUTE, 1)
            findViewById<TimePickerExtended>(IdResources.pickerAcknowledgeTime).minTime = cal
        } else findViewById<TimePickerExtended>(IdResources.pickerAcknowledgeTime).minTime = null

        /* Acknowledge action */
        findViewById<MaterialButton>(IdResources.btnAcknowledge).setOnClickListener(
            TimePickerClickListener(this, 2))


        // Unlike the acknowledge calendar, this one has only a maximum date, so earlier days can
        // still be picked.
        findViewById<MaterialCalendarView>(IdResources.calendarStartFromBaseDate).state().edit()
            .setMaximumDate(
                CalendarDay.from(
                    endCalendarInstance.get(Calendar.YEAR),
                    endCalendarInstance.get(Calendar.MONTH),
                    endCalendarInstance.get(Calendar.DAY_OF_MONTH)
                )
            ).commit()

        findViewById<MaterialCalendarView>(IdResources.calendarStartFromBaseDate)
            .setOnDateChangedListener(ClosureDateListener(this, 5))

        /* Page to set start from base date time */
        findViewById<TimePickerExtended>(IdResources.pickerStartFromBaseTime).listener = object : TimePickerListener {
            override fun onRangeValid() {}
            override fun onRangeInvalid() {
                findViewById<TimePickerExtended>(IdResources.pickerStartFromBaseTime).resetPickers()
            }
        }
        /* Start from base is limited to one minute after the acknowledge time */
        if (viewModel?.acknowledgeDate?.compareTo(viewModel?.startFromBaseDate!!) == 0
            || viewModel?.savedAcknowledgeDate?.compareTo(viewModel?.startFromBaseDate!!) == 0) {
            val cal = Calendar.getInstance()
            // The saved acknowledge time wins; otherwise the picker's current selection is used.
            // With 09:30 selected, start from base can begin at 09:31.
            cal.time = viewModel?.savedAcknowledgeDate ?:
                    findViewById<TimePickerExtended>(IdResources.pickerAcknowledgeTime).selectedTime
            cal.add(Calendar.MINUTE, 1)
            findViewById<TimePickerExtended>(IdResources.pickerStartFromBaseTime).minTime = cal
        } else findViewById<TimePickerExtended>(IdResources.pickerStartFromBaseTime).minTime = null

        findViewById<MaterialButton>(IdResources.btnSetStartFromBaseTime).setOnClickListener(
            TimePickerClickListener(this, 3))

        /* Set At scene date */
        findViewById<MaterialCalendarView>(IdResources.calendarAtSceneDate).state().edit()
            .setMaximumDate(
                CalendarDay.from(
                    endCalendarInstance.get(Calendar.YEAR),
                    endCalendarInstance.get(Calendar.MONTH),
                    endCalendarInstance.get(Calendar.DAY_OF_MONTH)
                )
            ).commit()

        // The at scene time gets no minimum time here, only the calendar's maximum date.
        findViewById<MaterialCalendarView>(IdResources.calendarAtSceneDate)
            .setOnDateChangedListener(ClosureDateListener(this, 6))

        // Each later row links its edit field to a touch listener and its edit icon to a click
        // listener. NewActivityEditTouchListener uses indices 0 to 4 for at scene, from scene, at
        // hospital, handover and back to base. CalendarClickListener uses 0 to 3 for at scene to
        // handover and 4 for acknowledge.
        findViewById<MaterialButton>(IdResources.btnSetAtSceneTime).setOnClickListener(
            TimePickerClickListener(this, 4))

        /* Acknowledge edit click listener */
        findViewById<ImageView>(IdResources.imgEditAcknowledge).setOnClickListener(
            CalendarClickListener(this, 4))

        /* Start from base edit click listener */
        findViewById<ImageView>(IdResources.imgEditStartFromBase).setOnClickListener(
            TimePickerClickListener(this, 5))

        /* Start from base edittext listener */
        findViewById<TextInputEditText>(IdResources.eTxtStartFromBase).setOnTouchListener(ActivityEditTouchListener(this,
            1))

        /* Acknowledge edittext listener */
        findViewById<TextInputEditText>(IdResources.eTxtAcknowledge).setOnTouchListener(ActivityEditTouchListener(this,
            0))

        /* At scene edittext listener */
        findViewById<TextInputEditText>(IdResources.eTxtAtScene).setOnTouchListener(NewActivityEditTouchListener(this,
            0))

        /* At scene edit click listener */
        findViewById<ImageView>(IdResources.imgEditStartAtScene).setOnClickListener(
            CalendarClickListener(this, 0))

        /* From scene edittext listener */
        findViewById<TextInputEditText>(IdResources.eTxtFromScene).setOnTouchListener(NewActivityEditTouchListener(this,
            1))

        /* From scene edit click listener */
        findViewById<ImageView>(IdResources.imgEditFromScene).setOnClickListener(
            CalendarClickListener(this, 1))

        /* At hospital edittext listener */
        findViewById<TextInputEditText>(IdResources.eTxtAtHospital).setOnTouchListener(NewActivityEditTouchListener(this,
            2))

        /* At hospital edit click listener */
        findViewById<ImageView>(IdResources.imgEditAtHospital).setOnClickListener(
            CalendarClickListener(this, 2))

        /* Handover edittext listener */
        findViewById<TextInputEditText>(IdResources.eTxtHanover).setOnTouchListener(NewActivityEditTouchListener(this,
            3))

        /* Handover edit click listener */
        findViewById<ImageView>(IdResources.imgEditHandover).setOnClickListener(
            CalendarClickListener(this, 3))

        /* Back to base edittext listener */
        findViewById<TextInputEditText>(IdResources.eTxtBackToBase).setOnTouchListener(NewActivityEditTouchListener(this,
            4))

        /* Back to base edit click listener */
        findViewById<ImageView>(IdResources.imgEditBackToBase).setOnClickListener(
            TimePickerClickListener(this, 1))

        // Observers are tied to this activity's lifecycle, so they get updates only while it is
        // started and are removed on destroy. When one becomes active it receives the latest value
        // held. They are registered after all views are set up.
        viewModel?.acknowledgeSelected?.observe(this,
            ClosureDateListener(this, 1))

        viewModel?.baseSelected?.observe(this,
            ClosureEditToggleObserver(this, 0))

        viewModel?.startFromBaseSelected?.observe(this,
            ClosureDateListener(this, 2))

        viewModel?.acknowledgeEditable?.observe(this,
            ClosureEditToggleObserver(this, 1))

        viewModel?.atSceneSelected?.observe(this,
            ClosureDateListener(this, 3))

        viewModel?.atSceneEditable?.observe(this,
            ClosureEditToggleObserver(this, 2))

        viewModel?.lateAtScene?.observe(this,
            ClosureDateListener(this, 4))
    }

    /**
     * Both lookups call findViewById on every call and keep nothing, so they behave identically.
     */
    fun findCachedView(id: Int): View? = findViewById(id)
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * The Up arrow acts as Back, and the result of super is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
