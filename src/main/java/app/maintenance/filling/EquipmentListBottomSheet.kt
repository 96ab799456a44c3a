/*
 * Shows a searchable single-choice list of ServerModel items in a bottom sheet and hands the
 * chosen item to onSelected when Submit is tapped. onCreate picks a loader by section and starts
 * it in the RequestFormViewModel's scope. onCreateView builds the rows and observes
 * resultLiveData, which copies the loaded list into viewModel.items and preselects the item whose
 * id equals selectionId. Search text filters viewModel.items by name, and every filter or reset
 * rebuilds the adapter through setupAdapter before reattaching it. The selected field is shared by
 * row taps, the loaded-data observer and Submit.
 */
package app.maintenance.filling

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.domain.RequestParams
import app.fuel.FuelFillingPickerType
import app.model.ServerModel
import app.res.IdResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * section chooses which list is loaded; selectionId is the id to preselect, and for FUEL_STATION
 * it is also sent as districtId.
 */
class EquipmentListBottomSheet(
    val section: FuelFillingPickerType,
    val previousSelectedValue: ServerModel,
    val selectionId: Int,
    @JvmField
    val onSelected: (selected: ServerModel) -> Unit,
    ) : BottomSheetDialogFragment() {
    lateinit var fragView: View
    @JvmField
    var adapter: UserPickAdapter? = null
    @JvmField
    var selected: ServerModel = ServerModel()
    lateinit var viewModel: RequestFormViewModel

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    constructor() : this(FuelFillingPickerType.PAYMENT_MODE, ServerModel(), 0, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the loaded items and selectedIndex belong to this sheet's
        // own view model.
        viewModel = ViewModelProvider(this).get(RequestFormViewModel::class.java)
        viewModel.selectedIndex = selectionId
        viewModel.type = section
        // Each listed branch turns the loader on before launching, so it shows while the request
        // runs; sections not listed load nothing and the list stays empty.
        when (section) {
            FuelFillingPickerType.CYLENDER_TYPE -> {
                viewModel.setLoader(true)
                viewModel.viewModelScope.launch {
                    CylinderTypeListLoader(viewModel).load()
                }

            }
            FuelFillingPickerType.OXYGEN_STATION -> {
                viewModel.setLoader(true)
                viewModel.viewModelScope.launch {
                    OxygenStationListLoader(viewModel).load()
                }
            }
            FuelFillingPickerType.PAYMENT_MODE -> {
                viewModel.setLoader(true)
                viewModel.viewModelScope.launch {
                    PaymentModeListLoader(viewModel).load()
                }
            }
            FuelFillingPickerType.FUEL_STATION -> {
                val refId = viewModel.selectedIndex
                val params = RequestParams().apply {
                    put("districtId",refId)
                }
                viewModel.setLoader(true)
                viewModel.viewModelScope.launch {
                    FuelStationListLoader(viewModel, params).load()
                }
            }
            FuelFillingPickerType.WORK_SHOP_NAME -> {
                viewModel.setLoader(true)
                viewModel.viewModelScope.launch {
                    WorksShopNameListContinuation(viewModel)()
                }
            }

            FuelFillingPickerType.ACCIDENTAL_TYPE  -> {
                viewModel.setLoader(true)
                viewModel.viewModelScope.launch {
                    AccidentalTypeListLoader(viewModel).load()
                }
            }
            FuelFillingPickerType.TYRE_TYPE -> {
                viewModel.setLoader(true)
                viewModel.viewModelScope.launch {
                    TyreTypeListLoader(viewModel).load()
                }
            }
            FuelFillingPickerType.BREAKDOWN_TYPE -> {
                viewModel.setLoader(true)
                viewModel.viewModelScope.launch {
                    BreakdownTypeListLoader(viewModel).load()
                }
            }
            else -> {}
        }
        // This check runs after a load has been launched, so a recreated sheet still starts its
        // request before it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragView = inflater.inflate(R.layout.equipment_list_bottom_sheet, container, false)
        fragView.findViewById<ViewGroup>(R.id.lytParent).let { layout: ViewGroup ->
            fragView.findViewById<RecyclerViewExtended>(IdResources.recDataList)?.let {
                it.layoutManager = LinearLayoutManager(requireContext())
            }
            // Reset on each view creation, so Submit with no tap and no id match returns the
            // caller's previous value.
            selected = previousSelectedValue
            // Must follow the fragView assignment, because setupAdapter looks the list up through
            // it.
            setupAdapter()

            fragView.findViewById<RecyclerViewExtended>(IdResources.recDataList)
                ?.setAdapter(adapter)

            val searchView: SearchView = fragView.findViewById(R.id.searchView)
            fragView.findViewById<ImageView>(IdResources.imgSearch).setOnClickListener {
                searchView.visibility = View.VISIBLE
            }

            viewModel.resultLiveData.observe(this) {
                // the loaded list fills the rows
                it.data?.let { data -> viewModel.items = ArrayList(data); adapter?.items = viewModel.items; adapter?.notifyDataSetChanged() }
                // If several items match, the last one wins; with no match, selected keeps its
                // earlier value. For example, ids 4, 7, 7 with selectedIndex 7 select the third
                // item.
                viewModel.items.forEach {
                    if (it.id == viewModel.selectedIndex) {
                        selected = it
                    }
                }
            }

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(text: String): Boolean {
                    // Only an empty submit changes the list, restoring all loaded items; a
                    // non-empty submit keeps the filter already applied by onQueryTextChange.
                    if (TextUtils.isEmpty(text)) {
                        setupAdapter()
                        adapter?.items = viewModel.items
                        requireView().findViewById<RecyclerViewExtended>(IdResources.recDataList)
                            .setAdapter(adapter)
                    }
                    searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(text: String): Boolean {
                    if (TextUtils.isEmpty(text)) {
                        if (adapter != null) {
                            setupAdapter()
                            adapter?.items = viewModel.items
                            fragView.findViewById<RecyclerViewExtended>(IdResources.recDataList)
                                .setAdapter(adapter)
                        }
                    } else {
                        if (adapter == null) {
                            return false
                        } else {
                            // Case-insensitive substring match on name in the default locale;
                            // items with a null name never match. For example, oxy keeps Oxygen
                            // Station and drops Diesel.
                            val searchResultList = ArrayList<ServerModel>()
                            viewModel.items.forEach {
                                if (it.name?.lowercase(Locale.getDefault())
                                        ?.contains(text.lowercase(Locale.getDefault())) == true
                                ) {
                                    searchResultList.add(it)
                                }
                            }
                            // Each keystroke gets a fresh adapter built from
                            // previousSelectedValue, while selected keeps the last tapped item.
                            setupAdapter()
                            adapter?.items = searchResultList
                        }
                        fragView.findViewById<RecyclerViewExtended>(IdResources.recDataList)
                            .setAdapter(adapter)
                    }
                    return true
                }
            })

            searchView.setOnCloseListener {
                searchView.visibility = View.GONE
                true
            }

            fragView.findViewById<LinearLayout>(IdResources.lytCancel)?.setOnClickListener {
                dismiss()
            }

            // Cancel closes without calling onSelected, so only this path reports a choice.
            fragView.findViewById<LinearLayout>(IdResources.lytSubmit)?.setOnClickListener {
                this.onSelected.invoke(selected)
                dismiss()
            }
        }
        return fragView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Detaches the old adapter and builds a new one whose row taps write selected; it does not
     * attach the new one, so callers set items and call setAdapter afterwards. Called before
     * onCreateView it throws, since fragView is lateinit.
     */
    fun setupAdapter() {
        fragView.findViewById<RecyclerViewExtended>(IdResources.recDataList).setAdapter(null)
        adapter = UserPickAdapter(previousSelectedValue) {
            selected = it
        }
        fragView.findViewById<RecyclerViewExtended>(IdResources.recDataList)
            .setupHandlers()
    }

    /**
     * Returns null whenever the fragment has no view, before onCreateView or after the view is
     * destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
