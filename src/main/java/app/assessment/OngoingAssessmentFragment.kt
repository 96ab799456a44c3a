/*
 * Shows the ongoing assessment form for one patient as a bottom sheet and keeps its answers in a
 * fragment-scoped SymptomsViewModel. onAttach stores the host as the AssessmentCallback and as
 * ctxt. onCreate reads the patient id from the arguments and asks the view model for the saved
 * assessment. onViewCreated binds LiveData observers to the views and hands each click or edit to
 * a listener or watcher built with this fragment, which reaches the form through the public
 * viewModel, findViewCached, ctxt and the two show methods. When interventionsLiveData delivers
 * data, the host gets the patient id through onSuccessCallback.
 */
package app.assessment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brisazo.newmhemsapp.R
import app.domain.RequestParams
import app.ui.listeners.AssessmentCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.DateUtils

class OngoingAssessmentFragment : BottomSheetDialogFragment() {

    /**
     * Null until onCreate; it is a plain field so the listeners and watchers built in
     * onViewCreated can reach the same view model.
     */
    @JvmField var viewModel: SymptomsViewModel? = null

    /** The form's views for the Java listeners and observers. */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /** The host activity, for the Java observers' dialogs; set in onAttach. */
    @JvmField var ctxt: FragmentActivity? = null
    /**
     * Set in onAttach; because it is lateinit, reading it before then throws.
     */
    private lateinit var callback: AssessmentCallback
    /**
     * Filled in onCreate, where getActivity is non-null because onAttach has already run.
     */
    private lateinit var activity: Activity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.grouping1_ongoing_assessment, container, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as Activity
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes but is not shared with other fragments of the host.
        viewModel = ViewModelProvider(this).get(SymptomsViewModel::class.java)
        viewModel?.let {
            // getInt already returns 0 for a missing key, and the elvis covers a null bundle, so
            // both cases give patient 0.
            it.selectedIndex = arguments?.getInt("id") ?: DEFAULT_FLAG
            // The type is sent as -1 when no login type has been saved.
            val params = RequestParams().apply {
                put("patientId", it.selectedIndex)
                // The login type is kept in the general preferences of the application
                put(
                    "type",
                    it.getApplication<Application>()
                        .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                        .getInt("loginType", -1)
                )
            }
            // The request starts before any view exists. LiveData hands its latest value to
            // observers registered later in onViewCreated, so an early result still reaches the
            // form.
            it.getOngoingAssessment(params)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * with(requireView()) makes the inflated layout the receiver, so every bare findViewById below
     * searches it. All observers use the fragment itself as lifecycle owner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(
        requireView()
    ) {

        findViewById<TextView>(R.id.txtSignAndSymptoms)?.let { DateUtils.markRequiredView(it) }
        findViewById<TextView>(R.id.txtInterventionDate).requestFocus()

        // The first item of the emitted pair is the picked list. joinToString separates names with
        // ", " and orEmpty turns null names into empty strings, so the names A, null and B show as
        // "A, , B".
        viewModel?.selectedListLiveData?.observe(this@OngoingAssessmentFragment) { list ->
            findViewById<TextView>(R.id.txtSelectIntervention).text = list.first.joinToString { it.name.orEmpty() }
        }
        viewModel?.selectedListResultLiveData?.observe(this@OngoingAssessmentFragment) { result ->
            findViewById<TextView>(R.id.txtPatientMedicalHistory).text = result.first.joinToString { it.name.orEmpty() }
        }
        viewModel?.selectedItemLiveData?.observe(this@OngoingAssessmentFragment) { item ->
            findViewById<TextView>(R.id.txtPatientSignAndSymptomsedit).text = item.first.name
        }
        // Only a result that carries data counts as success. The id is read from the arguments
        // again, so it matches selectedIndex, with 0 as the fallback.
        viewModel?.interventionsLiveData?.observe(this@OngoingAssessmentFragment) { result ->
            if (result.data != null) callback.onSuccessCallback(arguments?.getInt("id") ?: DEFAULT_FLAG)
        }
        // Three observers set btnNext.isEnabled: this one, validityLiveData and loadingLiveData,
        // and whichever emits last decides. getOngoingAssessment posts a loading state first, so
        // the button stays off until the result arrives, unless one of the other two emits in
        // between.
        viewModel?.symptomsLiveData?.observe(this@OngoingAssessmentFragment) { state ->
            findViewById<Button>(R.id.btnNext).isEnabled = !state.loading
        }
        // the saved answers fill the form
        viewModel?.symptomsLiveData?.observe(this@OngoingAssessmentFragment, SymptomsFormObserver(this@OngoingAssessmentFragment, 2))
        viewModel?.validityLiveData?.observe(this@OngoingAssessmentFragment) { isValid ->
            findViewById<Button>(R.id.btnNext).isEnabled = isValid
        }
        viewModel?.loadingLiveData?.observe(this@OngoingAssessmentFragment) { isLoading ->
            findViewById<Button>(R.id.btnNext).isEnabled = !isLoading
        }
        // Any error is shown as its toString text in a short toast.
        viewModel?.errorLiveData?.observe(this@OngoingAssessmentFragment) { error ->
            Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show()
        }

        // Each tap builds a new listener from this fragment and an index and forwards the tapped
        // view to it, so no listener instance survives between taps.
        findViewById<TextView>(R.id.txtSelectIntervention).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 10).onClick(it)
        }
        findViewById<TextView>(R.id.txtPatientMedicalHistory).setOnClickListener {
            NoAnswerClickListener(this@OngoingAssessmentFragment, 10).onClick(it)
        }

