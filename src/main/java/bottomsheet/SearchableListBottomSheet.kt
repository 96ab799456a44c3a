/*
 * Shows a titled bottom sheet listing ServerModel items and lets the user narrow the list by
 * typing in a SearchView, keeping whichever row is tapped in `selected`. Each filter pass calls
 * setupAdapter, which detaches the current adapter and builds a fresh UserSelectAdapter that marks
 * previousSelectedValue and writes taps into `selected`; the filtered list is then set on it and
 * it is re-attached to the RecyclerView. `fragView` is assigned in onCreateView before any
 * setupAdapter call, since setupAdapter and both query callbacks read it. Clicks on cancel, submit
 * and the search icon, and the dialog's show event, go to listener objects that receive this
 * fragment.
 */
package bottomsheet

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

import app.attendance.ClickHandler
import app.equipment.receive.ClickRouter
import app.fleet.stockrequest.BottomSheetShowListener
import app.incident.details.ClickDispatcher
import app.maintenance.filling.UserSelectAdapter
import app.model.RoleModel
import app.model.ServerModel
import app.res.IdResources

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

import java.util.Locale

class SearchableListBottomSheet(
    private val title: String?,
    private val items: List<ServerModel>,
    @JvmField val options: RoleModel.Role?,
    private val previousSelectedValue: ServerModel,
    @JvmField val onSelected: (ServerModel?) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Read by setupAdapter and the query callbacks, so none of them may run before onCreateView
     * assigns it.
     */
    private lateinit var fragView: View
    private var adapter: UserSelectAdapter? = null
    /**
     * Starts as an empty ServerModel, is replaced by previousSelectedValue in onCreateView, then
     * by every row tapped in any adapter built by setupAdapter.
     */
    @JvmField var selected: ServerModel? = ServerModel()

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    constructor() : this("", ArrayList(), null, ServerModel(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by Android, the sheet has lost its caller's values and callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.driver_paramedic_list_bottom_sheet, container, false)
        fragView = view

        val constraintLayout = view.findViewById<ViewGroup>(R.id.lytParent)

        fragView.findViewById<TextView>(IdResources.txtTitle)?.text = title

        fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList)?.layoutManager = LinearLayoutManager(context)

        // Resets the pick to the earlier choice each time the view is built, so `selected` holds
        // it until a row is tapped.
        this.selected = previousSelectedValue
        // Must come before setItems: `adapter` is null until setupAdapter runs, and the safe call
        // would skip the items.
        setupAdapter()
        adapter?.setItems(items)
        fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList)?.adapter = this.adapter

        val searchView: SearchView = fragView.findViewById(R.id.searchView)
        fragView.findViewById<ImageView>(IdResources.imgSearch).setOnClickListener(ClickHandler(13, searchView, this))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean {
                // An empty submitted query restores the full list in a newly built adapter.
                if (TextUtils.isEmpty(text)) {
                    setupAdapter()
                    adapter?.setItems(items)
                } else if (adapter == null) {
                    return true
                } else {
                    val filtersList = ArrayList<ServerModel>()
                    for (x in items) {
                        // Case-insensitive substring match in the default locale, e.g. "ALI"
                        // matches "Khalid" because "khalid" contains "ali"; items with a null name
                        // never match, since the chain yields null and `== true` fails.
                        if (x.name?.lowercase(Locale.getDefault())?.contains(text.lowercase(Locale.getDefault())) == true) {
                            filtersList.add(x)
                        }
                    }
                    if (filtersList.isEmpty())
                    {
                        setupAdapter()
                        adapter?.setItems(filtersList)
                    }
                    else
                    {
                        setupAdapter()
                        adapter?.setItems(filtersList)
                    }
                }
                // Needed because setupAdapter leaves the RecyclerView with no adapter until this
                // line attaches the new one.
                fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList).adapter = adapter
                return true
            }

            // Runs on each keystroke with the same filter as submit, but does nothing at all while
            // `adapter` is null.
            override fun onQueryTextChange(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    if (adapter != null) {
                        setupAdapter()
                        adapter?.setItems(items)
                        fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList).adapter = adapter
                    }
                } else {
                    if (adapter != null) {
                        val filtersList = ArrayList<ServerModel>()
                        for (x in items) {
                            if (x.name?.lowercase(Locale.getDefault())?.contains(text.lowercase(Locale.getDefault())) == true) {
                                filtersList.add(x)
                            }
                        }
                        if (filtersList.isEmpty())
                        {
                            setupAdapter()
                            adapter?.setItems(filtersList)
                        }
                        else
                        {
                            setupAdapter()
                            adapter?.setItems(filtersList)
                        }
                        // Re-attaches after setupAdapter cleared the RecyclerView's adapter; an
                        // empty filtered list leaves the list blank.
                        fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList).adapter = adapter
                    }
                }
                return true
            }
        })
        // adding a click listener for the clear (X) button in the search view
        searchView.setOnCloseListener {
            // Only refreshes the current adapter; it does not itself restore the full item list.
            adapter?.notifyDataSetChanged()
            searchView.clearFocus()
            // false keeps the default close behaviour
            false
        }

        fragView.findViewById<LinearLayout>(IdResources.lytCancel)?.setOnClickListener (ClickDispatcher (12,this))
        fragView.findViewById<LinearLayout>(IdResources.lytSubmit)?.setOnClickListener (ClickRouter (29,this))
        return fragView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener receives this fragment, so it can reach the sheet when the dialog appears.
        dialog.setOnShowListener(BottomSheetShowListener(this,1))
        return dialog
    }

    private fun setupAdapter() {
        // Clears the old adapter from the RecyclerView before replacing it; the caller must attach
        // the new one afterwards.
        fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList).adapter = null
        adapter = UserSelectAdapter(
            previousSelectedValue,
        ) { user -> selected = user }
        fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList).setupHandlers()
    }



    /**
     * Looks up a view in the fragment's root view; returns null before onCreateView or after the
     * view is destroyed.
     */
    fun getViewCached(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_STATE = 0
    }

    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
