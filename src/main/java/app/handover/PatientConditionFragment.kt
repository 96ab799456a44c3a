/*
 * Builds and drives the patient-condition handover form. onCreate creates a fragment-scoped
 * AssessmentViewModel, reads the incident id and login type from shared preferences, and starts
 * four fetches in the view model's scope: case types, handover condition, GCS and pupils.
 * onViewCreated wires the views. Radio groups and yes/no image pairs report answers, text watchers
 * feed the numeric fields, and touch listeners open bottom sheets whose callbacks write selections
 * into view model fields. Many LiveData observers redraw the form and call
 * checkHandoverConditionFormDataUpdated. The start-from-base calendar, time picker and set button
 * are bounded by the saved incident day and today, and are shown or hidden together through
 * applyStartFromBaseVisibility.
 */
package app.handover

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.ServerModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import com.calbetra.timepicker.TimePickerExtended
import app.ui.DateUtils
import app.domain.RequestParams
import app.model.PatientDetails
import assessment.RadioAdapter
import util.PreferenceUtils
import util.ViewInflater
import kotlinx.coroutines.launch
import app.util.Coroutines
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Outside handlers get this fragment as an argument and read its public fields and views. The
 * lateinit fields are only assigned once onAttach and onCreate have run, so handlers must not run
 * before then.
 */
class PatientConditionFragment : Fragment() {
    /**
     * Assigned in onAttach from the host activity; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handoverCallback: IssueListener
    /**
     * Obtained with ViewModelProvider(this), so the view model belongs to this fragment rather
     * than to the activity, and it survives view recreation.
     */
    lateinit var viewModel: AssessmentViewModel
    /**
     * The host activity, captured in onCreate. It serves as the Context for the layout managers
     * and for the preference reads in onViewCreated.
     */
    lateinit var ctxt: FragmentActivity


    @JvmField var dataBinding: RadioAdapter? = null
    @JvmField var adapter: ObviousDeathAdapter? = null


    /**
     * Maps a view id to a view from the current view hierarchy. onDestroyView empties it, so a
     * recreated view never gets a view from the destroyed one.
     */
    private val viewCache = HashMap<Int, View>()

