package app.fleet.stockrequest

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.RequestParams
import app.observers.CloseListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import java.util.Locale
import kotlinx.android.synthetic.main.add_stock_bottom_sheet.*
import kotlinx.android.synthetic.main.add_stock_bottom_sheet.view.*
import kotlinx.coroutines.launch
import requestlist.RequestListType
import app.model.AmbulanceStockDetails

/**
 * Sheet for picking quantities of one RequestListType for the request with requestId.
 */
class StockRequestBottomSheet(
    val args: StockBottomSheetModel,
    var requestId: Int,
    private val onDismiss: () -> Unit,
)
    : BottomSheetDialogFragment(){

    lateinit var rootView: View

    private lateinit var viewModel: StockRequestViewModel

    private var adapter : ConsumableUnitAdapter? = null

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(StockRequestViewModel::class.java)
        // Copied in onCreate, before onCreateView where getVehicle reads selectedIndex.
        viewModel.selectedIndex = requestId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.add_stock_bottom_sheet, container, false)
        rootView.recStock.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        rootView.recStock.setupHandlers()

        rootView.recStock.showLoading()

        // Set before getVehicle starts the load for this type.
        viewModel.selectedType = args.type
        getVehicle()

        when(args.type){
            RequestListType.MEDICINE_UNIT_LIST->{
                rootView.lblAddConsumable.text = getString(R.string.medicines)
            }
            RequestListType.MEDICINE_NON_UNIT_LIST->{
                rootView.lblAddConsumable.text = getString(R.string.medicines_non_unit)
            }
            RequestListType.CONSUMABLE_UNIT_LIST->{
                rootView.lblAddConsumable.text = getString(R.string.consumable)
            }
            RequestListType.CONSUMABLE_NON_UNIT_LIST->{
                rootView.lblAddConsumable.text = getString(R.string.consumable_non_unit)
            }
        }

        val searchView = rootView.findViewById<View>(R.id.searchView) as SearchView

        rootView.imgSearch.setOnClickListener {
            // Looks up the SearchView's internal text field by its framework id name. Each tap
            // toggles whether that field is enabled.
            val searchID = requireContext().resources
                .getIdentifier("android:id/search_src_text",null,null)
            val et: EditText = searchView.findViewById(searchID)
            et.isEnabled = !et.isEnabled
            et.requestFocus()
        }

        rootView.lytSubmit.setOnClickListener {
            // Any entry still at 0.0 takes its value from selectedItem keyed by its first element,
            // or 0.0 when there is no match. This runs before updateRequestList.
            if(recStock.adapter is ConsumableUnitAdapter){
                ((recStock.adapter) as ConsumableUnitAdapter).values.values.forEach { String_Double ->
                    if(String_Double.second == 0.0){
                        String_Double.second = viewModel.selectedItem?.get(String_Double.first) ?: 0.0
                    }
                }
            }
            viewModel.updateRequestList()
        }

        rootView.lytCancel.setOnClickListener{
            dismiss()
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // An empty query restores an adapter over the full list.
            override fun onQueryTextSubmit(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    resetAdapter()
                    adapter = ConsumableUnitAdapter(viewModel.items ?: ArrayList())
                    recStock.adapter = adapter
                }
                return false
            }


            // Non-empty text does nothing while adapter is still null.
            override fun onQueryTextChange(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    if(adapter != null){
                        resetAdapter()
                    }
                } else {
                    adapter?:return false
                    val filteredList: MutableList<AmbulanceStockDetails> = ArrayList()
                    for (item in viewModel.items ?: ArrayList()) {
                        // Matching is a case-insensitive substring test in the default locale.
                        // Items with a null name never match.
                        if (item.name != null &&
                            item.name?.lowercase(Locale.getDefault())
                                ?.contains(text.lowercase(Locale.getDefault())) == true
                        ) {
                            filteredList.add(item)
                        }
                    }
                    resetAdapter()
                    // Replaces the full-list adapter that resetAdapter just built.
                    adapter = ConsumableUnitAdapter(filteredList)
                    rootView.recStock.adapter = adapter
                    searchView.clearFocus()
                }
                return false
            }
        })

        searchView.setOnCloseListener {
            resetAdapter()
            rootView.recStock.adapter = adapter
            // Returning false keeps SearchView's default close behaviour.
            return@setOnCloseListener false
        }

        // Observed with the fragment as lifecycle owner. Inside the status callback the header
        // label is set again from args.type.
        viewModel.itemStatus.observe(this){ status->
            status.finallyFetched(false){
                CloseListener {
                    when(args.type){
                        RequestListType.MEDICINE_UNIT_LIST->{
                            rootView.lblAddConsumable.text = getString(R.string.medicines)
                        }
                        RequestListType.MEDICINE_NON_UNIT_LIST->{
                            rootView.lblAddConsumable.text = getString(R.string.medicines_non_unit)
                        }
                        RequestListType.CONSUMABLE_UNIT_LIST->{
                            rootView.lblAddConsumable.text = getString(R.string.consumable)
                        }
                        RequestListType.CONSUMABLE_NON_UNIT_LIST->{
                            rootView.lblAddConsumable.text = getString(R.string.consumable_non_unit)
                        }
                    }
                }.invoke()
            }
        }
        return rootView
    }

    /**
     * Leaves recStock with no adapter attached. Callers that need the list attach the adapter
     * field afterwards.
     */
    private fun resetAdapter(){
        rootView.recStock.adapter = null
        adapter = ConsumableUnitAdapter(viewModel.items ?: ArrayList())
        rootView.recStock.setupHandlers()
    }

    private fun getVehicle(){
        // The vehicle number comes from "generalPref" and is "" when it was never stored.
        val pref = viewModel.getApplication<Application>()
            .getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        val params = RequestParams()
        params.putNumber("requestId",viewModel.selectedIndex)
        params.putString("vehicleNumber", pref.getString("vehicleNumber",""))

        // Each list type shows the loading state and then loads its items in the view model scope
        when(args.type){
            RequestListType.MEDICINE_UNIT_LIST->{
                // The loading status is set synchronously, before the coroutine starts, so
                // observers see loading before any result.
                viewModel.itemStatus.value = ApiStatus(loading = true)
                viewModel.viewModelScope.launch {
                    viewModel.getMedicineList(params)
                }
            }
            RequestListType.MEDICINE_NON_UNIT_LIST->{
                viewModel.itemStatus.value = ApiStatus(loading = true)
                viewModel.viewModelScope.launch {
                    viewModel.getMedicineNonUnitList(params)
                }
            }
            RequestListType.CONSUMABLE_UNIT_LIST->{
                viewModel.itemStatus.value = ApiStatus(loading = true)
                viewModel.viewModelScope.launch {
                    viewModel.getConsumableList(params)
                }
            }

            RequestListType.CONSUMABLE_NON_UNIT_LIST->{
                viewModel.itemStatus.value = ApiStatus(loading = true)
                viewModel.viewModelScope.launch {
                    viewModel.getConsumableNonUnitList(params)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Mode 0 of the listener requires this class as owner.
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    /**
     * Only cancelling calls onDismiss, for example back or a touch outside the sheet. dismiss()
     * from lytCancel does not call it.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismiss.invoke()
    }

}
