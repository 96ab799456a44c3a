/*
 * Loads a complaint-and-replacement request list through CommonRepository on the IO dispatcher and
 * publishes the ApiResult in requestsLiveData. Filter fields are set from outside; the request
 * sends whatever requestParams holds when the load starts, and updateSearchEnabled posts whether
 * the current filters allow a search.
 */
package app.ambulance.ui2

import android.app.Application
import api2.ApiResult
import app.model.ComplaintAndReplacement
import app.repository.CommonRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import util.ViewInflater

class ComplaintReplacementListViewModel(application: Application) :
    AndroidViewModel(application) {
    var requestsLiveData = MutableLiveData<ApiResult<List<ComplaintAndReplacement>>>()
    var repository = CommonRepository()
    var fromDateLiveData = MutableLiveData<Date?>()
    var toDateLiveData = MutableLiveData<Date?>()
    var searchEnabled = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()
    // The ambulance status picked in the status sheet: the errorMessage that the screen observes to show it
    @JvmField var searchTextData = errorMessage
    @JvmField var keyword: String? = null
    @JvmField var searchText: String = ""
    @JvmField var fromDate: Date? = null
    @JvmField var toDate: Date? = null
    @JvmField var requestParams: ComplaintFilter = ComplaintFilter()

    fun loadComplaintAndReplacementRequests() {
        ViewInflater.setLoading(true, requestsLiveData)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response =
                    repository.getComplaintAndReplacementRequestList(requestParams)
                // postValue is needed because this runs on an IO thread, where setting a LiveData
                // value directly is not allowed.
                requestsLiveData.postValue(response)
            }
        }
    }

    /**
     * Example: keyword null, searchText empty, only fromDate set gives false; setting toDate as
     * well gives true, since a date range counts only when both ends are present.
     */
    fun updateSearchEnabled() {
        searchEnabled.postValue(
            keyword.isNullOrEmpty().not() ||
                    ((fromDate != null) && (toDate != null)) ||
                    searchText.isEmpty().not()
        )
    }
}
