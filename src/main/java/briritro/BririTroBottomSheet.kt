/*
 * Shows the items loaded by ItemsViewModel in a RecyclerViewExtended, lets the user narrow them
 * with a case-insensitive name search, and records the tapped item for the submit handler.
 * onCreateView builds a first adapter through refreshList, and the items observer then stores the
 * loaded list in viewModel.itemList and attaches the adapter. Each search change, submit or close
 * rebuilds the adapter with refreshList, fills it with the full itemList or a filtered copy, and
 * reattaches it. onCreateDialog opens the sheet fully expanded once it is shown.
 */
package briritro

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.maintenance.filling.UserSelectAdapter
import app.model.ServerModel
import app.repository.ClickDispatcher
import app.res.IdResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Locale

/**
 * Bottom sheet for picking one ServerModel from the view model's list. Submit passes the current
 * pick to onItemSelected and dismisses the sheet.
 */
class BririTroBottomSheet(private val previousSelectedValue: ServerModel, var subtitle: String?, val onItemSelected: ((ServerModel) -> Unit)?) :
    BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private var title: String = ""

    /**
     * The current pick: reset to previousSelectedValue in onCreateView and overwritten by the
     * adapter's click callback whenever an item is tapped.
     */
    var selectedValue: ServerModel = ServerModel()

    @JvmField
    var adapter: UserSelectAdapter? = null
    lateinit var viewModel: ItemsViewModel
    /**
     * Assigned first in onCreateView; refreshList dereferences it, so calling refreshList before
     * the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var fragView: View

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    constructor() : this(ServerModel(), "", {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by Android, the sheet has lost its caller's values and callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragView = inflater.inflate(R.layout.ambulance_list_bottom_sheet, container, false)

        // Scoped to this fragment, so itemList survives only as long as the fragment does.
        viewModel = ViewModelProvider(this).get(ItemsViewModel::class.java)

        val lytParent = fragView.findViewById<ViewGroup>(R.id.lytParent)
        val recBririTro = fragView.findViewById<RecyclerViewExtended>(IdResources.recBririTro)
        recBririTro?.apply {
            layoutManager = LinearLayoutManager(this@BririTroBottomSheet.context, RecyclerView.VERTICAL, false)
        }

        // Reset before refreshList so a recreated view starts from the caller's pick, not from a
        // tap made in an earlier view.
        selectedValue = previousSelectedValue
        refreshList()

        val searchView = fragView.findViewById<SearchView>(R.id.searchView)
        val imgSearch = fragView.findViewById<ImageView>(IdResources.imgSearch)
        imgSearch.setOnClickListener {
            searchView.onActionViewExpanded()
            searchView.isIconified = false
        }

        val txtTitle = fragView.findViewById<TextView>(IdResources.txtTitle)
        // Nothing shown here assigns title, so the header reads Select.
        txtTitle.text = if (title.isNotEmpty()) title else "Select"

        // A null result or null data is ignored; the stored itemList is the source every later
        // search filters.
        viewModel.items.observe(this, Observer {
            it?.data?.let {
                viewModel.itemList = it
                adapter?.setItems(it)
                fragView.findViewById<RecyclerViewExtended>(IdResources.recBririTro).adapter = adapter
            }
        })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    refreshList()
                    adapter?.setItems(viewModel.itemList)
                } else {
                    adapter?.let {
                        val filteredList = ArrayList<ServerModel>()
                        for (item in viewModel.itemList) {
                            // Both sides are lowercased, so a query of "Nor" keeps an item named
                            // "North Station"; an item whose name is null never matches.
                            if (item.name?.lowercase(Locale.getDefault())?.contains(text.lowercase(Locale.getDefault())) == true) {
                                filteredList.add(item)
                            }
                        }
                        // The refresh must come after filtering and before setItems, because it
                        // replaces the adapter; the filtered list is then handed to the new
                        // instance.
                        refreshList()

                        if (filteredList.isEmpty()) {
                            adapter?.setItems(filteredList)
                        } else {
                            adapter?.setItems(filteredList)
                        }
                    } ?: return false
                }
                // refreshList detached the adapter, so without this reattachment the list would
                // stay unbound.
                view!!.findViewById<RecyclerViewExtended>(IdResources.recBririTro).adapter = adapter;

                // Returning false leaves SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(text: String): Boolean {
                // An empty query restores the full itemList, but only once an adapter exists.
                if (TextUtils.isEmpty(text)) {
                    adapter?.let {
                        refreshList()
                        adapter?.setItems(viewModel.itemList)
                        fragView.findViewById<RecyclerViewExtended>(IdResources.recBririTro).adapter = adapter
                    }
                } else {
                    adapter?.let {
                        val filteredList = ArrayList<ServerModel>()

                        for (item in viewModel.itemList) {
                            if (item.name?.lowercase(Locale.getDefault())?.contains(text.lowercase(Locale.getDefault())) == true) {
                                filteredList.add(item)
                            }
                        }
                        refreshList()

                        if (filteredList.isEmpty()) {
                            adapter?.setItems(filteredList)
                        } else {
                            adapter?.setItems(filteredList)
                        }
                        view!!.findViewById<RecyclerViewExtended>(IdResources.recBririTro).adapter = adapter;

                    }
                }
                return false
            }
        })

        // Closing the search always restores the full itemList and returns false, so SearchView
        // still runs its default close handling.
        searchView.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                refreshList()
                adapter?.setItems(viewModel.itemList)

                requireView().findViewById<RecyclerViewExtended>(IdResources.recBririTro).adapter = adapter

                return false
            }
        })

        fragView.findViewById<LinearLayout>(IdResources.lytCancel)?.let {

            it.setOnClickListener {
                dismiss()
            }
        }

        fragView.findViewById<LinearLayout>(IdResources.lytSubmit)?.let {

            it.setOnClickListener(ClickDispatcher(1, this@BririTroBottomSheet))
        }

        return fragView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet view exists only once the dialog is shown, so the behaviour is
        // set up in the show listener.
        dialog.setOnShowListener {
            var bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                // With fit-to-contents off, the behaviour keeps a separate half-expanded state,
                // placed by the ratio below at 70% of the parent height.
                BottomSheetBehavior.from(it).isFitToContents = false
                BottomSheetBehavior.from(it).halfExpandedRatio = 0.7f
            }
        }
        return dialog
    }

    // Recreates the adapter around the previously selected value and reinitialises the list.
    fun refreshList() {
        // Unbinds the old adapter before it is replaced.
        fragView.findViewById<RecyclerViewExtended>(IdResources.recBririTro).adapter = null
        // Each new adapter receives previousSelectedValue rather than selectedValue; its callback
        // writes every tap into selectedValue.
        adapter = UserSelectAdapter(previousSelectedValue) { selectedLocation ->
            selectedValue = selectedLocation
        }
        fragView.findViewById<RecyclerViewExtended>(IdResources.recBririTro).setupHandlers()
        // Puts the recycler into its loading state; setting items and reattaching the adapter
        // afterwards is left to the callers.
        fragView.findViewById<RecyclerViewExtended>(IdResources.recBririTro).showLoading()
    }

    /**
     * Returns null while the fragment has no view, before onCreateView or after the view is
     * destroyed.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}
