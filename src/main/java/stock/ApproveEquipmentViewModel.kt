/*
 * Loads one equipment request and sends its approval, each as a launch in viewModelScope. Each
 * call first sets a loading result on the main thread, runs the repository call on IO, then
 * replaces the loading result with the outcome on the main thread. Observers of screenState and
 * submitResult therefore always see a loading value before the answer.
 */
package stock

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.AmbulanceEquipmentRequestDetails
import app.model.AmbulanceStockDetails
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One equipment request as a supervisor sees it: its details, and the approval sent for it. The
 * screen sets requestId before load.
 */
class ApproveEquipmentViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = CommonRepository()
    var requestId = 0
    var stockDetails = ArrayList<AmbulanceStockDetails>()
    val screenState = MutableLiveData<ApiResult<AmbulanceEquipmentRequestDetails>>()
    val submitResult = MutableLiveData<ApiResult<JsonNode>>()

    fun load() {
        val para = RequestParams()
        para.put("requestId", requestId)
        // ApiResult(null, true, null) marks loading: no data, loading on, no error.
        screenState.value = ApiResult(null, true, null)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getEquipmentDetailsForApproveAndDispatch(para)
            }
            // The launch is cancelled with the view model, so a screen closed mid-request gets no
            // late update.
            screenState.value = result
        }
    }

    /**
     * Sent with the login type, as the stock approval is.
     */
    fun sendEquipmentApprovalRequest() {
        val para = RequestParams()
        // A missing loginType is sent as -1.
        para.put("type", getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE)
            .getInt("loginType", -1))
        para.put("requestId", requestId)
        submitResult.value = ApiResult(null, true, null)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.sendEquipmentApprovalRequest(para)
            }
            submitResult.value = result
        }
    }
}
