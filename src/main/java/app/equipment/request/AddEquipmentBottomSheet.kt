/*
 * Loads the equipment list for one request through EquipmentSelectionViewModel and shows it in a
 * bottom sheet with a name search. onCreate starts the load and marks submitResult as loading.
 * onCreateView then wires the search, submit and cancel views to listener objects and observes
 * submitResult. Each search step builds a new SelectedConsumableAdapter over
 * selectedEquipmentList, passing the view model's selectedList (or a filtered part of it) to
 * updateSelection. rootView is only set in onCreateView, so resetAdapter and the search callbacks
 * need the view to exist first.
 */
package app.equipment.request

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import briritro.ActionClickListener
import briritro.BottomSheetShowListener
import briritro.ScreenClickListener
import app.domain.RequestParams
import app.model.AmbulanceStockDetails
import app.observers.CloseListener
import app.observers2.ScreenStateObserver
import app.repository.ClickDispatcher
import app.res.IdResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import util.ViewInflater
import java.util.Locale
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider

/**
 * requestId is copied into the view model in onCreate and sent with the list request. Every
 * adapter built here is backed by selectedEquipmentList.
 */
class AddEquipmentBottomSheet(
    @JvmField val selectedEquipmentList: ArrayList<AmbulanceStockDetails>,
    private val requestId: Int,
    @JvmField val selectedEquipments: EquipmentListCallback
) : BottomSheetDialogFragment() {

    /** Used when Android recreates the sheet; with no caller to hand the picks to, it then closes. */
    constructor() : this(ArrayList(), 0, EquipmentListCallback(null))

    /**
     * Scoped to this fragment through ViewModelProvider(this) and set in onCreate, before
     * onCreateView reads it.
     */
    lateinit var viewModel: EquipmentSelectionViewModel
    /**
     * Stays null until a cleared query or resetAdapter builds one. While it is null, submitting a
     * non-empty query does nothing.
     */
    @JvmField
    var equipmentAdapter: SelectedConsumableAdapter? = null
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(EquipmentSelectionViewModel::class.java)
        viewModel.requestId = requestId
        val requestParams = RequestParams()
        requestParams.put("patientId", "")
        requestParams.put("requestId", viewModel.requestId)
        // The loading state goes into submitResult before the request starts, so the observer sees
        // loading before the result.
        ViewInflater.setLoading(true, viewModel.submitResult)
        viewModel.getEquipmentList(requestParams)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.add_equipment_bottom_sheet, container, false)
        // The layout manager is set before setupHandlers runs on the same recycler.
        rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments)
            .setLayoutManager(LinearLayoutManager(requireContext()))
        rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments).setupHandlers()
        val searchView = rootView.findViewById<View>(R.id.searchView) as SearchView
        rootView.findViewById<ImageView>(IdResources.imgSearch)
            .setOnClickListener(ActionClickListener(10, searchView, this))
        rootView.findViewById<LinearLayout>(IdResources.lytSubmit)
            .setOnClickListener(ScreenClickListener(23, this))
        rootView.findViewById<LinearLayout>(IdResources.lytCancel)
            .setOnClickListener(ClickDispatcher(29, this))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Shows the full list again once the query has been cleared
            override fun onQueryTextChange(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    // resetAdapter builds an adapter but does not attach it, so a second one is
                    // built here and attached.
                    resetAdapter()
                    equipmentAdapter = SelectedConsumableAdapter(selectedEquipmentList)
                    equipmentAdapter?.updateSelection(viewModel.selectedList ?: ArrayList())
                    requireView().findViewById<RecyclerViewExtended>(IdResources.recEquipments)
                        .setAdapter(equipmentAdapter)
                }
                // Returning false lets SearchView keep its default handling.
                return false
            }

            // Filters the list by name, ignoring case
            override fun onQueryTextSubmit(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    if (equipmentAdapter != null) {
                        resetAdapter()
                    }
                } else {
                    // With no adapter yet, a submitted query is ignored.
                    if (equipmentAdapter != null) {
                        val filteredList = ArrayList<AmbulanceStockDetails>()
                        // Matches against viewModel.selectedList, not selectedEquipmentList; a
                        // null list gives no matches. For example, "OXY" matches "Oxygen mask"
                        // because both sides are lowercased with the default locale.
                        for (item in viewModel.selectedList ?: ArrayList()) {
                            if (item.name?.lowercase(Locale.getDefault())?.contains(
                                    text.lowercase(Locale.getDefault())
                                ) == true
                            ) {
                                filteredList.add(item)
                            }
                        }
                        resetAdapter()
                        equipmentAdapter = SelectedConsumableAdapter(selectedEquipmentList)
                        // The adapter is still built over the full selectedEquipmentList; only the
                        // selection passed in is filtered.
                        equipmentAdapter?.updateSelection(filteredList)
                        rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments)
                            .setAdapter(equipmentAdapter)
                        // Takes focus off the field after a submitted search.
                        searchView.clearFocus()
                    }
                }
                return false
            }
        })
        searchView.setOnCloseListener(CloseListener(14, this))
        // ScreenStateObserver gets every submitResult update, including the loading state set in
        // onCreate.
        viewModel.submitResult.observe(
            this@AddEquipmentBottomSheet,
            ScreenStateObserver(24, this)
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
        const val CODE: Int = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is attached when the dialog is created, before it first appears.
        dialog.setOnShowListener(BottomSheetShowListener(this, 4))
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling (back press or tapping outside) dismisses the fragment itself.
        this.dismiss()
    }

    /**
     * Leaves the recycler with no adapter. Callers that want rows shown attach equipmentAdapter
     * afterwards; the empty-submit path does not.
     */
    fun resetAdapter() {
        val recycler = rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments)
        recycler.setAdapter(null)
        equipmentAdapter = SelectedConsumableAdapter(selectedEquipmentList)
        equipmentAdapter?.updateSelection(viewModel.selectedList ?: ArrayList())
        rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments).setupHandlers()
    }
}