        findViewById<TextView>(R.id.txtPatientSignAndSymptomsedit).setOnClickListener {
            // Opens the sign and symptoms sheet; its pick is stored in the view model.
            NoAnswerClickListener(this@OngoingAssessmentFragment, 0).onClick(it)
        }

        findViewById<TextInputEditText>(R.id.eTxtLitesrPerMin).addTextChangedListener(
            AnswerDetailsWatcher(
                this@OngoingAssessmentFragment
            )
        )

        findViewById<TextInputEditText>(R.id.eTxtMedicineName).addTextChangedListener(
            SecondAnswerDetailsWatcher(
                this@OngoingAssessmentFragment
            )
        )

        findViewById<TextInputEditText>(R.id.eTxtAllergy).addTextChangedListener(
            FirstInputTextWatcher(
                this@OngoingAssessmentFragment
            )
        )

        findViewById<TextInputEditText>(R.id.eTxtEventIncident).addTextChangedListener(
            SecondInputTextWatcher(
                this@OngoingAssessmentFragment
            )
        )

        findViewById<TextInputEditText>(R.id.eTxtOralIntake).addTextChangedListener(
            ThirdInputTextWatcher(
                this@OngoingAssessmentFragment
            )
        )

        // Each Yes/No image pair behaves like a radio toggle: a tap stores the answer in the view
        // model, which the submit sends, and swaps the drawables.
        findViewById<ImageView>(R.id.imgYesSuction).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 0).onClick(it)
        }
        findViewById<ImageView>(R.id.imgNoSuction).setOnClickListener {
            NoAnswerClickListener(this@OngoingAssessmentFragment, 1).onClick(it)
        }

        findViewById<ImageView>(R.id.imgYesPositionOfAirway).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 1).onClick(it)
        }
        findViewById<ImageView>(R.id.imgNoPositionOfAirway).setOnClickListener {
            NoAnswerClickListener(this@OngoingAssessmentFragment, 2).onClick(it)
        }

        findViewById<ImageView>(R.id.imgYesOxygenTheropy).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 2).onClick(it)
        }
        findViewById<ImageView>(R.id.imgNoOxygenTheropy).setOnClickListener {
            NoAnswerClickListener(this@OngoingAssessmentFragment, 3).onClick(it)
        }

        findViewById<ImageView>(R.id.imgYesVentilationSupport).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 3).onClick(it)
        }
        findViewById<ImageView>(R.id.imgNoVentilationSupport).setOnClickListener {
            NoAnswerClickListener(this@OngoingAssessmentFragment, 4).onClick(it)
        }

        findViewById<ImageView>(R.id.imgYesStretcher).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 4).onClick(it)
        }
        findViewById<ImageView>(R.id.imgNoStretcher).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 5).onClick(it)
        }

        findViewById<ImageView>(R.id.imgYesWheelChair).setOnClickListener {
            NoAnswerClickListener(this@OngoingAssessmentFragment, 5).onClick(it)
        }
        findViewById<ImageView>(R.id.imgNoWheelChair).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 6).onClick(it)
        }

        findViewById<ImageView>(R.id.imgYesSpinBoard).setOnClickListener {
            NoAnswerClickListener(this@OngoingAssessmentFragment, 6).onClick(it)
        }
        findViewById<ImageView>(R.id.imgNoSpinBoard).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 7).onClick(it)
        }

        findViewById<ImageView>(R.id.imgYesScoopStrecher).setOnClickListener {
            NoAnswerClickListener(this@OngoingAssessmentFragment, 7).onClick(it)
        }
        findViewById<ImageView>(R.id.imgNoScoopStrecher).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 8).onClick(it)
        }

        findViewById<ImageView>(R.id.imgYesMedication).setOnClickListener {
            NoAnswerClickListener(this@OngoingAssessmentFragment, 8).onClick(it)
        }
        findViewById<ImageView>(R.id.imgNoMedication).setOnClickListener {
            YesAnswerClickListener(this@OngoingAssessmentFragment, 9).onClick(it)
        }

        // Sends the form; once saved, the interventionsLiveData observer reports the patient id.
        findViewById<Button>(R.id.btnNext).setOnClickListener {
            NoAnswerClickListener(this@OngoingAssessmentFragment, 9).onClick(it)
        }
    }

    /**
     * The host activity must implement AssessmentCallback, or this cast throws while the fragment
     * attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = getActivity() as AssessmentCallback
        ctxt = requireActivity()
    }

    /**
     * For the pair imgYesSuction and imgNoSuction, this shows Yes as unselected and No as
     * selected. showYesSelected does the reverse, so after either call exactly one image of the
     * pair looks selected.
     */
    fun showNoSelected(imgYes: ImageView, imgNo: ImageView) {
        imgYes.setImageResource(R.drawable.ic_yes_unselected)
        imgNo.setImageResource(R.drawable.ic_no_selected)
    }

    fun showYesSelected(imgYes: ImageView, imgNo: ImageView) {
        imgYes.setImageResource(R.drawable.ic_yes_selected)
        imgNo.setImageResource(R.drawable.ic_no_unselected)
    }


    /**
     * DEFAULT_FLAG is the patient id used when the arguments carry none.
     */
    companion object {
        const val DEFAULT_FLAG = 0

        /** Read by the Java listeners; carries no state. */
        @JvmField
        val `$stable` = 0
    }
}