    /**
     * The form's views for the Java handlers. A miss (no view yet) is not cached.
     */
    fun findViewCached(id: Int): View? {
        viewCache[id]?.let { return it }
        // view is null before onCreateView returns and after the view is destroyed, so lookups
        // return null at those times.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    /**
     * Same as findViewCached and shares its cache; it gives other callers a second name for the
     * same lookup.
     */
    fun findView(id: Int): View? = findViewCached(id)

    /**
     * A third name for findViewCached, with the same cache and the same null behaviour.
     */
    fun findCachedView(id: Int): View? = findViewCached(id)

    /**
     * Shows (0) or hides the start-from-base calendar, time picker and set button together.
     */
    fun updateStartFromBase(visibility: Int) {
        // The same value goes to all three controls, so this call can't leave them in mixed
        // states. For example, View.GONE hides the calendar, the picker and the set button at
        // once.
        applyStartFromBaseVisibility(this, visibility, visibility, visibility)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that the next onViewCreated fills the cache from the new
        // hierarchy.
        viewCache.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by onCreate, so activity is set here. The cast throws if it is
        // ever null.
        ctxt = activity as FragmentActivity
        viewModel = ViewModelProvider(this)[AssessmentViewModel::class.java]

        // incidentId falls back to the string "-1" when the "generalPref" preferences hold no
        // incident id, so that value is sent instead of nothing.
        val params = RequestParams().apply {
            put(
                "incidentId",
                PreferenceUtils.getString(
                    viewModel.getApplication<Application>(), "getApplication()", "generalPref", 0,
                    "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"
                )
            )
        }
        // Each of the four fetches in this method follows the same order: its state is handed to
        // setLoading first, then the fetch runs in viewModelScope. That scope is cancelled when
        // the view model is cleared, not when the view goes away.
        ViewInflater.setLoading(true, viewModel.caseTypeListState)
        viewModel.viewModelScope.launch {
            val response = CaseTypeListFetch(viewModel, params)
        }

        // Without arguments, or without an "id" entry, id is null, and the next assignment turns
        // it into 0. For example, no arguments gives patientId 0 in handoverParams.
        val id = arguments?.getInt("id")
        // Falls back to PatientDetails(0) when the "patientDetails" parcelable is absent, so the
        // gender read below may be null.
        val patientDetails = arguments?.getParcelable<PatientDetails>("patientDetails") ?: PatientDetails(0)
        viewModel.selectedOtherIndex2 = id ?: 0
        val handoverParams = RequestParams().apply {
            // Reads selectedOtherIndex2 after it was set from the argument, so this line must stay
            // after that assignment.
            put("patientId", viewModel.selectedOtherIndex2)
            // type is the int "loginType" preference, or -1 when it has never been stored.
            put(
                "type",
                PreferenceUtils.getIntPreference(
                    viewModel.getApplication<Application>(), "getApplication()", "generalPref", 0,
                    "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1
                )
            )
        }
        ViewInflater.setLoading(true, viewModel.oxygenSaturationState)
        viewModel.viewModelScope.launch {
            PatientHandoverConditionFetcher(viewModel, handoverParams)
        }
        // A null gender becomes "" before updateFormValidity runs, so the validity check always
        // sees a non-null startFromBaseText.
        viewModel.startFromBaseText = patientDetails.gender ?: ""
        viewModel.updateFormValidity()
        ViewInflater.setLoading(true, viewModel.otherOptionsState)
        viewModel.viewModelScope.launch {
            val response = GcsListFetcher(viewModel)
        }

        ViewInflater.setLoading(true, viewModel.baseOptionsState)
        viewModel.viewModelScope.launch {
            val response = PupilsListFetcher(viewModel)
        }
    }

    /**
     * Sets both images on every call, so exactly one of the pair shows as selected whatever state
     * it was in before; selectNo is the mirror image.
     */
    fun selectYes(yesImage: ImageView, noImage: ImageView) {
        yesImage.setImageResource(R.drawable.ic_yes_selected)
        noImage.setImageResource(R.drawable.ic_no_unselected)
    }

    fun selectNo(yesImage: ImageView, noImage: ImageView) {
        yesImage.setImageResource(R.drawable.ic_yes_unselected)
        noImage.setImageResource(R.drawable.ic_no_selected)
    }

    /**
     * The touch listeners below consume events and open sheets without calling performClick, which
     * is what this lint suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once when the view is created. It becomes the maximum selectable calendar day, so a
        // view kept open past midnight still caps at the day it was built.
        val currentCalendar = Calendar.getInstance()
        // Starts as a two-column grid. The consciousnessState observer further down replaces the
        // layout manager once the list size is known.
        view.findViewById<RecyclerViewExtended>(R.id.recPatientsConciousness).let {
            it.layoutManager = GridLayoutManager(ctxt, 2)
            // Looks up the same RecyclerViewExtended again; it is the same instance as it.
            view.findViewById<RecyclerViewExtended>(R.id.recPatientsConciousness).setupHandlers()
            view.findViewById<RecyclerViewExtended>(R.id.recPatientsConciousness).showLoading()
        }

        // The obvious-death reasons list is a single vertical column; its handlers and loading
        // view are set up the same way as the consciousness grid.
        view.findViewById<RecyclerViewExtended>(R.id.recObviousDeathReason).let {
            it.layoutManager = LinearLayoutManager(ctxt, RecyclerView.VERTICAL, false)
            view.findViewById<RecyclerViewExtended>(R.id.recObviousDeathReason).setupHandlers()
            view.findViewById<RecyclerViewExtended>(R.id.recObviousDeathReason).showLoading()
        }

        // The safe calls skip any required-field label that the layout does not contain.
        view.findViewById<TextView>(R.id.txtCaseType)?.let {
            DateUtils.markRequiredView(it)
        }
        view.findViewById<TextView>(R.id.txtProviderImpression)?.let {
            DateUtils.markRequiredView(it)
        }
        view.findViewById<TextView>(R.id.txtRR)?.let {
            DateUtils.markRequiredView(it)
        }
        view.findViewById<TextView>(R.id.txtPulse)?.let {
            DateUtils.markRequiredView(it)
        }


        // Number class with the signed flag accepts a leading minus sign; the no-suggestions flag
        // keeps the keyboard from offering completions.
        view.findViewById<TextInputEditText>(R.id.eTxtBSL).inputType =
            (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)


        // context as Context throws if the fragment is detached; in onViewCreated it is attached.
        // A null saved time falls back to now.
        val savedTime = Coroutines.getIncidentTime(context as Context)
        val time1 = savedTime ?: Calendar.getInstance().timeInMillis
        // Drops the time of day in the default time zone. For example, 14:35:20.500 on a day
        // becomes 00:00:00.000 of that same day.
        val date1 = startOfDay(time1)
        Log.d("calenderdateandtime", time1.toString())
        Log.d("calenderdateandtime", date1.toString())
        // The minimum day is rebuilt from date1 by formatting year, month and day. The month
        // pattern "M" yields 1 to 12, so 1 is subtracted. For example, a March date formats as "3"
        // and 2 is passed.
        view.findViewById<MaterialCalendarView>(R.id.calendarStartFromBaseDate)
            .apply {
                // The earliest selectable day is the start of the saved incident day.
                state().edit()
                    .setMinimumDate(
                        CalendarDay.from(
                            SimpleDateFormat("yyyy", Locale.getDefault()).format(date1).toInt(),
                            SimpleDateFormat("M", Locale.getDefault()).format(date1).toInt() - 1,
                            SimpleDateFormat("dd", Locale.getDefault()).format(date1).toInt()
                        )
                    )
                    .commit()

                // today is the same Calendar instance as currentCalendar, not a copy.
                val today = currentCalendar
                // Calendar.MONTH counts from 0, as CalendarDay does.
                state().edit()
                    .setMaximumDate(
                        CalendarDay.from(
                            today.get(Calendar.YEAR),
                            today.get(Calendar.MONTH),
                            today.get(Calendar.DAY_OF_MONTH)
                        )
                    )
                    .commit()

                // A new VitalsFieldObserver of kind 0 is built for every date change, and the
                // widget, date and selected flag are passed to its onDateSelected.
                setOnDateChangedListener { widget, date, selected ->
                    VitalsFieldObserver(this@PatientConditionFragment, 0).onDateSelected(widget, date, selected)

                }
            }
        // When "incidentTime" is absent, getLong returns the default 0. That leaves
        // minDateCalendar null, so the time picker gets no lower bound.
        val incidentTimeMsec: Long? = Coroutines.getPreferences(ctxt).getLong("incidentTime", 0)
        val minDateCalendar = if (incidentTimeMsec == null || incidentTimeMsec == 0L) {
            null

        } else {
            // The incident time is read again through getIncidentTime. If that yields null, the
            // current time is used, and the lower bound becomes midnight today.
            val savedTime = Coroutines.getIncidentTime(ctxt)
            val time = savedTime ?: Calendar.getInstance().timeInMillis

            val date = startOfDay(time)
            val savedCalendar = Calendar.getInstance()
            savedCalendar.timeInMillis = date
            Log.d("sdasdsfs",savedCalendar.toString())
            savedCalendar

        }
        // Either midnight of the incident day or null, matching the day the calendar above uses as
        // its minimum when a time is saved.
        view.findViewById<TimePickerExtended>(R.id.pickerStartFromBaseTime).minTime = minDateCalendar
        // The picked time is combined with the base date and stored as the start time.
        view.findViewById<MaterialButton>(R.id.btnSetStartFromBaseTime).setOnClickListener(ViewClickHandler(this, 3))
        // Opens the provider impression sheet. It carries the current caseTypeId and the selected
        // impression id, so the sheet can show the choice already made.
        view.findViewById<CardView>(R.id.REFProviderImpression).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("header", "Provider Impression Type")
            bundle.putString("caseId", viewModel.caseTypeId)
            bundle.putString("selectedValue", viewModel.providerImpressionId)
            bundle.putBoolean("s", false)
            // The cast to (ServerModel) -> Unit throws a ClassCastException at runtime unless
            // PrimaryIssueHandler implements a one-argument function type.
            val fragment = ProviderImpressionsBottomSheet(viewModel.startFromBase, viewModel.startFromBaseText ?: "", PrimaryIssueHandler(this@PatientConditionFragment) as (ServerModel) -> Unit).apply { arguments = bundle }
            // The callback only stores the chosen name and id; it does not run
            // checkHandoverConditionFormDataUpdated itself.
            fragment.setCallback(object : ProviderImpressionsBottomSheet.ProviderImpressionCallback {
                override fun onProviderImpressionSelected(value: String, providerId: String) {
                    viewModel.selectedProviderImpression = value
                    viewModel.providerImpressionId = providerId
                }


            })
            // Shown with childFragmentManager, so the sheet belongs to this fragment.
            childFragmentManager.let {
                fragment.show(
                    it, "ProviderImpressionBtmsheet"
                )
            }

        }

        // The answer comes from rbYesAirway's checked state, not from checkedId. Any other checked
        // button yields "no" and "no_value".
        val rGroupAirway = view.findViewById<RadioGroup>(R.id.rGroupAirway)
        rGroupAirway.setOnCheckedChangeListener { _, checkedId ->

            val selectedOption = view.findViewById<RadioButton>(checkedId)

            val ifYes = selectedOption.let { view.findViewById<RadioButton>(R.id.rbYesAirway).isChecked }
            val selectedText = if (ifYes) "yes" else "no"
            val selectedValue = if (ifYes) "yes_value" else "no_value"
            VitalsFieldObserver.airwayState(this@PatientConditionFragment, selectedText, selectedValue)
        }

        // The when tests normal first, then absent. Normal gives "0" with its button text, absent
        // gives "2", and neither checked gives null for both the value and the text.
        val rGroupRadial = view.findViewById<RadioGroup>(R.id.rGroupRadial)
        rGroupRadial.setOnCheckedChangeListener { _, checkedId ->
            val selectedValue = view.findViewById<RadioButton>(checkedId).let {
                when {
                    view.findViewById<RadioButton>(R.id.rbNormalRadial).isChecked -> "0"
                    view.findViewById<RadioButton>(R.id.rbAbsentRadial).isChecked -> "2"
                    else -> null
                }
            }
            val selectedOption = view.findViewById<RadioButton>(checkedId).let {
                when {
                    view.findViewById<RadioButton>(R.id.rbNormalRadial).isChecked -> view.findViewById<RadioButton>(R.id.rbNormalRadial).getText().toString()
                    view.findViewById<RadioButton>(R.id.rbAbsentRadial).isChecked -> view.findViewById<RadioButton>(R.id.rbAbsentRadial).getText().toString()
                    else -> null
                }
            }
            VitalsFieldObserver.heartRateState(this@PatientConditionFragment, selectedOption, selectedValue)
        }

        // Same scheme as the radial group: regular gives "0", irregular gives "2", and no match
        // gives null for both values sent to cardiacArrestState.
        val rGroupCardit = view.findViewById<RadioGroup>(R.id.rGroupCardit)
        rGroupCardit.setOnCheckedChangeListener { _, checkedId ->
            val selectedValue = view.findViewById<RadioButton>(checkedId).let {
                when {
                    view.findViewById<RadioButton>(R.id.rbregularCardic).isChecked -> "0"
                    view.findViewById<RadioButton>(R.id.rbirregularCardic).isChecked -> "2"
                    else -> null
                }
            }
            val selectedOption = view.findViewById<RadioButton>(checkedId).let {
                when {
                    view.findViewById<RadioButton>(R.id.rbregularCardic).isChecked -> view.findViewById<RadioButton>(R.id.rbregularCardic).getText().toString()
                    view.findViewById<RadioButton>(R.id.rbirregularCardic).isChecked -> view.findViewById<RadioButton>(R.id.rbirregularCardic).getText().toString()
                    else -> null
                }
            }
            VitalsFieldObserver.cardiacArrestState(this@PatientConditionFragment, selectedOption, selectedValue)
        }

        // Like the airway group, only rbYesBrachial decides: checked gives "yes" and "yes_value",
        // anything else gives "no" and "no_value".
        val rGroupBrachial = view.findViewById<RadioGroup>(R.id.rGroupBrachial)
        rGroupBrachial.setOnCheckedChangeListener { _, checkedId ->
            val selectedOption = view.findViewById<RadioButton>(checkedId)
            val ifYes = selectedOption.let { view.findViewById<RadioButton>(R.id.rbYesBrachial).isChecked }
            val selectedText = ifYes.let { if (it) "yes" else "no" }
            val selectedValue = ifYes.let { if (it) "yes_value" else "no_value" }
            VitalsFieldObserver.pulseFieldState(this@PatientConditionFragment, selectedText, selectedValue)
        }

        // Three-way mapping: normal gives "0", irregular gives "1", absent gives "2". The value
        // and the displayed button text are passed to breathingState together.
        val rGroupBreathing = view.findViewById<RadioGroup>(R.id.rGroupBreathing)
        rGroupBreathing.setOnCheckedChangeListener { _, checkedId ->
            val selectedValue = view.findViewById<RadioButton>(checkedId).let {
                when {
                    view.findViewById<RadioButton>(R.id.rbnormalBreath).isChecked -> "0"
                    view.findViewById<RadioButton>(R.id.rbirregularBreath).isChecked -> "1"
                    view.findViewById<RadioButton>(R.id.rbabsentBreath).isChecked -> "2"
                    else -> null
                }
            }
            val selectedOption = view.findViewById<RadioButton>(checkedId).let {
                when {
                    view.findViewById<RadioButton>(R.id.rbnormalBreath).isChecked -> view.findViewById<RadioButton>(R.id.rbnormalBreath).getText().toString()
                    view.findViewById<RadioButton>(R.id.rbirregularBreath).isChecked -> view.findViewById<RadioButton>(R.id.rbirregularBreath).getText().toString()
                    view.findViewById<RadioButton>(R.id.rbabsentBreath).isChecked -> view.findViewById<RadioButton>(R.id.rbabsentBreath).getText().toString()
                    else -> null
                }
            }
            VitalsFieldObserver.breathingState(this@PatientConditionFragment, selectedOption, selectedValue)
        }

        // Each numeric field gets its own watcher class, and every watcher receives this fragment
        // as its only argument.
        view.findViewById<TextInputEditText>(R.id.eTxtBreathingRate).addTextChangedListener(CountTextWatcher(this@PatientConditionFragment))
        view.findViewById<TextInputEditText>(R.id.eTxtSystolic).addTextChangedListener(FirstNumberWatcher(this@PatientConditionFragment))
        view.findViewById<TextInputEditText>(R.id.eTxtDiastolic).addTextChangedListener(SecondNumberWatcher(this@PatientConditionFragment))
        view.findViewById<TextInputEditText>(R.id.eTxtOxygenSaturation).addTextChangedListener(PupilIdWatcher(this@PatientConditionFragment))
        view.findViewById<TextInputEditText>(R.id.eTxtPulseRate).addTextChangedListener(PupilCountWatcher(this@PatientConditionFragment))
        view.findViewById<TextInputEditText>(R.id.eTxtBSL).addTextChangedListener(SessionCountWatcher(this@PatientConditionFragment))

        // Each yes/no image pair works as a toggle: ViewClickHandler answers "yes" and
        // ClinicalAnswerClickListener "no" (same kind per question, pulse taking their default
        // branch); both highlight one image of the pair and report the answer to the view model.
        view.findViewById<ImageView>(R.id.imgYesPulse).setOnClickListener(ViewClickHandler(this, 5))

        view.findViewById<ImageView>(R.id.imgNoPulse).setOnClickListener(ClinicalAnswerClickListener(this, 5))

        view.findViewById<ImageView>(R.id.imgYesCardiacArrest).setOnClickListener(ViewClickHandler(this, 0))

        view.findViewById<ImageView>(R.id.imgNoCardiacArrest).setOnClickListener(ClinicalAnswerClickListener(this, 0))

        view.findViewById<ImageView>(R.id.imgYesGreater).setOnClickListener(ViewClickHandler(this, 1))

        view.findViewById<ImageView>(R.id.imgNoGreater).setOnClickListener(ClinicalAnswerClickListener(this, 1))

        view.findViewById<ImageView>(R.id.imgYesCapilary).setOnClickListener(ViewClickHandler(this, 2))

        view.findViewById<ImageView>(R.id.imgNoCapilary).setOnClickListener(ClinicalAnswerClickListener(this, 2))


        // The lists and the saved handover data are bound by these observers; each branches on
        // its number.
        viewModel.consciousnessState.observe(this, VitalsFieldObserver(this, 1))
        viewModel.patientStatusState.observe(this, VitalsFieldObserver(this, 4))
        // oxygenState also has the form-check observer registered further down; both run on each
        // change.
        viewModel.oxygenState.observe(this, HandoverObserver(this, 3))
        viewModel.baseOptionsState.observe(this, HandoverObserver(this, 4))
        viewModel.otherOptionsLiveState.observe(this, HandoverObserver(this, 5))
        viewModel.otherSelectionState.observe(this, HandoverObserver(this, 6))
        viewModel.otherOptionsState.observe(this, HandoverObserver(this, 7))
        viewModel.capillaryState.observe(this, HandoverObserver(this, 8))
        viewModel.breathingState.observe(this, HandoverObserver(this, 11))
        viewModel.selectedBaseState.observe(this, HandoverObserver(this, 12))

        // Span count is half the list size when there are more than four items, and the full size
        // otherwise. For example, 6 items give 3 columns, 9 give 4 through integer division, and 3
        // give 3.
        viewModel.consciousnessState.observe(this) {
            // A state with no data leaves the current layout manager in place.
            val conditionList = it.data ?: return@observe
            view.findViewById<RecyclerViewExtended>(R.id.recPatientsConciousness).setLayoutManager(
                GridLayoutManager(
                    ctxt,
                    if (conditionList.size > 4) conditionList.size / 2 else conditionList.size
                )
            )
        }

        // The static factories on VitalsFieldObserver take this fragment and return the Observer
        // for one state; they are used this way through the rest of this method.
        viewModel.respiratoryLiveState.observe(this, VitalsFieldObserver.respiratoryState(this@PatientConditionFragment))
        // Every emission is handed to a newly built HandoverObserver of kind 1, rather than one
        // registered observer instance.
        viewModel.oxygenSaturationState.observe(this) {
            HandoverObserver(this@PatientConditionFragment, 1).onChanged(it)
        }

        viewModel.breathingValidState.observe(
            this, VitalsFieldObserver.breathingState(this@PatientConditionFragment)
        )
        // The temperature field reports through BreathingWatcher, like the other fields, with this
        // fragment as its argument.
        view.findViewById<TextInputEditText>(R.id.eTxtTempreture).addTextChangedListener(BreathingWatcher(this@PatientConditionFragment))
        viewModel.oxygenValidState.observe(
            this, VitalsFieldObserver.oxygenState(
                this@PatientConditionFragment
            )
        )

        // Tied to viewLifecycleOwner, so this observer stops with the view. It copies
        // startFromBaseText into the field and clears any error, then hands the value to
        // HandoverObserver kind 2 and rechecks the form, in that order.
        viewModel.timeSetState.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.eTxtStartFromBase).text = viewModel.startFromBaseText
            view.findViewById<TextView>(R.id.eTxtStartFromBase).error = null
            HandoverObserver(this@PatientConditionFragment, 2).onChanged(it)
            viewModel.checkHandoverConditionFormDataUpdated()
        }
        // Only ACTION_UP opens the date and time controls. Returning true for every event consumes
        // the touch, so the TextView's own handling does not run.
        view.findViewById<TextView>(R.id.eTxtStartFromBase).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                applyStartFromBaseVisibility(this@PatientConditionFragment, View.VISIBLE, View.VISIBLE, View.VISIBLE)
            }
            true
        }

        // The edit icon opens the same three controls as tapping the field.
        view.findViewById<ImageView>(R.id.imgEditStartFromBase).setOnClickListener {
            applyStartFromBaseVisibility(this@PatientConditionFragment, View.VISIBLE, View.VISIBLE, View.VISIBLE)

        }

        viewModel.pulseFieldState.observe(
            this, VitalsFieldObserver.pulseFieldState(
                this@PatientConditionFragment
            )
        )

        viewModel.oxygenState.observe(this) {
            viewModel.checkHandoverConditionFormDataUpdated()
        }

        viewModel.startTimeState.observe(
            this, VitalsFieldObserver.startTimeState(
                this@PatientConditionFragment
            )
        )

        // Every baseOptionsState change clears isTimeBaseEntered before the form check, so that
        // check always runs with the flag false.
        viewModel.baseOptionsState.observe(this) {
            viewModel.isTimeBaseEntered = false
            viewModel.checkHandoverConditionFormDataUpdated()
        }

        viewModel.baseOptionsLiveState.observe(
            this, VitalsFieldObserver.baseOptionsLiveState(
                this@PatientConditionFragment
            )
        )

        // Shows selectedOptionRight, which the hand_SkinTypeList sheet sets further down, and
        // clears the field's error before rechecking the form.
        viewModel.otherOptionsLiveState.observe(this) {
            view.findViewById<TextView>(R.id.txtSelectPupilsRight).text = viewModel.selectedOptionRight
            view.findViewById<TextView>(R.id.txtSelectPupilsRight).error = null
            viewModel.checkHandoverConditionFormDataUpdated()
        }

        // The right and left pupil sheets both take their items from
        // getOtherList(selectedOtherIndex2, -1). Each item is mapped to a PupilType whose id is
        // converted with toInt(), with the last flag false.
        view.findViewById<TextView>(R.id.txtSelectPupilsRight).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val otherIds: ArrayList<PupilsRight> = viewModel.getOtherList(viewModel.selectedOtherIndex2, -1)
                IssueListBtmSheet(
                    ArrayList(otherIds.map { PupilType(it.name, it.id.toInt(), it.checked, false) }),
                    "Select Pupils Right",
                    object : IssueListBtmSheet.CallbackInterface {
                        override fun valueFromAdapter(
                            identity: Int, position: Int, id: String, valueType: String
                        ) {
                            // selectedId comes from selectedOtherIdRight, which the
                            // hand_SkinTypeList sheet callback sets. Choosing there first changes
                            // what this request sends.
                            RequestParams().also { it1 ->
                                it1.put("pupilType", id)
                                it1.put("priority", valueType)
                                it1.put("selectedId", viewModel.selectedOtherIdRight.toString())
                                it1.put("type", "pupilsRight")
                                viewModel.updatePupils(viewModel.getApplication(), it1)
                            }
                        }

                    }).show(
                    parentFragmentManager, null
                )
            }
            true
        }

        // The RR field reports through ScoreLimitWatcher, which gets this fragment as its only
        // argument.
        view.findViewById<TextInputEditText>(R.id.eTxtSelectRR).addTextChangedListener(
            ScoreLimitWatcher(this@PatientConditionFragment)
        )

        // Changes to the other-option field go to NotesWatcher with this fragment.
        view.findViewById<EditText>(R.id.editOtherOption).addTextChangedListener(NotesWatcher(this))

        viewModel.otherBaseState.observe(
            this, VitalsFieldObserver.otherBaseState(
                this@PatientConditionFragment
            )
        )

        // Null emissions are ignored; any non-null value reruns the form check.
        viewModel.otherSelectionState.observe(this) {

            if (it != null) {
                viewModel.checkHandoverConditionFormDataUpdated()
            }

        }

        viewModel.baseSelectionState.observe(
            this, VitalsFieldObserver.baseSelectionState(
                this@PatientConditionFragment
            )
        )

        view.findViewById<TextView>(R.id.txtSelectPupilsLeft).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val otherIds: ArrayList<PupilsLeft> = viewModel.getOtherList(viewModel.selectedOtherIndex2, -1)
                IssueListBtmSheet(
                    ArrayList(otherIds.map { PupilType(it.name, it.id.toInt(), it.checked, false) }),
                    "Select Pupils Left",
                    object : IssueListBtmSheet.CallbackInterface {
                        override fun valueFromAdapter(
                            identity: Int, position: Int, id: String, valueType: String
                        ) {
                            // Mirrors the right-hand request. Here selectedId comes from
                            // selectedOtherIdLeft, which the respitaorySoundHandover sheet
                            // callback sets.
                            RequestParams().also { it1 ->
                                it1.put("pupilType", id)
                                it1.put("priority", valueType)
                                it1.put("selectedId", viewModel.selectedOtherIdLeft.toString())
                                it1.put("type", "pupilsLeft")
                                viewModel.updatePupils(viewModel.getApplication(), it1)
                            }
                        }

                    }).show(
                    parentFragmentManager, null
                )
            }
            true
        }
        view.findViewById<TextView>(R.id.hand_SkinTypeList).setOnTouchListener { _, motionEvent ->

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // The sheet gets a copy of otherOptionRightList with selectedOtherIndexRight
                // preselected. The callback stores name, id, position and parent index without
                // rechecking the form.
                val title = "Select Pupilleral reaction"
                CommonBottomSheet(
                    ArrayList(viewModel.otherOptionRightList),
                    title,
                    viewModel.selectedOtherIndexRight,
                    object : CommonBottomSheet.CallbackInterface {
                        override fun valueFromAdapter(
                            identity: Int, position: Int, id: String, name: String
                        ) {
                            viewModel.selectedOptionRight = name
                            viewModel.selectedOtherIdRight = id
                            viewModel.selectedOtherIndexRight = position
                            viewModel.parentIndexRight = identity
                        }

                    }).show(
                    childFragmentManager, null
                )
            }
            true
        }

        view.findViewById<TextView>(R.id.respitaorySoundHandover).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // The left counterpart: it reads otherOptionLeftList and selectedOtherIndexLeft
                // and writes the four matching Left fields.
                val title = "Respitaory sound"
                CommonBottomSheet(
                    ArrayList(viewModel.otherOptionLeftList),
                    title,
                    viewModel.selectedOtherIndexLeft,
                    object : CommonBottomSheet.CallbackInterface {
                        override fun valueFromAdapter(
                            identity: Int, position: Int, id: String, name: String
                        ) {
                            viewModel.selectedOptionLeft = name
                            viewModel.selectedOtherIdLeft = id
                            viewModel.selectedOtherIndexLeft = position
                            viewModel.parentIndexLeft = identity
                        }

                    }).show(
                    childFragmentManager, null
                )
            }
            true
        }

        view.findViewById<EditText>(R.id.editCaseTypeOtherOption).addTextChangedListener(RemarksWatcher(this))

        // selectedOtherState is bound by the VitalsFieldObserver.selectedOtherState factory.
        viewModel.selectedOtherState.observe(
            this, VitalsFieldObserver.selectedOtherState(
                this@PatientConditionFragment
            )
        )

        viewModel.otherOptionsState.observe(this) {


        }

        (view.findViewById<TextView>(R.id.txtSelectCgs)).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // parentIndex and childIndex are shared with the case type sheet further down.
                // Whichever sheet was used last sets the preselection of the other.
                val title = "Select CGS Status"
                CommonBottomSheet(
                    ArrayList(viewModel.gcsList),
                    title,
                    viewModel.parentIndex,
                    object : CommonBottomSheet.CallbackInterface {
                        override fun valueFromAdapter(
                            identity: Int, position: Int, id: String, name: String
                        ) {

                            viewModel.parentIndex = identity
                            viewModel.gcsType = name
                            viewModel.childIndex = position
                            // getSum runs after gcsType and childIndex are stored, so it sees the
                            // new choice. cgsList is then set to gcsList[identity], which throws
                            // if identity is outside the list.
                            viewModel.getSum()
                            viewModel.cgsList.value = viewModel.gcsList[identity]

                        }

                    }).show(
                    childFragmentManager, null
                )
            }
            true
        }

        viewModel.otherSelectedState.observe(
            this, VitalsFieldObserver.otherSelectedState(
                this@PatientConditionFragment
            ))

        // Every capillaryState change reruns the form check, alongside HandoverObserver kind 8
        // registered earlier.
        viewModel.capillaryState.observe(this) {
            viewModel.checkHandoverConditionFormDataUpdated()
        }
        // cardiacArrestState is bound through the statusState factory, not one named after it.
        viewModel.cardiacArrestState.observe(
            this, VitalsFieldObserver.statusState(
                this@PatientConditionFragment)
        )

        viewModel.formValidState.observe(this) {
            view.findViewById<Button>(R.id.btnNext).isEnabled = true

        }

        // heartRateState is bound through the pulseState factory; the observers that follow each
        // pair one state with one factory.
        viewModel.heartRateState.observe(
            this, VitalsFieldObserver.pulseState(
                this@PatientConditionFragment
            )
        )

        viewModel.respiratoryState.observe(this) {


        }

        viewModel.airwayState.observe(
            this, VitalsFieldObserver.airwayState(
                this@PatientConditionFragment
            )
        )

        viewModel.obviousDeathReasonState.observe(
            this, VitalsFieldObserver.obviousDeathReasonState(
                this@PatientConditionFragment
            )
        )

        viewModel.providerImpressionState.observe(
            this, VitalsFieldObserver.providerImpressionState(
                this@PatientConditionFragment
            )
        )

        viewModel.handoverSubmitState.observe(
            this, VitalsFieldObserver.handoverSubmitState(
                this@PatientConditionFragment
            )
        )

        viewModel.caseTypeListState.observe(
            this, VitalsFieldObserver.caseTypeListState(
                this@PatientConditionFragment
            )
        )

        // The case type sheet preselects parentIndex, shared with the CGS sheet. Its callback
        // stores caseTypeId, which the provider impression sheet later sends as "caseId", and then
        // rechecks the form.
        view.findViewById<TextView>(R.id.txtSelectCaseType).setOnTouchListener { _, motionEvent ->

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val title = "Select Case Type"
                val caseTypeList: ArrayList<CaseTypeItem> = viewModel.getCaseTypeList()
                CommonBottomSheet(ArrayList(caseTypeList), title, viewModel.parentIndex, object : CommonBottomSheet.CallbackInterface {
                    override fun valueFromAdapter(identity: Int, position: Int, id: String, name: String) {
                        viewModel.parentIndex = identity
                        viewModel.caseTypeId = id
                        viewModel.childIndex = position

                        viewModel.selectedCaseType = name
                        viewModel.checkHandoverConditionFormDataUpdated()
                    }

                }).show(
                    childFragmentManager, null
                )
            }
            true
        }

        // A null selectedCaseType shows "Select". dataBinding is refreshed only when something has
        // assigned it.
        viewModel.caseTypeState.observe(this) {
            viewModel.checkHandoverConditionFormDataUpdated()
            view.findViewById<TextView>(R.id.txtSelectCaseType).text = viewModel.selectedCaseType ?: "Select"
            dataBinding?.notifyDataSetChanged()
        }

        view.findViewById<Button>(R.id.btnNext).setOnClickListener {
            // Next sends the form; HandoverObserver moves on to the issue section once it is saved.
            ClinicalAnswerClickListener(this@PatientConditionFragment, 4).onClick(it)


        }

        // Tied to viewLifecycleOwner like timeSetState, so it detaches with the view.
        viewModel.remarksState.observe(viewLifecycleOwner) {
            viewModel.checkHandoverConditionFormDataUpdated()
        }
    }

    /**
     * The host activity must implement IssueListener, or this cast throws when the fragment
     * attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.onAttach runs first, so activity is set before the cast.
        handoverCallback = activity as IssueListener
    }

    companion object {
        const val VISIBLE = View.VISIBLE
        const val DEFAULT_VALUE = 0

        /**
         * Uses Calendar.getInstance, so midnight is taken in the device's default time zone. The
         * input is assumed to be epoch milliseconds.
         */
        @JvmStatic
        fun startOfDay(time: Long): Long {
            val c = Calendar.getInstance()
            c.timeInMillis = time
            c[Calendar.HOUR_OF_DAY] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0

            return c.timeInMillis
        }

        /**
         * All three parameters default to View.GONE, so a Kotlin call with only the fragment hides
         * the controls. requireView throws IllegalStateException when no view exists.
         */
        @JvmStatic
        fun applyStartFromBaseVisibility(
            fragment: PatientConditionFragment,
            calendar: Int = View.GONE,
            time: Int = View.GONE,
            button: Int = View.GONE
        ) {
            fragment.requireView().findViewById<MaterialCalendarView>(R.id.calendarStartFromBaseDate).visibility = calendar
            fragment.requireView().findViewById<TimePickerExtended>(R.id.pickerStartFromBaseTime).visibility = time
            fragment.requireView().findViewById<MaterialButton>(R.id.btnSetStartFromBaseTime).visibility = button

        }
    }

    /**
     * Inflates with attachToRoot false; the fragment manager adds the returned view to its
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.patient_handover_condition_frag, container, false)
    }
}
