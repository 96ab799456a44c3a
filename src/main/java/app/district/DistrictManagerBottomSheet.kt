/*
 * Shows a bottom sheet where the user browses and searches district managers fetched for the
 * stored vehicle number, then submits or cancels. onCreateView wires the views and starts the
 * fetch on the view model's scope. The districtsLiveData observer then copies the result into
 * viewModel.selectedManagers and the adapter. The search and close handlers filter that list, call
 * refreshList to swap in a fresh DistrictSelectionAdapter, then reattach it through
 * findViewCached.
 */
package app.district

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisazo.newmhemsapp.R
import app.domain.RequestParams
import app.model.ServerModel
import app.res.IdResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbetra.recyclerextended.RecyclerViewExtended
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import util.ViewInflater

/**
 * Every adapter this sheet creates is given selectedList, and the submit layout hands that same
 * list to onSelectionChanged.
 */
class DistrictManagerBottomSheet(
    @JvmField
    val selectedList: ArrayList<ServerModel>,
    @JvmField
    val onSelectionChanged: (ArrayList<ServerModel>) -> Unit
) : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** Used when Android recreates the sheet; with no caller to hand the picks to, it then closes. */
    constructor() : this(ArrayList(), { _ -> })

    lateinit var viewModel: DistrictViewModel
    lateinit var fragView: View
    /**
     * Holds views found by findViewCached, keyed by id; onDestroyView clears it so views from a
     * destroyed layout are not returned later.
     */
    val viewCache = mutableMapOf<Int, View>()


    var districtAdapter: DistrictSelectionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is already in place when the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(DistrictViewModel::class.java)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragView = inflater.inflate(
            R.layout.district_manager_list_bottom_sheet,
            container, false
        )
        val mainLayout = fragView.findViewById<View>(R.id.lytParent) as ViewGroup

        IdResources.recDistrictManager.let {
            fragView.findViewById<RecyclerViewExtended>(it)?.layoutManager = LinearLayoutManager(requireContext())
        }

        // refreshList reads fragView, so it must follow the inflate above; it leaves the recycler
        // without an adapter until the next lines attach one.
        refreshList()
        districtAdapter = DistrictSelectionAdapter(selectedList)
        IdResources.recDistrictManager.let { fragView.findViewById<RecyclerViewExtended>(it)?.adapter = districtAdapter }

        val searchView = fragView.findViewById<View>(R.id.searchView) as androidx.appcompat.widget.SearchView

        searchView.also {
            fragView.findViewById<ImageView>(IdResources.imgSearch).setOnClickListener {
                searchView.isIconified = false
            }
        }

        viewModel.districtsLiveData.observe(this) {
            // The result is copied into a new list that later searches filter; when data is null,
            // both the list and the shown items stay unchanged.
            it.data?.let { all -> viewModel.selectedManagers = ArrayList(all); districtAdapter?.setItems(viewModel.selectedManagers) }
        }

        searchView.setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextChange(reply: String): Boolean {

                if (TextUtils.isEmpty(reply)) {
                    refreshList()
                    if (districtAdapter != null) {
                        districtAdapter?.setItems(viewModel.selectedManagers)
                    }
                } else {
                    if (districtAdapter == null) return false
                    val filteredList = ArrayList<ServerModel>()
                    // Matching is a case-insensitive substring test in the default locale, so
                    // "nor" keeps "North Zone" and drops "East Zone"; models with a null name are
                    // never kept.
                    for (model in viewModel.selectedManagers) {
                        val name = model.name
                        if (name != null && name.lowercase(Locale.getDefault()).contains(reply.lowercase(Locale.getDefault()))) {
                            filteredList.add(model)
                        }
                    }
                    refreshList()
                    districtAdapter?.setItems(filteredList)
                }

                // Reattaching is needed because refreshList detached the recycler's adapter and
                // replaced districtAdapter.
                IdResources.recDistrictManager.let { (findViewCached(it) as RecyclerViewExtended).adapter = districtAdapter }
                return false
            }

            override fun onQueryTextSubmit(reply: String): Boolean {
                if (TextUtils.isEmpty(reply)) {
                    if (districtAdapter != null) {
                        refreshList()
                    }
                } else {
                    if (districtAdapter == null) {
                        return false
                    }

                    val filteredList = ArrayList<ServerModel>()
                    for (model in viewModel.selectedManagers) {
                        val name = model.name
                        if (name != null && name.lowercase(Locale.getDefault()).contains(reply.lowercase(Locale.getDefault()))) {
                            filteredList.add(model)
                        }
                    }

                    if (filteredList.isEmpty()) {
                        refreshList()
                        districtAdapter?.setItems(filteredList)
                    } else {
                        refreshList()
                        districtAdapter?.setItems(filteredList)
                    }

                    IdResources.recDistrictManager.let { (findViewCached(it) as RecyclerViewExtended).adapter = districtAdapter }
                    searchView.clearFocus()
                }
                return false
            }
        })

        // Returning false lets the SearchView still run its own close handling after the full list
        // is restored.
        searchView.setOnCloseListener {
            refreshList()
            districtAdapter?.setItems(viewModel.selectedManagers)
            IdResources.recDistrictManager.let { (findViewCached(it) as RecyclerViewExtended).adapter = districtAdapter }
            false
        }

        IdResources.lytCancel.let { fragView.findViewById<LinearLayout>(it)?.setOnClickListener { dismiss() } }

        IdResources.lytSubmit.let {
            fragView.findViewById<LinearLayout>(it).setOnClickListener {
                // The callback runs before dismiss, while the sheet and its list are still live.
                onSelectionChanged(selectedList)
                dismiss()
            }
        }

        // The vehicle number comes from the "generalPref" preferences, with an empty string when
        // none is stored.
        val requestParams = RequestParams().apply { put("vehicleNumber", viewModel.getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getString("vehicleNumber", "")) }

        ViewInflater.setLoading(true, viewModel.districtsLiveData)

        // The fetch runs on the IO dispatcher, and postValue delivers the result to the main
        // thread, where the observer above fills the list. Being in viewModelScope, it keeps
        // running until the view model is cleared, even if the view is destroyed first.
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.districtsLiveData.postValue(viewModel.districtHelper.getDistrictManagerList(requestParams))
            }
        }

        return fragView

    }

    fun findViewCached(id: Int): View? {
        // When there is no view yet, or the id is not found, the return exits findViewCached
        // without storing anything, so a later call looks the id up again.
        return viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun refreshList() {
        // Detaching first and then building a new adapter over selectedList means callers must
        // attach districtAdapter again themselves.
        IdResources.recDistrictManager.let { (fragView.findViewById<RecyclerViewExtended>(it)).adapter = null }
        districtAdapter = DistrictSelectionAdapter(selectedList)
        IdResources.recDistrictManager.let { (fragView.findViewById<RecyclerViewExtended>(it)).setupHandlers() }
    }


    /**
     * Gives the same result as findViewCached, including null before the view exists.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findViewCached(id)
}
