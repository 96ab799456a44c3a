/*
 * Shows a bottom sheet with a list of ServerModel entries fetched for the vehicle number saved in
 * shared preferences, and lets the user filter that list by name through a search view. onCreate
 * runs first: it applies the sheet style, obtains the SelectionViewModel and closes the sheet when
 * it is being restored. onCreateView then inflates the layout, wires the search, cancel and submit
 * controls to external listeners, observes resultLiveData and starts a background fetch that posts
 * its result into that same LiveData. Filtering reads viewModel.selectedItems, builds a new
 * adapter through resetAdapter and attaches it to the recycler again.
 */
package app.informed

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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.RequestParams
import app.model.ServerModel
import app.observers2.ScreenStateObserver
import app.repository.ClickDispatcher
import app.res.IdResources
import briritro.ActionClickListener
import briritro.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ViewInflater

/**
 * selectedList seeds every SelectionAdapter this sheet creates.
 */
class InformedToBottomSheet(
    val selectedList: ArrayList<ServerModel>,
    val onSelected: (ArrayList<ServerModel>) -> Unit
) : BottomSheetDialogFragment() {

    /** Used when Android recreates the sheet; with no caller to hand the picks to, it then closes. */
    constructor() : this(ArrayList(), {})

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField var adapter: SelectionAdapter? = null
    /**
     * Assigned in onCreateView; resetAdapter reads it, so calling resetAdapter earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragView: View
    /**
     * Assigned in onCreate, which runs before onCreateView, so the view-building code below can
     * use it.
     */
    lateinit var viewModel: SelectionViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        fragView = inflater.inflate(R.layout.informed_to_list_bottom_sheet, container, false)
        val parentLayout: ViewGroup = fragView.findViewById(R.id.lytParent)
        fragView.findViewById<RecyclerView>(IdResources.recInformTo)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        resetAdapter()
        fragView.findViewById<RecyclerViewExtended>(IdResources.recInformTo)?.setAdapter(
            adapter
        )
        adapter = SelectionAdapter(selectedList)
        val searchView = fragView.findViewById<View>(R.id.searchView) as SearchView
        val imgSearch = fragView.findViewById<ImageView>(IdResources.imgSearch)

        imgSearch.setOnClickListener(
            ActionClickListener(1, searchView, this@InformedToBottomSheet)
        )
        viewModel.resultLiveData.observe(this,
            ScreenObserver(DEFAULT_FLAG,  this@InformedToBottomSheet , searchView)
        )

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(text: String): Boolean {
                // An empty query brings back the full viewModel.selectedItems list in a new
                // adapter.
                if (TextUtils.isEmpty(text)) {
                    resetAdapter()
                    adapter?.setItems(viewModel.selectedItems)
                    fragView.findViewById<RecyclerViewExtended>(IdResources.recInformTo).setAdapter(adapter)
                } else {
                    // With no adapter yet, the change is consumed and nothing is filtered.
                    adapter ?: return true
                    val filteredList = ArrayList<ServerModel>()
                    // The match is a case-insensitive substring test in the default locale. For
                    // example, the query "ra" matches the name "Rahul" because "rahul" contains
                    // "ra". Entries with a null name are skipped.
                    viewModel.selectedItems.forEach { item ->
                        item.name?.let {
                            if (it.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                                filteredList.add(item)
                            }
                        }
                    }
                    resetAdapter()
                    adapter?.setItems(filteredList)
                }
                // The recycler must be given the adapter again because resetAdapter detached the
                // previous one and created a replacement.
                requireView().findViewById<RecyclerViewExtended>(IdResources.recInformTo)
                    .setAdapter(adapter)
                return true
            }

            override fun onQueryTextSubmit(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    adapter?.also { resetAdapter() }

                } else if (adapter != null) {
                    val filteredList = ArrayList<ServerModel>()
                    // If name is null, the safe-call chain yields null, and null == true is false,
                    // so that entry is left out.
                    viewModel.selectedItems.forEach { user ->
                        if (user.name?.lowercase(Locale.getDefault())?.contains(text.lowercase(
                                Locale.getDefault()
                            )) == true
                        ) filteredList.add(user)
                    }
                    if (filteredList.isEmpty()) {
                        resetAdapter()
                        adapter?.setItems(filteredList)
                    } else {
                        resetAdapter()
                        adapter?.setItems(filteredList)
                    }
                    requireView().findViewById<RecyclerViewExtended>(IdResources.recInformTo)
                        .setAdapter(adapter)
                    // Removes focus from the search field once the results are shown.
                    searchView.clearFocus()
                }
                return true
            }
        })
        searchView.setOnCloseListener(ScreenStateObserver(6, this@InformedToBottomSheet))
        fragView.findViewById<LinearLayout>(IdResources.lytCancel)?.setOnClickListener(
            ScreenClickListener(6, this@InformedToBottomSheet)
        )
        fragView.findViewById<LinearLayout>(IdResources.lytSubmit)
            .setOnClickListener(
                ClickDispatcher(8, this@InformedToBottomSheet)
            )

        // Request the informed-to list for the stored vehicle number
        val requestParams = RequestParams()
        // Falls back to an empty string when no vehicle number has been stored under
        // "generalPref".
        requestParams.put(
            "vehicleNumber",
            viewModel.getApplication<Application>()
                .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                .getString("vehicleNumber", "")
        )

        // The loading state is set on the main thread before the request is launched.
        ViewInflater.setLoading(true, viewModel.resultLiveData)
        // The coroutine belongs to the view model's scope, so it is cancelled when the view model
        // is cleared, not when this sheet's view is destroyed.
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is required here because the value is set from an IO thread, and
                // setValue may only be called on the main thread.
                viewModel.resultLiveData.postValue(
                    viewModel.repository.getInformedToList(requestParams)
                )
            }
        }
        return fragView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set here, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SelectionViewModel::class.java]
        // The allowing-state-loss variant permits dismissing even after the instance state has
        // been saved.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns null whenever the fragment currently has no view, such as before onCreateView or
     * after onDestroyView.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Leaves the recycler with no adapter until the caller attaches the new one. Every call
     * replaces the adapter field, so any reference held to the old adapter no longer matches the
     * field.
     */
    fun resetAdapter() {
        fragView.findViewById<RecyclerViewExtended>(IdResources.recInformTo).setAdapter(null)
        adapter = SelectionAdapter(selectedList)
        fragView.findViewById<RecyclerViewExtended>(IdResources.recInformTo).setupHandlers()
    }
}
