/*
 * Builds the incident closure screen for seven trip stages: acknowledge, start from base, at
 * scene, from scene, at hospital, handover and back to base. Each stage has a date calendar, a
 * 24-hour time picker, a set button and an odometer field. onCreate wires every widget and every
 * ViewModel output to one of a few shared listener and observer classes, each built with this
 * activity and an integer. Typed values flow into the ViewModel through text watchers, and the
 * ViewModel's results flow back through the observers. The companion's applyVisibilityMask shows
 * or hides each stage's calendar, picker and button.
 */
package com.brisazo.ambulanceapp.modules.incident.closure

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import app.res.IdResources
import app.incident.closure.IncidentClosureViewModel
import app.incident.closure.IncidentClosureClickListener
import app.incident.closure.ClosureClickListener
import app.incident.closure.IncidentClosureHandler
import app.incident.closure.IncidentClosureObserver2
import app.incident.closure.StartEditTouchListener
import app.incident.closure.EditOptionTouchListener
import app.location.tasks.UiUpdateListener
import app.util.Coroutines
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.ui.DateUtils

class IncidentClosureActivity : AppCompatActivity() {

    @JvmField
    var viewModel: IncidentClosureViewModel? = null
    /**
     * Backs findCachedView. getOrPut calls findViewById again whenever the stored value is null,
     * so an id with no view is looked up anew on each call rather than cached as absent.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
    /**
     * lateinit: it is assigned in onCreate just after the ViewModel, and reading it earlier throws
     * UninitializedPropertyAccessException. The hint lookups further down depend on it being set
     * first.
     */
    lateinit var ctxt: IncidentClosureActivity

