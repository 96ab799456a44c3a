/*
 * Shows a patient's medicines in two lists, recMedicines and recMedicinesOther, backed by a
 * ConsumablesViewModel scoped to this fragment. onCreate builds request params from the patient
 * argument and the stored vehicle number, then starts the list fetch before any view exists.
 * onViewCreated wires both adapters, the result observers and the submit, add and search handlers.
 * The view model holds the submit state: selectAll follows the second list, hasSelection the
 * first, and submitEnabled is their OR. onAttach must store the host callback before
 * consumableResult can deliver data.
 */
package app.medicine

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.domain.RequestParams
import app.model.PatientDetails
import com.brisazo.newmhemsapp.R
import android.widget.Button
import android.widget.ImageView
import com.calbetra.recyclerextended.RecyclerViewExtended
import android.widget.TextView
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import api2.ApiErrorMessagesKt
import app.attendance.ClickHandler
import app.informed.ScreenObserver
import briritro.ActionClickListener
import util.ViewInflater

/**
 * Lists a patient's program medicines and other medicines, and submits the other-list selection as
 * unit medicines. A successful submit switches the host (UnitTypeListener) to the non-unit list.
 */
class MedicinesListFragment : Fragment() {
    /**
     * These are getters, so each access searches the current view again and throws through
     * requireView before onCreateView or after the view is gone.
     */
    private val btnSubmit: Button get() = requireView().findViewById(R.id.btnSubmit)
    private val recMedicines: RecyclerViewExtended get() = requireView().findViewById(R.id.recMedicines)
    private val recMedicinesOther: RecyclerViewExtended get() = requireView().findViewById(R.id.recMedicinesOther)

    @JvmField
    var viewModel: ConsumablesViewModel? = null
    @JvmField
    var adapter: UnitMedicinesAdapter? = null
    lateinit var ctxt: FragmentActivity
    private lateinit var consumableCallback: UnitTypeListener

    /**
     * Returns null instead of throwing when no view exists yet.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement UnitTypeListener, or this cast throws. It is set here
        // so the callback exists before any result arrives.
        consumableCallback = activity as UnitTypeListener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ctxt = activity as FragmentActivity
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes but is not shared with the host activity.
        viewModel = ViewModelProvider(this).get(ConsumablesViewModel::class.java)
        val patientDetails = arguments?.getParcelable<PatientDetails>("patientDetails")
        viewModel?.let {
            // With no argument or no patient, the request still goes out with patientId 0.
            it.selectedIndex = patientDetails?.id ?: DEFAULT_VALUE
            val params = RequestParams()
            params.put("patientId",  it.selectedIndex)
            // The vehicle number is read from the "generalPref" preferences, and an empty string
            // is sent when it is absent.
            params.put("vehicleNumber", it.getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE).getString("vehicleNumber","") ?: "")
            // show loading state until the medicine list arrives
            ViewInflater.setLoading(true, it.medicinesResult)
            // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared,
            // not when the view is destroyed.
            it.viewModelScope.launch {
                UnitMedicineListFetchTask(it, params).load()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.medicines_list_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ctxt.let {
            // The button starts with the disabled gradient before any selection exists.
            btnSubmit.background = ContextCompat.getDrawable(it, R.drawable.app_general_button_disabled_gradient)
        }
        requireView().findViewById<TextView>(R.id.lblAddMedicines).text = "Medicines"
        recMedicines.layoutManager = LinearLayoutManager(ctxt)
        recMedicinesOther.layoutManager = LinearLayoutManager(ctxt)
        // This must run before recMedicines.adapter = adapter below, or that assignment would set
        // a null adapter.
        setupAdapters()
        // Picks in the other list set selectAll; submit follows either list.
        val medicinesAdapter = UnitMedicinesAdapter { isEnabled ->
            viewModel?.apply {
                selectAll = isEnabled
                // postValue delivers later on the main thread. For example, selectAll false with
                // hasSelection true still posts true.
                submitEnabled.postValue(isEnabled || hasSelection)
            }
        }
        recMedicines.setupHandlers()
        recMedicinesOther.setupHandlers()
        recMedicinesOther.adapter = medicinesAdapter
        recMedicines.adapter = adapter

        // The observers here use the fragment, not viewLifecycleOwner, as their lifecycle owner,
        // so they stay registered until the fragment is destroyed.
        viewModel?.medicinesResult?.observe(this, ScreenObserver(3, this, medicinesAdapter))
        viewModel?.consumableResult?.observe(this) {
            if (it.error != null) {
                // An error takes priority: data is looked at only when error is null.
                ApiErrorMessagesKt.showErrorDialog(it.error!!, childFragmentManager, ctxt, "", "")
            } else if (it.data != null) {
                // Like the consumable screens: success moves the host on to the non-unit list.
                consumableCallback.onUnitTypeChanged(UnitType.NON_UNIT)
            }
        }

        viewModel?.submitEnabled?.observe(this, ConsumableSearchListener(this))
        btnSubmit.setOnClickListener(ActionClickListener(15, this, medicinesAdapter))
        requireView().findViewById<Button>(R.id.btnAdd).setOnClickListener(ClickHandler(16, this, medicinesAdapter))
        val searchView = activity?.findViewById<SearchView>(R.id.searchView)

        requireView().findViewById<ImageView>(R.id.imgSearch).setOnClickListener(ActionClickListener(16, searchView, this))
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting the query applies the same filter as typing.
            override fun onQueryTextSubmit(query: String): Boolean = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String): Boolean {
                // The program list shows the items whose name contains the text, ignoring case.
                val all = viewModel?.allItems ?: ArrayList()
                // Each change builds a fresh adapter through setupAdapters, replacing the previous
                // one and its selection callback.
                setupAdapters()
                adapter?.items = if (newText.isEmpty()) all else ArrayList(all.filter { it.name?.contains(newText, true) == true })
                adapter?.notifyDataSetChanged()
                recMedicines.adapter = adapter
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

        })

        searchView?.setOnCloseListener(ConsumableSearchListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setupAdapters() {
        recMedicines.adapter = null
        // The callback records hasSelection and sets submitEnabled at once, ORed with selectAll
        // from the other list.
        adapter = UnitMedicinesAdapter { isEnabled ->
            viewModel?.apply {
                hasSelection = isEnabled
                submitEnabled.value = selectAll || isEnabled
            }
        }
        recMedicines.setupHandlers()
    }

    companion object {
        /**
         * Sent as patientId when no patient was passed in the arguments.
         */
        const val DEFAULT_VALUE = 0
    }
}
