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
import app.model.PatientDetails
import app.domain.RequestParams
import com.brisazo.newmhemsapp.R
import android.widget.Button
import android.widget.ImageView
import com.calbetra.recyclerextended.RecyclerViewExtended
import android.widget.TextView
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment

/**
 * Lists a patient's program medicines and other medicines, and submits the other-list selection as
 * non-unit medicines; it closes itself with dismiss() once the server accepts.
 */
class NonUnitMedicinesFragment : Fragment() {
    private val btnSubmit: Button get() = requireView().findViewById(R.id.btnSubmit)
    private val recMedicines: RecyclerViewExtended get() = requireView().findViewById(R.id.recMedicines)
    private val recMedicinesOther: RecyclerViewExtended get() = requireView().findViewById(R.id.recMedicinesOther)

    private var viewModel: MedicinesViewModel? = null
    private var patientDetails: PatientDetails? = null
    private lateinit var adapter: NonUnitMedicinesAdapter
    private lateinit var ctxt: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after attach, so activity is set here; the cast would throw if it were
        // not.
        ctxt = activity as Context
        viewModel = ViewModelProvider(this).get(MedicinesViewModel::class.java)
        if(arguments != null)
        {
            patientDetails = arguments!!.getParcelable("patientDetails")
        }

        viewModel?.let {
            // With no arguments or no patientDetails the fetch still runs, using patient id 0.
            it.patientId = patientDetails?.id ?: DEFAULT_VALUE
            val params = RequestParams()
            params.put("patientId", it.patientId)
            // An unset vehicle number is sent as an empty string rather than left out.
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
        val rootView: View = inflater.inflate(R.layout.medicines_list_frag, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        btnSubmit.background = ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient)
        requireView().findViewById<TextView>(R.id.lblAddMedicines).text = "Medicines"
        requireView().findViewById<TextView>(R.id.lblMedicinesCount).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.lblMedicinesUnit).text = "Non Unit"
        btnSubmit.text = "Submit Non Unit Medicine Details"
        recMedicines.layoutManager = LinearLayoutManager(ctxt)
        recMedicinesOther.layoutManager = LinearLayoutManager(ctxt)

        // This must run before recMedicines gets its adapter below, because it initialises the
        // lateinit adapter the observers use.
        setupAdapters()
        val medicinesListener = MedicineListener{
            medicine,selectionState ->
                viewModel?.setEnableState(medicine, selectionState)
        }

        val nonUnitMedicinesAdapter = NonUnitMedicinesAdapter(medicinesListener)
        recMedicines.setupHandlers()
        recMedicinesOther.setupHandlers()
        recMedicinesOther.adapter = nonUnitMedicinesAdapter
        recMedicines.adapter = adapter

        // Only SUCCESS fills the lists; loading and error results leave both lists unchanged.
        viewModel?.medicinesResult?.observe(this, { it ->
            if (it.status == Status.SUCCESS) {
                val medicineResponse = it.data?.data
                adapter.addAll(medicineResponse?.getProgramMedicines() ?: emptyList())
                nonUnitMedicinesAdapter.addAll(medicineResponse?.getOtherMedicines() ?: emptyList())
            }
        })
        viewModel?.consumableResult?.observe(this, {
            if (it.status == Status.SUCCESS) {
                (this.activity as? OnGeneralTask)?.modifyCount(1)
                dismiss()
            }
            else {
                (this.activity as? OnGeneralTask)?.modifyCount(-1)
                ctxt.toast(it.data?.message ?: "Unable to process request")
            }
        })

        viewModel?.submitEnabled?.observe(this, {isEnabled ->
            if (isEnabled)
            {
                btnSubmit.background = ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient)
            }
            else
            {
                btnSubmit.background = ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient)
            }
        })
        // Only selections from the other-medicines list are submitted.
        btnSubmit.setOnClickListener {
            viewModel?.submitNonUnitMedicines(nonUnitMedicinesAdapter.getSelectedMedicines())
            DialogHelper.showProgress(ctxt)
        }

        requireView().findViewById<Button>(R.id.btnAdd).setOnClickListener {
            viewModel?.addMedicine(nonUnitMedicinesAdapter.getSelectedMedicines())
        }
        // The search box belongs to the host activity and may be absent, so every use is
        // null-safe.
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

    private fun setupAdapters(){
        recMedicines.adapter = null
        // A change in program-list selection enables submit if select-all is on or anything is
        // selected. For example, selectAll true with isEnabled false still enables it.
        adapter = NonUnitMedicinesAdapter { isEnabled ->
            viewModel?.apply{
                hasSelection = isEnabled
                submitEnabled.value = selectAll || isEnabled
            }
        }
        recMedicines.setupHandlers()
    }

    companion object {
        /**
         * Patient id used when no patient details were passed.
         */
        const val DEFAULT_VALUE = 0
    }
}