    /**
     * Order matters here. The layout is set before any findViewById, the ViewModel before any
     * observe call, and ctxt before the user-type hint lookups. Everything else is wiring that
     * registers listeners and observers; nothing is read back from the views here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every findViewById below resolves against this layout, so it must come first.
        setContentView(R.layout.event_closure_activity)


        // These two labels are marked required here; the payment mode's, where a payment is asked for, by IncidentClosureObserver2.
        DateUtils.markRequiredView(findViewById<TextView>(IdResources.txtEndOdometerLable))
        DateUtils.markRequiredView(findViewById<TextView>(IdResources.txtLateAtScene))
        // Sets the submit button's background in code, overriding whatever background the layout
        // gives it.
        findViewById<Button>(IdResources.btnSubmit).background =
                ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)
        findViewById<TextView>(IdResources.txtActivityTitle).text =
            getString(R.string.activity_title_driver_parameter)
        // This listener is created before viewModel is assigned. It holds only the activity, so
        // any use of viewModel inside it happens later, at click time, when the field is set.
        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(
            IncidentClosureClickListener(
                this,
                0
            )
        )

        // ViewModelProvider keyed on this activity returns the same instance across configuration
        // changes, so values held in the ViewModel survive a rotation. All the observe calls below
        // depend on this assignment.
        viewModel = ViewModelProvider(this).get(IncidentClosureViewModel::class.java)
        // Must come before the two hint lookups below, which pass ctxt to Coroutines.getUserType.
        ctxt = this
        // All seven stage pickers show hours from 0 to 23 with no AM/PM selector.
        findViewById<TimePicker>(IdResources.pickerAcknowledgeTime).setIs24HourView(true)
        findViewById<TimePicker>(IdResources.pickerStartFromBaseTime).setIs24HourView(true)
        findViewById<TimePicker>(IdResources.pickerAtSceneTime).setIs24HourView(true)
        findViewById<TimePicker>(IdResources.pickerFromSceneTime).setIs24HourView(true)
        findViewById<TimePicker>(IdResources.pickerAtHospitalTime).setIs24HourView(true)
        findViewById<TimePicker>(IdResources.pickerHandoverTime).setIs24HourView(true)
        findViewById<TimePicker>(IdResources.pickerBackToBaseTime).setIs24HourView(true)
        // The signed flag lets a leading minus be typed into the odometer fields. For example,
        // text of just "-" fails toIntOrNull in the watchers below and is sent as -1, the same as
        // an empty field.
        findViewById<TextInputEditText>(IdResources.etxtAcknowledgeOdometer).setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )
        findViewById<TextInputEditText>(IdResources.etxtStartFromBaseOdometer).setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )
        findViewById<TextInputEditText>(IdResources.etxtAtSceneOdometer).setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )
        findViewById<TextInputEditText>(IdResources.etxtFromSceneOdometer).setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )
        findViewById<TextInputEditText>(IdResources.etxtAtHospitalOdometer).setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )
        findViewById<TextInputEditText>(IdResources.etxtHandoverOdometer).setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )
        findViewById<TextInputEditText>(IdResources.etxtBackToBaseOdometer).setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )
        // When getUserType returns 2, both at-hospital fields take the destination strings; any
        // other value keeps the hospital strings.
        findViewById<TextInputLayout>(
            IdResources.tilAtHospital
        ).hint =
            getString(if (Coroutines.getUserType(ctxt) == 2) R.string.at_destination else R.string.at_hospital)
        findViewById<TextInputLayout>(
            IdResources.tilAtHospitalOdometer
        ).hint =
            getString(if (Coroutines.getUserType(ctxt) == 2) R.string.at_destination_odometer_title else R.string.at_hospital_odometer_title)

        // This Calendar is not used for the minimum date; it is handed to the UiUpdateListener
        // that observes saveResult.
        val calendar = Calendar.getInstance()
        // Falls back to the current time when no incident time is returned, so the minimum date
        // below always has a value.
        val incidentDate: Long =
            Coroutines.getIncidentTime(this) ?: Calendar.getInstance().timeInMillis
        // Only the acknowledge calendar gets a minimum date. Year, month and day are formatted
        // separately from the millis and parsed back to numbers. The month is passed zero-based:
        // for a March incident "M" yields 3, so 2 is passed, and a "dd" of "07" parses to 7.
        findViewById<MaterialCalendarView>(IdResources.calendarAcknowledge)
            .state()
            .edit()
            .setMinimumDate(
                CalendarDay.from(
                    SimpleDateFormat(
                        "yyyy",
                        Locale.getDefault()
                    ).format(incidentDate).toInt(),
                    SimpleDateFormat("M", Locale.getDefault()).format(incidentDate).toInt() - 1,
                    SimpleDateFormat("dd", Locale.getDefault()).format(incidentDate)
                        .toInt()
                )
            )
            .commit()
        // IncidentClosureHandler serves both as a calendar date listener and as a ViewModel
        // observer. Across onCreate its instances use each integer from 0 to 20 exactly once, with
        // calendars and observers sharing that one range.
        findViewById<MaterialCalendarView>(IdResources.calendarAcknowledge).setOnDateChangedListener(
            IncidentClosureHandler(
                this,
                4
            )
        )
        // Across onCreate, IncidentClosureClickListener instances use each integer from 0 to 13
        // exactly once. The numbers do not follow stage order; the back arrow has 0 and this
        // button has 4.
        findViewById<MaterialButton>(IdResources.btnAcknowledge).setOnClickListener(
            IncidentClosureClickListener(
                this,
                4
            )
        )
        findViewById<MaterialCalendarView>(IdResources.calendarStartFromBaseDate).setOnDateChangedListener(
            IncidentClosureHandler(
                this,
                13
            )
        )
        findViewById<MaterialButton>(IdResources.btnSetStartFromBaseTime).setOnClickListener(
            IncidentClosureClickListener(
                this,
                11
            )
        )
        findViewById<MaterialCalendarView>(IdResources.calendarAtSceneDate).setOnDateChangedListener(
            IncidentClosureHandler(
                this,
                18
            )
        )
        findViewById<MaterialButton>(IdResources.btnSetAtSceneTime).setOnClickListener(
            IncidentClosureClickListener(
                this,
                12
            )
        )
        findViewById<MaterialCalendarView>(IdResources.calendarFromSceneDate).setOnDateChangedListener(
            IncidentClosureHandler(
                this,
                19
            )
        )
        findViewById<MaterialButton>(IdResources.btnSetFromSceneTime).setOnClickListener(
            IncidentClosureClickListener(
                this,
                13
            )
        )
        findViewById<MaterialCalendarView>(IdResources.calendarAtHospitalDate).setOnDateChangedListener(
            IncidentClosureHandler(
                this,
                20
            )
        )
        // ClosureClickListener is built with 0 here, 1 for the start-from-base edit icon and 2 for
        // submit.
        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(
            ClosureClickListener(
                this,
                0
            )
        )
        // The at-hospital button's listener is created after the DIDDetailsIcon binding, but
        // registration order has no effect on which listener a view gets.
        findViewById<MaterialButton>(IdResources.btnSetAtHospitalTime).setOnClickListener(
            IncidentClosureClickListener(
                this,
                1
            )
        )
        findViewById<MaterialCalendarView>(IdResources.calendarHandoverDate).setOnDateChangedListener(
            IncidentClosureHandler(
                this,
                0
            )
        )
        findViewById<MaterialButton>(IdResources.btnSetHandoverTime).setOnClickListener(
            IncidentClosureClickListener(
                this,
                2
            )
        )
        findViewById<MaterialCalendarView>(IdResources.calendarBackToBaseDate).setOnDateChangedListener(
            IncidentClosureHandler(
                this,
                1
            )
        )
        findViewById<MaterialButton>(IdResources.btnBackToBaseTime).setOnClickListener(
            IncidentClosureClickListener(
                this,
                3
            )
        )
        // Each observe call passes this activity as the lifecycle owner, so the observers are tied
        // to the activity's lifecycle rather than held beyond it.
        viewModel?.incidentDetailsResult?.observe(
            this,
            IncidentClosureHandler(
                this,
                2
            )
        )
        // IncidentClosureObserver2 instances use each integer from 0 to 14 exactly once across
        // onCreate.
        viewModel?.closeIncidentResult?.observe(
            this,
            IncidentClosureObserver2(
                this,
                0
            )
        )
        viewModel?.incidentUpdateResult?.observe(
            this,
            IncidentClosureHandler(
                this,
                3
            )
        )
        // The only observer here built with the Calendar created above, and the only one from the
        // location tasks package.
        viewModel?.saveResult?.observe(this, UiUpdateListener(4, this, calendar))
        viewModel?.closureResult?.observe(
            this,
            IncidentClosureObserver2(
                this,
                1
            )
        )
        // The stage outputs come in enabled/valid pairs. The observer class is not fixed by kind:
        // most pairs put IncidentClosureHandler on "enabled" and IncidentClosureObserver2 on
        // "valid", but the at-hospital pair uses Handler for both. Handover and back to base put
        // Observer2 on "enabled" and Handler on "valid".
        viewModel?.acknowledgeSet?.observe(
            this,
            IncidentClosureHandler(
                this,
                5
            )
        )
        viewModel?.acknowledgeBeforeStart?.observe(
            this,
            IncidentClosureObserver2(
                this,
                2
            )
        )
        // Start-from-base pair: Handler 6 on enabled, Observer2 3 on valid.
        viewModel?.startFromBaseEnabled?.observe(
            this,
            IncidentClosureHandler(
                this,
                6
            )
        )
        viewModel?.startFromBaseValid?.observe(
            this,
            IncidentClosureObserver2(
                this,
                3
            )
        )
        // At-scene pair: Handler 7 on enabled, Observer2 4 on valid.
        viewModel?.atSceneEnabled?.observe(
            this,
            IncidentClosureHandler(
                this,
                7
            )
        )
        viewModel?.atSceneValid?.observe(
            this,
            IncidentClosureObserver2(
                this,
                4
            )
        )
        // From-scene pair: Handler 8 on enabled, Observer2 5 on valid.
        viewModel?.fromSceneEnabled?.observe(
            this,
            IncidentClosureHandler(
                this,
                8
            )
        )
        viewModel?.fromSceneValid?.observe(
            this,
            IncidentClosureObserver2(
                this,
                5
            )
        )
        // At-hospital pair: Handler 9 and Handler 10, both from the same class.
        viewModel?.atHospitalEnabled?.observe(
            this,
            IncidentClosureHandler(
                this,
                9
            )
        )
        viewModel?.atHospitalValid?.observe(
            this,
            IncidentClosureHandler(
                this,
                10
            )
        )
        // Handover pair: Observer2 6 on enabled, Handler 11 on valid.
        viewModel?.patientHandoverEnabled?.observe(
            this,
            IncidentClosureObserver2(
                this,
                6
            )
        )
        viewModel?.patientHandoverValid?.observe(
            this,
            IncidentClosureHandler(
                this,
                11
            )
        )
        // Back-to-base pair: Observer2 7 on enabled, Handler 12 on valid.
        viewModel?.backToBaseEnabled?.observe(
            this,
            IncidentClosureObserver2(
                this,
                7
            )
        )
        viewModel?.backToBaseValid?.observe(
            this,
            IncidentClosureHandler(
                this,
                12
            )
        )
        // Only the start-from-base and at-scene text fields use StartEditTouchListener, with 0 and
        // 1. The other stage fields use EditOptionTouchListener.
        findViewById<TextInputEditText>(IdResources.eTxtStartFromBase).setOnTouchListener(
            StartEditTouchListener(
                this,
                0
            )
        )
        // Unlike the other stage edit icons, which use IncidentClosureClickListener, this one uses
        // ClosureClickListener with 1.
        findViewById<ImageView>(IdResources.imgEditStartFromBase).setOnClickListener(
            ClosureClickListener(
                this,
                1
            )
        )
        findViewById<ImageView>(IdResources.imgEditAcknowledge).setOnClickListener(
            IncidentClosureClickListener(
                this,
                5
            )
        )
        // EditOptionTouchListener uses each integer from 0 to 7 once: 0 to 4 for stage text
        // fields, then 5, 6 and 7 for the late-at-scene and payment-mode views.
        findViewById<TextInputEditText>(IdResources.eTxtAcknowledge).setOnTouchListener(
            EditOptionTouchListener(
                this,
                0
            )
        )
        findViewById<TextInputEditText>(IdResources.eTxtAtScene).setOnTouchListener(
            StartEditTouchListener(
                this,
                1
            )
        )
        // At-scene edit icon: IncidentClosureClickListener with 6, after the acknowledge icon's 5.
        findViewById<ImageView>(IdResources.imgEditStartAtScene).setOnClickListener(
            IncidentClosureClickListener(
                this,
                6
            )
        )
        // From-scene field: EditOptionTouchListener 1, since index 0 went to acknowledge.
        findViewById<TextInputEditText>(IdResources.eTxtFromScene).setOnTouchListener(
            EditOptionTouchListener(
                this,
                1
            )
        )
        // From-scene edit icon: IncidentClosureClickListener 7.
        findViewById<ImageView>(IdResources.imgEditFromScene).setOnClickListener(
            IncidentClosureClickListener(
                this,
                7
            )
        )
        // At-hospital field: EditOptionTouchListener 2.
        findViewById<TextInputEditText>(IdResources.eTxtAtHospital).setOnTouchListener(
            EditOptionTouchListener(
                this,
                2
            )
        )
        // At-hospital edit icon: IncidentClosureClickListener 8.
        findViewById<ImageView>(IdResources.imgEditAtHospital).setOnClickListener(
            IncidentClosureClickListener(
                this,
                8
            )
        )
        // Handover field: EditOptionTouchListener 3.
        findViewById<TextInputEditText>(IdResources.eTxtHanover).setOnTouchListener(
            EditOptionTouchListener(
                this,
                3
            )
        )
        // Handover edit icon: IncidentClosureClickListener 9.
        findViewById<ImageView>(IdResources.imgEditHandover).setOnClickListener(
            IncidentClosureClickListener(
                this,
                9
            )
        )
        // Back-to-base field: EditOptionTouchListener 4.
        findViewById<TextInputEditText>(IdResources.eTxtBackToBase).setOnTouchListener(
            EditOptionTouchListener(
                this,
                4
            )
        )
        // Back-to-base edit icon: IncidentClosureClickListener 10, the last edit icon.
        findViewById<ImageView>(IdResources.imgEditBackToBase).setOnClickListener(
            IncidentClosureClickListener(
                this,
                10
            )
        )
        // Both branches store the remark and re-run refreshClosureEnabled, so clearing the field
        // also re-evaluates whether closure is allowed. Null and empty text are both stored as "".
        findViewById<TextInputEditText>(IdResources.eTxtRemark).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // onTextChanged runs on every edit, so the ViewModel sees each intermediate value, not
            // just the final text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    viewModel?.let {
                        it.remark = s.toString()
                        it.refreshClosureEnabled()
                    }
                } else {
                    viewModel?.let {
                        it.remark = ""
                        it.refreshClosureEnabled()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Empty text is sent as -1. Unlike the stage odometer watchers, this one does not call
        // refreshClosureEnabled itself; the update happens entirely inside updateEndOdometer.
        findViewById<EditText>(IdResources.etxtEndOdometer).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    // toInt is used here rather than toIntOrNull, so only text that parses as an
                    // Int reaches the ViewModel.
                    viewModel?.updateEndOdometer(s.toString().toInt())
                } else {
                    viewModel?.updateEndOdometer(-1)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Typing "12" sends 1 and then 12, one call per change. Text that fails toIntOrNull, such
        // as "-" or a number beyond Int range, is sent as -1.
        findViewById<TextInputEditText>(IdResources.etxtAcknowledgeOdometer).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (!s.isNullOrEmpty()) {
                        // The fallback makes unparseable text indistinguishable from an empty
                        // field for the ViewModel.
                        val value = s.toString().toIntOrNull() ?: -1
                        viewModel?.updateAcknowledgeKm(value)
                    } else {
                        viewModel?.updateAcknowledgeKm(-1)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        // Same -1 rule as the acknowledge odometer, going through setStartFromBaseKm.
        findViewById<TextInputEditText>(IdResources.etxtStartFromBaseOdometer).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // For "0" the value 0 is sent, which differs from the -1 sent for an empty
                    // field.
                    if (!s.isNullOrEmpty()) {
                        viewModel?.setStartFromBaseKm(s.toString().toIntOrNull() ?: -1)
                    } else {
                        viewModel?.setStartFromBaseKm(-1)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        // At-scene odometer: -1 for empty or unparseable text, otherwise the parsed value on each
        // change.
        findViewById<TextInputEditText>(IdResources.etxtAtSceneOdometer).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (!s.isNullOrEmpty()) {
                        viewModel?.updateAtSceneKm(s.toString().toIntOrNull() ?: -1)
                    } else {
                        viewModel?.updateAtSceneKm(-1)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        // From-scene odometer: the same empty and unparseable rule, going to updateFromSceneKm.
        findViewById<TextInputEditText>(IdResources.etxtFromSceneOdometer).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (!s.isNullOrEmpty()) {
                        viewModel?.updateFromSceneKm(s.toString().toIntOrNull() ?: -1)
                    } else {
                        viewModel?.updateFromSceneKm(-1)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        // At-hospital odometer: the same rule, going to updateAtHospitalKm, whatever hint the user
        // type chose above.
        findViewById<TextInputEditText>(IdResources.etxtAtHospitalOdometer).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (!s.isNullOrEmpty()) {
                        viewModel?.updateAtHospitalKm(s.toString().toIntOrNull() ?: -1)
                    } else {
                        viewModel?.updateAtHospitalKm(-1)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        // Handover odometer: the same rule, going to updatePatientHandoverKm.
        findViewById<TextInputEditText>(IdResources.etxtHandoverOdometer).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (!s.isNullOrEmpty()) {
                        viewModel?.updatePatientHandoverKm(s.toString().toIntOrNull() ?: -1)
                    } else {
                        viewModel?.updatePatientHandoverKm(-1)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        // Back-to-base odometer: the last of the seven stage watchers, with the same -1 rule.
        findViewById<TextInputEditText>(IdResources.etxtBackToBaseOdometer).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (!s.isNullOrEmpty()) {
                        viewModel?.updateBackToBaseKm(s.toString().toIntOrNull() ?: -1)
                    } else {
                        viewModel?.updateBackToBaseKm(-1)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        // Fuel volume uses -1 for an empty field and re-runs refreshClosureEnabled in both
        // branches, as the remark watchers do.
        findViewById<EditText>(IdResources.etxtFuelVolume).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    viewModel?.let {
                        // toInt, not toIntOrNull, so only text that parses as an Int is stored.
                        it.fuelVolume = s.toString().toInt()
                        it.refreshClosureEnabled()
                    }
                } else {
                    viewModel?.let {
                        it.fuelVolume = -1
                        it.refreshClosureEnabled()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The on-scene free-text remark follows the same pattern as the main remark: "" when
        // empty, with a closure refresh on every change.
        findViewById<TextInputEditText>(IdResources.eTxtOnscenRemark).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    viewModel?.let {
                        it.atSceneRemarkOther = s.toString()
                        it.refreshClosureEnabled()
                    }
                } else {
                    viewModel?.let {
                        it.atSceneRemarkOther = ""
                        it.refreshClosureEnabled()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The late-at-scene and payment-mode text views take touch input rather than click
        // listeners, using EditOptionTouchListener 5 and 6.
        findViewById<TextView>(IdResources.txtSelectLateAtScene).setOnTouchListener(
            EditOptionTouchListener(
                this,
                5
            )
        )
        findViewById<TextView>(IdResources.txtSelectPaymentMode).setOnTouchListener(
            EditOptionTouchListener(
                this,
                6
            )
        )
        // These overall checks are observed after the field watchers are attached; observer
        // registration order does not affect which values reach them.
        viewModel?.incidentValid?.observe(
            this,
            IncidentClosureObserver2(
                this,
                8
            )
        )
        viewModel?.endOdometerValid?.observe(
            this,
            IncidentClosureHandler(
                this,
                14
            )
        )
        viewModel?.distanceValid?.observe(
            this,
            IncidentClosureObserver2(
                this,
                9
            )
        )
        // Handler 15 on atSceneFutureFlag. Handler codes 14 to 17 are used here, after the stage
        // codes.
        viewModel?.atSceneFutureFlag?.observe(
            this,
            IncidentClosureHandler(
                this,
                15
            )
        )
        viewModel?.selectedAtSceneRemark?.observe(
            this,
            IncidentClosureObserver2(
                this,
                10
            )
        )
        viewModel?.selectedPayMode?.observe(
            this,
            IncidentClosureHandler(
                this,
                16
            )
        )
        // The incident, vehicle-number, remarks and pay-mode results are split between Observer2
        // (11, 12, 13) and Handler (17).
        viewModel?.incidentResult?.observe(
            this,
            IncidentClosureObserver2(
                this,
                11
            )
        )
        viewModel?.vehicleNumberResult?.observe(
            this,
            IncidentClosureHandler(
                this,
                17
            )
        )
        viewModel?.atSceneRemarksResult?.observe(
            this,
            IncidentClosureObserver2(
                this,
                12
            )
        )
        viewModel?.payModesResult?.observe(
            this,
            IncidentClosureObserver2(
                this,
                13
            )
        )
        // Both the payment-mode label and the payment-mode selector respond to touch, with
        // EditOptionTouchListener 7 and 6 respectively.
        findViewById<TextView>(IdResources.txtPaymentModeLabel).setOnTouchListener(
            EditOptionTouchListener(
                this,
                7
            )
        )
        // closureEnabled is the output the watchers' refreshClosureEnabled calls feed. Observer2
        // 14, the highest Observer2 index, handles it.
        viewModel?.closureEnabled?.observe(this,
            IncidentClosureObserver2(
                this,
                14
            )
        )
        // Submit uses ClosureClickListener 2. The button's background was set at the top of
        // onCreate.
        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(
            ClosureClickListener(
                this,
                2
            )
        )
    }

    /**
     * Holds the visibility helpers for the seven calendar, picker and button groups. They take the
     * activity as a parameter and keep no state of their own.
     */
    companion object {
        const val DEFAULT_MODE = 0

        // The Java form: the picker and button visibility of each stage in the order above, then a
        // mask whose set bits give GONE; a calendar whose bit is clear is shown.
        @JvmStatic
        fun applyVisibilityMask(activity: IncidentClosureActivity, p0: Int, b0: Int, p1: Int, b1: Int, p2: Int, b2: Int,
                                p3: Int, b3: Int, p4: Int, b4: Int, p5: Int, b5: Int, p6: Int, b6: Int, mask: Int) {
            // Indices are p0=0, b0=1, p1=2, b1=3 and so on up to b6=13, the picker and button pair
            // of each stage in order.
            val passed = intArrayOf(p0, b0, p1, b1, p2, b2, p3, b3, p4, b4, p5, b5, p6, b6)
            // Index i belongs to stage i/3, slot i%3 (0 calendar, 1 picker, 2 button). Example:
            // i=10 is stage 3, the picker, read from passed[3*2+1-1]=passed[6], which is p3. With
            // mask 0x1FF1FF only bits 9 to 11 are clear, so at-hospital shows its calendar plus p3
            // and b3, and every other view is GONE.
            val v = IntArray(21) {
                // Named infix calls bind tighter than !=, so this reads as ((mask shr i) and 1) !=
                // 0.
                if (mask shr it and 1 != 0) View.GONE else if (it % 3 == 0) View.VISIBLE else passed[it / 3 * 2 + it % 3 - 1]
            }
            // Passes all 21 values positionally, which selects the overload below; the order of v
            // matches that overload's parameters.
            applyVisibilityMask(activity, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
                v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20])
        }

