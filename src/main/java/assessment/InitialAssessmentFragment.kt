/*
 * Shows a bottom-sheet form for a patient's initial assessment and wires it to an
 * AssessmentViewModel. In onCreate it reads the patient id, builds request parameters, marks four
 * option states as loading and starts four fetches in the ViewModel's scope. onViewCreated then
 * marks required labels, attaches radio, text, click and touch listeners, and registers observers
 * on the ViewModel's LiveData. Most helper classes receive the fragment plus an integer index that
 * picks which field they handle, and they reach shared state through viewModel, callback,
 * selectionState and the view lookups. onAttach must set callback and onCreate must set viewModel
 * before onViewCreated runs.
 */
package assessment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ambulance.ui.SheetTouchListener
import app.domain.RequestParams
import com.brisazo.newmhemsapp.R
import app.ui.listeners.StateCallback
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.calbetra.recyclerextended.RecyclerViewExtended
import com.google.android.material.textfield.TextInputEditText
import util.ViewInflater
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.DateUtils

class InitialAssessmentFragment: BottomSheetDialogFragment() {
    /**
     * Each access runs findViewById again, and requireView() throws if the view has not been
     * created yet or has already been destroyed.
     */
    private val eTxtBSL: TextInputEditText get() = requireView().findViewById(R.id.eTxtBSL)
    private val eTxtTempreture: TextInputEditText get() = requireView().findViewById(R.id.eTxtTempreture)
    private val otherInjuryMatrix: EditText get() = requireView().findViewById(R.id.otherInjuryMatrix)
    private val txtSelectMedicalAdviceGivenBy: TextView get() = requireView().findViewById(R.id.txtSelectMedicalAdviceGivenBy)

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AssessmentViewModel
    lateinit var callback: StateCallback
    lateinit var ctxt: FragmentActivity
    @JvmField var selectionState: RadioAdapter? = null

