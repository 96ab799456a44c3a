/*
 * Loads a patient's non-unit consumables and shows them in two lists with search, add and submit
 * controls. onCreate starts the fetch on an IO coroutine in the view model's scope and posts the
 * result to consumableResource. onViewCreated then relabels the shared layout, wires the
 * recyclers, buttons and the activity's SearchView, and registers observers on the view model's
 * LiveData. The fetch starts before any view exists, so its result reaches the screen only through
 * those later observers.
 */
package app.consumable

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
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
import app.informed.ScreenObserver
import app.model.PatientDetails
import app.observers2.ScreenStateObserver
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ViewInflater

class ConsumableNonUnitFragment : Fragment() {

    /**
     * Set in onCreate and used as the context for layout managers and drawables; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ctxt: FragmentActivity
    @JvmField
    var viewModel: ConsumableViewModel? = null
    @JvmField
    var adapter: NonUnitAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = activity as FragmentActivity
        viewModel = ViewModelProvider(this)[ConsumableViewModel::class.java]
        // With no arguments or no patientDetails entry this is null, and selectedIndex falls back
        // to 0.
        val details = arguments?.getParcelable<PatientDetails>("patientDetails")
        viewModel?.let { vm ->
            vm.selectedIndex = details?.id ?: 0
            val params = RequestParams().apply {
                put("patientId", vm.selectedIndex)
                put("vehicleNumber", vm.getApplication<Application>()
                    .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                    .getString("vehicleNumber", ""))
            }
            // Loading is posted before the request starts, so observers can show progress until
            // the result replaces it.
            ViewInflater.setLoading(true, vm.consumableResource)
            // postValue is required here because the result arrives on an IO thread, not the main
            // thread.
            vm.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    vm.consumableResource.postValue(vm.repository.getNonUnitConsumableList(params))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.patient_consumable_list_frag, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout is shared with the unit screen, so its labels and button text are overridden
        // here; the count label is hidden even though its text is still set.
        view.findViewById<TextView>(R.id.lblAddConsumable).text = "Consumable"
        view.findViewById<TextView>(R.id.lblConsumableCount).visibility = View.GONE
        view.findViewById<TextView>(R.id.lblConsumableCount).text = "Item Name"
        view.findViewById<Button>(R.id.btnSubmit).text = "Submit Non Unit Consumable Details"
        view.findViewById<Button>(R.id.btnSubmit).background = ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient)
        view.findViewById<RecyclerViewExtended>(R.id.recConsumable).layoutManager = LinearLayoutManager(ctxt)
        view.findViewById<RecyclerViewExtended>(R.id.recConsumableOther).layoutManager = LinearLayoutManager(ctxt)

        // setupAdapter clears recConsumable's adapter, so it must run before adapter is attached
        // below.
        setupAdapter()
        // This local adapter is the one handed to the consumableResource observer and to both
        // button listeners.
        val otherAdapter = NonUnitAdapter(UnitCheckedHandler(this))
        view.findViewById<RecyclerViewExtended>(R.id.recConsumable).setupHandlers()
        view.findViewById<RecyclerViewExtended>(R.id.recConsumableOther).setupHandlers()
        view.findViewById<RecyclerViewExtended>(R.id.recConsumableOther).adapter = otherAdapter
        view.findViewById<RecyclerViewExtended>(R.id.recConsumable).adapter = adapter
        // The fragment, not its view lifecycle, is the owner, so these observers stay registered
        // until the fragment itself is destroyed.
        viewModel?.consumableResource?.observe(this, ScreenObserver(1, this, otherAdapter))
        viewModel?.submitResource?.observe(this, ScreenStateObserver(11, this))
        viewModel?.submitEnabled?.observe(this, NonUnitSubmitObserver(this))
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener(ActionClickListener(5, this, otherAdapter))
        view.findViewById<Button>(R.id.btnAdd).setOnClickListener(ClickHandler(5, this, otherAdapter))

        // The SearchView is looked up in the host activity's layout, so it can be null and each
        // use is null-safe.
        val search = activity?.findViewById<SearchView>(R.id.searchView)
        view.findViewById<ImageView>(R.id.imgSearch).setOnClickListener(ActionClickListener(6, search, this))
        search?.setOnQueryTextListener(NonUnitQueryListener(this, search))
        search?.setOnCloseListener(NonUnitSubmitObserver(this))
    }

    fun setupAdapter() {
        // requireView() throws if the view does not exist yet, so this can only run from
        // onViewCreated onward.
        requireView().findViewById<RecyclerViewExtended>(R.id.recConsumable).adapter = null
        adapter = NonUnitAdapter { viewModel?.setNonUnitChecked(it) }
        requireView().findViewById<RecyclerViewExtended>(R.id.recConsumable).setupHandlers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call searches the current view again; it returns null before onCreateView or after
     * onDestroyView.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
