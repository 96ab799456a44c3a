package app.fleet.stockrequest

import android.app.Application
import android.content.Context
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
import app.attendance.ClickHandler
import requestlist.RequestListType
import app.domain.RequestParams
import app.equipment.receive.ClickRouter
import app.model.AmbulanceStockDetails
import app.observers.CloseListener
import app.observers2.ScreenStateObserver
import app.res.IdResources
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import kotlinx.coroutines.launch
import util.ViewInflater

/**
 * Sheet for picking items of one RequestListType for the request with requestId. The list of the
 * type is loaded into viewModel.itemStatus and rendered by CloseListener kind 15; closing the
 * search restores it (ScreenStateObserver, default branch); Submit (ClickRouter kind 7) copies
 * the checked items into args.stockList and calls onDismiss.
 */
class StockRequestBottomSheet(
    @JvmField val args: StockBottomSheetModel,
    var requestId: Int,
    @JvmField val onDismiss: () -> Unit,
) : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /** Used when Android recreates the sheet; with no caller to hand the picks to, it then closes. */
    constructor() : this(StockBottomSheetModel(RequestListType.MEDICINE_UNIT_LIST, ArrayList()), 0, {})

    lateinit var rootView: View

    lateinit var viewModel: ItemPickerViewModel

    @JvmField
    var adapter: ConsumableUnitAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ItemPickerViewModel::class.java)
        // Copied in onCreate, before onCreateView where getVehicle reads selectedIndex.
        viewModel.selectedIndex = requestId
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.add_stock_bottom_sheet, container, false)
        val recStock = rootView.findViewById<RecyclerViewExtended>(IdResources.recStock)
        recStock.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recStock.setupHandlers()

        // Set before getVehicle starts the load for this type.
        viewModel.selectedType = args.type
        rootView.findViewById<TextView>(IdResources.lblAddConsumable).text = getString(
            when (args.type) {
                RequestListType.MEDICINE_UNIT_LIST -> R.string.medicines
                RequestListType.MEDICINE_NON_UNIT_LIST -> R.string.medicines_non_unit
                RequestListType.CONSUMABLE_UNIT_LIST -> R.string.consumable
                else -> R.string.consumable_non_unit
            }
        )

        val searchView = rootView.findViewById<View>(R.id.searchView) as SearchView
        rootView.findViewById<ImageView>(IdResources.imgSearch).setOnClickListener(ClickHandler(8, searchView, this))
        rootView.findViewById<LinearLayout>(IdResources.lytSubmit).setOnClickListener(ClickRouter(7, this))
        rootView.findViewById<LinearLayout>(IdResources.lytCancel).setOnClickListener { dismiss() }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // An empty submit restores an adapter over the full list.
            override fun onQueryTextSubmit(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    resetAdapter()
                    recStock.adapter = adapter
                }
                return false
            }

            // Non-empty text does nothing while adapter is still null.
            override fun onQueryTextChange(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    if (adapter != null) {
                        resetAdapter()
                        recStock.adapter = adapter
                    }
                } else {
                    adapter ?: return false
                    // Case-insensitive substring match in the default locale; items with a null
                    // name never match.
                    val filteredList = ArrayList<AmbulanceStockDetails>()
                    for (item in viewModel.items ?: ArrayList()) {
                        if (item.name?.lowercase(Locale.getDefault())
                                ?.contains(text.lowercase(Locale.getDefault())) == true
                        ) {
                            filteredList.add(item)
                        }
                    }
                    resetAdapter()
                    // Replaces the full-list adapter that resetAdapter just built.
                    adapter = ConsumableUnitAdapter(filteredList)
                    recStock.adapter = adapter
                }
                return true
            }
        })
        searchView.setOnCloseListener(ScreenStateObserver(0, this))

        viewModel.itemStatus.observe(this, CloseListener(15, this))
        getVehicle()
        return rootView
    }

    /**
     * Leaves recStock with no adapter attached and builds a new adapter over the full list.
     * Callers attach the adapter field afterwards.
     */
    fun resetAdapter() {
        rootView.findViewById<RecyclerViewExtended>(IdResources.recStock).adapter = null
        adapter = ConsumableUnitAdapter(viewModel.items ?: ArrayList())
        rootView.findViewById<RecyclerViewExtended>(IdResources.recStock).setupHandlers()
    }

    /**
     * Loads the list of the sheet's type for the vehicle in "generalPref" ("" when never stored).
     */
    private fun getVehicle() {
        val pref = viewModel.getApplication<Application>()
            .getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        val params = RequestParams()
        params.put("requestId", viewModel.selectedIndex)
        params.put("vehicleNumber", pref.getString("vehicleNumber", ""))

        // The loading state is posted before the load starts, so the list shows its progress.
        ViewInflater.setLoading(true, viewModel.itemStatus)
        viewModel.viewModelScope.launch {
            when (args.type) {
                RequestListType.MEDICINE_UNIT_LIST -> MedicineUnitListLoader(viewModel, params).load()
                RequestListType.MEDICINE_NON_UNIT_LIST -> MedicineNonUnitListLoader(viewModel, params).load()
                RequestListType.CONSUMABLE_UNIT_LIST -> GetConsumableListCoroutine(viewModel, params)()
                else -> ConsumableNonUnitListLoader(viewModel, params).load()
            }
        }
    }
}
