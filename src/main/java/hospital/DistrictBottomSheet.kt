/*
 * Shows a two-column bottom sheet of districts as radio items with a search field, and records the
 * user's pick in selectedItem. onCreate builds the DistrictViewModel before onCreateView observes
 * its districtsLiveData, so that call order must hold. Each search filters viewModel.districts by
 * case-insensitive substring and swaps in a newly built adapter through resetAdapter. The search
 * icon, cancel and submit rows and the search close action are handed to separate click and
 * controller classes that receive this sheet.
 */
package hospital

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.attendance.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import app.equipment.receive.ClickRouter
import app.incident.details.ClickDispatcher
import java.util.Locale
import app.model.ServerModel
import app.res.IdResources
import app.maintenance.selection.RadioSelectionAdapter

/**
 * itemSelected seeds selectedItem and is also the preset passed to every adapter that resetAdapter
 * builds.
 */
class DistrictBottomSheet(val itemSelected: ServerModel, val callback: (ServerModel) -> Unit) : BottomSheetDialogFragment() {
    lateinit var viewModel: DistrictViewModel
    lateinit var bottomSheetView: View
    @JvmField
    var selectedItem = ServerModel()
    @JvmField
    var adapter: RadioSelectionAdapter? = null
    val objects: MutableMap<Any, Any?> = LinkedHashMap()

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    constructor() : this(ServerModel(), {})

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bottomSheetView = inflater.inflate(R.layout.general_recyclerview_bottom_sheet, container, false)
        (bottomSheetView.findViewById<View>(IdResources.txtTitle) as TextView).text = getString(R.string.select_district)
        selectedItem = itemSelected
        val recPatientContentList = bottomSheetView.findViewById<RecyclerViewExtended>(IdResources.recPatientContentList)
        recPatientContentList.layoutManager = GridLayoutManager(requireContext(), 2)
        // Builds the first adapter; resetAdapter itself never attaches the new adapter to the
        // list.
        resetAdapter()
        // The observer is tied to the fragment's lifecycle, not the view's; viewModel is already
        // set here because onCreate runs first.
        viewModel.districtsLiveData.observe(this, DistrictListController(this))
        val searchView = bottomSheetView.findViewById<View>(R.id.searchView) as SearchView
        bottomSheetView.findViewById<ImageView>(IdResources.imgSearch).setOnClickListener(ClickHandler(10, searchView, this))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                // An empty submitted query rebuilds the adapter without giving it items or
                // attaching it to the list.
                if (TextUtils.isEmpty(query)) {
                    if (adapter != null) {
                        resetAdapter()
                    }
                } else if (adapter != null) {
                    val textFilterList: MutableList<ServerModel> = ArrayList()
                    for (item in viewModel.districts) {
                        // Case-insensitive substring match under the default locale; a district
                        // with a null name never matches. Example: query "Nor" becomes "nor" and
                        // matches "North Zone".
                        if (item.name?.lowercase(Locale.getDefault())?.let { it.contains(query.lowercase(Locale.getDefault())) } == true) {
                            textFilterList.add(item)
                        }
                    }
                    // Both outcomes rebuild, fill and attach a new adapter; an empty result leaves
                    // the grid with no rows.
                    if (textFilterList.isEmpty()) {
                        resetAdapter()
                        adapter?.setItems(textFilterList)
                        bottomSheetView.findViewById<RecyclerViewExtended>(IdResources.recPatientContentList).adapter = adapter
                    } else {
                        resetAdapter()
                        adapter?.setItems(textFilterList)
                        bottomSheetView.findViewById<RecyclerViewExtended>(IdResources.recPatientContentList).adapter = adapter
                    }
                    // Drops focus from the search field once a submit has been handled.
                    searchView.clearFocus()
                }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the text restores the full district list in a fresh adapter.
                if (TextUtils.isEmpty(newText)) {
                    resetAdapter()
                    adapter?.setItems(viewModel.districts)
                    bottomSheetView.findViewById<RecyclerViewExtended>(IdResources.recPatientContentList).adapter = adapter
                } else {
                    // Returning false leaves the event to SearchView's default handling while no
                    // adapter exists yet.
                    if (adapter == null) return false
                    val textFilterList: MutableList<ServerModel> = ArrayList()
                    for (item in viewModel.districts) {
                        if (item.name?.lowercase(Locale.getDefault())?.let { it.contains(newText.lowercase(Locale.getDefault())) } == true) {
                            textFilterList.add(item)
                        }
                    }
                    if (textFilterList.isEmpty()) {
                        resetAdapter()
                        adapter?.setItems(textFilterList)
                        bottomSheetView.findViewById<RecyclerViewExtended>(IdResources.recPatientContentList).adapter = adapter
                    } else {
                        resetAdapter()
                        adapter?.setItems(textFilterList)
                        bottomSheetView.findViewById<RecyclerViewExtended>(IdResources.recPatientContentList).adapter = adapter
                    }
                }
                return true
            }
        })
        // The same controller type that observes the district LiveData also handles the search
        // close action.
        searchView.setOnCloseListener(DistrictListController(this))
        bottomSheetView.findViewById<LinearLayout>(IdResources.lytCancel).setOnClickListener(ClickDispatcher(3, this))
        bottomSheetView.findViewById<LinearLayout>(IdResources.lytSubmit).setOnClickListener(ClickRouter(17, this))
        return bottomSheetView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, ahead of the dialog's creation.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the district data lives only as long as this sheet.
        viewModel = ViewModelProvider(this).get(DistrictViewModel::class.java)
        setCancelable(true)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the map is emptied each time the view is
        // destroyed.
        objects.clear()
    }

    /**
     * Detaches the current adapter, then builds one preset to itemSelected rather than the latest
     * selectedItem; callers must set items and attach it.
     */
    fun resetAdapter() {
        bottomSheetView.findViewById<RecyclerViewExtended>(IdResources.recPatientContentList).adapter = null
        adapter = RadioSelectionAdapter(itemSelected) { item ->
            selectedItem = item
        }
        // Runs on the list while it has no adapter attached.
        bottomSheetView.findViewById<RecyclerViewExtended>(IdResources.recPatientContentList).setupHandlers()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
