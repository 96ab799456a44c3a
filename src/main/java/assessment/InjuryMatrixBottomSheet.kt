/*
 * Shows a bottom-sheet dialog that fetches the injury matrix from the repository and lists it as
 * checkboxes, with a search box to filter it. onCreate sets the style and gets a view model scoped
 * to this sheet. onCreateView then wires the list, the search box and the buttons, and starts the
 * fetch, whose result is posted to itemsState for UiUpdateListener. Each search rebuilds the
 * adapter through resetAdapter, fills it with matching items from viewModel.selectedItems, and
 * reattaches it through findViewCached. The adapter field is replaced on every reset, so anything
 * holding the old adapter no longer sees the list.
 */
package assessment

import android.app.Activity
import android.app.Application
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
import app.attendance.ClickHandler
import app.domain.RequestParams
import app.equipment.receive.ClickRouter
import app.location.tasks.UiUpdateListener
import app.model.ServerModel
import app.observers.CloseListener
import app.res.IdResources
import briritro.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import util.ViewInflater

/**
 * selectedList is passed to every CheckboxAdapter this sheet builds, and onSelect takes a list of
 * picks. The no-argument constructor supplies an empty list and a callback that does nothing.
 */
class InjuryMatrixBottomSheet(@JvmField val selectedList: ArrayList<ServerModel>, @JvmField val onSelect: (ArrayList<ServerModel>) -> Unit) :
BottomSheetDialogFragment() {

lateinit var viewModel: SelectionViewModel

lateinit var fragView: View

/**
 * Maps view ids to views for findViewCached, and is emptied in onDestroyView.
 */
private val viewCache = mutableMapOf<Int, View?>()

@JvmField
var adapter: CheckboxAdapter? = null

/** Used when Android recreates the sheet; with no caller to hand the picks to, it then closes. */
constructor() : this(ArrayList(), {})

override fun onCreate(savedInstanceState: Bundle?) {
    // The style is set before super.onCreate so that the dialog, which is built later, uses it.
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this).get(SelectionViewModel::class.java)
    if (savedInstanceState != null) dismissAllowingStateLoss()
}

override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View? {
    fragView =
        inflater.inflate(R.layout.injury_matrix_list_bottom_sheet, container, false)
    val lController: ViewGroup = fragView.findViewById(R.id.lytParent)

    fragView.findViewById<RecyclerViewExtended>(IdResources.recDistrictManager)?.apply {
        layoutManager = LinearLayoutManager(this@InjuryMatrixBottomSheet.context)
    }

    resetAdapter()

    // This adapter replaces the one resetAdapter has just made, and it is attached to the list at
    // once.
    adapter = CheckboxAdapter(selectedList)
    fragView.findViewById<RecyclerViewExtended>(IdResources.recDistrictManager)?.adapter = adapter

    val searchView = fragView.findViewById<View>(R.id.searchView) as SearchView
    fragView.findViewById<ImageView>(IdResources.imgSearch).setOnClickListener(ClickHandler(9, searchView, this))

    // The observer is bound to the fragment's lifecycle and handles the loading state and the
    // fetched result that are posted further down.
    viewModel.itemsState.observe(this, UiUpdateListener(3, this, searchView))

    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(text: String): Boolean {
            // An empty query restores all of viewModel.selectedItems. Otherwise, names are
            // compared as lowercase substrings in the default locale, so both "arm" and "ARM" keep
            // "Left Arm", and items with a null or empty name never match.
            if (TextUtils.isEmpty(text)) {
                resetAdapter()
                adapter?.setItems(viewModel.selectedItems)
            } else {
                if (adapter == null) return true
                val filteredItems = ArrayList<ServerModel>()

                viewModel.selectedItems.forEach {
                    if (!it.name.isNullOrEmpty()) {
                        if (text.lowercase(Locale.getDefault()).let { searchString ->
                                it.name!!.lowercase(
                                    Locale.getDefault()
                                ).contains(searchString)
                            }
                        ) {
                            filteredItems.add(it)
                        }
                    }
                }

                resetAdapter()
                adapter?.setItems(filteredItems)
            }
            (findViewCached(IdResources.recDistrictManager) as RecyclerViewExtended).adapter = adapter
            // Returning true marks the submit as handled, so SearchView takes no default action.
            return true
        }

        override fun onQueryTextChange(text: String): Boolean {
            if (TextUtils.isEmpty(text)) {
                if (adapter != null) resetAdapter()
                adapter?.setItems(viewModel.selectedItems)
                (findViewCached(IdResources.recDistrictManager) as RecyclerViewExtended).adapter = adapter
            } else {
                // Runs on every keystroke and uses the same match as submit. Whether or not
                // anything matches, a fresh adapter receives the result, so a query with no
                // matches shows an empty list rather than the previous items.
                if (adapter != null) {
                    // Performing the filter
                    var filteredItems = ArrayList<ServerModel>()
                    viewModel.selectedItems.forEach {
                        if (!it.name.isNullOrEmpty()) if (text.lowercase(Locale.getDefault()).let { it1 ->
                                it.name!!.lowercase(
                                    Locale.getDefault()
                                ).contains(it1)
                            }) filteredItems.add(it)
                    }

                    if (filteredItems.isEmpty()) {
                        resetAdapter()
                        adapter?.setItems(filteredItems)
                    } else {
                        resetAdapter()
                        adapter?.setItems(filteredItems)
                    }
                    (findViewCached(IdResources.recDistrictManager) as RecyclerViewExtended).adapter = adapter
                }
            }
            return true
        }
    })

    searchView.setOnCloseListener(CloseListener(16,this))

    // Close button
    fragView.findViewById<LinearLayout>(IdResources.lytCancel)?.setOnClickListener(
        ClickRouter(10,this))

    // Submit button
    fragView.findViewById<LinearLayout>(IdResources.lytSubmit).setOnClickListener(ScreenClickListener(25,this))


    val request = RequestParams().apply {
        put(
            "vehicleNumber",
            viewModel.getApplication<Application>()
                .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                .run { getString("vehicleNumber", "")!! })

    }

    // Show the loading state while the list is fetched
    ViewInflater.setLoading(true, viewModel.itemsState)

    viewModel.viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // postValue is needed because this code runs on an IO thread. The coroutine belongs to
            // the view model's scope, not to this view.
            viewModel.itemsState.postValue(viewModel.repository.getInjuryMatrix())
        }
    }

    return fragView
}

/**
 * fragView must already be inflated, because both lookups here assume the list view exists. The
 * new adapter is created but not attached, so callers must call setItems and then set it on the
 * list themselves.
 */
fun resetAdapter() {
    fragView.findViewById<RecyclerViewExtended>(IdResources.recDistrictManager).adapter = null
    adapter = CheckboxAdapter(selectedList)
    fragView.findViewById<RecyclerViewExtended>(IdResources.recDistrictManager).setupHandlers()
}

override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the cache with the view stops findViewCached from returning views of a destroyed
    // layout.
    viewCache.clear()
}

/**
 * Lookups go through the fragment's view, which is null until onCreateView returns. Only found
 * views are cached, so an id that was not found is searched for again on the next call.
 */
fun findViewCached(id: Int): View? {
    var view = viewCache[id]
    if (view == null) {
        view = this.view?.findViewById(id)
        if (view != null) {
            viewCache[id] = view
        }
    }
    return view
}

companion object {
    const val DEFAULT_FLAG = 0
    const val CODE = 0
}
}
