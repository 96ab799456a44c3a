/*
 * Holds the state of the stock approval screen and performs its two network calls. Both calls post
 * a loading ApiResult right away, then run the repository call on the IO dispatcher and post its
 * result to the LiveData that the observer watches. buildDisplayList flattens the four stock lists
 * into headed sections for the adapter. requestId must be set before either call, because it is
 * read when the request parameters are built.
 */
package ambulance.stock.approve

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.AmbulanceStockDetails
import app.model.AmbulanceStockRequestDetailsModel
import app.model.list.HistoryEntry
import app.model.list.ItemType
import requestlist.RequestListType
import app.repository.CommonRepository
import app.section.SectionListHeader
import com.brisazo.newmhemsapp.R
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StockApproveViewModel(application: Application):AndroidViewModel(application) {
    /**
     * Sent as the "requestId" parameter and stays -1 until a caller assigns it.
     */
    var requestId = -1
    lateinit var repository: CommonRepository
    val detailsResult = MutableLiveData<ApiResult<AmbulanceStockRequestDetailsModel?>>()

    val sendResult = MutableLiveData<ApiResult<JsonNode?>>()
    val displayItems = MutableLiveData<List<HistoryEntry>>()
    /**
     * Reused across rebuilds. The same instance is cleared, refilled and posted each time.
     */
    val rows = arrayListOf<HistoryEntry>()


    /**
     * These four lists are replaced by the details observer with the server's lists, then read by
     * buildDisplayList.
     */
    var medicineUnitList = ArrayList<AmbulanceStockDetails>()
    var medicineNonUnitList = ArrayList<AmbulanceStockDetails>()
    var consumableUnitList = ArrayList<AmbulanceStockDetails>()
    var consumableNonUnitList = ArrayList<AmbulanceStockDetails>()

    val sendEnabled = MutableLiveData<Boolean>()
    val expectedDate = MutableLiveData<Date>()
    val positionToChange = MutableLiveData<Int>()
        init {
            this.repository = CommonRepository()
        }

    fun loadStockApprovalDetails(){
        val para = RequestParams()
        para.put("requestId", requestId)
        // The loading state is posted before the coroutine starts, so observers show progress
        // before any result arrives. postValue is used because the result is delivered from an IO
        // thread.
        detailsResult.postValue(ApiResult(loading = true))
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val apiResult: ApiResult<AmbulanceStockRequestDetailsModel?> =
                    repository.getStockForApproveAndDispatch(para)
                detailsResult.postValue(apiResult)
            }
        }
    }

    fun sendStockApprovalRequest() {
        val para = RequestParams()
        // The login type comes from the "generalPref" preferences, and -1 is sent when no value is
        // stored.
        val userType = getApplication<Application>()
            .getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .getInt("loginType", -1)
        para.put("type", userType)
        para.put("requestId", requestId)
        sendResult.postValue(ApiResult(loading = true))
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val apiResult: ApiResult<JsonNode?> = repository.sendStockApprovalRequest(para)
                sendResult.postValue(apiResult)
            }
        }
    }

    fun buildDisplayList() {
        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        rows.clear()
        // An empty list adds neither a header nor items. For example, 2 medicine-unit items and 1
        // consumable-non-unit item, with the other lists empty, give 5 rows: header, 2 items,
        // header, 1 item.
        if (medicineUnitList.size > 0) {
            val title = getApplication<Application>().getString(R.string.medicine_unit_list_quantity)
            val medicineUnitHeaderList = SectionListHeader(title, RequestListType.MEDICINE_UNIT_LIST)
            rows.add(HistoryEntry(type = ItemType.HEADER, header = medicineUnitHeaderList))
            val items = medicineUnitList.map { HistoryEntry(type = ItemType.ITEM, item = it) }
            rows.addAll(items)

        }
        if (medicineNonUnitList.size > 0) {
            val title = getApplication<Application>().getString(R.string.medicine_non_unit_list_quantity)
            val medicineNonUnitHeaderList= SectionListHeader(title, RequestListType.MEDICINE_NON_UNIT_LIST)
            rows.add(HistoryEntry(type = ItemType.HEADER, header = medicineNonUnitHeaderList))
            val items = medicineNonUnitList.map { HistoryEntry(type = ItemType.ITEM, item = it) }
            rows.addAll(items)

        }
        if (consumableUnitList.size > 0) {
            val title = getApplication<Application>().getString(R.string.consumable_unit_quantity)
            val consumableUnitHeaderList= SectionListHeader(title, RequestListType.CONSUMABLE_UNIT_LIST)
            rows.add(HistoryEntry(type = ItemType.HEADER, header = consumableUnitHeaderList))
            val items = consumableUnitList.map { HistoryEntry(type = ItemType.ITEM, item = it) }
            rows.addAll(items)

        }
        if (consumableNonUnitList.size > 0) {
            val title = getApplication<Application>().getString(R.string.consumable_non_unit_quantity)
            val consumableNonUnitHeaderList= SectionListHeader(title, RequestListType.CONSUMABLE_NON_UNIT_LIST)
            rows.add(HistoryEntry(type = ItemType.HEADER, header = consumableNonUnitHeaderList))
            val items = consumableNonUnitList.map { HistoryEntry(type = ItemType.ITEM, item = it) }
            rows.addAll(items)

        }
        // The section order is fixed: medicine unit, medicine non-unit, consumable unit, then
        // consumable non-unit.
        displayItems.postValue(rows)
    }


}
