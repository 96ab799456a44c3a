/*
 * A bottom sheet that takes a patient id from its arguments, starts a background fetch of that
 * patient's handover details, and then wires the layout's calendar, text fields, buttons and
 * layouts to listener objects while subscribing observers to the view model's LiveData. The view
 * model is scoped to this fragment through ViewModelProvider(this), so its state lasts as long as
 * the fragment does. onCreate must have run before onViewCreated, because every subscription there
 * goes through viewModel. The host activity has to implement IssueListener and hold a tabHandover
 * TabLayout.
 */
package app.handover

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import app.domain.RequestParams
import app.res.IdResources
import app.odometer.attendees.ActionTouchListener
import util.ViewInflater
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PatientHandoverIssueFragment : BottomSheetDialogFragment(){

    @JvmField
    var viewModel: HandoverViewModel2? = null
    /**
     * Returns null before onCreateView has produced a view and after the view is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Both lateinit properties throw UninitializedPropertyAccessException if they are read before
     * onAttach or onCreate assigns them.
     */
    lateinit var handoverCallback: IssueListener
    lateinit var hostActivity: FragmentActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement IssueListener. Otherwise this cast throws on attach.
        handoverCallback = activity as IssueListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = requireActivity()
        this.viewModel = ViewModelProvider(this).get(HandoverViewModel2::class.java)

        val patientId = this.arguments?.getInt("id")

        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.selectedIndex = patientId ?: 0

            val requestParams = RequestParams()
            requestParams.put("patientId", viewModel.selectedIndex)
            // The login type comes from the "generalPref" preferences and is -1 when it was never
            // stored.
            requestParams.put("type", viewModel.getApplication<Application>()
                .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                .getInt("loginType", -1))

            // Loading is switched on for authResult before the fetch is launched, and authResult
            // is observed again in onViewCreated.
            ViewInflater.setLoading(true, viewModel.authResult)

            // The job runs in viewModelScope, so it is cancelled when the view model is cleared
            // rather than when the view goes away. PatientHandoverDetailsFetchJob(...) builds an
            // object, and the trailing () invokes it.
            viewModel.viewModelScope.launch {
                PatientHandoverDetailsFetchJob(viewModel, requestParams)()
            }
        }
        hostActivity = requireActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(IdResources.btnNext).text = getString(R.string.submit)

        // Earlier dates are blocked because the minimum is built from the device's current year,
        // month and day.
        val activityCalendar = Calendar.getInstance()
        requireView().findViewById<MaterialCalendarView>(IdResources.calendarHospitalizedDate)
            .state().edit()
            .setMinimumDate(
                CalendarDay.from(
                    activityCalendar[Calendar.YEAR],
                    activityCalendar[Calendar.MONTH],
                    activityCalendar[Calendar.DAY_OF_MONTH])
                ).commit()

        requireView().findViewById<MaterialCalendarView>(IdResources.calendarHospitalizedDate)
            .setOnDateChangedListener(HandoverDateObserver(this, 0))

        requireView().findViewById<TextInputEditText>(IdResources.eTxtCorrectiveActionDateTime)
            .setOnTouchListener(ActionTouchListener(2, this))

        // Every observer here uses the fragment itself as lifecycle owner, so each one stays
        // registered until the fragment's own lifecycle ends rather than its view's.
        viewModel?.isInvalidCount?.observe(this,
            HandoverDateObserver(this, 1))

        viewModel?.isBusy?.observe(
            this,
            HandoverObserver2(this, 0)
        )

        viewModel?.isLoadingFlag?.observe(
            this,
            HandoverDateObserver(this, 2)
        )

        // Several listeners share one class and differ only by the integer passed alongside this
        // fragment.
        requireView().findViewById<MaterialButton>(IdResources.btnSetStartTime)
            .setOnClickListener(HandoverClickListener(this, 2))

        viewModel?.bundleResult?.observe(
            this,
            HandoverDateObserver(this, 3)
        )

        viewModel?.authResult?.observe(
            this,
            HandoverObserver2(this, 1)
        )

        viewModel?.canSave?.observe(
            this,
            HandoverDateObserver(this, 4)
        )

        viewModel?.selectedOption?.observe(
            this,
            HandoverObserver2(this, 2)
        )

        // This is the button relabelled "submit" at the top of this method.
        requireView().findViewById<Button>(IdResources.btnNext).setOnClickListener(
            HandoverClickListener(this, 0)
        )

        // Each text field gets its own watcher instance bound to this fragment.
        val eTxtHospitalPersonName:TextInputEditText  = requireView().findViewById(IdResources.eTxtHospitalPersonName)
        eTxtHospitalPersonName.addTextChangedListener (
            RemarkWatcher (this)
        )

        val eTxtCorrectiveActionDateTime:TextInputEditText  = requireView().findViewById(IdResources.eTxtCorrectiveActionDateTime)
        eTxtCorrectiveActionDateTime.addTextChangedListener (
            ReasonWatcher (this)
        )

        val eTxtCommunicationWithHospital:TextInputEditText  = requireView().findViewById(IdResources.eTxtCommunicationWithHospital)
        eTxtCommunicationWithHospital.addTextChangedListener (
            HospitalNameWatcher (this)
        )

        val eTxtOpdNumber:TextInputEditText  = requireView().findViewById(IdResources.eTxtOpdNumber)
        eTxtOpdNumber.addTextChangedListener (
            CommunicationWatcher (this)
        )

        val eTxtRemark:TextInputEditText  = requireView().findViewById(IdResources.eTxtRemark)
        eTxtRemark.addTextChangedListener (
            ChildNameWatcher (this)
        )

        val eTxtHospitalName:TextInputEditText  = requireView().findViewById(IdResources.eTxtRemark)
        eTxtHospitalName.addTextChangedListener (
            ValueNameWatcher (this)
        )

        // lytYes and txtSelect use HandoverIssueClickListener, while lytNo uses
        // HandoverClickListener.
        val lytYes:LinearLayout  = requireView().findViewById(IdResources.lytYes)
        lytYes.setOnClickListener(HandoverIssueClickListener(this, 0))

        val lytNo:LinearLayout  = requireView().findViewById(IdResources.lytNo)
        lytNo.setOnClickListener(HandoverClickListener(this, 1))

        val txtSelect:TextView  = requireView().findViewById(IdResources.txtSelect)
        txtSelect.setOnClickListener(HandoverIssueClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the dialog attaches the returned
        // view itself.
        val fragView = inflater.inflate(
            R.layout.patient_handover_issue_frag, container, false)

        // If the host activity has no tabHandover view, the non-null cast throws when the view is
        // created.
        val layOut = activity?.findViewById<TabLayout>(R.id.tabHandover) as TabLayout
        layOut.requestFocus()

        return fragView
    }
}
