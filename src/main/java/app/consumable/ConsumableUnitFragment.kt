/*
 * Loads a patient's unit consumables and shows them in two lists with search, add and submit
 * controls, in the same way as the non-unit screen but through NonUnitConsumableViewModel and
 * getConsumableList. onCreate starts the fetch on an IO coroutine in the view model's scope.
 * onViewCreated wires the recyclers, the activity's SearchView and the buttons, then observes the
 * view model's LiveData. Submit enablement combines this screen's unitChecked with the view
 * model's nonUnitChecked.
 */
package app.consumable

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import briritro.ActionClickListener
import app.attendance.ClickHandler
import app.domain.RequestParams
import app.location.tasks.UiUpdateListener
import app.medicine.UnitTypeListener
import app.model.PatientDetails
import app.observers2.ScreenStateObserver
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ViewInflater

class ConsumableUnitFragment : Fragment() {

    /**
     * Assigned in onCreate and used as the context for layout managers and the button drawable; it
     * must not be read before onCreate.
     */
    lateinit var ctxt: FragmentActivity
    @JvmField
    var viewModel: NonUnitConsumableViewModel? = null
    @JvmField
    var adapter: UnitAdapter? = null
    @JvmField
    var listener: UnitTypeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = activity as FragmentActivity
        viewModel = ViewModelProvider(this)[NonUnitConsumableViewModel::class.java]
        // With missing arguments a default PatientDetails is used, so the fetch still runs, with
        // that object's id.
        val details = arguments?.getParcelable<PatientDetails>("patientDetails") ?: PatientDetails()
        viewModel?.let { vm ->
            vm.selectedIndex = details.id
            val params = RequestParams().apply {
                put("patientId", vm.selectedIndex)
                put("vehicleNumber", vm.getApplication<Application>()
                    .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                    .getString("vehicleNumber", ""))
            }
            // The loading state is set first so that observers show progress while the IO call
            // runs.
            ViewInflater.setLoading(true, vm.consumableResource)
            vm.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // postValue hands the result to the main thread, because setValue cannot be
                    // called from this IO dispatcher.
                    vm.consumableResource.postValue(vm.repository.getConsumableList(params))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.patient_consumable_list_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerViewExtended>(R.id.recConsumable).layoutManager = LinearLayoutManager(ctxt)
        view.findViewById<RecyclerViewExtended>(R.id.recConsumableOther).layoutManager = LinearLayoutManager(ctxt)
        // Submit starts with the disabled background; it is restyled only through the observers
        // and handlers wired below.
        view.findViewById<Button>(R.id.btnSubmit).background = ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient)

        // setupAdapter nulls recConsumable's adapter and builds a new one, so it must come before
        // adapter is assigned to that recycler.
        setupAdapter()
        // This second adapter goes to recConsumableOther and is shared with the consumableResource
        // observer and both button listeners.
        val otherAdapter = UnitAdapter(SubmitEnabledHandler(this))


        // The SearchView comes from the activity's layout, not this fragment's, and may be null.
        val search = activity?.findViewById<SearchView>(R.id.searchView)
        view.findViewById<ImageView>(R.id.imgSearch).setOnClickListener(ActionClickListener(7, search, this))
        search?.setOnQueryTextListener(UnitQueryListener(this, search))
        search?.setOnCloseListener(SubmitResultObserver(this))


        view.findViewById<RecyclerViewExtended>(R.id.recConsumableOther).setupHandlers()
        view.findViewById<RecyclerViewExtended>(R.id.recConsumableOther).adapter = otherAdapter
        view.findViewById<RecyclerViewExtended>(R.id.recConsumable).adapter = adapter
        // Observers are owned by the fragment rather than its view lifecycle.
        viewModel?.consumableResource?.observe(this, UiUpdateListener(1, this, otherAdapter))
        viewModel?.submitResource?.observe(this, SubmitResultObserver(this))
        viewModel?.submitEnabled?.observe(this, ScreenStateObserver(12, this))
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener(ClickHandler(6, this, otherAdapter))
        view.findViewById<Button>(R.id.btnAdd).setOnClickListener(ActionClickListener(8, this, otherAdapter))
    }

    /**
     * The host activity must implement UnitTypeListener, or attaching throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so listener is already set when the other lifecycle
        // methods run.
        listener = activity as UnitTypeListener
    }

    fun setupAdapter() {
        requireView().findViewById<RecyclerViewExtended>(R.id.recConsumable).adapter = null
        // For example, unchecking a unit item while nonUnitChecked is true still posts true, so
        // Submit stays enabled; it turns off only when both flags are false.
        adapter = UnitAdapter {
            viewModel?.let { vm ->
                vm.unitChecked = it
                // Submit is enabled when either list has a checked item
                vm.submitEnabled.postValue(it || vm.nonUnitChecked)
            }
        }
        requireView().findViewById<RecyclerViewExtended>(R.id.recConsumable).setupHandlers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call searches the current view again and returns null whenever the fragment has no
     * view.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
