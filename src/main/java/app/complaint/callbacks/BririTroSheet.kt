/*
 * Shows a bottom-sheet picker over a list of BreakdownAmbulanceModel entries, lets the user narrow
 * it by a case-insensitive search on each entry's number, and records the tapped entry in
 * selectedValue. onCreateView inflates the layout, builds a fresh UserSelectAdapter through
 * resetAdapter, fills it and wires the search box plus the close, cancel, submit and show
 * listeners, each of which is handed the sheet itself. Every filter pass replaces the adapter
 * instead of updating it. Lookups from the search callbacks go through viewCache, which
 * onDestroyView empties.
 */
package app.complaint.callbacks

import briritro.ActionClickListener
import briritro.BottomSheetShowListener
import briritro.ScreenClickListener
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.BreakdownAmbulanceModel
import app.observers.CloseListener
import app.repository.ClickDispatcher
import app.res.IdResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Locale

/**
 * dataList is the unfiltered source for every search and is never modified here;
 * previousSelectedValue seeds selectedValue and every adapter built by resetAdapter.
 */
class BririTroSheet(
    val dataList: List<BreakdownAmbulanceModel>,
    val previousSelectedValue: BreakdownAmbulanceModel,
    @JvmField
    val onSelected: (BreakdownAmbulanceModel) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Stays null until resetAdapter first runs inside onCreateView; after that each reset swaps in
     * a new instance.
     */
    @JvmField
    var adapter: UserSelectAdapter? = null
    lateinit var fragView: View
    /**
     * Maps view ids to views found by findCachedView, so repeated lookups from the search
     * callbacks skip findViewById.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Read only while onCreateView runs, so it must be set before the view is built; an empty
     * title shows "Select".
     */
    var title: String = ""
    @JvmField
    var subtitle: String = ""
    @JvmField
    var selectedValue: BreakdownAmbulanceModel = BreakdownAmbulanceModel()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    constructor() : this(ArrayList(), BreakdownAmbulanceModel(), { _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by Android, the sheet has lost its caller's values and callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragView = inflater.inflate(R.layout.ambulance_list_bottom_sheet, container, false)
        val lytParent = fragView.findViewById<ViewGroup>(R.id.lytParent)
        val recView = fragView.findViewById<RecyclerViewExtended?>(IdResources.recBririTro)
        recView?.apply {
            layoutManager = LinearLayoutManager(this@BririTroSheet.context)
        }
        // Rebuilding the view discards any earlier tap and returns to the caller's prior pick.
        selectedValue = previousSelectedValue
        // resetAdapter reads fragView, so it can only run after the inflate above has set it.
        resetAdapter()
        adapter?.setItems(dataList)
        fragView.findViewById<RecyclerViewExtended?>(IdResources.recBririTro)?.adapter = adapter
        // The cast throws if the layout lacks R.id.searchView or it is not an appcompat
        // SearchView.
        val searchView = fragView.findViewById<View?>(R.id.searchView) as SearchView
        fragView.findViewById<ImageView>(IdResources.imgSearch)
            .setOnClickListener(
                ActionClickListener(
                    4,
                    searchView,
                    this@BririTroSheet
                )
            )
        fragView.findViewById<TextView>(IdResources.txtTitle).text =
            if (title.isNotEmpty()) this.title else "Select"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(text: String): Boolean {
                when {
                    // Clearing the query restores the full dataList in a new adapter and attaches
                    // it directly.
                    TextUtils.isEmpty(text) -> {
                        resetAdapter()
                        adapter?.setItems(dataList)
                        fragView.findViewById<RecyclerViewExtended>(IdResources.recBririTro).adapter = adapter
                    }
                    // Without an adapter nothing is filtered; returning true still reports the
                    // change as handled.
                    adapter == null ->
                        return true
                    else -> {
                        // Matches are collected into a new list, so dataList stays whole for when
                        // the query is cleared.
                        val filteredList = mutableListOf<BreakdownAmbulanceModel>()
                        dataList
                            .forEach {
                                // Lowercases both sides with the default locale and does a
                                // substring test; entries with a null number never match. For
                                // example, query "Ab" matches number "MH-AB-12" as "ab" is found
                                // in "mh-ab-12".
                                if (it.number?.lowercase(Locale.getDefault())
                                        ?.contains(
                                            text.lowercase(Locale.getDefault())
                                        ) == true
                                ) {
                                    filteredList.add(it)
                                }
                            }

                        when {
                            // An empty result still gets a fresh adapter with no items, so the
                            // list is emptied instead of keeping the previous rows.
                            filteredList.isEmpty() -> {
                                resetAdapter()
                                adapter?.setItems(filteredList)
                            }
                            else -> {
                                resetAdapter()
                                adapter?.setItems(filteredList)
                            }
                        }
                    }
                }
                (findCachedView(IdResources.recBririTro) as RecyclerViewExtended).adapter =
                    adapter
                // By here the filtered adapter has been attached through findCachedView; that cast
                // throws if the fragment has no view.
                return true
            }

            override fun onQueryTextSubmit(text: String): Boolean {
                when {
                    TextUtils.isEmpty(text) -> {
                        if (adapter != null) {
                            resetAdapter()
                        }
                    }
                    adapter == null ->
                        return true
                    else -> {
                        // Uses the same number filter as onQueryTextChange, applied once when the
                        // query is submitted.
                        val filteredList = mutableListOf<BreakdownAmbulanceModel>()
                        dataList
                            .forEach {
                                if (it.number?.lowercase(Locale.getDefault())
                                        ?.contains(
                                            text.lowercase(Locale.getDefault())
                                        ) == true
                                ) {
                                    filteredList.add(it)
                                }
                            }

                        when {
                            filteredList.isEmpty() -> {
                                resetAdapter()
                                adapter?.setItems(filteredList)
                            }
                            else -> {
                                resetAdapter()
                                adapter?.setItems(filteredList)
                            }
                        }
                        (findCachedView(IdResources.recBririTro) as RecyclerViewExtended).adapter =
                            adapter

                        // Drops the search box's focus once the submitted query has been applied
                        // to the list.
                        searchView.clearFocus()
                    }
                }
                return true
            }

        })

        // The close, cancel and submit listeners all get this sheet, so they can reach its fields
        // and dialog.
        searchView.setOnCloseListener(CloseListener(6, this))
        fragView.findViewById<LinearLayout>(IdResources.lytCancel)?.setOnClickListener(
            ClickDispatcher(
                11,
                this@BririTroSheet
            )
        )
        fragView.findViewById<LinearLayout>(IdResources.lytSubmit)?.setOnClickListener(
            ScreenClickListener(
                10,
                this@BririTroSheet
            )
        )
        return fragView
    }

    // Looks a view up in the fragment's view once and caches it; missing views are not cached
    fun findCachedView(id: Int): View? {
        var found = viewCache[id]
        if (found == null) {
            // view is null before onCreateView returns and after onDestroyView; the lookup then
            // gives null and nothing is cached.
            found = view?.findViewById<View>(id) ?: return null
            viewCache[id] = found
        }
        return found
    }

    /**
     * Keeps the dialog built by BottomSheetDialogFragment and only attaches a show listener to it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(
            BottomSheetShowListener(
                this@BririTroSheet,
                2
            )
        )
        return dialog
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops a later view from being served views of the destroyed layout.
        viewCache.clear()
    }

    /**
     * Detaches the current adapter, then builds a new one whose tap callback writes selectedValue;
     * the new adapter gets no items and is not attached, so callers follow with setItems and an
     * adapter assignment. Calling it before onCreateView throws because fragView is unset.
     */
    fun resetAdapter() {
        fragView.findViewById<RecyclerViewExtended>(IdResources.recBririTro).adapter = null
        adapter = UserSelectAdapter(
            previousSelectedValue,
            {
                selectedValue = it
            }
        )
        fragView.findViewById<RecyclerViewExtended>(IdResources.recBririTro).setupHandlers()
    }

    /**
     * Same cached lookup as findCachedView under another name.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findCachedView(id)
}
