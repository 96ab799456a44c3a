/*
 * Shows a patient's non-unit medicines in two lists backed by a MedicinesViewModel scoped to this
 * fragment. It reuses the medicine list layout, changes the labels and hides the count. onCreate
 * reads the patient, builds the patientId and vehicleNumber params and starts the fetch before the
 * view exists. onViewCreated then attaches the adapters, the observers and the click and search
 * listeners. The first list's adapter records hasSelection and recomputes submitEnabled together
 * with selectAll, while search and close events go to listener objects that are given this
 * fragment.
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
import app.model.PatientDetails
import app.domain.RequestParams
import com.brisazo.newmhemsapp.R
import android.widget.Button
import android.widget.ImageView
import com.calbetra.recyclerextended.RecyclerViewExtended
import android.widget.TextView
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.attendance.ClickHandler
import app.location.tasks.UiUpdateListener
import app.maintenance.offroad.ActivityObserver
import briritro.ActionClickListener
import util.ViewInflater

/**
 * Unlike the unit list, this fragment keeps the patient in a field and takes no host callback in
 * onAttach.
 */
class NonUnitMedicinesFragment : Fragment() {
    private val btnSubmit: Button get() = requireView().findViewById(R.id.btnSubmit)
    private val recMedicines: RecyclerViewExtended get() = requireView().findViewById(R.id.recMedicines)
    private val recMedicinesOther: RecyclerViewExtended get() = requireView().findViewById(R.id.recMedicinesOther)

    @JvmField
    var viewModel: MedicinesViewModel? = null
    /**
     * Set only from the "patientDetails" argument in onCreate, and stays null when there are no
     * arguments.
     */
    var patientDetails: PatientDetails? = null
    @JvmField
    var adapter: NonUnitMedicinesAdapter? = null
    lateinit var ctxt: FragmentActivity

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = activity as FragmentActivity
        viewModel = ViewModelProvider(this).get(MedicinesViewModel::class.java)
        if(arguments != null)
        {
            patientDetails = arguments!!.getParcelable("patientDetails")
        }

        viewModel?.let {
            // A missing patient falls back to DEFAULT_VALUE, so patientId 0 is requested.
            it.selectedIndex = patientDetails?.id ?: DEFAULT_VALUE
            val params = RequestParams()
            params.put("patientId", it.selectedIndex)
            // An absent vehicle number in "generalPref" is sent as an empty string.
            params.put("vehicleNumber", it.getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE).getString("vehicleNumber","") ?: "")
            // show loading state until the medicine list arrives
            ViewInflater.setLoading(true, it.medicinesResult)
            // Launched in viewModelScope, so the load is cancelled only when the view model is
            // cleared.
            it.viewModelScope.launch {
                NonUnitMedicineListFetchTask(it, params).load()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.medicines_list_frag, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button starts with the disabled gradient before any selection is made.
        btnSubmit.background = ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient)
        requireView().findViewById<TextView>(R.id.lblAddMedicines).text = "Medicines"
        // Hides the count label and relabels the shared layout for non-unit medicines.
        requireView().findViewById<TextView>(R.id.lblMedicinesCount).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.lblMedicinesUnit).text = "Non Unit"
        btnSubmit.text = "Submit Non Unit Medicine Details"
        recMedicines.layoutManager = LinearLayoutManager(ctxt)
        recMedicinesOther.layoutManager = LinearLayoutManager(ctxt)

        // This must run before recMedicines.adapter = adapter below, so that adapter is not null.
        setupAdapters()
        // The second list's adapter takes a MedicinesVisibilityHandler bound to this fragment
        // instead of a selection lambda.
        val nonUnitMedicinesAdapter = NonUnitMedicinesAdapter(MedicinesVisibilityHandler(this))
        recMedicines.setupHandlers()
        recMedicinesOther.setupHandlers()
        recMedicinesOther.adapter = nonUnitMedicinesAdapter
        recMedicines.adapter = adapter

        // These observers use the fragment as their lifecycle owner, so they outlive a destroyed
        // view until the fragment itself is destroyed.
        viewModel?.medicinesResult?.observe(this, UiUpdateListener(5, this, nonUnitMedicinesAdapter))
        viewModel?.consumableResult?.observe(this, ActivityObserver(8, this))
        viewModel?.submitEnabled?.observe(this, MedicinesSearchListener(this))
        btnSubmit.setOnClickListener(ClickHandler(14, this, nonUnitMedicinesAdapter))
        requireView().findViewById<Button>(R.id.btnAdd).setOnClickListener(ActionClickListener(14, this, nonUnitMedicinesAdapter))
        // The search box belongs to the host activity and may be absent.
        val searchView = activity?.findViewById<SearchView>(R.id.searchView)
        requireView().findViewById<ImageView>(R.id.imgSearch).setOnClickListener(ClickHandler(15, searchView, this))
        // The query listener receives both this fragment and the host's searchView.
        searchView?.setOnQueryTextListener(MedicinesSearchTextListener(this, searchView))
        searchView?.setOnCloseListener(MedicinesSearchListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setupAdapters(){
        recMedicines.adapter = null
        // Each call replaces the first list's adapter, and its callback writes hasSelection on the
        // view model.
        adapter = NonUnitMedicinesAdapter { isEnabled ->
            viewModel?.apply{
                hasSelection = isEnabled
                // Set synchronously. For example, selectAll true with isEnabled false keeps
                // submitEnabled true.
                submitEnabled.value = selectAll || isEnabled
            }
        }
        recMedicines.setupHandlers()
    }

    companion object {
        /**
         * The patientId used when no patient argument is present.
         */
        const val DEFAULT_VALUE = 0
    }
}
