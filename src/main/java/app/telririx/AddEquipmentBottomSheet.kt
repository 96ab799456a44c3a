/*
 * Shows a bottom sheet where parts for one equipment item are picked. onCreate gets the view
 * model, posts the loading state and starts the part-list request for equipmentId. onCreateView
 * then wires up the list, the search box and the buttons, so viewModel must exist before the view
 * is built. Each search step swaps in a new SelectedPartsAdapter over the full viewModel.partList
 * or a filtered copy, and every one of these adapters gets the same selectedParts. A small view
 * cache serves lookups until onDestroyView clears it, and the dialog opens fully expanded.
 */
package app.telririx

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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.domain.RequestParams
import app.model.BreakdownPartModel
import app.observers.CloseListener
import app.observers2.ScreenStateObserver
import app.res.IdResources
import briritro.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import kotlinx.coroutines.launch
import java.util.Locale
import util.ViewInflater

/**
 * Lists the parts used for one equipment item. Every adapter shares selectedParts, so
 * selections survive filtering. The list response is rendered by ScreenStateObserver kind 7,
 * closing the search restores the full list (CloseListener kind 5) and Submit (ScreenClickListener
 * kind 8) passes the parts with a positive count to onPartsSelected.
 */
class AddEquipmentBottomSheet(
    @JvmField val selectedParts: ArrayList<BreakdownPartModel>,
    private val equipmentId: Int,
    @JvmField val onPartsSelected: (parts: ArrayList<BreakdownPartModel>) -> Unit) : BottomSheetDialogFragment()
{
    /**
     * Set in onCreateView. resetAdapter and the search listener read it, so calling them before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    /**
     * Set in onCreate from ViewModelProvider(this), which ties it to this fragment; all list data
     * is read from its partList.
     */
    lateinit var viewModel: PartsViewModel
    /** Used when Android recreates the sheet; with no caller to hand the parts to, it then closes. */
    constructor() : this(ArrayList(), 0, {})
    companion object
    {
        const val DEFAULT_PART_INDEX = 0
        const val CODE = 0
    }
    @JvmField
    var adapter: SelectedPartsAdapter? = null
    /**
     * Maps a view id to the view found for it; only getRecyclerView fills it.
     */
    private val viewCache = mutableMapOf<Int, View>()
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PartsViewModel::class.java]
        // The id is kept on the view model and sent as the eqpid parameter; the no-argument
        // constructor leaves it at 0.
        viewModel.selectedIndex = equipmentId
        val requestParam = RequestParams()
        requestParam.put("eqpid", viewModel.selectedIndex)
        // Loading state is posted first, so the list shows its progress until the parts arrive.
        ViewInflater.setLoading(true, viewModel.partsResult)
        viewModel.viewModelScope.launch { viewModel.PartUsedListCoroutine(requestParam) }
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.add_equipment_bottom_sheet,container,false)
        val rvProjects = rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments)
        rvProjects.layoutManager = LinearLayoutManager(requireContext())
        rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments).setupHandlers()
        val searchView = rootView.findViewById<View>(R.id.searchView) as SearchView
        rootView.findViewById<ImageView>(IdResources.imgSearch).setOnClickListener {
            searchView.stopNestedScroll()
        }
        rootView.findViewById<LinearLayout>(IdResources.lytSubmit).setOnClickListener(ScreenClickListener(8, this))
        rootView.findViewById<LinearLayout>(IdResources.lytCancel).setOnClickListener { dismiss() }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // An empty submit restores the full list, and any other submitted text leaves the
                // list as it is. Returning false leaves the default SearchView handling in place.
                if (TextUtils.isEmpty(query))
                {
                    resetAdapter()
                    adapter = SelectedPartsAdapter(selectedParts)
                    adapter?.setParts(viewModel.partList?: arrayListOf())
                    val listView = getRecyclerView(resourceId = IdResources.recEquipments) as RecyclerViewExtended
                    listView.adapter = adapter
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Nothing happens while adapter is still null, so neither clearing nor typing
                // changes the list until some adapter has been set.
                if (TextUtils.isEmpty(newText))
                {
                    if (adapter != null)
                    {
                        resetAdapter()
                    }
                }
                else
                {
                    if (adapter != null)
                    {
                        // Matches without regard to case in the default locale and drops parts
                        // with no name; for example, typing "Bolt" keeps a part named "hex bolt",
                        // since "hex bolt" contains "bolt".
                        val filtered = (viewModel.partList ?: arrayListOf()).filterTo(ArrayList()) {
                            val name = it.partName
                            name != null && name.lowercase(Locale.getDefault()).contains(newText.lowercase(Locale.getDefault()))
                        }
                        // resetAdapter attaches a full-list adapter and runs setupHandlers, and
                        // then the filtered adapter below replaces it.
                        resetAdapter()
                        adapter = SelectedPartsAdapter(selectedParts)
                        adapter?.setParts(filtered)
                        val rvProjects = rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments)
                        rvProjects.adapter = adapter
                    }
                }
                return true
            }
        })
        searchView.setOnCloseListener(CloseListener(5, this))
        viewModel.partsResult.observe(this, ScreenStateObserver(7, this))
        return rootView
    }
    /**
     * Detaches the old adapter, builds a new one over the full part list (empty when partList is
     * null), attaches it and runs setupHandlers again. Every adapter gets the same selectedParts,
     * so counts picked earlier are kept.
     */
    fun resetAdapter()
    {
        rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments).adapter = null
        adapter = SelectedPartsAdapter(selectedParts)
        adapter?.setParts(viewModel.partList?: arrayListOf())
        rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments).adapter = adapter
        rootView.findViewById<RecyclerViewExtended>(IdResources.recEquipments).setupHandlers()
    }
    override fun onCancel(dialog: DialogInterface)
    {
        dismiss()

    }

    // Looks the view up in the fragment's view once and caches it until the view is destroyed
    private fun getRecyclerView(resourceId: Int): View? {
        // A view that is not found, or that is asked for before the fragment has a view, returns
        // null and is not cached, so a later call tries again.
        var cached = viewCache[resourceId]
        if (cached == null) {
            val fragmentView = view ?: return null
            cached = fragmentView.findViewById(resourceId) ?: return null
            viewCache[resourceId] = cached
        }
        return cached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache keeps a rebuilt view from being given views of the destroyed layout.
        viewCache.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown, when Material's design_bottom_sheet container exists.
        // Setting STATE_EXPANDED opens the sheet at full height instead of its peek height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
}
