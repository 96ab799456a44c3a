/*
 * Holds the receive stock form's state between the activity and the repository: request details,
 * the four stock sections with their list rows, the remark choices, and the received date and
 * time. selectRemark and updateReceivedDateTime are the only methods, and callers write every
 * other field directly. The screen reads the live data fields through observers.
 */
package fenvimex

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api2.ApiResult
import app.domain.JsonNode
import app.model.AmbulanceStockDetails
import app.model.AmbulanceStockRequestDetailsModel
import app.model.ServerModel
import app.repository.CommonRepository
import app.model.list.HistoryEntry
import java.util.Calendar
import java.util.Date

/**
 * A dispatched stock request the crew receives: its details, the received date and time, the
 * receive remark, and the answer to sending it.
 */
class ReceiveStockViewModel(application: Application) : AndroidViewModel(application) {
    val repository = CommonRepository()
    var requestId = 0

    // Details of the dispatched request, and its sections as list rows
    val detailsLoading = MutableLiveData<ApiResult<AmbulanceStockRequestDetailsModel?>>()
    var medicineUnitList = ArrayList<AmbulanceStockDetails>()
    var medicineNonUnitList = ArrayList<AmbulanceStockDetails>()
    var consumableUnitList = ArrayList<AmbulanceStockDetails>()
    var consumableNonUnitList = ArrayList<AmbulanceStockDetails>()
    val historyEntries = ArrayList<HistoryEntry>()
    val displayItems = MutableLiveData<List<HistoryEntry>>()
    val receivedDetails = MutableLiveData<Date?>()

    // The receive remarks offered, the one picked and its free text
    val remarkLoading = MutableLiveData<ApiResult<List<ServerModel>>>()
    val remarkOptions = MutableLiveData<List<ServerModel>>()
    val remarkSelected = MutableLiveData<ServerModel>()
    var selectedRemark = ServerModel()
    var remarkText = ""

    // Received date (calendar) and time (picker); receivedDate turns true once both are set
    var selectedDate: Date? = null
    var selectedTime: Date? = null
    var pendingTime: Date? = null
    val receivedDateTime = MutableLiveData<Pair<Boolean, Date?>>()
    val receivedDate = MutableLiveData<Boolean>()

    val isReceived = MutableLiveData<Boolean>()
    // True while the picked remark is "Other", which needs the free-text field
    val sendEnabled = MutableLiveData<Boolean>()
    val stockItems = MutableLiveData<ApiResult<JsonNode>>()

    /**
     * Sets both the plain field and the live data, so code that reads selectedRemark and observers
     * of remarkSelected agree. The match on "Other" ignores case, so "other" also turns
     * sendEnabled on.
     */
    fun selectRemark(remark: ServerModel) {
        selectedRemark = remark
        remarkSelected.value = remark
        sendEnabled.value = remark.name.equals("Other", true)
    }

    /**
     * The received moment is the picked day at the picked time.
     */
    fun updateReceivedDateTime() {
        val date = selectedDate
        val time = selectedTime
        // Both parts are needed. If either is null, the pending moment is cleared and receivedDate
        // is left as it was.
        if (date != null && time != null) {
            // Example: selectedDate at 00:00 on a day and selectedTime at 14:30 on any day give
            // that day at 14:30. Seconds and milliseconds come from selectedDate, not from the
            // time.
            pendingTime = Calendar.getInstance().apply {
                timeInMillis = date.time
                val clock = Calendar.getInstance().apply { timeInMillis = time.time }
                set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, clock.get(Calendar.MINUTE))
            }.time
            receivedDate.value = true
        } else {
            pendingTime = null
        }
    }
}