        // Every date, time and button editor is hidden unless a visibility is passed for it.
        fun applyVisibilityMask(
            activity: IncidentClosureActivity,
            startFromBaseCalendarVisibility: Int = View.GONE,
            startFromBasePickerVisibility: Int = View.GONE,
            startFromBaseButtonVisibility: Int = View.GONE,
            atSceneCalendarVisibility: Int = View.GONE,
            atScenePickerVisibility: Int = View.GONE,
            atSceneButtonVisibility: Int = View.GONE,
            fromSceneCalendarVisibility: Int = View.GONE,
            fromScenePickerVisibility: Int = View.GONE,
            fromSceneButtonVisibility: Int = View.GONE,
            atHospitalCalendarVisibility: Int = View.GONE,
            atHospitalPickerVisibility: Int = View.GONE,
            atHospitalButtonVisibility: Int = View.GONE,
            handoverCalendarVisibility: Int = View.GONE,
            handoverPickerVisibility: Int = View.GONE,
            handoverButtonVisibility: Int = View.GONE,
            backToBaseCalendarVisibility: Int = View.GONE,
            backToBasePickerVisibility: Int = View.GONE,
            backToBaseButtonVisibility: Int = View.GONE,
            acknowledgeCalendarVisibility: Int = View.GONE,
            acknowledgePickerVisibility: Int = View.GONE,
            acknowledgeButtonVisibility: Int = View.GONE
        ) {
            // Each call looks up all 21 views again with findViewById on the given activity and
            // assigns all of them, so any view whose argument was left at its default is set to
            // GONE.
            activity.findViewById<MaterialCalendarView>(IdResources.calendarStartFromBaseDate).visibility =
                startFromBaseCalendarVisibility
            activity.findViewById<TimePicker>(IdResources.pickerStartFromBaseTime).visibility =
                startFromBasePickerVisibility
            activity.findViewById<MaterialButton>(IdResources.btnSetStartFromBaseTime).visibility =
                startFromBaseButtonVisibility

            activity.findViewById<MaterialCalendarView>(IdResources.calendarAtSceneDate).visibility =
                atSceneCalendarVisibility
            activity.findViewById<TimePicker>(IdResources.pickerAtSceneTime).visibility =
                atScenePickerVisibility
            activity.findViewById<MaterialButton>(IdResources.btnSetAtSceneTime).visibility =
                atSceneButtonVisibility

            activity.findViewById<MaterialCalendarView>(IdResources.calendarFromSceneDate).visibility =
                fromSceneCalendarVisibility
            activity.findViewById<TimePicker>(IdResources.pickerFromSceneTime).visibility =
                fromScenePickerVisibility
            activity.findViewById<MaterialButton>(IdResources.btnSetFromSceneTime).visibility =
                fromSceneButtonVisibility

            activity.findViewById<MaterialCalendarView>(IdResources.calendarAtHospitalDate).visibility =
                atHospitalCalendarVisibility
            activity.findViewById<TimePicker>(IdResources.pickerAtHospitalTime).visibility =
                atHospitalPickerVisibility
            activity.findViewById<MaterialButton>(IdResources.btnSetAtHospitalTime).visibility =
                atHospitalButtonVisibility

            activity.findViewById<MaterialCalendarView>(IdResources.calendarHandoverDate).visibility =
                handoverCalendarVisibility
            activity.findViewById<TimePicker>(IdResources.pickerHandoverTime).visibility =
                handoverPickerVisibility
            activity.findViewById<MaterialButton>(IdResources.btnSetHandoverTime).visibility =
                handoverButtonVisibility

            activity.findViewById<MaterialCalendarView>(IdResources.calendarBackToBaseDate).visibility =
                backToBaseCalendarVisibility
            activity.findViewById<TimePicker>(IdResources.pickerBackToBaseTime).visibility =
                backToBasePickerVisibility
            activity.findViewById<MaterialButton>(IdResources.btnBackToBaseTime).visibility =
                backToBaseButtonVisibility

            // The acknowledge group comes last here, although it is the first stage wired in
            // onCreate. Mask bits 18 to 20 in the Java form therefore refer to acknowledge.
            activity.findViewById<MaterialCalendarView>(IdResources.calendarAcknowledge).visibility =
                acknowledgeCalendarVisibility
            activity.findViewById<TimePicker>(IdResources.pickerAcknowledgeTime).visibility =
                acknowledgePickerVisibility
            activity.findViewById<MaterialButton>(IdResources.btnAcknowledge).visibility =
                acknowledgeButtonVisibility
        }
    }

    /**
     * Maps the toolbar home item to the back action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Still returns the superclass result after onBackPressed, so this method does not itself
        // report the home item as handled.
        return super.onOptionsItemSelected(item)
    }
}
