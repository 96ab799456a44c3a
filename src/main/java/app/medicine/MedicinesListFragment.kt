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

/**
 * Lists a patient's program medicines and other medicines, and submits the other-list selection as
 * unit medicines. A successful submit switches the host (UnitTypeListener) to the non-unit list.
 */
class MedicinesListFragment : Fragment() {
    private val btnSubmit: Button get() = requireView().findViewById(R.id.btnSubmit)
    private val recMedicines: RecyclerViewExtended get() = requireView().findViewById(R.id.recMedicines)
    private val recMedicinesOther: RecyclerViewExtended get() = requireView().findViewById(R.id.recMedicinesOther)

    private var viewModel: ConsumablesViewModel? = null
    private lateinit var adapter: UnitMedicinesAdapter
    private lateinit var ctxt: Context
    private lateinit var consumableCallback: UnitTypeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement UnitTypeListener, or this cast throws. It is set here
        // so the callback exists before any result arrives.
        consumableCallback = activity as UnitTypeListener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ctxt = activity as Context
        viewModel = ViewModelProvider(this).get(ConsumablesViewModel::class.java)
        // Missing arguments or patient details fall back to patient id 0.
        val patientDetails = arguments?.getParcelable<PatientDetails>("patientDetails")
        viewModel?.let {
            it.patientId = patientDetails?.id ?: DEFAULT_VALUE
            val params = RequestParams()
            params.put("patientId",  it.patientId)
            params.put("vehicleNumber", it.getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE).getString("vehicleNumber","") ?: "")
            // show loading state until the medicine list arrives
            it.medicinesResult.value = Resource(isLoading = true)
            // This runs on every onCreate, including recreation, so the list is fetched again each
            // time.
            it.viewModelScope.launch {
                it.fetchMedicines(params)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.medicines_list_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ctxt.let {
            btnSubmit.background = ContextCompat.getDrawable(it, R.drawable.app_general_button_disabled_gradient)
        }
        requireView().findViewById<TextView>(R.id.lblAddMedicines).text = "Medicines"
        recMedicines.layoutManager = LinearLayoutManager(ctxt)
        recMedicinesOther.layoutManager = LinearLayoutManager(ctxt)
        // This must run before recMedicines gets its adapter below, because it initialises the
        // lateinit adapter the observers use.
        setupAdapters()
        val medicinesListener = MedicinesListListener{ medicine,selectionState ->
            viewModel?.setEnableState(medicine, selectionState)
        }
        val medicinesAdapter = UnitMedicinesAdapter(medicinesListener)
        recMedicines.setupHandlers()
        recMedicinesOther.setupHandlers()
        recMedicinesOther.adapter = medicinesAdapter
        recMedicines.adapter = adapter

        // Only SUCCESS fills the lists; loading and error results leave both lists unchanged.
        viewModel?.medicinesResult?.observe(this) {
            if (it.status == Status.SUCCESS) {
                val medicineResponse = it.data?.data
                adapter.addAll(medicineResponse?.getProgramMedicines() ?: emptyList())
                medicinesAdapter.addAll(medicineResponse?.getOtherMedicines() ?: emptyList())
            }
        }
        viewModel?.consumableResult?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Like the consumable screens: success moves the host on to the non-unit list.
                    consumableCallback.onUnitTypeChanged(UnitType.NON_UNIT)
                    dismiss()
                }
                else -> {
                    // On failure the fragment stays open and shows a toast, with a generic text
                    // when there is no message.
                    ctxt.toast(it.data?.message ?: "Unable to process request")
                }
            }
        }

        viewModel?.submitEnabled?.observe(this) { isEnabled ->
            if (isEnabled) {
                btnSubmit.background = ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient)
            } else {
                btnSubmit.background = ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient)
            }
        }
        btnSubmit.setOnClickListener {
            // Only selections from the other-medicines list are submitted.
            viewModel?.submitUnitMedicines(medicinesAdapter.getSelectedMedicines())
            DialogHelper.showProgress(ctxt)
        }
        requireView().findViewById<Button>(R.id.btnAdd).setOnClickListener {
            viewModel?.addMedicine(medicinesAdapter.getSelectedMedicines())
        }
        val searchView = activity?.findViewById<SearchView>(R.id.searchView)

        requireView().findViewById<ImageView>(R.id.imgSearch).setOnClickListener {
            if(searchView?.visibility == View.VISIBLE)
                searchView?.visibility = View.GONE
            else searchView?.visibility = View.VISIBLE
        }
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The query filters only the program list; returning false leaves the default
                // handling to SearchView.
                adapter.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter.filter(newText)
                return false
            }

        })

        searchView?.setOnCloseListener {
            searchView?.onActionViewCollapsed()
            return@setOnCloseListener false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupAdapters() {
        recMedicines.adapter = null
        // The submit button turns enabled when select-all is on or any program medicine is
        // selected.
        adapter = UnitMedicinesAdapter { isEnabled ->
            viewModel?.apply {
                hasSelection = isEnabled
                submitEnabled.value = selectAll || isEnabled
            }
        }
        recMedicines.setupHandlers()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
