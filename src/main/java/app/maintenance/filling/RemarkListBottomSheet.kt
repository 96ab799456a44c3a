/*
 * Shows a caller-supplied list of ServerModel items in a bottom sheet with a title, a name search,
 * and Cancel and Submit buttons. dataList itself is never changed: filters build new lists from
 * it. Every filter or reset goes through setupAdapter, then setItems, then setAdapter. Row taps
 * write selected through the adapter callback, and Submit passes selected to onSelected before
 * closing.
 */
package app.maintenance.filling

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
import app.model.ServerModel
import app.res.IdResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Locale

class RemarkListBottomSheet(
    val dataList: List<ServerModel>,
    val previousSelectedValue: ServerModel,
    var title: String,
    var errorMessage: String,
    val onSelected: (selected: ServerModel) -> Unit,
) : BottomSheetDialogFragment() {
    lateinit var fragView: View
    var adapter: UserSelectAdapter? = null
    /**
     * Starts as previousSelectedValue in onCreateView; each tapped row replaces it.
     */
    var selected: ServerModel = ServerModel()

    /**
     * Leaves title and errorMessage empty, so the sheet shows the default Select title.
     */
    constructor(
        dataList: List<ServerModel>,
        previousSelectedValue: ServerModel,
        onSelected: (selected: ServerModel) -> Unit,
    ) : this(dataList, previousSelectedValue, "", "", onSelected)

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    constructor() : this(ArrayList(), ServerModel(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragView = inflater.inflate(R.layout.remark_list_bottom_sheet, container, false)
        fragView.findViewById<ViewGroup>(R.id.lytParent).let { layout: ViewGroup ->
            fragView.findViewById<RecyclerViewExtended>(IdResources.recRemarkList)?.let {
                it.layoutManager = LinearLayoutManager(requireContext())
            }
            // Submit with no tap returns the caller's previous value.
            selected = previousSelectedValue
            setupAdapter()

            // Items go into the new adapter before it is attached to the list.
            adapter?.setItems(dataList)
            fragView.findViewById<RecyclerViewExtended>(IdResources.recRemarkList)
                ?.setAdapter(adapter)

            val searchView: SearchView = fragView.findViewById(R.id.searchView)
            fragView.findViewById<ImageView>(IdResources.imgSearch).setOnClickListener {
                searchView.visibility = View.VISIBLE
            }
            // An empty title, as the shorter constructor gives, shows Select.
            fragView.findViewById<TextView>(IdResources.txtTitle).text =
                if (title.length > 0) title else "Select"

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Unlike in the equipment sheet, a submit filters too; an empty submit restores
                // the full dataList.
                override fun onQueryTextSubmit(text: String): Boolean {
                    if (TextUtils.isEmpty(text)) {
                        setupAdapter()
                        adapter?.setItems(dataList)
                    } else {
                        // With no adapter yet, the submit is reported as not handled.
                        if (adapter == null) {
                            return false
                        }

                        // Case-insensitive substring match on name in the default locale; null
                        // names are skipped. For example, tyre keeps Tyre Burst but drops Engine.
                        val searchResultList = ArrayList<ServerModel>()
                        dataList.forEach {
                            if (it.name != null && it.name?.lowercase(Locale.getDefault())
                                    ?.contains(text.lowercase(Locale.getDefault())) == true
                            ) {
                                searchResultList.add(it)
                            }
                        }
                        // An empty result still installs a fresh adapter, so the list shows no
                        // rows rather than the earlier ones.
                        if (searchResultList.isEmpty()) {
                            setupAdapter()
                            adapter?.setItems(searchResultList)
                        } else {
                            setupAdapter()
                            adapter?.setItems(searchResultList)
                        }
                    }
                    // requireView throws if the sheet's view is gone when the listener fires.
                    requireView().findViewById<RecyclerViewExtended>(IdResources.recRemarkList)
                        .setAdapter(adapter)
                    return true
                }

                override fun onQueryTextChange(text: String): Boolean {
                    // Clearing the text restores all of dataList, but only once an adapter exists.
                    if (TextUtils.isEmpty(text)) {
                        if (adapter != null) {
                            setupAdapter()
                            adapter?.setItems(dataList)
                            requireView().findViewById<RecyclerViewExtended>(IdResources.recRemarkList)
                                .setAdapter(adapter)
                        }
                    } else {
                        if (adapter == null) {
                            return false
                        }

                        // Same name match as on submit; the safe call already covers a null name.
                        val searchResultList = ArrayList<ServerModel>()
                        dataList.forEach {
                            if (it.name?.lowercase(Locale.getDefault())
                                    ?.contains(text.lowercase(Locale.getDefault())) == true
                            ) {
                                searchResultList.add(it)
                            }
                        }
                        if (searchResultList.isEmpty()) {
                            setupAdapter()
                            adapter?.setItems(searchResultList)
                        } else {
                            setupAdapter()
                            adapter?.setItems(searchResultList)
                        }
                        requireView().findViewById<RecyclerViewExtended>(IdResources.recRemarkList)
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

            // Reports selected, which may still be previousSelectedValue, then closes; Cancel
            // closes without calling back.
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
     * Detaches the old adapter, then builds a new one that starts from previousSelectedValue and
     * writes each tapped row into selected. Callers must set items and attach it. Throws before
     * onCreateView, since fragView is lateinit.
     */
    fun setupAdapter() {
        fragView.findViewById<RecyclerViewExtended>(IdResources.recRemarkList).setAdapter(null)
        adapter = UserSelectAdapter(previousSelectedValue) {
            selected = it
        }
        fragView.findViewById<RecyclerViewExtended>(IdResources.recRemarkList)
            .setupHandlers()
    }

    /**
     * Null whenever the fragment has no view.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