    // The form's views, for the Java listeners and observers.
    fun findViewCached(id: Int): View? = view?.findViewById(id)
    /**
     * Like findViewCached, this returns null before the view exists, after it is destroyed, or
     * when the id is not in the layout.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    companion object{
        // Serves as the fallback patient id and as index 0 for the listener and observer helpers.
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not a FragmentActivity.
        this.ctxt = activity as Context as FragmentActivity
        // Passing this scopes the ViewModel to the fragment, so it outlives a configuration change
        // of the fragment.
        viewModel = ViewModelProvider(this)[AssessmentViewModel::class.java]

        // Both missing arguments and a missing "id" key give 0: getInt returns 0 for an absent
        // key, and the elvis operator covers a null bundle.
        viewModel.patientId = arguments?.getInt("id") ?: DEFAULT_VALUE

        val params = RequestParams()
        params.put("patientId", viewModel.patientId)
        // If no "loginType" was ever stored, the request goes out with type -1.
        params.put("type", viewModel.getApplication<Application>()
            .getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getInt("loginType", -1))

        // The loading flag is set before the launch so that observers see the loading state before
        // any result arrives. The four launches run concurrently in viewModelScope, which the
        // ViewModel cancels when it is cleared, not when the view is destroyed.
        ViewInflater.setLoading(true, viewModel.injuryOptionsState)
        viewModel.viewModelScope.launch {
            getInitialAssessment(viewModel, params)
        }
        ViewInflater.setLoading(true, viewModel.injuryMatrixOptionsState)
        viewModel.viewModelScope.launch {
            getGCSList(viewModel)
        }
        ViewInflater.setLoading(true, viewModel.pupilOptionsState)
        viewModel.viewModelScope.launch {
            getPupilsList(viewModel)
        }
        ViewInflater.setLoading(true, viewModel.respiratoryOptionsState)
        viewModel.viewModelScope.launch {
            getMedicalAdviceGivenByList(viewModel)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?){
        // The consciousness list shows as a two-column grid and stays in its loading display until
        // data is supplied.
        with(requireView().findViewById<RecyclerViewExtended>(R.id.recPatientsConciousness)){
            layoutManager = GridLayoutManager(ctxt, 2)
            setupHandlers()
            showLoading()
        }

        // findViewById can return null, so a label that is missing from the layout is skipped
        // instead of crashing.
        requireView().findViewById<TextView>(R.id.txtOxygenSaturation)?.let { DateUtils.markRequiredView(it) }
        requireView().findViewById<TextView>(R.id.txtPatientBreathing)?.let { DateUtils.markRequiredView(it) }
        requireView().findViewById<TextView>(R.id.txtMedicalAdviceGiven)?.let { DateUtils.markRequiredView(it) }
        requireView().findViewById<TextView>(R.id.txtRR)?.let { DateUtils.markRequiredView(it) }
        requireView().findViewById<TextView>(R.id.txtPulse)?.let { DateUtils.markRequiredView(it) }
        requireView().findViewById<TextView>(R.id.txtLevelOfConsciousness)?.let { DateUtils.markRequiredView(it) }
        requireView().findViewById<TextView>(R.id.txtPatientAirways)?.let { DateUtils.markRequiredView(it) }

        // numeric keyboards without suggestions for blood sugar level and temperature
        eTxtBSL.setInputType(528386)
        eTxtTempreture.setInputType(528530)

        // Each listener class is shared by several groups, and the trailing index tells it which
        // group it serves. For example, RadioCheckListener gets 0 for airway, 1 for cardit and 2
        // for breathing.
        requireView().findViewById<RadioGroup>(R.id.rGroupAirway).setOnCheckedChangeListener(RadioCheckListener(view,this,DEFAULT_VALUE))
        requireView().findViewById<RadioGroup>(R.id.rGroupRadial).setOnCheckedChangeListener(AssessmentRadioListener(view,this,DEFAULT_VALUE))
        requireView().findViewById<RadioGroup>(R.id.rGroupCardit).setOnCheckedChangeListener(RadioCheckListener(view,this,1))
        requireView().findViewById<RadioGroup>(R.id.rGroupBrachial).setOnCheckedChangeListener(AssessmentRadioListener(view,this,1))
        requireView().findViewById<RadioGroup>(R.id.rGroupBreathing).setOnCheckedChangeListener(RadioCheckListener(view,this,2))
        eTxtTempreture.addTextChangedListener(IntInputWatcher(this))
        requireView().findViewById<TextInputEditText>(R.id.eTxtBreathingRate).addTextChangedListener(ValueInputWatcher(this))
        requireView().findViewById<TextInputEditText>(R.id.eTxtSystolic).addTextChangedListener(GraceDaysWatcher(this))
        requireView().findViewById<TextInputEditText>(R.id.eTxtDiastolic).addTextChangedListener(ThresholdWatcher(this))
        requireView().findViewById<TextInputEditText>(R.id.eTxtOxygenSaturation).addTextChangedListener(TemperatureWatcher(this))
        requireView().findViewById<TextInputEditText>(R.id.eTxtPulseRate).addTextChangedListener(PulseWatcher(this))
        eTxtBSL.addTextChangedListener(GlucoseWatcher(this))
        requireView().findViewById<TextInputEditText>(R.id.eTxtSelectRR).addTextChangedListener(OxygenSaturationWatcher(this))

        // Each yes/no image pair gets its own listener index; selectYesOption and selectNoOption
        // below swap the pair's drawables.
        requireView().findViewById<ImageView>(R.id.imgYesPulse).setOnClickListener(ConditionClickListener(this,3))
        requireView().findViewById<ImageView>(R.id.imgNoPulse).setOnClickListener(YesNoClickListener(this,1))
        requireView().findViewById<ImageView>(R.id.imgYesGreater).setOnClickListener(ConditionClickListener(this,4))
        requireView().findViewById<ImageView>(R.id.imgNoGreater).setOnClickListener(YesNoClickListener(this,2))

        val consciousness = viewModel.consent

        // Only the exact string "no" hides the advice-giver selector, and any other value,
        // including null, shows it. It is read once here and is not updated afterwards.
        if(consciousness == "no"){
            txtSelectMedicalAdviceGivenBy.visibility = View.GONE
        }
        else{
            txtSelectMedicalAdviceGivenBy.visibility = View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.imgMedicalAdviceGivenYes).setOnClickListener(ConditionClickListener(this,5))
        requireView().findViewById<ImageView>(R.id.imgMedicalAdviceGivenNo).setOnClickListener(ConditionClickListener(this,DEFAULT_VALUE))
        requireView().findViewById<ImageView>(R.id.imgYesCapilary).setOnClickListener(YesNoClickListener(this,DEFAULT_VALUE))
        requireView().findViewById<ImageView>(R.id.imgNoCapilary).setOnClickListener(ConditionClickListener(this,1))

        // Observers owned by this stay active until the fragment itself is destroyed. The ones
        // owned by viewLifecycleOwner stop at onDestroyView.
        viewModel.pupilOptionsState.observe(this, AssessmentObserver(this,DEFAULT_VALUE))
        viewModel.respiratoryOptionsState.observe(viewLifecycleOwner, AssessmentObserver2(this, DEFAULT_VALUE))
        viewModel.cgOptionsState.observe(this, AssessmentObserver(this,1))
        viewModel.skinOptionsState.observe(this, AssessmentObserver2(this, 1))

        // BottomSheetOpenListener indexes 0 to 5 pick which option sheet a touch opens; the right
        // pupil uses SheetTouchListener with 4 instead.
        txtSelectMedicalAdviceGivenBy.setOnTouchListener(BottomSheetOpenListener(this,DEFAULT_VALUE))
        requireView().findViewById<TextView>(R.id.txtSelectPupilsRight).setOnTouchListener(SheetTouchListener(4, this))
        requireView().findViewById<TextView>(R.id.skinTypeList).setOnTouchListener (BottomSheetOpenListener(this,1))
        requireView().findViewById<TextView>(R.id.respitaorySound).setOnTouchListener (BottomSheetOpenListener(this,2))
        viewModel.rightPupilLive.observe(this, AssessmentObserver2(this,2))
        requireView().findViewById<TextView>(R.id.txtSelectPupilsLeft).setOnTouchListener(BottomSheetOpenListener(this,3))
        viewModel.leftPupilLive.observe(this, AssessmentObserver2(this,3))
        viewModel.adviceLive.observe(this, AssessmentObserver(this, 2))
        viewModel.injuryMatrixOptionsState.observe(viewLifecycleOwner, AssessmentObserver2(this, 4))
        requireView().findViewById<TextView>(R.id.txtSelectCgs).setOnTouchListener(BottomSheetOpenListener(this, 4))
        viewModel.cgLive.observe(this, AssessmentObserver2(this, 5 ))
        viewModel.selectedListLive.observe(this, AssessmentObserver(this, 3))
        //injury matrix
        viewModel.injuryMatrixListLive.observe(this, AssessmentObserver2(this, 6))
        viewModel.injuryMatrixSelectedLive.observe(this, AssessmentObserver2(this, 7))
        requireView().findViewById<TextView>(R.id.txtSelectInjuryMatrix).setOnTouchListener(BottomSheetOpenListener(this,5))
        otherInjuryMatrix.addTextChangedListener(NotesWatcher(this))
        viewModel.otherInjuryLive.observe(this, AssessmentObserver2(this, 8))
        viewModel.injuryOptionsState.observe(this, AssessmentObserver(this, 4))
        //others
        viewModel.adviceOptionsState.observe(this, AssessmentObserver2(this, 9))
        viewModel.consciousnessLevelLive.observe(this, AssessmentObserver(this, 5))
        viewModel.breathingStatusLive.observe(this, AssessmentObserver2(this, 10))
        viewModel.airwayStatusLive.observe(this, AssessmentObserver(this, 6))
        viewModel.circulationListLive.observe(this, AssessmentObserver2(this, 11))
        viewModel.circulationStatusLive.observe(this, AssessmentObserver(this, 7))
        viewModel.pulseStatusLive.observe(this, AssessmentObserver(this, 8))
        // The flag is true only when alertLive holds true and the other-injury text is not blank.
        // If alertLive is null or false, or the text is "  ", it posts false. postValue delivers
        // asynchronously, so the observer registered next still receives this value.
        if(viewModel.alertLive.value == true && !otherInjuryMatrix.text.isBlank()) viewModel.otherInjuryValidLive.postValue(true) else viewModel.otherInjuryValidLive.postValue(false)
        viewModel.otherInjuryValidLive.observe(this, AssessmentObserver2(this, 12))
        viewModel.capillaryStatusLive.observe(this, AssessmentObserver(this, 9))
        viewModel.medicalAdviceListLive.observe(this, AssessmentObserver2(this, 13))
        viewModel.medicalAdviceStatusLive.observe(this, AssessmentObserver(this, 10))
        viewModel.vitalsListLive.observe(this, AssessmentObserver2(this, 14))
        viewModel.vitalsStatusLive.observe(this, AssessmentObserver(this, 11))
        // The Next button reuses ConditionClickListener with index 2.
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(ConditionClickListener(this,2))
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.grouping1_initial_assessment, container, false)
    }

    /**
     * The host activity must implement StateCallback, or this cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = activity as StateCallback
    }

    /**
     * img1 gets the selected yes drawable and img2 the unselected no drawable, so pass the pair in
     * yes, no order.
     */
    fun selectYesOption(img1: ImageView, img2: ImageView){
        img1.setImageResource(R.drawable.ic_yes_selected)
        img2.setImageResource(R.drawable.ic_no_unselected)
    }

    /**
     * This mirrors selectYesOption with the same yes, no argument order, marking no as selected
     * instead.
     */
    fun  selectNoOption(img1: ImageView,img2: ImageView){
        img1.setImageResource(R.drawable.ic_yes_unselected)
        img2.setImageResource(R.drawable.ic_no_selected)

    }
}
