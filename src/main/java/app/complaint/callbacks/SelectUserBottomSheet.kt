/*
 * Shows a bottom sheet that lists ServerModel items, lets the user filter them by name through a
 * SearchView, and records the tapped item in selectedItem. Every refresh of the list goes through
 * rebuildAdapter, which creates a new adapter whose callback writes selectedItem. setItems then
 * fills that adapter, and it is attached to the RecyclerView. rebuildAdapter reads fragView, so it
 * can run only after onCreateView has inflated the layout. Searching, cancel, submit and
 * dialog-show handling go to listener objects that are given this fragment.
 */
package app.complaint.callbacks

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import briritro.BottomSheetShowListener
import briritro.ScreenClickListener
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attendance.ClickHandler
import app.model.ServerModel
import app.observers2.ScreenStateObserver
import app.repository.ClickDispatcher
import app.res.IdResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Locale

/**
 * dataList stays the full, unfiltered source, and every search filters it afresh, so each query
 * narrows the whole list rather than the last result; previousSelectedValue is handed to every new
 * adapter.
 */
class SelectUserBottomSheet(val dataList: List<ServerModel>, private val previousSelectedValue: ServerModel, val onSelected: ((ServerModel?) -> Unit)?) : BottomSheetDialogFragment() {

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    constructor() : this(ArrayList(), ServerModel(), null)

    /**
     * Stays null until the first rebuildAdapter call; after that it is replaced, never reused, on
     * each refresh.
     */
    var adapter: ReplacementSelectAdapter? = null
    /**
     * Starts empty, is set to previousSelectedValue in onCreateView, and is then overwritten by
     * the adapter callback on each pick.
     */
    var selectedItem: ServerModel = ServerModel()
    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException, and
     * rebuildAdapter reads it.
     */
    private lateinit var fragView: View
    private var title: String = ""

    var searchQuery: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by Android, the sheet has lost its caller's values and callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

      override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        fragView = inflater.inflate(R.layout.driver_paramedic_list_bottom_sheet, container, false)

        val llParent = fragView.findViewById<ViewGroup>(R.id.lytParent)

        fragView.findViewById<RecyclerView>(IdResources.recUserList)?.let {
            it.layoutManager = LinearLayoutManager(activity)
        }

        // Resetting here means each newly created view starts from the caller's value, and any
        // pick made in an earlier view is dropped.
        selectedItem = previousSelectedValue

        rebuildAdapter()
        adapter?.setItems(dataList)
        fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList)?.adapter = adapter


        val searchView: SearchView = fragView.findViewById(R.id.searchView)
        fragView.findViewById<ImageView>(IdResources.imgSearch).setOnClickListener(ClickHandler(4,searchView, this))

        fragView.findViewById<TextView>(IdResources.txtTitle).text = if (title.isNotEmpty()) title else "Select"

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // An empty query restores the full list. Otherwise names are matched by
            // case-insensitive containment in the default locale; for example, "ram" keeps
            // "Ramesh" and "Vikram". Items with a null name count as empty, so they drop out of
            // any non-empty search.
            override fun onQueryTextChange(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    rebuildAdapter()
                    adapter?.setItems(dataList)
                    fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList).adapter = adapter
                } else if (adapter == null) {
                    return false
                } else {
                    val filtered = dataList.filter { it.name?.lowercase(Locale.getDefault()).orEmpty().contains(text.lowercase(Locale.getDefault())) }
                    if (filtered.isEmpty()) {
                        rebuildAdapter()
                        adapter?.setItems(filtered)
                    } else {
                        rebuildAdapter()
                        adapter?.setItems(filtered)
                    }
                }

                // rebuildAdapter detached the old adapter, so the list stays blank until this line
                // reattaches the new one.
                fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList).adapter = adapter
                return false
            }

            // A non-empty submit repeats the same name filter, reattaches the adapter and then
            // removes focus from the search field.
            override fun onQueryTextSubmit(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    if (adapter != null) {
                        rebuildAdapter()
                    }
                } else if (adapter != null) {
                    val filtered = dataList.filter { it.name?.lowercase(Locale.getDefault()).orEmpty().contains(text.lowercase(Locale.getDefault())) }
                    if (filtered.isEmpty()) {
                        rebuildAdapter()
                        adapter?.setItems(filtered)
                    } else {
                        rebuildAdapter()
                        adapter?.setItems(filtered)
                    }


                    fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList).adapter = adapter

                    searchView.clearFocus()
                }
                return false
            }
        })

        searchView.setOnCloseListener ( ScreenStateObserver(8, this) )


        fragView.findViewById<LinearLayout>(IdResources.lytCancel)?.setOnClickListener(ScreenClickListener(11, this))

        fragView.findViewById<LinearLayout>(IdResources.lytSubmit)?.setOnClickListener(ClickDispatcher(13, this))


        return fragView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The show listener has to be set before the dialog is returned so that it fires when the
     * sheet first appears.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this,3))
        return dialog
    }


    // Replaces the list adapter with a fresh one that records the picked item.
    fun rebuildAdapter() {
        // The old adapter is detached first, and the list shows nothing until a caller attaches
        // the new adapter.
        fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList).adapter = null
        // The callback only stores the pick; onSelected is not invoked here.
        adapter=ReplacementSelectAdapter(previousSelectedValue, { item -> selectedItem = item})
        fragView.findViewById<RecyclerViewExtended>(IdResources.recUserList).setupHandlers()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Fragment.view is null before the view is created and after it is destroyed, so this returns
     * null at those times.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)
}
