/*
 * A bottom sheet that fetches provider impressions for a gender and the stored incident, shows
 * them as a single-choice list, filters them by name and reports each pick. onCreate starts the
 * fetch into issuesLiveData, and onCreateView builds the list and registers
 * ProviderImpressionObserver on that LiveData. Each search rebuilds the adapter through
 * setupAdapter and reattaches it. A pick is stored in selectedValue and handed to the
 * constructor's onSelectedCallback and to any callback set through setCallback.
 */
package app.handover

import util.ViewInflater
import android.app.Activity
import android.app.Application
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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.RequestParams
import app.equipment.receive.ClickRouter
import app.incident.details.ClickDispatcher
import app.maintenance.selection.RadioSelectionAdapter
import app.model.ServerModel
import app.res.IdResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * previousSelectedValue is the item marked in every adapter built here, and gender is sent as the
 * request's "gender" parameter.
 */
class ProviderImpressionsBottomSheet(
    private val previousSelectedValue: ServerModel,
    private val gender: String,
    val onSelectedCallback: (ServerModel) -> Unit
) : BottomSheetDialogFragment() {

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    constructor() : this(ServerModel(), "", {})

    /**
     * Reset to previousSelectedValue each time the view is built, then replaced by every pick.
     */
    var selectedValue = ServerModel()

    /**
     * Assigned in onCreateView; setupAdapter and the lookup helper throw if they run before that.
     */
    lateinit var bottomSheetView: View

    lateinit var viewModel: HandoverIssueViewModel

    @JvmField
    var adapter: RadioSelectionAdapter? = null

    fun `_$_findCachedViewById`(id: Int): View? = bottomSheetView.findViewById(id)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is created, which is why it comes before
        // super.onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(HandoverIssueViewModel::class.java)

        viewModel.searchText = gender

        val requestParams = RequestParams()

        requestParams.put("gender", viewModel.searchText)
        // The incident id is read as a string from "generalPref", with "-1" when none is stored.
        requestParams.put("incidentId", viewModel.getApplication<Application>()
            .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
            .getString("incidentId", "-1"))

        ViewInflater.setLoading(true, viewModel.issuesLiveData)

        viewModel.viewModelScope.launch {
            // The repository call runs on the IO dispatcher, so its result is delivered with
            // postValue instead of setValue.
            withContext(Dispatchers.IO) {
                val result = viewModel.repository.getProviderImpressionList(requestParams)
                viewModel.issuesLiveData.postValue(result)
            }
        }

        isCancelable = true
        // The fetch above has already been launched by this point, even for a restored instance.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        bottomSheetView = inflater.inflate(
            R.layout.general_recyclerview_bottom_sheet, container, false)


        val txtTitle: TextView = bottomSheetView.findViewById(IdResources.txtTitle)
        txtTitle.text = "Select Provider Impression"

        // Rebuilding the view discards any earlier pick and goes back to the constructor's value.
        selectedValue = previousSelectedValue

        val recPatientContentList: RecyclerView =
            bottomSheetView.findViewById(IdResources.recPatientContentList)
        recPatientContentList.layoutManager = LinearLayoutManager(context)

        setupAdapter()

        viewModel.issuesLiveData.observe(
            this,
            ProviderImpressionObserver(this)
        )

        val searchView: androidx.appcompat.widget.SearchView = bottomSheetView.findViewById(R.id.searchView)
        val imgSearch: ImageView = bottomSheetView.findViewById(IdResources.imgSearch)
        // Tapping the search icon forwards the click to the SearchView.
        imgSearch.setOnClickListener {
            searchView.performClick()
        }

        searchView.setOnQueryTextListener(

            object : SearchView.OnQueryTextListener {

                // An empty query restores the full issues list. Otherwise items are kept when
                // their name contains the query case-insensitively under the default locale, and
                // null names never match; for example "fev" keeps "Fever" and "Low fever".
                // Returning false lets SearchView also run its default submit action.
                override fun onQueryTextSubmit(query: String): Boolean {
                    if (TextUtils.isEmpty(query)) {
                        setupAdapter()
                        adapter?.setItems(viewModel.issues)
                    } else {
                        // With no adapter built yet, the query is ignored.
                        if (adapter == null)
                            return false
                        val filterList: List<ServerModel> =
                            viewModel.issues.filter {
                                it.name?.lowercase(Locale.getDefault())
                                    ?.contains(query.lowercase(Locale.getDefault())) == true
                            }
                        setupAdapter()
                        adapter?.setItems(filterList)
                    }
                    val rclAssignedData: RecyclerViewExtended =
                        bottomSheetView.findViewById(IdResources.recPatientContentList)
                    rclAssignedData.setAdapter(adapter)
                    return false
                }

                // Works like submit, except that an empty query only rebuilds the list once an
                // adapter exists.
                override fun onQueryTextChange(query: String): Boolean {
                    if (TextUtils.isEmpty(query)) {
                        if (adapter != null) {
                            setupAdapter()
                            adapter?.setItems(viewModel.issues)
                            val rclAssignedData: RecyclerViewExtended =
                                bottomSheetView.findViewById(IdResources.recPatientContentList)
                            rclAssignedData.setAdapter(adapter)
                        }
                    } else {
                        if (adapter == null)
                            return false
                        val filterList: List<ServerModel> =
                            viewModel.issues
                                .filter {
                                    it.name?.lowercase(Locale.getDefault())
                                        ?.contains(query.lowercase(Locale.getDefault())) == true
                                }
                        setupAdapter()
                        adapter?.setItems(filterList)
                        val rclAssignedData: RecyclerViewExtended =
                            bottomSheetView.findViewById(IdResources.recPatientContentList)
                        rclAssignedData.setAdapter(adapter)
                    }
                    return false
                }
            }
        )

        // The same observer class also serves as the search close listener.
        searchView.setOnCloseListener(ProviderImpressionObserver(this@ProviderImpressionsBottomSheet))

        val lytCancel: LinearLayout = bottomSheetView.findViewById(IdResources.lytCancel)
        // Cancel and submit are routed by number to ClickRouter and ClickDispatcher, each given
        // this sheet.
        lytCancel.setOnClickListener(ClickRouter(16, this@ProviderImpressionsBottomSheet))

        val lytSubmit: LinearLayout = bottomSheetView.findViewById(IdResources.lytSubmit)
        lytSubmit.setOnClickListener(ClickDispatcher(2, this@ProviderImpressionsBottomSheet))

        return bottomSheetView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Detaches the list's adapter and builds a new one, but does not attach it; the search
     * handlers call setAdapter afterwards. The marked item is always previousSelectedValue, not
     * the latest selectedValue.
     */
    fun setupAdapter() {
        val recPatientContentList: RecyclerViewExtended =
            bottomSheetView.findViewById(IdResources.recPatientContentList)
        recPatientContentList.setAdapter(null)

        adapter = RadioSelectionAdapter(previousSelectedValue) { item ->
            selectedValue = item
            // The pick is handed on at once, to the constructor's callback and to a set one.
            onSelectedCallback(item)
            // A null name is reported as an empty string.
            callback?.onProviderImpressionSelected(item.name.orEmpty(), item.id.toString())
        }

        recPatientContentList.setupHandlers()
    }

    /** Told of each pick with its name and id. */
    interface ProviderImpressionCallback {
        fun onProviderImpressionSelected(value: String, providerId: String)
    }

    /**
     * Stays null until setCallback is called, and while it is null the safe call skips it.
     */
    private var callback: ProviderImpressionCallback? = null

    fun setCallback(callback: ProviderImpressionCallback) {
        this.callback = callback
    }
}
